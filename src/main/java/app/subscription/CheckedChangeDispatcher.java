package app.subscription;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;
import com.google.android.material.chip.Chip;

/**
 * Kind 0 tints the activity's weekly plan radio button. Any other kind treats the owner as a Chip
 * and forwards to its listener A.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback owner;

    public CheckedChangeDispatcher(KeyEvent.Callback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.owner;
        switch (kind) {
            case 0: {
                SubscriptionActivity activity = (SubscriptionActivity) callback;
                ColorStateList list;
                // Uses the same white and grey pair as the monthly and yearly tint listeners.
                if (isChecked) {
                    list = ColorStateList.valueOf(Color.parseColor("#ffffff"));
                } else {
                    list = ColorStateList.valueOf(Color.parseColor("#707070"));
                }
                CompoundButton button = activity.weeklyPlanRadioButton;
                button.setButtonTintList(list);
                return;
            }
            default: {
                // Not built: library code that R8 merged into this class; its classes are not served here (see README).
                /*
                // With no listener set on the chip, the change is ignored.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) callback).A;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                */
                return;
            }
        }
    }
}
