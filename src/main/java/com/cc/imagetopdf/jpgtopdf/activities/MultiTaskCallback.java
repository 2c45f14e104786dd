package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.net.UriKt;

import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callback interfaces. Each method casts target to one fixed class, so a
 * mismatched target throws ClassCastException when the callback fires. (The merged class also held
 * pieces of data transport, in-app messaging and Firebase messaging, in which type picked the
 * branch; they are not part of the app and are left out.)
 */
public final class MultiTaskCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, ActivityResultCallback, Continuation, Function, Consumer {

    public final int type;
    public final Object target;

    public MultiTaskCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ViewPdf.loadBanner((ViewPdf) target);
    }

    /**
     * Logs "code: message" at warning level under the tag of the target, which must be a ViewPdf.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError consentError) {
        ViewPdf response = (ViewPdf) target;
        String errorString = String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage());
        Log.w(response.tag, errorString);
    }

    /**
     * Acts only on RESULT_OK with non-null data and a "new_sign_uri" extra. Any other result is
     * ignored and the activity stays open.
     */
    @Override
    public void onActivityResult(Object check) {
        SignatureActivity activity = (SignatureActivity) target;
        int resultCode = SignatureActivity.INIT_MARKER;
        ActivityResult result = (ActivityResult) check;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // Handle the case where a new signature is added
                Log.d("QuillSignature34", "readItemsFromFile: not null callbACK");
                Log.d("ActivityResutQuill", "registerFreeHandCallback: is not Null");
                String newSignUri = data.getStringExtra("new_sign_uri");
                if (newSignUri != null) {
                    // Update the adapter
                    app.signature.ui.SignatureAdapter adapter = (app.signature.ui.SignatureAdapter) activity.signatureAdapter.getValue();
                    File file = UriKt.toFile(Uri.parse(newSignUri));
                    ArrayList<File> arrayList = adapter.signatures;
                    arrayList.add(file);
                    // The adapter is told about the new item only after it is appended. With 3
                    // files before the add, the size becomes 4 and index 3 is passed with a count
                    // of 1.
                    int itemCount = arrayList.size();
                    int i = itemCount - 1;
                    adapter.notifyItemRangeInserted(i, 1);

                    Intent returnIntent = new Intent();
                    Log.d("ActivityResutQuill", "file path: " + UriKt.toFile(Uri.parse(newSignUri)).getPath());

                    // SubmitFileName is put even when no file is selected, so the receiver can get
                    // null.
                    String fullPathOfSelectedFile = null;
                    if (app.shared.AppState.currentFile != null) {
                        fullPathOfSelectedFile = app.shared.AppState.currentFile.getPath();
                    }

                    returnIntent.putExtra("SubmitFileName", fullPathOfSelectedFile);
                    Log.d("QuillSignatureTest", "onItemClickFileName: SubmitFileName");
                    // setResult must run before finish() for the caller to receive returnIntent.
                    activity.setResult(Activity.RESULT_OK, returnIntent);
                    activity.finish();
                    activity.showProgress(false);
                }
            }
        }
    }

    @Override
    public Object apply(Object data) {
        // setException accepts only an Exception, so an Error or other Throwable is wrapped in
        // RuntimeException first.
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        Throwable th = (Throwable) data;
        if (th instanceof Exception) {
            completionSource.setException((Exception) th);
        } else {
            completionSource.setException(new RuntimeException(th));
        }
        return MaybeEmpty.INSTANCE;
    }

    /**
     * Each call releases one count on the target latch, whatever the task outcome.
     */
    @Override
    public Object then(Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override
    public void accept(Object telemetry) {
        // Forwards telemetry to the Function1 target (the Tools tab's consumer).
        Function1 callback = (Function1) target;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(telemetry);
    }
}
