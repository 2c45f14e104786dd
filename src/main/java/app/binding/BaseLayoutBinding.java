/*
 * Abstract binding base that keeps a title text view plus content and footer frames, all supplied
 * by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final TextView titleText;
    public final FrameLayout contentFrame;
    public final FrameLayout footerFrame;

    static {
        DEFAULT_ID = 0;
    }

    public BaseLayoutBinding(Object _bindingComponent, View _root, TextView titleText,
        FrameLayout contentFrame, FrameLayout footerFrame) {
        // DEFAULT_ID is zero, so the superclass tracks no observable local fields for this layout.
        super(_bindingComponent, _root, DEFAULT_ID);
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.footerFrame = footerFrame;
    }

}
