package app.allfiles;

import android.content.Context;
import android.util.Log;

import ads.AdInitListener;

import app.shared.AppState;
import app.subscription.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// One class serves several callbacks; kind selects the behaviour.
public final class GenericCallback implements AdInitListener {


    @Override
    public void onInitialized() {
        int initialIndex = AllToolsFragment.INITIAL_INDEX;
    }

    /**
     * onInitialized ignores kind.
     */
    public final int kind;

    public GenericCallback(int kind) {
        this.kind = kind;
    }
    /**
     * Static and independent of kind. Only a zero response code is processed; any other code goes
     * to the billing error handler.
     */
    public static void onPurchasesUpdated(BillingResult result, List purchases) {
        Context appContext = AppState.appContext;
        if (result.getResponseCode() == 0) {
            // A success with a null purchase list does nothing.
            if (purchases != null) {
                Iterator iterator = purchases.iterator();

                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    // Only purchases listing the configured product id are handled. Others are
                    // skipped without logging.
                    if (purchase.getProducts().contains(AppUtils.productId)) {
                        Log.e(AppUtils.TAG, " PurchaseUpdatedListener Called");
                        if (Intrinsics.areEqual(AppUtils.productType, "subs")) {
                            // When acknowledgement is on, the purchase is handed to
                            // acknowledgePurchase. Otherwise the flags are set directly, and only
                            // when the state check passes.
                            if (!AppUtils.acknowledgeSubscriptions) {
                                if (purchase.getPurchaseState() == 1) {
                                    AppUtils.setSubscribed(true);
                                    AppUtils.setPremiumUser(true);
                                    AppUtils.purchaseListener.onPurchaseAcknowledged(purchase);
                                }
                            } else {
                                Log.e(AppUtils.TAG, "acknowledge Called1");
                                AppUtils.acknowledgePurchase(purchase, "CALL_BACK");
                            }
                        }

                        // The subs and inapp checks run independently. Since productType equals at
                        // most one of them, one purchase triggers at most one branch.
                        if (Intrinsics.areEqual(AppUtils.productType, "inapp")) {
                            if (!AppUtils.acknowledgePurchases) {
                                if (purchase.getPurchaseState() == 1) {
                                    AppUtils.setPurchased(true);
                                    AppUtils.setPremiumUser(true);
                                    AppUtils.purchaseListener.onPurchaseAcknowledged(purchase);
                                }
                            } else {
                                Log.e(AppUtils.TAG, "acknowledge Called2");
                                AppUtils.acknowledgePurchase(purchase, "CALL_BACK");
                            }
                        }
                    }
                }

                return;
            }

            return;
        }
        Log.e(AppUtils.TAG, "ErrorPoint1");
        AppUtils.handleBillingError(result.getResponseCode());
    }
}
