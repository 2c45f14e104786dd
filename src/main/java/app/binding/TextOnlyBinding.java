/*
 * Binding for a layout made of a single text view with no data variables. It maps one slot and
 * stores it as titleText. Its executeBindings only clears the dirty flag, and setVariable rejects
 * every id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.cc.imagetopdf.jpgtopdf.R;

public final class TextOnlyBinding
  extends SingleTextBinding
{
  public long dirtyFlags = -1L;
  
  public TextOnlyBinding(View view, DataBindingComponent bindingComponent)
  {
    // mapBindings is asked for one slot, the root, so the root itself must be a TextView or the
    // cast throws ClassCastException.
    super(bindingComponent, view, (TextView)ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
    this.titleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.dirtyFlags;
      return l != 0L;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    return false;
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
