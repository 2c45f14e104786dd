package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import com.cc.imagetopdf.jpgtopdf.imagepicker.TedImagePickerActivity;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.gun0912.tedonactivityresult.model.ActivityResult;
import com.tedpark.tedonactivityresult.rx2.TedRxOnActivityResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import picker.ImagePickerBuilder;
import picker.SelectionMode;
import pickerbuilder.ErrorEmitterListener;
import pickerbuilder.PickerErrorHandler;
import pickerbuilder.PickerResultHandler;
import pickerbuilder.SelectedEmitterListener;

/**
 * Each interface method casts target to the type it needs, so the caller must pass an object that
 * matches the interface it is reached through. A mismatch fails with ClassCastException. (The
 * merged class also held pieces of RxJava, Crashlytics and in-app messaging internals, which are
 * not part of the app and are left out.)
 */
public final class MultiCallbackAdapter implements SingleOnSubscribe<List<Uri>>, OnErrorListener {

    public final Object target;

    public MultiCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void subscribe(SingleEmitter<List<Uri>> emitter) {
        ImagePickerBuilder builder = (ImagePickerBuilder) this.target;
        builder.selectedListener = new SelectedEmitterListener(emitter);
        SelectionMode selectType = SelectionMode.MULTI;
        builder.errorListener = new ErrorEmitterListener(emitter);
        // The listeners and MULTI are set before the builder goes into the intent extra, so the
        // picker opens with them already in place.
        builder.selectType = selectType;
        Context context = builder.contextReference.get();
        // If the context has already been collected, nothing is launched and the emitter gets
        // neither a result nor an error.
        if (context != null) {
            int requestCode = TedImagePickerActivity.REQUEST_CODE;
            Intent intent = new Intent(context, TedImagePickerActivity.class);
            intent.putExtra("EXTRA_BUILDER", builder);
            Single<ActivityResult> result = TedRxOnActivityResult.with(context).startActivityForResult(intent);
            PickerResultHandler resultHandler = new PickerResultHandler(builder);
            FunctionConsumerB resultConsumer = new FunctionConsumerB(resultHandler, 1);
            PickerErrorHandler errorHandler = new PickerErrorHandler(builder);
            FunctionConsumerB errorConsumer = new FunctionConsumerB(errorHandler, 1);
            // Results go to the builder's result handler and failures to its error handler.
            result.subscribe(resultConsumer, errorConsumer);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Load failures are handed to the ViewPdf target.
        ViewPdf.handleLoadError((ViewPdf) this.target, error);
    }
}
