/*
 * Shows one progress percentage on MainActivity's screen and forwards it to a callback.
 * invokeSuspend writes the value with a percent sign into percentText, sets circularProgressBar to
 * the same value, and then invokes progressCallback. Each instance carries the single fixed value
 * it was created with.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(c = "com.cc.imagetopdf.jpgtopdf.activities.MainActivity$getDocumentsNotInDatabase$2$newInsertedDocumentList$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final int progress;
    public final Function1<? super Integer, Unit> progressCallback;

    // progress is an int percentage; 50, for example, is shown as "50%" and set on the bar as
    // 50.0.
    public ProgressUpdateCoroutine(MainActivity mainActivity, int i, Function1<? super Integer, Unit> function1, Continuation<? super ProgressUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
        this.progress = i;
        this.progressCallback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates a fresh instance and runs its body at once; nothing in it suspends.
        return ((ProgressUpdateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProgressUpdateCoroutine(this.activity, this.progress, this.progressCallback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TextView textView = this.activity.percentText;
        // A null percentText throws UninitializedPropertyAccessException before anything is shown.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("percentText");
            throw null;
        }
        int i = this.progress;
        textView.setText(i + "%");
        CircularProgressBar circularProgressBar = this.activity.circularProgressBar;
        // If circularProgressBar is null, the text has already been updated when the exception
        // below is thrown, and the callback is not invoked.
        if (circularProgressBar != null) {
            circularProgressBar.setProgress((float) i);
            // The callback runs only after both views hold the new value.
            this.progressCallback.invoke(new Integer(i));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("circularProgressBar");
        throw null;
    }
}
