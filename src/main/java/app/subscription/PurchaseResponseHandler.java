/*
 * Turns a query-purchases result into a two-argument callback. The first argument is null on
 * response code 0 and the code otherwise, and the purchases list is passed through unchanged in
 * both cases. On failure the callback runs first, then the error is logged and handed to
 * AppUtils.handleBillingError.
 */
package app.subscription;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResponseHandler implements PurchasesResponseListener {
    public final Function2 callback;

    public PurchaseResponseHandler(
            boolean isSubscriptions,
            Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        Function2 callback = this.callback;
        // The Kotlin null check throws before any result is delivered if no callback was supplied.
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        switch (billingResult.getResponseCode()) {
            case 0:
                callback.invoke(null, purchases);
                break;

            default:
                callback.invoke(billingResult.getResponseCode(), purchases);
                Log.e(AppUtils.TAG, "ErrorPoint20");
                AppUtils.handleBillingError(billingResult.getResponseCode());
                break;
        }
    }
}
