/*
 * Typed references into the file list screen: its search row, premium view, loading view, results
 * and empty state. bind looks up nine children in a fixed order. It returns a binding when all are
 * present and otherwise throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cc.imagetopdf.jpgtopdf.R;

/**
 * View binding of fragment_home.xml, in the form Android's view binding generates.
 */
public final class FileListFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView clearButton;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    /**
     * Filled from R.id.info, passed in as the constructor parameter info.
     */
    public final LinearLayout loadingView;
    public final RelativeLayout premiumLayout;
    /**
     * Filled from R.id.reclist_lay; recyclerView is looked up on its own.
     */
    public final LinearLayout resultsLayout;
    public final RecyclerView recyclerView;
    public final EditText inputText;
    public final RelativeLayout searchLayout;

    /**
     * Parameter names differ from the fields they fill: clearSearch sets clearButton,
     * emptyListLayout sets emptyLayout, info sets loadingView, and listLayout sets resultsLayout.
     */
    public FileListFragmentBinding(LinearLayout root, ImageView clearSearch, LinearLayout emptyListLayout, TextView emptyText, LinearLayout info, RelativeLayout premiumLayout, LinearLayout listLayout, RecyclerView recyclerView, EditText inputText, RelativeLayout searchLayout) {
        this.root = root;
        this.clearButton = clearSearch;
        this.emptyLayout = emptyListLayout;
        this.emptyText = emptyText;
        this.loadingView = info;
        this.premiumLayout = premiumLayout;
        this.resultsLayout = listLayout;
        this.recyclerView = recyclerView;
        this.inputText = inputText;
        this.searchLayout = searchLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FileListFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static FileListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false and the parent is used only for layout parameters. With
        // attachToParent true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FileListFragmentBinding bind(View rootView) {
        int id;
        // Each lookup records its id first; a null result breaks out of this block to the throw
        // with that id.
        missingId:
        {
            id = R.id.clear_search;
            ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }
            id = R.id.emplist_lay;
            LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyListLayout == null) {
                break missingId;
            }
            id = R.id.emplist_tv;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }
            id = R.id.premium_ic;
            RelativeLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (premiumLayout == null) {
                break missingId;
            }
            id = R.id.reclist_lay;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.search_edt;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.search_rel;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            // The argument order follows the constructor, not the field order. Three arguments are
            // LinearLayouts and two are RelativeLayouts, so swapping two of the same type here
            // would compile and bind the wrong view.
            return new FileListFragmentBinding((LinearLayout) rootView, clearSearch, emptyListLayout, emptyText, info, premiumLayout, listLayout, recyclerView, inputText, searchLayout);
        }
        // For example, a layout without search_rel yields a message ending in id/search_rel, after
        // all eight earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
