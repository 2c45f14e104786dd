/*
 * Holds typed references to the views of the fragment_all_tools layout so callers need not look
 * them up by id. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when every lookup succeeds.
 * The first id that cannot be found is turned into its resource name and thrown as a
 * NullPointerException, so a layout edit that drops or renames one of these ids fails at bind time
 * rather than later, when a field is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cc.imagetopdf.jpgtopdf.R;

/**
 * View binding of fragment_all_tools.xml, in the form Android's view binding generates.
 */
public final class FragmentAllToolsBinding implements ViewBinding {
    /**
     * The inflated layout's root. bind casts it to LinearLayout, so a layout whose root is another
     * view type throws ClassCastException there.
     */
    public final LinearLayout rootView;
    /**
     * Each field from here down is the child found under the matching R.id in bind. When the
     * binding is built through bind, none of them is null, because bind throws before construction
     * if any lookup fails.
     */
    public final LinearLayout adpass;
    public final LinearLayout eSign;
    public final TextView ftv;
    public final LinearLayout imgtopdf;
    public final LinearLayout merge;
    public final LinearLayout pdftoimg;
    public final ImageView pdftoimgIc;
    public final RelativeLayout premiumIc;
    public final LinearLayout printpdf;
    public final LinearLayout rearange;
    public final LinearLayout removepass;
    public final ImageView signatureIc;
    public final LinearLayout split;
    public final ImageView splitIc;

    /**
     * Stores the given views as they are, with no checks, so nulls passed in directly are kept,
     * unlike on the path through bind.
     */
    public FragmentAllToolsBinding(LinearLayout rootView, LinearLayout adpass, LinearLayout eSign, TextView ftv, LinearLayout imgtopdf, LinearLayout merge, LinearLayout pdftoimg, ImageView pdftoimgIc, RelativeLayout premiumIc, LinearLayout printpdf, LinearLayout rearange, LinearLayout removepass, ImageView signatureIc, LinearLayout split, ImageView splitIc) {
        this.rootView = rootView;
        this.adpass = adpass;
        this.eSign = eSign;
        this.ftv = ftv;
        this.imgtopdf = imgtopdf;
        this.merge = merge;
        this.pdftoimg = pdftoimg;
        this.pdftoimgIc = pdftoimgIc;
        this.premiumIc = premiumIc;
        this.printpdf = printpdf;
        this.rearange = rearange;
        this.removepass = removepass;
        this.signatureIc = signatureIc;
        this.split = split;
        this.splitIc = splitIc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout params from the XML have no
     * parent to be resolved against.
     */
    public static FragmentAllToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAllToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand afterwards. The inflater
        // then returns the layout's own root, which bind must search in, rather than the parent.
        // The parent is passed only so the root gets fitting layout params.
        View root = inflater.inflate(R.layout.fragment_all_tools, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAllToolsBinding bind(View rootView) {
        int id;
        // A labelled block. Any failed lookup breaks out to the code after the block, with id
        // still holding the id that was missing, so only the first missing view is reported.
        missingId:
        {
            // Each step sets id before its lookup so that the throw below can name the view that
            // failed.
            id = R.id.adpass;
            LinearLayout adpass = ViewBindings.findChildViewById(rootView, id);
            if (adpass == null) {
                break missingId;
            }
            id = R.id.eSign;
            LinearLayout eSign = ViewBindings.findChildViewById(rootView, id);
            if (eSign == null) {
                break missingId;
            }
            id = R.id.ftv;
            TextView ftv = ViewBindings.findChildViewById(rootView, id);
            if (ftv == null) {
                break missingId;
            }
            id = R.id.imgtopdf;
            LinearLayout imgtopdf = ViewBindings.findChildViewById(rootView, id);
            if (imgtopdf == null) {
                break missingId;
            }
            id = R.id.merge;
            LinearLayout merge = ViewBindings.findChildViewById(rootView, id);
            if (merge == null) {
                break missingId;
            }
            id = R.id.pdftoimg;
            LinearLayout pdftoimg = ViewBindings.findChildViewById(rootView, id);
            if (pdftoimg == null) {
                break missingId;
            }
            id = R.id.pdftoimg_ic;
            ImageView pdftoimgIc = ViewBindings.findChildViewById(rootView, id);
            if (pdftoimgIc == null) {
                break missingId;
            }
            id = R.id.premium_ic;
            RelativeLayout premiumIc = ViewBindings.findChildViewById(rootView, id);
            if (premiumIc == null) {
                break missingId;
            }
            id = R.id.printpdf;
            LinearLayout printpdf = ViewBindings.findChildViewById(rootView, id);
            if (printpdf == null) {
                break missingId;
            }
            id = R.id.rearange;
            LinearLayout rearange = ViewBindings.findChildViewById(rootView, id);
            if (rearange == null) {
                break missingId;
            }
            id = R.id.removepass;
            LinearLayout removepass = ViewBindings.findChildViewById(rootView, id);
            if (removepass == null) {
                break missingId;
            }
            id = R.id.signature_ic;
            ImageView signatureIc = ViewBindings.findChildViewById(rootView, id);
            if (signatureIc == null) {
                break missingId;
            }
            id = R.id.split;
            LinearLayout split = ViewBindings.findChildViewById(rootView, id);
            if (split == null) {
                break missingId;
            }
            id = R.id.split_ic;
            ImageView splitIc = ViewBindings.findChildViewById(rootView, id);
            if (splitIc == null) {
                break missingId;
            }
            // Reached only when all fourteen child lookups succeeded.
            return new FragmentAllToolsBinding((LinearLayout) rootView, adpass, eSign, ftv, imgtopdf, merge, pdftoimg, pdftoimgIc, premiumIc, printpdf, rearange, removepass, signatureIc, split, splitIc);
        }
        // Turns the numeric id into its full resource name for the message. For example, if
        // split_ic is absent, the message ends in id/split_ic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
