/*
 * A no-argument callback that dismisses the dialog held by its PageListAdapter;
 * RenameConfirmClickListener passes it to AppState.animateScaleOutAndRun once a rename is
 * accepted.
 */
package app.pagelist;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final PageListAdapter owner;

    public DismissDialogAction(PageListAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // Reads the adapter's dialog at call time, so it dismisses whichever dialog the adapter
        // holds then.
        Dialog dialog = this.owner.dialog;
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
