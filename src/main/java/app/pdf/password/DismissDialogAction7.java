/*
 * No-argument callback that first makes the merge adapter redraw every row and then dismisses the
 * dialog; HideKeyboardDismissListener2 passes it to AppState.animateScaleOutAndRun.
 */
package app.pdf.password;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction7 extends Lambda implements Function0 {
    public final MergeFileAdapter adapter;
    public final Dialog dialog;

    public DismissDialogAction7(MergeFileAdapter mergeFileAdapter, Dialog dialog) {
        super(0);
        this.adapter = mergeFileAdapter;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.adapter.notifyDataSetChanged();
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
