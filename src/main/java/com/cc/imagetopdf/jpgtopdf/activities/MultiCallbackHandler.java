package com.cc.imagetopdf.jpgtopdf.activities;

import android.os.Bundle;
import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

// Callback shared by several listener interfaces; kind selects the behaviour where it differs.
// (The merged class also held pieces of data transport, Crashlytics and in-app messaging, which
// are not part of the app and are left out.)
public final class MultiCallbackHandler implements OnErrorListener, Continuation {
    /**
     * Only then() reads kind. Every other method casts target to its own type, so target must match
     * the interface it is used through.
     */
    public final int kind;
    public final Object target;

    public MultiCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(Task task) throws IOException {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // A successful task passes its result on and a failed one passes its exception. If
            // neither holds, the completion source is left unset.
            case 4:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.setException(task.getException());
                }
                return null;
            default:
                // Reply keys are checked in order: registration_id wins, then unregistered, then
                // error. A null bundle, or one with none of these keys, ends in
                // SERVICE_NOT_AVAILABLE.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle != null) {
                    String str = "registration_id";
                    String string = bundle.getString(str);
                    if (string != null) {
                        return string;
                    }
                    String str2 = "unregistered";
                    String string2 = bundle.getString(str2);
                    if (string2 == null) {
                        String str3 = "error";
                        String string3 = bundle.getString(str3);
                        // The RST error is reported as INSTANCE_ID_RESET; any other error text is
                        // thrown as it stands.
                        if ("RST".equals(string3)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (string3 != null) {
                            throw new IOException(string3);
                        } else {
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string2;
                }
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public final void onError(Throwable th) {
        ViewPdf.showError((ViewPdf) target, th);
    }
}
