/*
 * Opens the rename dialog for the list entry at position when its view is tapped. It builds a new
 * non-cancelable Dialog and stores it on the PageListAdapter so the dismiss actions and other
 * listeners can reach it. It prefills the edit field with the entry's current filename and wires
 * the clear, confirm and cancel controls. The window scales up from half size and fades in over
 * 250 ms as it shows, and the list is refreshed afterward.
 */
package app.pagelist;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.pdf.password.ClearTextClickListener;
import app.pdf.password.DialogActionClickListener;
import app.shared.AppState;
import app.shared.SplitDataModel;
import com.cc.imagetopdf.jpgtopdf.R;
import dialogs.RenameDialogRunnable;

import java.util.ArrayList;

public final class RenameDialogClickListener implements View.OnClickListener {
    public final PageListAdapter owner;
    public final int position;
    public RenameDialogClickListener(PageListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PageListAdapter owner = this.owner;
        Dialog dialog = new Dialog(owner.context);
        // Replaces any earlier dialog reference on the adapter. The confirm and cancel paths read
        // this field later, so it must be set before they run.
        owner.dialog = dialog;

        // Not cancelable, so back presses and outside taps do not close it; only its own buttons
        // end it.
        dialog.setCancelable(false);
        Dialog dialog2 = owner.dialog;
        Window window = dialog2.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own card shape show without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Dialog dialog3 = owner.dialog;
        dialog3.setContentView(R.layout.rename_dalog);

        Dialog dialog4 = owner.dialog;
        View findViewById = dialog4.findViewById(R.id.rename);
        CardView cardView = (CardView) findViewById;

        Dialog dialog5 = owner.dialog;
        View findViewById2 = dialog5.findViewById(R.id.cancel_rename);
        CardView cardView2 = (CardView) findViewById2;

        Dialog dialog6 = owner.dialog;
        View findViewById3 = dialog6.findViewById(R.id.rename_edt);
        EditText editText = (EditText) findViewById3;

        Dialog dialog7 = owner.dialog;
        View findViewById4 = dialog7.findViewById(R.id.clear_name);
        ImageView imageView = (ImageView) findViewById4;

        Dialog dialog8 = owner.dialog;
        View findViewById5 = dialog8.findViewById(R.id.rename_lay_view);
        LinearLayout linearLayout = (LinearLayout) findViewById5;

        ArrayList<SplitDataModel> arrayList = owner.items;
        int index = this.position;
        editText.setText(arrayList.get(index).filename);
        // The text set above was in place before this watcher existed, so the clear button's first
        // visibility comes from the layout and the watcher only tracks later edits.
        editText.addTextChangedListener(new ClearButtonWatcher(imageView));

        AppState.restrictFileNameChars(editText);

        editText.requestFocus();
        // Posted with a 150 ms delay, so it runs after this method returns and the dialog has been
        // shown.
        editText.postDelayed(new RenameDialogRunnable(owner, 3, editText), 150L);

        imageView.setOnClickListener(new ClearTextClickListener(editText, 1));
        cardView.setOnClickListener(new RenameConfirmClickListener(owner, editText, index, linearLayout));
        cardView2.setOnClickListener(new DialogActionClickListener(owner, 4, linearLayout));

        Dialog dialog9 = owner.dialog;
        Window window2 = dialog9.getWindow();
        if (window2 != null) {
            View decorView = window2.getDecorView();
            if (decorView != null) {
                // Both animators start before show() and run in parallel on the same decor view
                // for 250 ms each, so the scale and the fade finish together.
                ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(decorView, new PropertyValuesHolder[]{
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1.0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1.0f)
                });
                scaleAnimator.setInterpolator(new FastOutSlowInInterpolator());
                scaleAnimator.setDuration(250);
                scaleAnimator.start();

                ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(decorView,
                        new PropertyValuesHolder[]{
                                PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
                        });
                alphaAnimator.setInterpolator(new FastOutSlowInInterpolator());
                alphaAnimator.setDuration(250);
                alphaAnimator.start();
            }
        }

        Dialog dialog10 = owner.dialog;
        dialog10.show();
        owner.refreshList();
    }
}
