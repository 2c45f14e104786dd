/*
 * Shows signature files in a RecyclerView, each as a card with a rendered preview and a delete
 * button. For each row, onBindViewHolder builds a view from the file at that position and draws it
 * into an offscreen bitmap at double scale. It then shrinks the bitmap back down and loads it into
 * the image view through Glide. The delete button and a tap on the card create listeners that
 * capture the position, and on click they pass the file to the SignatureActionListener given to
 * the constructor.
 */
package app.signature.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureActivity;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import signature.SignatureData;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.viewbinding.ViewBindings;

import app.binding.ComBkSignerSignatureItemBinding;

public final class SignatureAdapter extends RecyclerView.Adapter {

    /**
     * Receives the file of the tapped row: onDelete from the delete button, onShare from a tap on
     * the rest of the card.
     */
    public interface SignatureActionListener {
        void onDelete(File file);
        void onShare(File file);
    }

    public SignatureAdapter(Context activity , SignatureActionListener listener) {
        this.context = activity;
        this.actionListener = listener;
    }

    // Always throws.
    public SignatureAdapter() {
        throw null;
    }

    public final Context context;
    public final SignatureActionListener actionListener;
    /**
     * Starts empty, and nothing in this class adds to it. Rows and click listeners index into it
     * by position.
     */
    public final ArrayList<File> signatures = new ArrayList<>();

    public final class SignatureViewHolder  extends RecyclerView.ViewHolder {
        public final ComBkSignerSignatureItemBinding binding;

        public SignatureViewHolder(ComBkSignerSignatureItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override public final int getItemCount() {
        return this.signatures.size();
    }

    @Override  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SignatureViewHolder signatureViewHolder = (SignatureViewHolder) viewHolder;
        ComBkSignerSignatureItemBinding binding = signatureViewHolder.binding;
        Context context = binding.rootView.getContext();

        final SignatureAdapter adapter = this;

        // Each dimension is truncated to int before subtracting. Width is the menu width minus the
        // left offset minus three right offsets, and height is the button height minus the top
        // offset. For example, 300, 10 and 5 give a width of 300 - 10 - 15 = 275.
        View view = SignatureData.createSignatureView((int) context.getResources().getDimension(R.dimen.sign_menu_width) - (int) context.getResources().getDimension(R.dimen.sign_left_offset) - ((int) context.getResources().getDimension(R.dimen.sign_right_offset) * 3) , (int) context.getResources().getDimension(R.dimen.sign_button_height) - (int) context.getResources().getDimension(R.dimen.sign_top_offset),  (File) adapter.signatures.get(position), context);
        if (view != null) {
            // A spec of size 0 with mode 0 is UNSPECIFIED, so the view measures to its own
            // preferred size. layout then places it at the origin with that size, which draw
            // needs.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        }
        if (view != null) {
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Draw the view at twice its size, then scale the bitmap back down.
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // ARGB_8888 uses four bytes a pixel, so a 275 by 80 view makes a 550 by 160 bitmap of
        // 352,000 bytes. A measured width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width * 2, height * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(2, 2);
        view.draw(canvas);
        // Filtering is on, so the downscale blends neighbouring pixels. The large bitmap is
        // recycled at once because only the scaled copy is passed on.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, view.getMeasuredWidth(), view.getMeasuredHeight(), true);
        bitmap.recycle();
        ImageView imageView = binding.signimg;
        Log.d("TamrinSignature", "bindViews: " + adapter.signatures.get(position));
        RequestManager requestManager = Glide.with(adapter.context);
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(scaledBitmap);
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        requestBuilder.apply(new RequestOptions().diskCacheStrategy(cacheStrategy)).into(imageView);
        DeleteSignatureClickListener deleteListener = new DeleteSignatureClickListener(adapter , position);
        binding.deleteSignature.setOnClickListener(deleteListener);
        ShareSignatureClickListener shareListener = new ShareSignatureClickListener(adapter , position);
        binding.rootView.setOnClickListener(shareListener);
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.com_bk_signer_signature_item, viewGroup, false);

        // missingId always holds the id being looked up, so the exception names the first child
        // that is absent. The root is cast to CardView, so the layout root must be one.
        int missingId = R.id.deleteSignature;
        AppCompatImageButton innerDeleteButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.deleteSignature);
        if (innerDeleteButton != null) {
            CardView cardView = (CardView) view;
            missingId = R.id.signimg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.signimg);
            if (imageView != null) {
                ComBkSignerSignatureItemBinding itemBinding = new ComBkSignerSignatureItemBinding(cardView, innerDeleteButton, imageView);
                return new SignatureViewHolder(itemBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(missingId)));
    }
}
