package callbacks;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;

import java.util.List;

import app.billing.SubscriptionBilling;
import app.subscription.AppUtils;

/**
 * Hands the product details of the old paywall's restored purchases to its billing listener as
 * plans, once billing is connected (as SubscriptionObserver does for the new paywall).
 */
public final class RestoredPurchasesObserver implements Observer<List<ProductDetails>> {
    public final SubscriptionActivity activity;

    public RestoredPurchasesObserver(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<ProductDetails> list) {
        SubscriptionBilling.SubscriptionListener listener = activity.viewModel.listener;
        if (AppUtils.isBillingReady() && listener != null) {
            listener.onSkuListLoaded(SubscriptionBilling.buildSkuList(list));
        }
    }
}
