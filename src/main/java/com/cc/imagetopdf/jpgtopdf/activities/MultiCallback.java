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

import ads.AdDismissListener;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

/**
 * host is cast to whatever type the called method needs, so each instance is valid only for the
 * methods matching its host. (The merged class also held pieces of Crashlytics, in-app messaging
 * and data transport, which are not part of the app and are left out.)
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
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(opts);
        // Returns true only when the view consumed all of the content.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public void onComplete(Task task) {
        ScheduledFuture scheduledFuture = (ScheduledFuture) this.host;
        // cancel(false) stops a pending run but lets a run already in progress finish.
        scheduledFuture.cancel(false);
    }
}
