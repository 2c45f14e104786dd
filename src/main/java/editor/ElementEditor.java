package editor;

import android.view.View;

/**
 * The on-screen editor of one placed element: the view that shows it on the page.
 */
public class ElementEditor {
    public View elementView;
    /** The page editor whose page holds this element. */
    public PageEditor pageEditor;
}
