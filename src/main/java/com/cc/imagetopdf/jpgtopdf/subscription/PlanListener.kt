/*
 * Routes billing callbacks to the subscription screen. Loaded plans are posted to the layout's UI
 * queue as a UiUpdateRunnable in the default screen mode. Billing readiness ends the activity with
 * RESULT_OK. A selected plan's free-trial price is written into the activity's trial text, and
 * price updates are ignored.
 */
package com.cc.imagetopdf.jpgtopdf.subscription

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.billing.SubscriptionBilling
import app.subscription.FreeTrialPlan
import app.subscription.UiUpdateRunnable

class PlanListener(
        private val layout: ConstraintLayout,
        private val activity: SubscriptionActivity
) : SubscriptionBilling.SubscriptionListener {
    override fun onSkuListLoaded(plans: ArrayList<FreeTrialPlan>) {
        layout.post(
                UiUpdateRunnable(
                        plans,
                        SubscriptionActivity.DEFAULT_SCREEN_MODE,
                        activity))
    }

    override fun onBillingReady() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }


    override fun onPlanSelected(plan: FreeTrialPlan) {
        // The trial text is made visible only when buildTrialLabel is non-empty; otherwise its
        // visibility stays as it was, yet its text is still replaced with freeTrialPrice.
        if (plan.buildTrialLabel().length != 0) {
            activity.trialPriceText.setVisibility(View.VISIBLE)
        }
        val trialText: TextView = activity.trialPriceText
        trialText.text = plan.freeTrialPrice
    }



    override fun onPricesUpdated(plans: ArrayList<FreeTrialPlan>) {
    }
}
