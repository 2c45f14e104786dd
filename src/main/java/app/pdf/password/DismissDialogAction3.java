/*
 * Zero-argument Kotlin function that dismisses the given dialog when invoked and returns Unit, for
 * use wherever a Function0 callback is expected.
 */
package app.pdf.password;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction3 extends Lambda implements Function0 {
    public final Dialog dialog;

    public DismissDialogAction3(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
