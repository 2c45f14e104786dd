/*
 * Invoking it dismisses the dialog its PageListAdapter holds and returns Unit, the same as
 * DismissDialogAction.
 */
package app.pagelist;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogFallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final PageListAdapter owner;

    public DismissDialogFallbackAction(PageListAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // The dialog is looked up when invoked, not captured when this action is built.
        Dialog dialog = this.owner.dialog;
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
