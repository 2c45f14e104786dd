package app.subscription;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import functions.Function1;
import runtime.Lambda;
import core.Unit;

/**
 * Rebuilds the in-app SKU sets from one query result and marks in-app as queried.
 */
public final class PurchasedListHandler extends Lambda implements Function1 {
    public final static PurchasedListHandler instance = new PurchasedListHandler();

    public PurchasedListHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        List<Purchase> purchases = (List<Purchase>) result;
        Log.e(AppUtils.TAG, "PurchasedList Size" + (purchases != null ? purchases.size() : null));
        // With a null or empty list the sets end up empty, but setPurchased and setPremiumUser
        // never run, because they sit inside the loop.
        AppUtils.purchasedSkus.clear();
        AppUtils.acknowledgedSkus.clear();
        AppUtils.inAppQueried = true;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                Log.e(AppUtils.TAG, purchase.a() + "==" + purchase.a() + " && " + purchase.b() + "==1 && " + purchase.c());

                // Only purchases in state 1 add their SKUs.
                if (purchase.b() == 1) {
                    for (String s : purchase.a()) {
                        AppUtils.purchasedSkus.add(s);
                    }
                    if (!(purchase.c()) && AppUtils.acknowledgePurchases) {
                        Log.e(AppUtils.TAG, "acknowledge Called13");
                        // "NO_CALL_BACK" makes the acknowledge response only log, so no flags
                        // change from it.
                        AppUtils.acknowledge(purchase, "NO_CALL_BACK");
                    }
                }

                if (purchase.b() == 1 && purchase.c()) {
                    for (String s : purchase.a()) {
                        AppUtils.acknowledgedSkus.add(s);
                    }
                }

                AppUtils.setPurchased(AppUtils.purchasedSkus.size() > 0);
                // Premium comes from the two stored preference flags, not from purchasedSkus.
                // Missing prefs count as false.
                AppUtils.setPremiumUser((AppUtils.prefs != null && AppUtils.prefs.getBoolean("IsPurchasedUserConst", false))
                        || (AppUtils.prefs != null && AppUtils.prefs.getBoolean("isSubscribedUser", false)));
            }

        }

        return Unit.INSTANCE;
    }
}
