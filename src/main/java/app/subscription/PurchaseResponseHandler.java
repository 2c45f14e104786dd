package app.subscription;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

import functions.Function2;
import runtime.Intrinsics;

public final class PurchaseResponseHandler {
    public final Function2 callback;

    public PurchaseResponseHandler(
            boolean isSubscriptions,
            Function2 callback) {
        this.callback = callback;
    }

    public final void onPurchasesResponse(BillingResult billingResult, ArrayList purchases) {
        Function2 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        // Code 0 is passed on as a null first argument, which the live-data setters treat as
        // success.
        switch (billingResult.a_4) {
            case 0:
                callback.invoke(null, purchases);
                break;

            default:
                // Any nonzero code still delivers the list, alongside the code, and is then logged
                // and reported.
                callback.invoke(billingResult.a_4, purchases);
                Log.e(AppUtils.TAG, "ErrorPoint20");
                AppUtils.onBillingError(billingResult.a_4);
                break;
        }
    }
}
