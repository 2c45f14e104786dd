/*
 * Kotlin function object that dismisses the captured dialog when invoked and returns Unit, for use
 * wherever a no-argument callback is expected.
 */
package app.pdf.password;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction32 extends Lambda implements Function0 {
    public final Dialog $dialog;

    public DismissDialogAction32(Dialog dialog) {
        super(0);
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }
}
