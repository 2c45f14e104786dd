/*
 * Shows a label and an icon inside a FrameLayout and switches between them by selection state.
 * Each setter stores its value in the ItemStateBinding field, ORs one dirty bit (textColor 0x1,
 * label 0x2, backgroundResId 0x4, selected 0x8), notifies the property and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then tests each bit together with
 * 0x10, the bit invalidateAll sets. A full invalidation therefore reapplies all four values, while
 * a single setter touches only its own views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cc.imagetopdf.jpgtopdf.BR;
import com.cc.imagetopdf.jpgtopdf.R;

import util.DensityUtils;

public final class IconTextBinding
  extends ItemStateBinding
{
  public long dirtyFlags = -1L;
  public final FrameLayout rootLayout;
  public final TextView labelText;
  public final ImageView iconImage;
  
  public IconTextBinding(View view, DataBindingComponent bindingComponent)
  {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
  }
  
  private IconTextBinding(View view, DataBindingComponent bindingComponent, Object[] bindings)
  {
    super(view, bindingComponent);
    this.rootLayout = (FrameLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (TextView)bindings[1];
    this.labelText.setTag(null);
    this.iconImage = (ImageView)bindings[2];
    this.iconImage.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Integer textColor = this.textColor;
    String label = this.label;
    Integer backgroundResId = this.backgroundResId;
    boolean selected = this.selected;
    long colorDirty = 0x11L & dirtyFlags;
    boolean labelVisible = false;
    // color stays 0 when textColor is null. So after a full invalidation (flags 0x10) with no
    // color set, the label's text color is set to 0.
    int color = colorDirty != 0L && textColor != null ? textColor.intValue() : 0;
    long labelDirty = 0x12L & dirtyFlags;
    long resourceDirty = 0x14L & dirtyFlags;
    long selectedDirty = dirtyFlags & 0x18L;
    // labelVisible is the inverse of selected, so the label and the icon always receive opposite
    // inputs to toVisibility.
    if (selectedDirty != 0L) {
      labelVisible = !selected;
    }
    if (labelDirty != 0L) {
      TextViewBindingAdapter.setText(this.labelText, label);
    }
    if (colorDirty != 0L) {
      this.labelText.setTextColor(color);
    }
    if (selectedDirty != 0L)
    {
      this.labelText.setVisibility(DensityUtils.toVisibility(labelVisible));
      this.iconImage.setVisibility(DensityUtils.toVisibility(selected));
    }
    if (resourceDirty != 0L)
    {
      View view = this.labelText;
      // A null backgroundResId leaves both views untouched. Otherwise the same id is used as the
      // label's background and as the icon's image. Any exception from either call, such as an id
      // that does not resolve, is swallowed so the other call still runs.
      if (backgroundResId != null) {
        try
        {
          view.setBackgroundResource(backgroundResId.intValue());
        }
        catch (Exception ignored) {}
      }
      ImageView imageView = this.iconImage;
      if (backgroundResId != null) {
        try
        {
          imageView.setImageResource(backgroundResId.intValue());
        }
        catch (Exception ignored) {}
      }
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
      // 0x10 is the full-invalidation bit. The constructor calls this method, so the first
      // executeBindings applies every value.
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public final void setBackgroundResId(Integer backgroundResId)
  {
    this.backgroundResId = backgroundResId;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.backgroundResId);
    requestRebind();
  }
  
  /**
   * Stores the value in textColor and sets bit 0x1, which drives setTextColor on labelText; the
   * change is announced as BR.imageResId.
   */
  @Override
  public final void setImageResId(Integer textColor)
  {
    this.textColor = textColor;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.imageResId);
    requestRebind();
  }
  
  @Override
  public final void setLabel(String label)
  {
    this.label = label;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.label);
    requestRebind();
  }
  
  @Override
  public final void setSelected(boolean selected)
  {
    this.selected = selected;
    synchronized (this)
    {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(BR.selected);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The casts unbox, so the selected and imageResId variables must be non-null Boolean and
    // Integer values. Any unknown variable id returns false and changes nothing.
    if (BR.backgroundResId == variableId) {
      setBackgroundResId((Integer) variable);
    } else if (BR.selected == variableId) {
      setSelected((Boolean) variable);
    } else if (BR.label == variableId) {
      setLabel((String) variable);
    } else if (BR.imageResId == variableId) {
      setImageResId((Integer) variable);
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
