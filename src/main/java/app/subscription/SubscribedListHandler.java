/*
 * Rebuilds shared subscription state from a purchase list. Products of every purchase go into
 * AppUtils.subscribedSkus whatever their state, while acknowledgement and
 * acknowledgedSubscriptionSkus require state 1 (PURCHASED). It then sets the subscribed flag from
 * subscribedSkus and recomputes premium from two stored preference flags.
 */
package app.subscription;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscribedListHandler extends Lambda implements Function1 {
    public final static SubscribedListHandler instance = new SubscribedListHandler();

    public SubscribedListHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        // This is an unchecked cast, so an argument that is not a list throws ClassCastException.
        List<Purchase> purchases = (List<Purchase>) result;
        Log.e(AppUtils.TAG, "SubscribedList Size" + (purchases != null ? purchases.size() : null));
        // The flags follow the list once it is read, so an empty list clears them.
        AppUtils.subscribedSkus.clear();
        AppUtils.acknowledgedSubscriptionSkus.clear();
        AppUtils.subsQueried = true;
        // A null list leaves both sets empty and subsQueried true, but changes neither the
        // subscribed nor the premium flag.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                Log.e(AppUtils.TAG, purchase.getProducts() + "==" + purchase.getProducts() + " && " + purchase.getPurchaseState() + "==1 && " + purchase.isAcknowledged());

                // Because there is no state check here, a single pending subscription (state 2)
                // with product B still gives subscribedSkus = {B} and sets subscribed true.
                for (String s : purchase.getProducts()) {
                    AppUtils.subscribedSkus.add(s);
                }

                if (!(purchase.isAcknowledged()) && AppUtils.acknowledgeSubscriptions && purchase.getPurchaseState() == 1) {
                    Log.e(AppUtils.TAG, "acknowledge Called12");
                    AppUtils.acknowledgePurchase(purchase, "NO_CALL_BACK");
                }

                // A purchase acknowledged just above is not yet acknowledged in this list, so it
                // is left out here until the next read.
                if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged()) {
                    for (String s : purchase.getProducts()) {
                        AppUtils.acknowledgedSubscriptionSkus.add(s);
                    }
                }

                Log.e(AppUtils.TAG, "SkuSize " + AppUtils.subscribedSkus.size());
            }

            // Premium reads only the preferences, not the set sizes, and null prefs counts as
            // false.
            AppUtils.setSubscribed(AppUtils.subscribedSkus.size() > 0);
            AppUtils.setPremiumUser((AppUtils.prefs != null && AppUtils.prefs.getBoolean("IsPurchasedUserConst", false))
                    || (AppUtils.prefs != null && AppUtils.prefs.getBoolean("isSubscribedUser", false)));
        }

        return Unit.INSTANCE;
    }
}
