/*
 * Handles two kinds of clicks on the subscription screen, chosen by an index fixed at
 * construction. Index 0 opens PrivacyPolicyActivity, and any other value selects the monthly plan.
 */
package app.subscription;

import android.content.Intent;
import android.view.View;

import app.billing.SubscriptionBilling;
import com.cc.imagetopdf.jpgtopdf.activities.PrivacyPolicyActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener{
    /**
     * Only 0 is special-cased; any other number takes the monthly-plan branch.
     */
    public final int index;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        SubscriptionActivity activity = this.activity;
        // 0 opens the privacy policy, anything else continues with the monthly plan
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                return;
            default:
                // The analytics event is logged before any selection state changes.
                activity.logEvent(activity, "ssm_prmimbtn_mnthly_cntne");
                activity.selectMonthlyPlan();
                // The clicked view itself is passed on as the selected plan view.
                activity.setSelectedPlanView(view);
                SubscriptionBilling viewModel = activity.viewModel;
                // The view model is told last, after the activity has updated its own selection.
                viewModel.selectPlan(1);
                return;
        }
    }
}
