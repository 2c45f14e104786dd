package app.shared;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MovieCardBinding;
import app.edit.EditImageClickListener;

import com.bumptech.glide.n_2;
import com.bumptech.glide.o_2;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener4;
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener4;

import gg.j_2;

/**
 * Adapter over image path strings. The differ's list is the only data source.
 */
public final class MovieAdapter extends RecyclerView.e_2 {
	public final OnItemClickListener Clicklistner;
	public final Activity activity;
	public final androidx.recyclerview.widget.e_2<String> differ;
	public final Context context;

	public final class MovieViewHolder extends RecyclerView.c0_2 {
		public final MovieCardBinding binding;
		public static final int viewType = 0;

		public MovieViewHolder(MovieCardBinding movieCardBinding) {
			super(movieCardBinding.U);
			this.binding = movieCardBinding;
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	public MovieAdapter(Context context, Activity activity, OnItemClickListener onItemClickListener) {
		j_2.f(context, "context");
		j_2.f(activity, "activity");
		j_2.f(onItemClickListener, "Clicklistner");
		this.context = context;
		this.activity = activity;
		this.Clicklistner = onItemClickListener;
		MovieDiffCallback itemCallback = new MovieDiffCallback();
		// Diffing uses MovieDiffCallback, so strings that are equal count as the same, unchanged
		// item.
		this.differ = new androidx.recyclerview.widget.e_2<>(new androidx.recyclerview.widget.b_2(this), new androidx.recyclerview.widget.c_2.a<>(itemCallback).a());
	}

	@Override
	public final int a() {
		// Count and binding both read differ.f, so data must be submitted through the differ.
		return this.differ.f.size();
	}

	@Override
	public final void f(RecyclerView.c0_2 holder, int position) {
		MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
		String movieItem = this.differ.f.get(position);
		j_2.e(movieItem, "movieItem");
		MovieCardBinding movieCardBinding = movieViewHolder.binding;
		// Glide is tied to the image view's context rather than the adapter's.
		Context context = movieCardBinding.movieImage.getContext();
		o_2 requestManager = com.bumptech.glide.b_2.f(context);
		requestManager.getClass();
		new n_2(requestManager.s, requestManager, Drawable.class, requestManager.t).C(movieItem).z(movieCardBinding.movieImage);
		// Listeners are set again on every bind because holders are recycled. Each listener
		// captures the current item's string.
		movieCardBinding.editButton.setOnClickListener(new EditImageClickListener(movieItem, this, movieViewHolder, 1));
		movieCardBinding.actionButton.setOnClickListener(new ActionClickListener4(movieViewHolder, 2, this));
		movieCardBinding.U.setOnClickListener(new DialogClickListener4(this, 5, movieItem));
	}

	@Override
	public final RecyclerView.c0_2 g(RecyclerView recyclerView, int viewType) {
		j_2.f(recyclerView, "parent");
		// attachToRoot is false because RecyclerView attaches the item view itself.
		ViewDataBinding binding = androidx.databinding.c_2.c(LayoutInflater.from(recyclerView.getContext()), R.layout.movie_card, recyclerView, false, null);
		j_2.e(binding, "inflate(\n               …rent, false\n            )");
		return new MovieViewHolder((MovieCardBinding) binding);
	}
}
