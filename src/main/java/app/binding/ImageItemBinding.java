/*
 * Fills one grid cell for an ImageItem: thumbnail, URL text, a multi-select frame, a selection
 * overlay, a numbered position badge and a player container. Each setter stores a value in the
 * PlayerBinding field and ORs a dirty bit (playing 0x1, state 0x2, muted 0x4, url 0x8, position
 * 0x10, item 0x20, showControls 0x40). invalidateAll sets 0x80, which every mask in
 * executeBindings includes. executeBindings snapshots the flags under the lock, derives helper
 * bits from playing, and updates only the views whose inputs changed.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cc.imagetopdf.jpgtopdf.BR;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.imagepicker.util.BindingAdapters;

import app.model.ImageItem;
import picker.SelectionMode;
import util.DensityUtils;

public final class ImageItemBinding
  extends PlayerBinding
{
  public long dirtyFlags = -1L;
  public final FrameLayout rootLayout;
  public final TextView urlText;
  public final FrameLayout multiSelectLayout;
  public final View selectedOverlay;
  public final TextView positionText;
  
  public ImageItemBinding(View view, DataBindingComponent bindingComponent)
  {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
  }
  
  private ImageItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings)
  {
    super(bindingComponent, view, (ImageView)bindings[1], (FrameLayout)bindings[2]);
    this.thumbnail.setTag(null);
    this.rootLayout = (FrameLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.urlText = (TextView)bindings[3];
    this.urlText.setTag(null);
    this.multiSelectLayout = (FrameLayout)bindings[4];
    this.multiSelectLayout.setTag(null);
    this.selectedOverlay = (View)bindings[5];
    this.selectedOverlay.setTag(null);
    this.positionText = (TextView)bindings[6];
    this.positionText.setTag(null);
    this.playerContainer.setTag(null);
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
    boolean playing = this.playing;
    SelectionMode state = this.state;
    boolean muted = this.muted;
    String url = this.url;
    int position = this.position;
    ImageItem item = this.item;
    boolean showControls = this.showControls;
    // Mask 0x91 means playing, position or a full invalidation. Any of these can change the badge
    // text, which depends on both playing and position.
    long playingDirty = dirtyFlags & 0x91L;
    boolean multiMode = false;
    String defaultLabel = null;
    boolean clickable;
    Drawable background;
    if (playingDirty != 0L)
    {
      if (playingDirty != 0L)
      {
        // Helper bit 0x200 marks playing, and it is what later allows positionLabel to be
        // computed; 0x100 marks not playing.
        if (playing) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x81L) != 0L) {
        dirtyFlags |= playing ? 2048L : 1024L;
      }
      // Only a playing change or a full invalidation (0x81) chooses the badge drawable and
      // clickability. Playing gives the selected drawable and a non-clickable player container;
      // not playing gives the unselected drawable and a clickable one. A position change alone
      // keeps the current background.
      if ((dirtyFlags & 0x81L) != 0L)
      {
        clickable = !playing;
        background = AppCompatResources.getDrawable(this.positionText.getContext(), playing ? R.drawable.bg_multi_image_selected : R.drawable.bg_multi_image_unselected);
      }
      else
      {
        clickable = false;
        background = null;
      }
    }
    else
    {
      clickable = false;
      background = null;
    }
    long stateDirty = dirtyFlags & 0x82L;
    // multiMode is true only when state is MULTI; a null or other state passes false to
    // toVisibility for the multi-select frame.
    if (stateDirty != 0L && state == SelectionMode.MULTI) {
      multiMode = true;
    }
    long mutedDirty = 0x84L & dirtyFlags;
    long urlDirty = 0x88L & dirtyFlags;
    long itemDirty = dirtyFlags & 0xA0L;
    // A null item leaves uri null, and loadImage is still called with it whenever 0x20 or 0x80 is
    // set.
    Uri uri = itemDirty != 0L && item != null ? item.getUri() : null;
    long showControlsDirty = dirtyFlags & 0xC0L;
    String positionLabel = (dirtyFlags & 0x200L) != 0L ? String.valueOf(position) : null;
    long labelDirty = dirtyFlags & 0x91L;
    // Worked case: setPosition(3) with playing true gives flags 0x10, so 0x200 is added,
    // positionLabel is "3" and the badge shows "3". With playing false the badge is set to the
    // empty string. When none of the 0x91 bits is set, label stays null and the badge is not
    // touched.
    String label = labelDirty != 0L ? !playing ? "" : positionLabel : defaultLabel;
    if (itemDirty != 0L) {
      BindingAdapters.loadImage(this.thumbnail, uri);
    }
    if (urlDirty != 0L) {
      TextViewBindingAdapter.setText(this.urlText, url);
    }
    if (mutedDirty != 0L) {
      this.urlText.setVisibility(DensityUtils.toVisibility(muted));
    }
    if (stateDirty != 0L) {
      this.multiSelectLayout.setVisibility(DensityUtils.toVisibility(multiMode));
    }
    if ((dirtyFlags & 0x81L) != 0L)
    {
      this.selectedOverlay.setVisibility(DensityUtils.toVisibility(playing));
      this.positionText.setBackground(background);
      this.playerContainer.setClickable(clickable);
    }
    if (labelDirty != 0L) {
      TextViewBindingAdapter.setText(this.positionText, label);
    }
    if (showControlsDirty != 0L) {
      this.playerContainer.setVisibility(DensityUtils.toVisibility(showControls));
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
      // 0x80 is the full-invalidation bit, so after construction the first pass refreshes every
      // view.
      this.dirtyFlags = 128L;
    }
    requestRebind();
  }
  
  @Override
  public final void setItem(ImageItem item)
  {
    this.item = item;
    synchronized (this)
    {
      this.dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.item);
    requestRebind();
  }
  
  @Override
  public final void setMuted(boolean muted)
  {
    this.muted = muted;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.muted);
    requestRebind();
  }
  
  @Override
  public final void setPlaying(boolean playing)
  {
    this.playing = playing;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.playing);
    requestRebind();
  }
  
  @Override
  public final void setPosition(int position)
  {
    this.position = position;
    synchronized (this)
    {
      this.dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.position);
    requestRebind();
  }
  
  @Override
  public final void setShowControls(boolean showControls)
  {
    this.showControls = showControls;
    synchronized (this)
    {
      this.dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.showControls);
    requestRebind();
  }
  
  @Override
  public final void setState(SelectionMode state)
  {
    this.state = state;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.state);
    requestRebind();
  }
  
  @Override
  public final void setUrl(String url)
  {
    this.url = url;
    synchronized (this)
    {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(BR.url);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The Boolean and Integer casts unbox, so a null value for playing, muted, position or
    // showControls throws NullPointerException. Unknown ids return false.
    if (BR.playing == variableId) {
      setPlaying((Boolean) variable);
    } else if (BR.state == variableId) {
      setState((SelectionMode) variable);
    } else if (BR.muted == variableId) {
      setMuted((Boolean) variable);
    } else if (BR.url == variableId) {
      setUrl((String) variable);
    } else if (BR.position == variableId) {
      setPosition((Integer) variable);
    } else if (BR.item == variableId) {
      setItem((ImageItem) variable);
    } else if (BR.showControls == variableId) {
      setShowControls((Boolean) variable);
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
