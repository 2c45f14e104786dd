/*
 * Loads one image Uri into a layout's rightImage view. setImageUri stores the Uri, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then takes and clears the flags under the object
 * lock, and calls BindingAdapters.loadImage only when bit 0x1 or 0x2 is set. The constructor calls
 * invalidateAll, which sets 0x2, so the first pass loads whatever Uri is present, even null.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.BR;
import com.cc.imagetopdf.jpgtopdf.imagepicker.util.BindingAdapters;

public final class ClearableImageBinding
  extends UriImageBinding
{
  public static final SparseIntArray viewIds;
  public long _dirtyFlags = -1L;
  
  static
  {
    SparseIntArray ids = new SparseIntArray();
    viewIds = ids;
    // The view with id iv_clear goes into slot 2 of the bindings array, and the constructor hands
    // slot 2 to the base class as leftImage.
    ids.put(R.id.iv_clear, 2);
  }
  
  public ClearableImageBinding(View view, DataBindingComponent bindingComponent)
  {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
  }
  
  private ClearableImageBinding(View view, DataBindingComponent bindingComponent, Object[] bindings)
  {
    // Slot 1 becomes rightImage, the only view this class ever loads an image into.
    super(bindingComponent, view, (ImageView)bindings[2], (ImageView)bindings[1]);
    this.rightImage.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this._dirtyFlags;
      this._dirtyFlags = 0L;
    }
    Uri uri = this.imageUri;
    // Mask 0x3 covers both a new Uri (0x1) and a full invalidation (0x2). For example, flags 0x2
    // right after construction still trigger a load.
    if ((l & 0x3) != 0L) {
      BindingAdapters.loadImage(this.rightImage, uri);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this._dirtyFlags;
      return l != 0L;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this._dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final void setImageUri(Uri imageUri)
  {
    this.imageUri = imageUri;
    synchronized (this)
    {
      this._dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.imageUri);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.imageUri == variableId) {
      setImageUri((Uri) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
