package app.subscription;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;

/**
 * Kind 0 tints the activity's weekly plan radio button. Other kinds were the Material Chip's own
 * internal listener and do nothing here.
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
                return;
            }
        }
    }
}
