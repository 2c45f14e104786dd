/*
 * Binds a list-screen layout that has no data variables: it only locates views and hands seven of
 * them to ListLayoutBinding. executeBindings just clears the dirty flag, setVariable rejects every
 * id and onFieldChange reports no change. hasPendingBindings is therefore true only between
 * invalidateAll and the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.adutils.TemplateView;

public final class MainLayoutBinding
extends ListLayoutBinding
{
	public static final SparseIntArray viewIds;
	
	public long _dirtyFlags = -1L;
	
	static {
		// Twelve ids map to slots 1 through 12 of the 13-slot array given to mapBindings; slot 0
		// holds the root RelativeLayout.
		SparseIntArray ids = new SparseIntArray();
		viewIds = ids;
		ids.put(R.id.toolbar, 1);
		viewIds.put(R.id.back, 2);
		viewIds.put(R.id.premium_ic, 3);
		viewIds.put(R.id.ivCrown, 4);
		viewIds.put(R.id.hint, 5);
		viewIds.put(R.id.rvMovies, 6);
		viewIds.put(R.id.bottom_lay, 7);
		viewIds.put(R.id.add_images, 8);
		viewIds.put(R.id.converttopdf, 9);
		viewIds.put(R.id.addlayout, 10);
		viewIds.put(R.id.adTemplate, 11);
		viewIds.put(R.id.loadingtext, 12);
	}
	
	public MainLayoutBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIds));
	}
	
	private MainLayoutBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		// Slots map to fields as follows: 11 adTemplate, 8 add_images as topCard, 2 back as
		// backIcon, 9 converttopdf as bottomCard, 12 loadingtext as hintText, 3 premium_ic as
		// toolbar, 6 rvMovies as movieList. The other mapped views are found but not kept.
		super(bindingComponent, view, (TemplateView)bindings[11], (CardView)bindings[8], (ImageView)bindings[2], (CardView)bindings[9], (TextView)bindings[12], (RelativeLayout)bindings[3], (RecyclerView)bindings[6]);
		((RelativeLayout)bindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	
	@Override
	public final void executeBindings() {
		synchronized (this) {
			_dirtyFlags = 0L;
			return;
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return _dirtyFlags != 0L;
		}
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			_dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return false;
	}
	
	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
