/*
 * Closes SignatureActivity's dialog when run, unless the dialog field is null; the activity itself
 * stays open.
 */
package signature;

import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after SignatureActivity's dialog has animated out: dismisses it.
 */
public final class SignatureDialogListener implements Function0<Unit> {
    public final SignatureActivity activity;

    public SignatureDialogListener(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
