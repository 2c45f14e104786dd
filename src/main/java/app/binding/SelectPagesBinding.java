/*
 * Builds a view binding for the select-pages screen without data binding. inflate loads the layout
 * and looks up fifteen child ids in a fixed order; if every one is present, it wraps the root and
 * eleven of them in a new instance. Four ids (addlayput, ivCrown, nextButton, toolbar) are only
 * checked for presence and not kept. The first id that findChildViewById cannot find stops the
 * chain and is reported by resource name in a NullPointerException, so no partly filled binding is
 * ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.adutils.TemplateView;

import androidx.viewbinding.ViewBindings;

public final class SelectPagesBinding
{
  /**
   * rootView is the inflated layout root; the other fields are its children, and inflate
   * guarantees each of them is non-null.
   */
  public final RelativeLayout rootView;
  public final TemplateView adTemplate;
  public final ImageView backIcon;
  public final TextView braceEnd;
  public final TextView braceStart;
  public final TextView continueText;
  public final RelativeLayout continueButton;
  public final TextView heading;
  public final TextView listSize;
  public final TextView loadingText;
  public final RelativeLayout premiumIcon;
  public final RecyclerView splitDocList;
  
  /**
   * The constructor stores its arguments without checks; inflate is the path that guarantees they
   * are non-null.
   */
  public SelectPagesBinding(RelativeLayout rootView, TemplateView adTemplate, ImageView backIcon, TextView braceEnd, TextView braceStart, TextView continueText, RelativeLayout continueButton, TextView heading, TextView listSize, TextView loadingText, RelativeLayout premiumIcon, RecyclerView splitDocList)
  {
    this.rootView = rootView;
    this.adTemplate = adTemplate;
    this.backIcon = backIcon;
    this.braceEnd = braceEnd;
    this.braceStart = braceStart;
    this.continueText = continueText;
    this.continueButton = continueButton;
    this.heading = heading;
    this.listSize = listSize;
    this.loadingText = loadingText;
    this.premiumIcon = premiumIcon;
    this.splitDocList = splitDocList;
  }
  
  public static SelectPagesBinding inflate(LayoutInflater inflater)
  {
    // The layout is inflated with no parent and attachToRoot false, so the returned rootView is
    // not attached; the caller must place it, for example as an activity's content view.
    View view = inflater.inflate(R.layout.activity_select_pages, null, false);
    // i tracks the id being looked up, so a missing view can be named in the error
    int i = R.id.adTemplate;
    TemplateView adTemplate = (TemplateView)ViewBindings.findChildViewById(view, R.id.adTemplate);
    if (adTemplate != null)
    {
      i = R.id.addlayput;
      // Presence-only check: the result is not stored, but a missing view still fails the whole
      // inflate.
      if ((RelativeLayout)ViewBindings.findChildViewById(view, R.id.addlayput) != null)
      {
        i = R.id.back_ic_preview;
        ImageView backIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.back_ic_preview);
        if (backIcon != null)
        {
          i = R.id.bracetend;
          TextView braceEnd = (TextView)ViewBindings.findChildViewById(view, R.id.bracetend);
          if (braceEnd != null)
          {
            i = R.id.bracetstart;
            TextView braceStart = (TextView)ViewBindings.findChildViewById(view, R.id.bracetstart);
            if (braceStart != null)
            {
              i = R.id.continuetv;
              TextView continueText = (TextView)ViewBindings.findChildViewById(view, R.id.continuetv);
              if (continueText != null)
              {
                i = R.id.contiue;
                RelativeLayout continueButton = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.contiue);
                if (continueButton != null)
                {
                  i = R.id.heading;
                  TextView heading = (TextView)ViewBindings.findChildViewById(view, R.id.heading);
                  if (heading != null)
                  {
                    i = R.id.ivCrown;
                    // The crown is looked up as a LottieAnimationView. A view of another type
                    // under this id makes the cast throw ClassCastException instead of producing
                    // the missing-view error.
                    if ((LottieAnimationView)ViewBindings.findChildViewById(view, R.id.ivCrown) != null)
                    {
                      i = R.id.listsize;
                      TextView listSize = (TextView)ViewBindings.findChildViewById(view, R.id.listsize);
                      if (listSize != null)
                      {
                        i = R.id.loadingtext;
                        TextView loadingText = (TextView)ViewBindings.findChildViewById(view, R.id.loadingtext);
                        if (loadingText != null)
                        {
                          i = R.id.nextButton;
                          if ((RelativeLayout)ViewBindings.findChildViewById(view, R.id.nextButton) != null)
                          {
                            i = R.id.premium_ic;
                            RelativeLayout premiumIcon = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.premium_ic);
                            if (premiumIcon != null)
                            {
                              i = R.id.splitdocrec;
                              RecyclerView splitDocList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.splitdocrec);
                              if (splitDocList != null)
                              {
                                i = R.id.toolbar;
                                if ((RelativeLayout)ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                  // Reached only after all fifteen lookups succeed. The root is
                                  // cast to RelativeLayout, so a layout with another root type
                                  // fails here with ClassCastException.
                                  return new SelectPagesBinding((RelativeLayout)view, adTemplate, backIcon, braceEnd, braceStart, continueText, continueButton, heading, listSize, loadingText, premiumIcon, splitDocList);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // i holds the id of the lookup that failed. For example, if heading is absent, the message
    // ends with the full resource name of R.id.heading.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
