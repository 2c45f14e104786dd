/*
 * Dispatches view clicks to one of three handlers chosen by kind, with first and second holding
 * that handler's two captured objects. Kind 0 animates a dialog card out and dismisses the dialog.
 * Kind 1 deletes a page element from its page model and page view while counting down a
 * shared-preferences counter. Any other kind removes a row from a page reorder list. The casts in
 * onClick must match the objects passed to the constructor for that kind, or the click throws
 * ClassCastException.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity;

import document.Page;
import editor.ElementEditor;
import editor.PageEditor;
import elements.PageElement;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;
import app.pagelist.PageReorderAdapter;
import app.shared.AppState;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The types of first and second depend on kind: CardView and Dialog for 0, PageEditor and
     * ElementEditor for 1, and ReorderViewHolder and PageReorderAdapter for any other value.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind selects which of the grouped click handlers runs
        switch (this.kind) {
            case 0:
                CardView cardView = (CardView) this.first;
                Dialog dialog = (Dialog) this.second;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullExpressionValue(cardView, "dialogLayout");
                // The dismiss is not called here; it is handed to the scale-out helper as its
                // callback.
                AppState.animateScaleOutAndRun(cardView, new MainActivity.DialogCallback.DismissDialog(dialog));
                return;
            case 1:
                PageEditor pageEditor = (PageEditor) this.first;
                ElementEditor elementEditor = (ElementEditor) this.second;
                Intrinsics.checkNotNullParameter(pageEditor, "this$0");
                SharedPreferences sharedPreferences = pageEditor.preferences;
                // The counter is read, decremented and written back with apply. The later reads
                // see the new value because apply updates the in-memory preferences at once.
                // Example: 1 becomes 0, which disables saving below.
                int newValue = sharedPreferences.getInt("value", 0) - 1;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("value", newValue);
                edit.apply();
                Log.d("SamSignatureTest3", "showElementPropMenu: " + sharedPreferences.getInt("value", 0));
                // Only an exact zero disables saving, so a counter already at 0 goes to -1 and
                // skips this. checkNotNull throws if the editor has no signature activity.
                if (sharedPreferences.getInt("value", 0) == 0) {
                    DigitalSignatureActivity digitalSignatureActivity = pageEditor.signatureActivity;
                    Intrinsics.checkNotNull(digitalSignatureActivity);
                    digitalSignatureActivity.setSaveEnabled(false);
                }
                View view2 = elementEditor.elementView;
                Intrinsics.checkNotNull(view2);
                // An element view with no parent counts as already removed, so neither the model
                // nor the page view is touched.
                if (view2.getParent() != null) {
                    PageEditor pageEditor2 = elementEditor.pageEditor;
                    if (pageEditor2 != null) {
                        Page page = pageEditor2.getPage();
                        if (page != null) {
                            View view3 = elementEditor.elementView;
                            Intrinsics.checkNotNull(view3);
                            PageElement pageElement = (PageElement) view3.getTag();
                            ArrayList<PageElement> arrayList = page.elements;
                            // Kotlin guard that throws ClassCastException for a read-only mapped
                            // collection before the removal is tried.
                            if ((arrayList instanceof KMappedMarker) && !(arrayList instanceof KMutableCollection)) {
                                TypeIntrinsics.throwCce(arrayList, "kotlin.collections.MutableCollection");
                                throw null;
                            }
                            // The model is found through the view's tag, so the tag must hold the
                            // PageElement this view shows.
                            arrayList.remove(pageElement);
                        }
                    }
                    // This throws when the element has no page editor, so refresh and view removal
                    // assume one exists.
                    Intrinsics.checkNotNull(pageEditor2);
                    pageEditor2.refresh();
                    ViewGroup pageView = pageEditor2.getPageView();
                    if (pageView != null) {
                        pageView.removeView(elementEditor.elementView);
                    }
                }
                return;
            default:
                PageReorderAdapter.ReorderViewHolder reorderViewHolder = (PageReorderAdapter.ReorderViewHolder) this.first;
                PageReorderAdapter pageReorderAdapter = (PageReorderAdapter) this.second;
                Intrinsics.checkNotNullParameter(reorderViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(pageReorderAdapter, "this$0");
                int position = reorderViewHolder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned when the holder has no current adapter
                // position; such clicks are ignored.
                if (position != -1) {
                    pageReorderAdapter.images.remove(position);
                    // Removing position 2 from five images leaves four, and the notify call tells
                    // the RecyclerView to drop row 2 and shift the rows after it up.
                    pageReorderAdapter.notifyItemRangeRemoved(position, 1);
                    return;
                }
                return;
        }
    }
}
