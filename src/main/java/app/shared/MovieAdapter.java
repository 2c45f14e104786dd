/*
 * RecyclerView adapter whose rows are strings that Glide loads as images, kept in an
 * AsyncListDiffer. New lists go to differ, which compares them on a background thread using
 * MovieDiffCallback and reports the changes to this adapter through AdapterListUpdateCallback.
 * Each row inflates movie_card through data binding, loads its string into the image, and wires
 * the edit button, action button and whole row to separate listeners built from the adapter, the
 * holder or the string.
 */
package app.shared;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MovieCardBinding;
import app.edit.EditImageClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener4;
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener4;

import kotlin.jvm.internal.Intrinsics;

public final class MovieAdapter extends RecyclerView.Adapter {
	public final OnItemClickListener Clicklistner;
	public final Activity activity;
	/**
	 * The differ owns the current list, and the count and binding both read getCurrentList. Data
	 * changed by any other route leaves the row count and the rows out of step.
	 */
	public final AsyncListDiffer<String> differ;
	public final Context context;

	public final class MovieViewHolder extends RecyclerView.ViewHolder {
		public final MovieCardBinding binding;
		public static final int viewType = 0;

		public MovieViewHolder(MovieCardBinding movieCardBinding) {
			super(movieCardBinding.getRoot());
			this.binding = movieCardBinding;
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	public MovieAdapter(Context context, Activity activity, OnItemClickListener onItemClickListener) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(onItemClickListener, "Clicklistner");
		this.context = context;
		this.activity = activity;
		this.Clicklistner = onItemClickListener;
		MovieDiffCallback itemCallback = new MovieDiffCallback();
		// With only the item callback configured, the builder uses the library's default
		// background executor for diffing.
		this.differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), new AsyncDifferConfig.Builder<>(itemCallback).build());
	}

	@Override
	public final int getItemCount() {
		// Before any list is submitted the current list is empty, so there are 0 rows.
		return this.differ.getCurrentList().size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
		String movieItem = this.differ.getCurrentList().get(position);
		Intrinsics.checkNotNullExpressionValue(movieItem, "movieItem");
		MovieCardBinding movieCardBinding = movieViewHolder.binding;
		Context context = movieCardBinding.movieImage.getContext();
		RequestManager requestManager = Glide.with(context);
		// Loading into a recycled image view cancels that view's earlier Glide request, so a
		// reused row does not end up showing its old image.
		requestManager.asDrawable().load(movieItem).into(movieCardBinding.movieImage);
		// Listeners are rebuilt on every bind so each one captures the string and holder the row
		// is bound to now.
		movieCardBinding.editButton.setOnClickListener(new EditImageClickListener(movieItem, this, movieViewHolder, 1));
		movieCardBinding.actionButton.setOnClickListener(new ActionClickListener4(movieViewHolder, 2, this));
		movieCardBinding.getRoot().setOnClickListener(new DialogClickListener4(this, 5, movieItem));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
		Intrinsics.checkNotNullParameter(recyclerView, "parent");
		// attachToParent is false because RecyclerView attaches row views itself, and attaching
		// them here would make that fail.
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.movie_card, recyclerView, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …rent, false\n            )");
		return new MovieViewHolder((MovieCardBinding) binding);
	}
}
