/*
 * One click handler serving two unrelated screens, with kind choosing the branch and the three
 * captured objects read as different types in each branch. Kind 0 removes a document from the
 * favorites list shown by FavoritesAdapter. It greys the star, notifies the adapter's
 * add-to-favorites listener with FALSE, drops the item from favlist, reports the new count and
 * refreshes the list. Any other kind animates a CardView out through AppState and then dismisses a
 * dialog with DismissDialogJob.
 */
package app.pdf.password;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.FreeHandActivity;

import java.util.List;

import app.document.dao.DocumentInfo;
import app.shared.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentClickListener implements View.OnClickListener {
    public final Object captured;
    public final Object captured2;
    public final Object captured3;
    /**
     * Chooses the branch; the captured values are cast to that branch's types, so they must be
     * passed in the matching order.
     */
    public final int kind;

    public DocumentClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.captured = obj;
        this.captured2 = obj2;
        this.captured3 = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DocumentInfo documentInfo = (DocumentInfo) this.captured;
                FavoritesAdapter.ItemViewHolder itemViewHolder = (FavoritesAdapter.ItemViewHolder) this.captured2;
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) this.captured3;
                Intrinsics.checkNotNullParameter(documentInfo, "$document");
                Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
                // Clicking a row that is not a favorite does nothing; the star is never turned on
                // here.
                if (documentInfo.isFavorite) {
                    Context context = AppState.appContext;
                    // If the shared context was never set, the click throws instead of recoloring.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    int color = ContextCompat.getColor(context, R.color.UnselectNav);
                    itemViewHolder.favButton.setColorFilter(color);
                    String str = documentInfo.title;
                    favoritesAdapter.addtoFavListener.onResult(str, false);
                    List<DocumentInfo> list = favoritesAdapter.favlist;
                    // Removed before the size is reported, so with three favorites the listener
                    // receives 2; if the item is not in favlist the count is unchanged.
                    list.remove(documentInfo);
                    favoritesAdapter.checkSizeListener.onIndexChanged(list.size());
                    documentInfo.isFavorite = false;
                    favoritesAdapter.notifyDataSetChanged();
                }
                break;
            default:
                CardView cardView = (CardView) this.captured;
                Dialog dialog = (Dialog) this.captured2;
                FreeHandActivity freeHandActivity = (FreeHandActivity) this.captured3;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(freeHandActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(cardView, "dialogLayout");
                AppState.animateScaleOutAndRun(cardView, new DismissDialogJob(dialog));
                break;
        }
    }
}
