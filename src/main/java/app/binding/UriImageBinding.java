/*
 * Base binding that holds an image Uri and two final ImageViews. Subclasses implement setImageUri;
 * ClearableImageBinding's version stores the Uri and loads it into rightImage on the next binding
 * pass.
 */
package app.binding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class UriImageBinding
  extends ViewDataBinding
{
  public Uri imageUri;
  public final ImageView leftImage;
  public final ImageView rightImage;
  
  public UriImageBinding(Object bindingComponent, View view, ImageView leftImage, ImageView rightImage)
  {
    super(bindingComponent, view, 0);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }
  
  public abstract void setImageUri(Uri imageUri);
}
