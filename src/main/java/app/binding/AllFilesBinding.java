/*
 * Gives typed access to the all-files list: its search row, list, empty state and premium view.
 * inflate creates the tree; bind finds the seven children by id in a fixed order and fails on the
 * first one that is absent.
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
 * View binding of fragment_all_files.xml, in the form Android's view binding generates.
 */
public final class AllFilesBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the inflated root to RelativeLayout.
     */
    public final RelativeLayout root;
    public final RecyclerView alldocrec;
    public final ImageView clearSearch;
    public final LinearLayout emplistLay;
    /**
     * Filled from R.id.emplist_tv; the field name differs from the id.
     */
    public final TextView detailText;
    /**
     * Filled from R.id.premium_ic.
     */
    public final RelativeLayout premiumIc;
    /**
     * Filled from R.id.search_edt.
     */
    public final EditText nameText;
    public final RelativeLayout searchRel;

    /**
     * Public, so a binding can be built from views found elsewhere, but bind is the path that
     * checks each one exists.
     */
    public AllFilesBinding(RelativeLayout root, RecyclerView alldocrec, ImageView clearSearch, LinearLayout emplistLay, TextView detailText, RelativeLayout premiumIc, EditText nameText, RelativeLayout searchRel) {
        this.root = root;
        this.alldocrec = alldocrec;
        this.clearSearch = clearSearch;
        this.emplistLay = emplistLay;
        this.detailText = detailText;
        this.premiumIc = premiumIc;
        this.nameText = nameText;
        this.searchRel = searchRel;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static AllFilesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AllFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // parameters. The add below happens before bind, so a bind that throws leaves the view
        // already added.
        View root = inflater.inflate(R.layout.fragment_all_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AllFilesBinding bind(View rootView) {
        int id;
        // Labelled block: a break from any failed lookup skips the return and lands on the throw,
        // with id still set to that view.
        missingId:
        {
            id = R.id.alldocrec;
            RecyclerView alldocrec = ViewBindings.findChildViewById(rootView, id);
            if (alldocrec == null) {
                break missingId;
            }
            id = R.id.clear_search;
            ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearSearch == null) {
                break missingId;
            }
            id = R.id.emplist_lay;
            LinearLayout emplistLay = ViewBindings.findChildViewById(rootView, id);
            if (emplistLay == null) {
                break missingId;
            }
            id = R.id.emplist_tv;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.premium_ic;
            RelativeLayout premiumIc = ViewBindings.findChildViewById(rootView, id);
            if (premiumIc == null) {
                break missingId;
            }
            id = R.id.search_edt;
            EditText nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.search_rel;
            RelativeLayout searchRel = ViewBindings.findChildViewById(rootView, id);
            if (searchRel == null) {
                break missingId;
            }
            // All seven views were found; only now is a binding returned.
            return new AllFilesBinding((RelativeLayout) rootView, alldocrec, clearSearch, emplistLay, detailText, premiumIc, nameText, searchRel);
        }
        // Builds the message from the resource's full name; for example, a missing search row
        // gives one ending in id/search_rel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
