package app.subscription;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.CompoundButton;

import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;

/**
 * Tints the activity's yearly-plan radio button white (#ffffff) while checked and grey (#707070)
 * when unchecked, on each checked-state change it receives.
 */
public final class YearlyPlanTintListener implements CompoundButton.OnCheckedChangeListener {
    public final SubscriptionActivity activity;

    public YearlyPlanTintListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SubscriptionActivity activity = this.activity;
        ColorStateList list;
        if (isChecked) {
            list = ColorStateList.valueOf(Color.parseColor("#ffffff"));
        } else {
            list = ColorStateList.valueOf(Color.parseColor("#707070"));
        }
        // The tint goes to activity.yearlyPlanRadioButton, not the compoundButton argument, so
        // this listener can sit on a different button.
        CompoundButton button = activity.yearlyPlanRadioButton;
        button.setButtonTintList(list);
    }
}
