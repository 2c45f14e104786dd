/*
 * Binds one signature card. bind requires the delete button and the signature image among the
 * card's children. It returns a binding holding them, or throws naming the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cc.imagetopdf.jpgtopdf.R;

/**
 * View binding of com_bk_signer_signature_item.xml, in the form Android's view binding generates.
 */
public final class ComBkSignerSignatureItemBinding implements ViewBinding {
    /**
     * The card itself; bind casts the root to CardView, so any other root type fails there.
     */
    public final CardView rootView;
    public final AppCompatImageButton deleteSignature;
    public final ImageView signimg;

    public ComBkSignerSignatureItemBinding(CardView rootView, AppCompatImageButton deleteSignature, ImageView signimg) {
        this.rootView = rootView;
        this.deleteSignature = deleteSignature;
        this.signimg = signimg;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the card's own layout_ attributes are ignored.
     */
    public static ComBkSignerSignatureItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout parameters, and attaching is done after inflating. A true flag
     * with a null parent throws.
     */
    public static ComBkSignerSignatureItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.com_bk_signer_signature_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComBkSignerSignatureItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // deleteSignature is checked before signimg, so with both absent the message names
            // deleteSignature.
            id = R.id.deleteSignature;
            AppCompatImageButton deleteSignature = ViewBindings.findChildViewById(rootView, id);
            if (deleteSignature == null) {
                break missingId;
            }
            id = R.id.signimg;
            ImageView signimg = ViewBindings.findChildViewById(rootView, id);
            if (signimg == null) {
                break missingId;
            }
            return new ComBkSignerSignatureItemBinding((CardView) rootView, deleteSignature, signimg);
        }
        // Turns the stored id into its full resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
