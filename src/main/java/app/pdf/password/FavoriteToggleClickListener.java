/*
 * Click handler for the star on a home-list row. It recolors the icon to show the opposite of the
 * item's current favorite flag and passes the title and that new state to the adapter's
 * AddStarlistener. The item's flag is read but not changed here.
 */
package app.pdf.password;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.cc.imagetopdf.jpgtopdf.R;

import app.document.dao.DocumentInfo;
import app.shared.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final DocumentInfo item;
    public final HomeAdapter.ItemViewHolder holder;
    public final HomeAdapter adapter;

    public FavoriteToggleClickListener(DocumentInfo documentInfo, HomeAdapter.ItemViewHolder itemViewHolder, HomeAdapter homeAdapter) {
        this.item = documentInfo;
        this.holder = itemViewHolder;
        this.adapter = homeAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeAdapter.ItemViewHolder itemViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
        HomeAdapter homeAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(homeAdapter, "this$0");
        DocumentInfo documentInfo = this.item;
        // Example: a favorite item turns UnselectNav grey and reports (title, false); a
        // non-favorite turns favcolor and reports (title, true).
        boolean isFavorite = documentInfo.isFavorite;
        ImageView favIcon = itemViewHolder.favIcon;
        String title;
        boolean starred;
        if (isFavorite) {
            Context context = AppState.appContext;
            // Both branches throw if the shared application context has not been set, before any
            // recoloring or listener call.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            favIcon.setColorFilter(ContextCompat.getColor(context, R.color.UnselectNav));
            title = documentInfo.title;
            starred = false;
        } else {
            Context context = AppState.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            favIcon.setColorFilter(ContextCompat.getColor(context, R.color.favcolor));
            title = documentInfo.title;
            starred = true;
        }
        // The listener runs once per click with whichever state was chosen above.
        homeAdapter.AddStarlistener.onResult(title, starred);
    }
}
