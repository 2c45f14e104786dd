/*
 * Observer for SubscriptionActivity that, on every purchase update, calls onPurchaseUpdated on the
 * activity's viewModel and then logs the purchase.
 */
package app.subscription;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import app.billing.SubscriptionBilling;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;

public final class PurchaseObserver implements Observer {
    public final SubscriptionActivity activity;

    public PurchaseObserver(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Emitted values must be Purchase objects, or this cast throws.
        Purchase purchase = (Purchase) obj;
        SubscriptionActivity activity = this.activity;
        SubscriptionBilling viewModel = activity.viewModel;
        viewModel.onPurchaseUpdated();
        Log.d("itPurchased", "onCreate: " + purchase);
    }
}
