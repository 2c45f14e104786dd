package com.cc.imagetopdf.jpgtopdf.activities;

import android.database.Cursor;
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
     * Only e() reads kind. Every other method casts target to its own type, so target must match
     * the interface it is used through.
     */
    public final int kind;
    public final Object target;

    public MultiCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    public final void a(byte[] bArr) {
        ((f6.v_2) target).a(new c6.a<>(bArr, c6.d_2.DEFAULT), new f6.u_2(0));
    }

    @Override
    public final Object d(Object obj) {
        m6.q_2 store = (m6.q_2) target;
        Cursor cursor = (Cursor) obj;
        // Each row gives a count in column 0 and a source in column 1, and every row is recorded
        // as max retries reached. An empty cursor records nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            store.c(count, i6.c_2.a.MAX_RETRIES_REACHED, source);
        }
        return null;
    }
    */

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

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public final void h(Bundle bundle) {
        ((ta.a) target).b.h(bundle);
    }
    */

    @Override
    public final void onError(Throwable th) {
        ViewPdf.showError((ViewPdf) target, th);
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public final boolean test(Object obj) {
        String str = (String) target;
        vc.b_2 eventList = (vc.b_2) obj;
        // ON_FOREGROUND with E() true matches without scanning the triggers. Otherwise a match
        // needs a trigger whose C() text or B().C() equals the event name, and an empty trigger
        // list gives false.
        boolean equals = str.equals("ON_FOREGROUND");
        boolean matched = true;
        if (!equals || !eventList.E()) {
            for (ob.g_2 trigger : (com.google.protobuf.x_2.c_2<ob.g_2>) eventList.H()) {
                if (!trigger.C().toString().equals(str) && !trigger.B().C().equals(str)) {
                    continue;
                }
                ac.w_2.A(String.format("The event %s is contained in the list of triggers", str));
                return matched;
            }
            matched = false;
        }
        return matched;
    }
    */
}
