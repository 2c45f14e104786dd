/*
 * Shows the documents marked as favorite in a two-column grid, and swaps in an empty-state layout
 * when there are none. onCreateView loads AppState.favoriteDocuments, caches the RecyclerView and
 * the empty layout, and gives that shared list to a FavoritesAdapter with this fragment as both of
 * its callbacks. The adapter reports favorite toggles through onResult, which writes the new flag
 * to the document view model by title. It reports changes through onIndexChanged, which checks the
 * empty state again. updateEmptyState uses the fields cached in onCreateView and throws if it is
 * called earlier.
 */
package app.allfiles;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.pdf.password.FavoritesAdapter;
import app.binding.RecyclerLayoutRefs;
import callbacks.IndexCallback;
import callbacks.StringBoolCallback;
import app.document.dao.DocumentInfo;
import app.document.dao.DocumentInfoViewModel;
import app.shared.AppState;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener3;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FavoritesFragment extends Fragment implements StringBoolCallback, IndexCallback {
    /**
     * Cached from the binding in onCreateView; it is null before that, and updateEmptyState throws
     * if it runs first.
     */
    public RecyclerView recyclerView;
    public RecyclerLayoutRefs binding;
    /**
     * The layout shown when no favorites exist. It is cached in onCreateView, and if it is read
     * while null the error names it noFavFileFound.
     */
    public LinearLayout emptyFavLayout;
    public static final int INITIAL_INDEX = 0;

    /**
     * Makes exactly one of the two views visible. With 0 favorites the list is GONE and the empty
     * layout VISIBLE; with, say, 3 favorites it is the other way round.
     */
    public final void updateEmptyState() {
        if (AppState.favoriteDocuments.size() == 0) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            recyclerView.setVisibility(8);
            LinearLayout linearLayout = this.emptyFavLayout;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noFavFileFound");
                throw null;
            }
            linearLayout.setVisibility(0);
            return;
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView2.setVisibility(0);
        LinearLayout linearLayout2 = this.emptyFavLayout;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noFavFileFound");
            throw null;
        }
        linearLayout2.setVisibility(8);
    }

    /**
     * Saves a favorite toggle through the shared DocumentInfoViewModel, matching the document by
     * its title. A null title throws before any update is made.
     */
    @Override
    public void onResult(String docTitle, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(docTitle, "DocTitle");
        DocumentInfoViewModel viewModel = AppState.documentViewModel();
        viewModel.updateIsFavoriteByTitle(docTitle, isFavorite);
    }

    /**
     * Checks the empty state again whenever the adapter reports a change. The position is ignored,
     * because only the current size of the shared list matters.
     */
    @Override
    public void onIndexChanged(int position) {
        updateEmptyState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_favorits, container, false);
        // Each required child is looked up in turn, and id tracks the last lookup, so the
        // exception at the end names the first missing view. emplist_iv and toolbar are only
        // checked for presence and are not kept.
        int id = R.id.allfavrec;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.allfavrec);
        if (recyclerView != null) {
            id = R.id.back_ic_preview;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back_ic_preview);
            if (imageView != null) {
                id = R.id.emplist_iv;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.emplist_iv)) != null) {
                    id = R.id.favemplist_lay;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.favemplist_lay);
                    if (linearLayout != null) {
                        id = R.id.toolbar;
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                            this.binding = new RecyclerLayoutRefs((LinearLayout) inflate, recyclerView, imageView, linearLayout);
                            // Favorites must be loaded before updateEmptyState and the adapter
                            // read AppState.favoriteDocuments; otherwise both would see whatever
                            // the list held before.
                            AppState.loadFavorites();
                            Log.d("FavoritList", "onCreateView: " + AppState.favoriteDocuments.size());
                            RecyclerLayoutRefs binding = this.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView recyclerView2 = binding.recyclerView;
                            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.allfavrec");
                            this.recyclerView = recyclerView2;
                            RecyclerLayoutRefs binding2 = this.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout linearLayout2 = binding2.contentLayout;
                            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.favemplistLay");
                            this.emptyFavLayout = linearLayout2;
                            AppState.favoriteDocuments.size();
                            updateEmptyState();
                            // Lays the favorites out in two columns, so five documents fill three
                            // rows.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
                            RecyclerView recyclerView3 = this.recyclerView;
                            if (recyclerView3 != null) {
                                recyclerView3.setLayoutManager(gridLayoutManager);
                                List<DocumentInfo> list = AppState.favoriteDocuments;
                                Context context = requireContext();
                                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                                // The adapter gets the same list object that AppState holds, this
                                // fragment as both its StringBoolCallback and its IndexCallback,
                                // and the fragment's lifecycle coroutine scope.
                                FavoritesAdapter adapter = new FavoritesAdapter(list, context, this, this, scope);
                                RecyclerView recyclerView4 = this.recyclerView;
                                if (recyclerView4 != null) {
                                    recyclerView4.setAdapter(adapter);
                                    RecyclerLayoutRefs binding3 = this.binding;
                                    if (binding3 != null) {
                                        // The back icon gets an ActionClickListener3 built with
                                        // code 9 and this fragment.
                                        binding3.imageView.setOnClickListener(new ActionClickListener3(9, this));
                                        RecyclerLayoutRefs binding4 = this.binding;
                                        if (binding4 != null) {
                                            LinearLayout linearLayout3 = binding4.rootLayout;
                                            Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.root");
                                            return linearLayout3;
                                        }
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                            throw null;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
