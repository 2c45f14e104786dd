/*
 * View binding for the fragment_setting layout. inflate builds the view tree and hands the root to
 * bind, which looks up nine required children by id in a fixed order. bind creates the binding
 * only if all nine are found. The first missing id stops the search and is reported by its
 * resource name in a NullPointerException, so a renamed or removed view in the layout fails at
 * bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cc.imagetopdf.jpgtopdf.R;

/**
 * View binding of fragment_setting.xml, in the form Android's view binding generates.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * The layout's root. bind casts it to LinearLayout, so another root type makes bind throw
     * ClassCastException.
     */
    public final LinearLayout root;
    public final TextView ftv;
    public final RelativeLayout premiumIc;
    public final RelativeLayout relFav;
    public final RelativeLayout relFeedback;
    public final RelativeLayout relMorapp;
    public final RelativeLayout relPrivacy;
    public final RelativeLayout relRateus;
    public final RelativeLayout relShare;
    public final TextView versionTv;

    /**
     * Public and unchecked: views passed here are stored as given, so only bind guarantees that
     * none is null.
     */
    public SettingsBinding(LinearLayout root, TextView ftv, RelativeLayout premiumIc, RelativeLayout relFav, RelativeLayout relFeedback, RelativeLayout relMorapp, RelativeLayout relPrivacy, RelativeLayout relRateus, RelativeLayout relShare, TextView versionTv) {
        this.root = root;
        this.ftv = ftv;
        this.premiumIc = premiumIc;
        this.relFav = relFav;
        this.relFeedback = relFeedback;
        this.relMorapp = relMorapp;
        this.relPrivacy = relPrivacy;
        this.relRateus = relRateus;
        this.relShare = relShare;
        this.versionTv = versionTv;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent, so the root's XML layout params have nothing to be resolved against.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout's own root, which bind
        // searches. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsBinding bind(View rootView) {
        int id;
        // Labelled block: any failed lookup breaks out with id still set to the missing view's id,
        // so only the first absence is reported.
        missingId:
        {
            id = R.id.ftv;
            TextView ftv = ViewBindings.findChildViewById(rootView, id);
            if (ftv == null) {
                break missingId;
            }
            id = R.id.premium_ic;
            RelativeLayout premiumIc = ViewBindings.findChildViewById(rootView, id);
            if (premiumIc == null) {
                break missingId;
            }
            id = R.id.rel_fav;
            RelativeLayout relFav = ViewBindings.findChildViewById(rootView, id);
            if (relFav == null) {
                break missingId;
            }
            id = R.id.rel_feedback;
            RelativeLayout relFeedback = ViewBindings.findChildViewById(rootView, id);
            if (relFeedback == null) {
                break missingId;
            }
            id = R.id.rel_morapp;
            RelativeLayout relMorapp = ViewBindings.findChildViewById(rootView, id);
            if (relMorapp == null) {
                break missingId;
            }
            id = R.id.rel_privacy;
            RelativeLayout relPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (relPrivacy == null) {
                break missingId;
            }
            id = R.id.rel_rateus;
            RelativeLayout relRateus = ViewBindings.findChildViewById(rootView, id);
            if (relRateus == null) {
                break missingId;
            }
            id = R.id.rel_share;
            RelativeLayout relShare = ViewBindings.findChildViewById(rootView, id);
            if (relShare == null) {
                break missingId;
            }
            id = R.id.version_tv;
            TextView versionTv = ViewBindings.findChildViewById(rootView, id);
            if (versionTv == null) {
                break missingId;
            }
            // Reached only after all nine lookups succeeded.
            return new SettingsBinding((LinearLayout) rootView, ftv, premiumIc, relFav, relFeedback, relMorapp, relPrivacy, relRateus, relShare, versionTv);
        }
        // Converts the numeric id to a resource name for the message. For example, a missing
        // version_tv yields a message ending in id/version_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
