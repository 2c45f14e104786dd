package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.List;

import com.cc.imagetopdf.jpgtopdf.imagepicker.TedImagePickerActivity;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.gun0912.tedonactivityresult.model.ActivityResult;
import com.tedpark.tedonactivityresult.rx2.TedRxOnActivityResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Collection;

import picker.ImagePickerBuilder;
import picker.SelectionMode;
import pickerbuilder.ErrorEmitterListener;
import pickerbuilder.PickerErrorHandler;
import pickerbuilder.PickerResultHandler;
import pickerbuilder.SelectedEmitterListener;

/**
 * Each interface method casts target to the type it needs, so the caller must pass an object that
 * matches the interface it is reached through. A mismatch fails with ClassCastException.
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

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public final void c(Object value) {
        gf.c_2.a emitter = (gf.c_2.a) this.target;
        Object current = emitter.get();
        af.b_2 disposed = af.b_2.DISPOSED;
        if (current != disposed) {
            we.b_2 previous = (we.b_2) emitter.getAndSet(disposed);
            if (previous != disposed) {
                te.k_2 downstream = emitter.s;
                try {
                    if (value == null) {
                        downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        downstream.c(value);
                    }
                } finally {
                    // This runs in finally, so the previous resource is released even if the
                    // downstream throws.
                    if (previous != null) {
                        previous.e();
                    }
                }
            }
        }
        // Reached on every path, including when the emitter was already disposed.
        emitter.a();
    }

    @Override
    public final void f(dc.b_2 provider) {
        ua.b_2 proxy = (ua.b_2) this.target;
        // Logged only when the tag allows level 3, which is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        ua.a component = (ua.a) provider.get();
        proxy.b.set(component);
    }
    */

    @Override
    public final void onError(Throwable error) {
        // Load failures are handed to the ViewPdf target.
        ViewPdf.handleLoadError((ViewPdf) this.target, error);
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public final void run() {
        yb.n_2 callbacks = (yb.n_2) this.target;
        yb.c0_2 metricsLogger = callbacks.f;
        cc.i message = callbacks.h;
        // The impression is logged only when message.b.c is false. The listeners below are
        // notified either way.
        if (!message.b.c) {
            p8.y_2 idTask = metricsLogger.c.h();
            p5.a idListener = new p5.a(metricsLogger, 4, message);
            idTask.d(metricsLogger.g, idListener);
            // An impression counts as a conversion only when the message has no action URL.
            boolean countsAsConversion = false;
            conversion:
            {
                cc.a action;
                switch (message.a) {
                    case CARD:
                        {
                            cc.f_2 card = (cc.f_2) message;
                            cc.a primaryAction = card.g;
                            boolean hasPrimaryUrl = primaryAction != null && primaryAction.a != null && !primaryAction.a.isEmpty();
                            cc.a secondaryAction = card.h;
                            boolean hasSecondaryUrl = secondaryAction != null && secondaryAction.a != null && !secondaryAction.a.isEmpty();
                            if (!hasPrimaryUrl && !hasSecondaryUrl) {
                                countsAsConversion = true;
                            }
                            break conversion;
                        }
                    case MODAL:
                        action = ((cc.j_2) message).g;
                        break;
                    case BANNER:
                        action = ((cc.c_2) message).g;
                        break;
                    case IMAGE_ONLY:
                        action = ((cc.h_2) message).e;
                        break;
                    default:
                        {
                            // For an unknown type the flip below is skipped, so the impression is
                            // logged with false.
                            Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                            break conversion;
                        }
                }
                if (action != null) {
                    String actionUrl = action.a;
                    if (actionUrl != null && !actionUrl.isEmpty()) {
                        countsAsConversion = true;
                    }
                }
                // This flip turns "has a URL" into "no URL". For example, a modal whose action URL
                // is "x" sets true here, which ends as false. CARD and unknown types jump past the
                // flip.
                countsAsConversion = !countsAsConversion;
            }
            metricsLogger.b(message, "fiam_impression", countsAsConversion);
        }
        yb.j_2 listenerManager = metricsLogger.f;
        // Each listener is notified through listenerManager.a, once per registered listener.
        for (yb.j_2.e_2 listener : (Collection<yb.j_2.e_2>) listenerManager.e.values()) {
            f0.g_2 notification = new f0.g_2(listener, 5, message);
            listenerManager.a.execute(notification);
        }
    }
    */
}
