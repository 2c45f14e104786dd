/*
 * Base for a list-screen binding that exposes seven views as final fields. The constructor sets
 * them once, from the arguments MainLayoutBinding pulls out of its bindings array. It declares no
 * variables and passes 0 observable local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.adutils.TemplateView;

public abstract class ListLayoutBinding
  extends ViewDataBinding
{
  public final TemplateView adTemplate;
  public final CardView topCard;
  public final ImageView backIcon;
  public final CardView bottomCard;
  public final TextView hintText;
  public final RelativeLayout toolbar;
  public final RecyclerView movieList;
  
  /**
   * The arguments are stored exactly as given, in this order, with no null checks.
   */
  public ListLayoutBinding(Object bindingComponent, View view, TemplateView adTemplate, CardView topCard, ImageView backIcon, CardView bottomCard, TextView hintText, RelativeLayout toolbar, RecyclerView movieList)
  {
    super(bindingComponent, view, 0);
    this.adTemplate = adTemplate;
    this.topCard = topCard;
    this.backIcon = backIcon;
    this.bottomCard = bottomCard;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.movieList = movieList;
  }
}
