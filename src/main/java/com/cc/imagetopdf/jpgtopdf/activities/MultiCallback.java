package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.cc.imagetopdf.jpgtopdf.imagepicker.TedImagePickerActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import com.google.android.gms.internal.ads.g81;
*/

import ads.AdDismissListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * kind picks the branch in g() and test(). host is cast to whatever type the called method needs,
 * so each instance is valid only for the methods matching its host.
 */
public final class MultiCallback implements ActivityResultCallback, AdDismissListener, OnCompleteListener,
        InputConnectionCompat.OnCommitContentListener, Continuation {
    public final int kind;
    public final Object host;

    public MultiCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    // AfterAd
    @Override
    public void onDone() {
        TedImagePickerActivity activity = (TedImagePickerActivity) this.host;
        activity.continueAfterAd();
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public void b(wa.a handler) {
        ta.a proxy = (ta.a) this.host;

        // Locked on the proxy so this cannot interleave with the swap in f(). While c is still a
        // wa.c_2, each handler is also kept in d so it can be moved to the replacement later.
        synchronized (proxy) {
            if (proxy.c instanceof wa.c_2) {
                proxy.d.add(handler);
            }
            proxy.c.b(handler);
        }
    }
    */

    // Permisssion Screen
    @Override
    public void onActivityResult(Object obj) {
        PermissionActivity activity = (PermissionActivity) this.host;
        Map map = (Map) obj;
        Iterable iterable = map.entrySet();
        boolean allGranted = true;
        // An empty result map counts as all granted, so it also opens MainActivity.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (!((Boolean) ((Map.Entry) it.next()).getValue())) {
                    allGranted = false;
                    break;
                }
            }
        }
        // If any entry is false nothing happens, and the permission screen stays open.
        if (allGranted) {
            Log.d("BilalPermission", "going back to splash on granted");
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public Object d(Object obj) {
        yb.y_2 manager = (yb.y_2) this.host;
        vc.b_2 message = (vc.b_2) obj;
        te.i result;
        // When E() holds the message is returned as is. Otherwise it goes through a chain matched
        // on its campaign id.
        if (message.E()) {
            result = te.i.d(message);
        } else {
            yb.s_2 provider = manager.g;
            String campaignId;
            if (u.f_2.a(message.F(), 1)) {
                campaignId = message.I().C();
            } else {
                campaignId = message.D().C();
            }
            gf.q_2 source = provider.a();
            SwitchCallback extractor = new SwitchCallback(7);
            gf.n_2 extracted = new gf.n_2<>(source, extractor);
            ab.a flattener = new ab.a(1);
            hf.a flattened = new hf.a<>(extracted, flattener);
            ModeCallback mapper = new ModeCallback(5);
            if_.h_2 mapped = new if_.h_2<>(flattened, mapper);
            // A null campaign id throws before any of the chain is built.
            if (campaignId == null) {
                throw new NullPointerException("element is null");
            }
            bf.a.e_2 idMatcher = new bf.a.e_2<>(campaignId);
            if_.b_2 matched = new if_.b_2<>(mapped, idMatcher);
            g5.d_2 handler = new g5.d_2(2);
            jf.b_2 handled = new jf.b_2<>(matched, handler);
            // The fallback is the constant Boolean.FALSE, so this null check never throws.
            Boolean fallback = Boolean.FALSE;
            if (fallback == null) {
                throw new NullPointerException("item is null");
            }
            jf.d_2 fallbackSingle = new jf.d_2<>(fallback);
            bf.a.g_2 fallbackSupplier = new bf.a.g_2<>(fallbackSingle);
            jf.f_2 withFallback = new jf.f_2<>(handled, fallbackSupplier);
            CapturingCallback messageCallback = new CapturingCallback(2, message);
            jf.c_2 observed = new jf.c_2<>(withFallback, messageCallback);
            ModeCallback filter = new ModeCallback(7);
            gf.f_2 filtered = new gf.f_2<>(observed, filter);
            CapturingCallback messageMapper = new CapturingCallback(6, message);
            result = new gf.n_2<>(filtered, messageMapper);
        }
        return result;
    }
    */

    // Passes the finished task's result or exception on to the completion source
    @Override
    public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.host;
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException());
        }
        return null;
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public void f(dc.b_2 wrapper) {
        ta.a proxy = (ta.a) this.host;

        c3.b_2 logger = c3.b_2.H;
        logger.C("AnalyticsConnector now available.");
        oa.a connector = (oa.a) wrapper.get();

        g81 eventHandler = new g81(15, connector);

        ta.b_2 listener = new ta.b_2();

        // Registration is tried under origin "clx" first, then under "crash". The warning is
        // logged only when the second origin succeeds.
        oa.a.a_2 result = connector.a("clx", listener);

        if (result == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            result = connector.a("crash", listener);
            if (result != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }

        if (result != null) {
            logger.C("Registered Firebase Analytics listener.");

            b2.s_2 divertingAB = new b2.s_2();

            va.c_2 blockingReceiver = new va.c_2(eventHandler, TimeUnit.MILLISECONDS);

            // Every handler collected in d is passed to the new target before c and b are
            // replaced. Handlers added before the connector appeared are therefore kept. The lock
            // matches b().
            synchronized (proxy) {
                for (wa.a handler : (ArrayList<wa.a>) proxy.d) {
                    divertingAB.b(handler);
                }
                listener.b = divertingAB;
                listener.a = blockingReceiver;
                proxy.c = divertingAB;
                proxy.b = blockingReceiver;
            }
        } else {
            // Reached only when registration failed under both origins.
            logger.X("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
    */

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public Object g() {
        switch (kind) {
            case 1:
                return ((m6.d_2) host).l();
            default:
                return ((m6.c_2) host).a();
        }
    }
    */

    @Override
    public boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opts) {
        View view = (View) this.host;
        int sdk = Build.VERSION.SDK_INT;
        // Flag bit 1 requests read permission for the content, checked only on API 25 and up. If
        // the request fails the insert is dropped with false.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) content.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The caller's bundle is copied so adding the content info does not change it.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD.
        ContentInfoCompat.Builder builder;
        if (sdk >= 31) {
            // Both branches pass the same clip and the value 2. Only the builder class differs by
            // API level.
            builder = new ContentInfoCompat.Builder(clip, 2);
        } else {
            builder = new ContentInfoCompat.Builder(clip, 2);
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(opts);
        // Returns true only when the call returns null.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public void onComplete(Task task) {
        ScheduledFuture scheduledFuture = (ScheduledFuture) this.host;
        // cancel(false) stops a pending run but lets a run already in progress finish.
        scheduledFuture.cancel(false);
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 3: {
                yb.e_2 loader = (yb.e_2) this.host;
                wc.e_2 response = (wc.e_2) obj;
                // An expiration of 0 means none was given, and the cache file's age decides
                // instead. Example: a file modified at time T is stale from T + 24 h on. With no
                // expiration and no file, the response counts as valid.
                long expiration = response.D();
                long now = loader.c.a();
                File file = new File(loader.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
                if (expiration != 0L) {
                    if (now >= expiration) {
                        return false;
                    }
                } else if (file.exists()) {
                    long lastModified = file.lastModified();
                    if (now >= TimeUnit.DAYS.toMillis(1L) + lastModified) {
                        return false;
                    }
                }
                return true;
            }
            default: {
                yb.y_2 handler = (yb.y_2) this.host;
                vc.b_2 message = (vc.b_2) obj;
                boolean z = false;
                // When k.b is set, every message passes without the time check.
                if (handler.k.b) {
                    return true;
                }
                if (u.f_2.a(message.F(), 1)) {
                    long start = message.I().E();
                    long end = message.I().B();
                    long now = handler.d.a();
                    // Both bounds are exclusive, so now equal to start or end fails. A message
                    // whose F() matches neither 1 nor 2 is always rejected.
                    z = now > start && now < end;
                } else if (u.f_2.a(message.F(), 2)) {
                    long start2 = message.D().E();
                    long end2 = message.D().B();
                    long now2 = handler.d.a();
                    z = now2 > start2 && now2 < end2;
                }
                return z;
            }
        }
    }
    */
}
