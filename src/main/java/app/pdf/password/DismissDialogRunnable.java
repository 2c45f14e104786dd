/*
 * A zero-arity Kotlin lambda bound to one Dialog. Its invoke dismisses that dialog and returns
 * Unit, so it can run as a deferred callback after some other step finishes.
 */
package app.pdf.password;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogRunnable extends Lambda implements Function0 {
    public final Dialog dialog;

    public DismissDialogRunnable(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
