/*
 * Abstract binding for the home screen layout. It keeps references to the toolbar, drawer, lists,
 * ad view, banner frame and nested bindings that a subclass passes in, together with the variables
 * a subclass reads when binding. The setters for all nine variables are abstract, so storing a
 * value and scheduling a rebind depend on the implementing class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.adutils.TemplateView;

import app.model.Album;
import picker.Selection;

public abstract class HomeBinding extends ViewDataBinding {
    public final TemplateView adView;
    public final ImageView imagePreview;
    public final DrawerLayout drawerLayout;
    /**
     * Nested bindings are kept as fields; each has its own variables and rebind cycle, as
     * FolderItemBinding's setters show.
     */
    public final ImagePickerBinding imagePicker;
    public final FolderItemBinding folderItem;
    public final TextView titleView;
    public final RecyclerView folderList;
    public final RecyclerView imageList;
    public final Toolbar toolbar;
    public final ConstraintLayout rootLayout;
    /**
     * bottomBar and bottomSheet are both ItemStateBinding, each set from its own constructor
     * argument.
     */
    public final ItemStateBinding bottomBar;
    public final TextView messageText;
    public final ItemStateBinding bottomSheet;
    public final LinearLayout buttonBar;
    public final FrameLayout bannerContainer;

    /**
     * These are the bindable variables; columnCount and maxCount are boxed, so null is a possible
     * value distinct from zero, while the boolean flags start as false.
     */
    public String query;
    public Integer columnCount;
    public boolean selectionMode;
    public Selection selection;
    public boolean loading;
    public boolean empty;
    public String title;
    public Integer maxCount;
    public Album folder;

    public HomeBinding(Object _bindingComponent, View _root, TemplateView adView,
        ImageView imagePreview, DrawerLayout drawerLayout, ImagePickerBinding imagePicker,
        FolderItemBinding folderItem, TextView titleView, RecyclerView folderList,
        RecyclerView imageList, Toolbar toolbar, ConstraintLayout rootLayout,
        ItemStateBinding bottomBar, TextView messageText, ItemStateBinding bottomSheet,
        LinearLayout buttonBar, FrameLayout bannerContainer) {
        // 4 is the number of observable local fields the superclass tracks for this layout.
        super(_bindingComponent, _root, 4);
        this.adView = adView;
        this.imagePreview = imagePreview;
        this.drawerLayout = drawerLayout;
        this.imagePicker = imagePicker;
        this.folderItem = folderItem;
        this.titleView = titleView;
        this.folderList = folderList;
        this.imageList = imageList;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.bottomBar = bottomBar;
        this.messageText = messageText;
        this.bottomSheet = bottomSheet;
        this.buttonBar = buttonBar;
        this.bannerContainer = bannerContainer;
    }

    public abstract void setQuery(String query);

    public abstract void setColumnCount(Integer columnCount);

    public abstract void setSelectionMode(boolean selectionMode);

    public abstract void setSelection(Selection selection);

    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    public abstract void setTitle(String title);

    public abstract void setMaxCount(Integer maxCount);

    public abstract void setFolder(Album folder);
}
