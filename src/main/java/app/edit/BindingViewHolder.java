/*
 * A ViewHolder base that inflates a layout against the parent and keeps the item view's data
 * binding and context for a subclass's bind. onRecycled is an empty hook that the adapter calls
 * when a holder is recycled.
 */
package app.edit;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingViewHolder<B extends ViewDataBinding, D> extends RecyclerView.ViewHolder {

    public final Context context;
    public final B binding;

    public abstract void bind(D item);

    public void onRecycled() {
    }

    public BindingViewHolder(RecyclerView parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        this.context = context;
        // Reuses the binding attached to the view, or creates one from the layout tag.
        B viewBinding = (B) DataBindingUtil.bind(this.itemView);
        // Fails here if bind returned null, so a holder never holds a null binding.
        Intrinsics.checkNotNull(viewBinding);
        this.binding = viewBinding;
    }
}
