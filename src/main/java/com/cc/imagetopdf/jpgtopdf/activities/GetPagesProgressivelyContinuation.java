/*
 * Holds the suspended state of RearangePagesActivity.getPagesProgressively between resumptions:
 * the renderer, the current page, the page index and total, and the last result. On resume,
 * invokeSuspend records the result and calls the function again with this object, so it continues
 * from the saved label.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.graphics.pdf.PdfRenderer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.cc.imagetopdf.jpgtopdf.activities.RearangePagesActivity", f = "RearangePagesActivity.kt", l = 468, m = "getPagesProgressively")
public final class GetPagesProgressivelyContinuation extends ContinuationImpl {

    public int label;
    public final RearangePagesActivity outerActivity;
    public RearangePagesActivity activity;
    public PdfRenderer renderer;
    public PdfRenderer.Page page;
    public int pageIndex;
    public int pageTotal;
    public Object result;

    public GetPagesProgressivelyContinuation(RearangePagesActivity rearangePagesActivity, Continuation<? super GetPagesProgressivelyContinuation> continuation) {
        super((Continuation) continuation);
        this.outerActivity = rearangePagesActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so getPagesProgressively reuses
        // this object instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return RearangePagesActivity.getPagesProgressively(this.outerActivity, this);
    }
}
