/*
 * Wraps one Kotlin Function1 so it can act as a Play services success listener, an RxJava filter
 * predicate and a billing product-details handler. Every entry point hands its argument to that
 * same callback. test casts the callback's result to Boolean. onProductDetails logs the response
 * code, then calls the callback only when the code is 0; otherwise it hands the code to
 * AppUtils.handleBillingError.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.cc.imagetopdf.jpgtopdf.imagepicker.base.FastScroller;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import app.subscription.AppUtils;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

public final class BillingCallbackAdapter implements OnSuccessListener, Predicate {

    public final Function1 callback;

    public BillingCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        int flags = MainActivity.NO_FLAGS;
        Function1 callback = this.callback;
        callback.invoke(result);
    }

    @Override
    public final boolean test(Object item) {
        int state = FastScroller.DEFAULT_STATE;
        Function1 callback = this.callback;
        // The callback must return a Boolean here. Any other type fails this cast with
        // ClassCastException, and a null result throws on unboxing.
        return (Boolean) callback.invoke(item);
    }

    public final void onProductDetails(BillingResult billingResult, List list) {
        Function1 callback = this.callback;
        String responseCode = String.valueOf(billingResult.getResponseCode());
        String tag = AppUtils.TAG;
        Log.e(tag, responseCode);
        // 0 is BillingResponseCode.OK in the Play Billing library, so the product list reaches the
        // callback only on success.
        if (billingResult.getResponseCode() == 0) {
            callback.invoke(list);
        } else {
            Log.e(tag, "ErrorPoint27");
            AppUtils.handleBillingError(billingResult.getResponseCode());
        }
    }
}
