package dialogs;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

import java.util.ArrayList;

import app.subscription.FreeTrialPlan;

/**
 * One runnable type for posted UI work; kind chooses the job and what first and second hold.
 * Kind 2: first = the loaded plans, second = SubscriptionActivity_new: shows each plan's price and
 * preselects the monthly plan. Other kinds: second = an EditText of a just-shown dialog: opens the
 * keyboard on it.
 */
public final class RenameDialogRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public RenameDialogRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                ArrayList<FreeTrialPlan> plans = (ArrayList<FreeTrialPlan>) first;
                SubscriptionActivity_new activity = (SubscriptionActivity_new) second;
                // Positions are fixed: 0 is monthly, 1 weekly and 2 yearly. A shorter list leaves the
                // remaining texts unchanged.
                TextView[] priceTexts = {activity.monthlyPlanBottomText, activity.weeklyPlanPlainText,
                        activity.yearlyPlanBottomText};
                for (int i = 0; i < priceTexts.length && i < plans.size(); i++) {
                    priceTexts[i].setText(plans.get(i).getFormattedPrice());
                }
                activity.monthlyLayout.performClick();
                return;
            }
            default: {
                EditText editText = (EditText) second;
                InputMethodManager inputMethodManager =
                        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }
}
