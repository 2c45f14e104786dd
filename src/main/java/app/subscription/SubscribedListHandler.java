package app.subscription;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import functions.Function1;
import runtime.Lambda;
import core.Unit;

/**
 * Rebuilds the subscription SKU sets from one query result and marks subscriptions as queried.
 */
public final class SubscribedListHandler extends Lambda implements Function1 {
    public final static SubscribedListHandler instance = new SubscribedListHandler();

    public SubscribedListHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        List<Purchase> purchases = (List<Purchase>) result;
        Log.e(AppUtils.TAG, "SubscribedList Size" + (purchases != null ? purchases.size() : null));
        // With a null or empty list the sets end up empty, but the flag setters never run, because
        // they sit inside the loop.
        AppUtils.subscribedSkus.clear();
        AppUtils.acknowledgedSubscriptionSkus.clear();
        AppUtils.subsQueried = true;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                Log.e(AppUtils.TAG, purchase.a() + "==" + purchase.a() + " && " + purchase.b() + "==1 && " + purchase.c());

                // Every SKU is recorded whatever its purchase state, unlike the in-app handler.
                for (String s : purchase.a()) {
                    AppUtils.subscribedSkus.add(s);
                }

                // Only unacknowledged purchases in state 1 are acknowledged, and "NO_CALL_BACK"
                // leaves all flags unchanged.
                if (!(purchase.c()) && AppUtils.acknowledgeSubscriptions && purchase.b() == 1) {
                    Log.e(AppUtils.TAG, "acknowledge Called12");
                    AppUtils.acknowledge(purchase, "NO_CALL_BACK");
                }

                if (purchase.b() == 1 && purchase.c()) {
                    for (String s : purchase.a()) {
                        AppUtils.acknowledgedSubscriptionSkus.add(s);
                    }
                }

                Log.e(AppUtils.TAG, "SkuSize " + AppUtils.subscribedSkus.size());
                AppUtils.setPurchased(AppUtils.subscribedSkus.size() > 0);
                // Premium comes from the two stored preference flags. Missing prefs count as
                // false.
                AppUtils.setPremiumUser((AppUtils.prefs != null && AppUtils.prefs.getBoolean("IsPurchasedUserConst", false))
                        || (AppUtils.prefs != null && AppUtils.prefs.getBoolean("isSubscribedUser", false)));
            }

        }

        return Unit.INSTANCE;
    }
}
