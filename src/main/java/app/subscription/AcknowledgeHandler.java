/*
 * Handles the billing library's acknowledge result for one purchase and, on success, updates
 * shared AppUtils purchase state. The type string picks the path. Only "CALL_BACK" updates flags
 * and notifies AppUtils.purchaseListener; any other value only logs. Every non-zero response code
 * goes to AppUtils.handleBillingError.
 */
package app.subscription;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeHandler implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final String type;

    public AcknowledgeHandler(
            Purchase purchase,
            String type
    ) {
        this.type = type;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult itBillingResult) {
        String type = this.type;
        Purchase purchase = this.purchase;
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        Intrinsics.checkNotNullParameter(itBillingResult, "itBillingResult");

        String skuType;

        switch (itBillingResult.getResponseCode()) {
            // Code 0 is the billing library's OK response; all other codes take the error branch.
            case 0:
                Log.e(AppUtils.TAG, "Acknowledged Purchase");
                if (Intrinsics.areEqual(type, "CALL_BACK")) {
                    // Clearing inAppQueried or subsQueried undoes the flag that
                    // PurchasedListHandler or SubscribedListHandler sets after reading a list. An
                    // unknown product type clears both.
                    skuType = AppUtils.productType;
                    if (Intrinsics.areEqual(skuType, "inapp")) {
                        AppUtils.inAppQueried = false;
                        AppUtils.setPurchased(true);
                    } else if (Intrinsics.areEqual(skuType, "subs")) {
                        AppUtils.subsQueried = false;
                        AppUtils.setSubscribed(true);
                    } else {
                        AppUtils.inAppQueried = false;
                        AppUtils.subsQueried = false;
                    }

                    // Premium is set for every product type before the listener runs, so the
                    // listener already sees the updated state.
                    AppUtils.setPremiumUser(true);
                    AppUtils.purchaseListener.onPurchase(purchase);
                }
                break;

            default:
                Log.e(AppUtils.TAG, "ErrorPoint18");
                AppUtils.handleBillingError(itBillingResult.getResponseCode());
                break;
        }
    }
}
