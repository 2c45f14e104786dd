/*
 * Holds the four values that IconTextBinding's setters store and its executeBindings reads. The
 * abstract setters are the whole contract, and the 0 passed up declares no observable local
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStateBinding
  extends ViewDataBinding
{
  public String label;
  public Integer backgroundResId;
  public Integer textColor;
  public boolean selected;
  
  public ItemStateBinding(View view, Object bindingComponent)
  {
    super(bindingComponent, view, 0);
  }
  
  public abstract void setBackgroundResId(Integer backgroundResId);
  
  public abstract void setSelected(boolean selected);
  
  public abstract void setLabel(String label);
  
  public abstract void setImageResId(Integer textColor);
}
