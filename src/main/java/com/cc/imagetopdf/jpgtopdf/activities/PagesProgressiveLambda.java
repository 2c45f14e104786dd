/*
 * Coroutine body that appends one rendered page bitmap to a RearangePagesActivity and tells its
 * RecyclerView adapter about the new row. Each instance carries exactly one bitmap, and create
 * copies the activity and bitmap into a fresh instance for each run.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.cc.imagetopdf.jpgtopdf.activities.RearangePagesActivity$getPagesProgressively$2", f = "RearangePagesActivity.kt", l = {}, m = "invokeSuspend")
public final class PagesProgressiveLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RearangePagesActivity activity;
    public final Bitmap bitmap;
    public PagesProgressiveLambda(RearangePagesActivity rearangePagesActivity, Bitmap bitmap, Continuation<? super PagesProgressiveLambda> completion) {
        super(2, (Continuation) completion);
        this.activity = rearangePagesActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for the given continuation and runs its body at once with Unit
        // as the input.
        return ((PagesProgressiveLambda) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PagesProgressiveLambda(activity, bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, so the page list changes only on success.
        ResultKt.throwOnFailure(obj);
        // append the rendered page and tell the adapter about the new last item
        this.activity.pageBitmaps.add(this.bitmap);
        RecyclerView.Adapter rearangePagesAdapter = this.activity.rearangePagesAdapter;
        if (rearangePagesAdapter != null) {
            // After the add, the new bitmap sits at index size - 1: with 5 pages, one item is
            // reported inserted at position 4.
            rearangePagesAdapter.notifyItemRangeInserted(this.activity.pageBitmaps.size() - 1, 1);
            return Unit.INSTANCE;
        } else {
            // An adapter that was never assigned throws the uninitialized-property error; the
            // bitmap has already been appended by then.
            Intrinsics.throwUninitializedPropertyAccessException("rearangePagesAdapter");
            throw null;
        }
    }
}
