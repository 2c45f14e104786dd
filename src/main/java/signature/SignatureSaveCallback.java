package signature;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.cc.imagetopdf.jpgtopdf.esign.Signature.FreeHandActivity;

import java.io.File;

import app.shared.AppState;

/**
 * Result of saving a drawn signature: a saved file goes back to SignatureActivity as the
 * "new_sign_uri" extra; a failed save is reported and the pad stays open.
 */
public final class SignatureSaveCallback {
    public final FreeHandActivity activity;

    public SignatureSaveCallback(FreeHandActivity activity) {
        this.activity = activity;
    }

    public void onSaveResult(File file, boolean saved) {
        if (saved && file != null) {
            // SignatureActivity (MultiTaskCallback) hands AppState.selectedFile on as the chosen signature.
            AppState.selectedFile = file;
            Intent data = new Intent();
            data.putExtra("new_sign_uri", Uri.fromFile(file).toString());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            Toast.makeText(activity, "The signature could not be saved", Toast.LENGTH_SHORT).show();
        }
    }
}
