package signature;

import android.app.Activity;
import android.content.Intent;

import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after SignatureActivity's dialog has animated out: dismisses it and returns the chosen
 * signature file to the signing screen as the "SubmitFileName" extra.
 */
public final class SignatureFileListener implements Function0<Unit> {
    public final File file;
    public final SignatureActivity activity;

    public SignatureFileListener(File file, SignatureActivity activity) {
        this.file = file;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        Intent data = new Intent();
        data.putExtra("SubmitFileName", file.getPath());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
        return Unit.INSTANCE;
    }
}
