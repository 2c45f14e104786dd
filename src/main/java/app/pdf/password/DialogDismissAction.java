/*
 * Kotlin no-argument callback that dismisses the dialog it holds and returns Unit, usable wherever
 * a Function0 is expected.
 */
package app.pdf.password;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda implements Function0 {
    public final Dialog dialog;

    public DialogDismissAction(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
