/*
 * Zero-argument Kotlin function that dismisses the captured Dialog; ItemActionClickListener's
 * delete branch hands it over before touching the file.
 */
package app.pdf.password;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final Dialog dialog;

    public DialogDismissAction2(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
