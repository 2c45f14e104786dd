package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

import app.pdf.password.DocumentAdapter;
import ads.AdDismissListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves several callback interfaces at once. target is cast to a different type in each method,
 * so an instance works only for the method matching its target; any other call throws
 * ClassCastException.
 */
public final class ActivityCallback implements AdDismissListener, ActivityResultCallback, Continuation {
    public final Object target;

    public ActivityCallback(Object target) {
        this.target = target;
    }

    // AfterAd
    @Override
    public final void onDone() {
        // Repeats the item click with the document and position the activity stored beforehand.
        AllDocumentActivity activity = (AllDocumentActivity) target;

        DocumentAdapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.onItemClicked(activity.documentA, activity.documentPosition);
    }

    // Permisssion Screen
    @Override
    public final void onActivityResult(Object obj) {
        PermissionActivity activity = (PermissionActivity) target;
        // Opens MainActivity and finishes only when all-files access is now granted. Otherwise the
        // user stays on the permission screen.
        if (Environment.isExternalStorageManager()) {
            Log.d("BilalPermission", "going back on splash");
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Log.d("BilalPermission", "else in launcher permission");
        }
    }

    // Passes the finished task's result or exception on to the completion source
    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) target;

        // A cancelled task fails the completion source with a CancellationException.
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.setException(task.getException());
        } else {
            completionSource.setException(new CancellationException("Task was cancelled"));
        }
        return null;
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public final Object g() {
        ((l6.n_2) target).i.i();
        return null;
    }
    */
}
