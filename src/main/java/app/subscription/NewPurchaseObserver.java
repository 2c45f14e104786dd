/*
 * Observer for SubscriptionActivity_new that, on every purchase update, calls onPurchaseUpdated on
 * the activity's subscriptionViewModel and then logs the purchase.
 */
package app.subscription;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import app.billing.SubscriptionBilling;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

public final class NewPurchaseObserver implements Observer {
    public final SubscriptionActivity_new activity;

    public NewPurchaseObserver(SubscriptionActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Emitted values must be Purchase objects; any other non-null type fails this cast with
        // ClassCastException.
        Purchase purchase = (Purchase) obj;
        SubscriptionActivity_new activity = this.activity;
        SubscriptionBilling viewModel = activity.subscriptionViewModel;
        viewModel.onPurchaseUpdated();
        Log.d("itPurchased", "onCreate: " + purchase);
    }
}
