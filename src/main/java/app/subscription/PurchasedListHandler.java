/*
 * Rebuilds shared in-app purchase state from a purchase list. It clears AppUtils.purchasedSkus and
 * acknowledgedSkus, refills them from purchases in state 1 (PURCHASED in the billing library), and
 * asks for acknowledgement of unacknowledged ones when AppUtils.acknowledgePurchases is on. It
 * then sets the purchased flag from the collected products and recomputes premium from two stored
 * preference flags.
 */
package app.subscription;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchasedListHandler extends Lambda implements Function1 {
    public final static PurchasedListHandler instance = new PurchasedListHandler();

    public PurchasedListHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        // This is an unchecked cast, so an argument that is not a list throws ClassCastException.
        List<Purchase> purchases = (List<Purchase>) result;
        Log.e(AppUtils.TAG, "PurchasedList Size" + (purchases != null ? purchases.size() : null));
        // The flags follow the list once it is read, so an empty list clears them.
        AppUtils.purchasedSkus.clear();
        AppUtils.acknowledgedSkus.clear();
        AppUtils.inAppQueried = true;
        // A null list leaves both sets empty and inAppQueried true, but leaves the purchased and
        // premium flags untouched.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                Log.e(AppUtils.TAG, purchase.getProducts() + "==" + purchase.getProducts() + " && " + purchase.getPurchaseState() + "==1 && " + purchase.isAcknowledged());

                if (purchase.getPurchaseState() == 1) {
                    for (String s : purchase.getProducts()) {
                        AppUtils.purchasedSkus.add(s);
                    }
                    // A purchase acknowledged here is still unacknowledged in this list, so its
                    // products reach acknowledgedSkus only on a later read.
                    if (!(purchase.isAcknowledged()) && AppUtils.acknowledgePurchases) {
                        Log.e(AppUtils.TAG, "acknowledge Called13");
                        AppUtils.acknowledgePurchase(purchase, "NO_CALL_BACK");
                    }
                }

                if (purchase.getPurchaseState() == 1 && purchase.isAcknowledged()) {
                    for (String s : purchase.getProducts()) {
                        AppUtils.acknowledgedSkus.add(s);
                    }
                }

            }

            // For example, one pending purchase (state 2) plus one purchased with product A gives
            // purchasedSkus = {A}, so purchased is set true. Premium reads only the preferences,
            // and null prefs counts as false.
            AppUtils.setPurchased(AppUtils.purchasedSkus.size() > 0);
            AppUtils.setPremiumUser((AppUtils.prefs != null && AppUtils.prefs.getBoolean("IsPurchasedUserConst", false))
                    || (AppUtils.prefs != null && AppUtils.prefs.getBoolean("isSubscribedUser", false)));
        }

        return Unit.INSTANCE;
    }
}
