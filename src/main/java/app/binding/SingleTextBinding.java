/*
 * Base binding that exposes one TextView, titleText, set once in the constructor; it passes 0
 * observable local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding
  extends ViewDataBinding
{
  public final TextView titleText;
  
  public SingleTextBinding(Object bindingComponent, View view, TextView titleText)
  {
    super(bindingComponent, view, 0);
    this.titleText = titleText;
  }
}
