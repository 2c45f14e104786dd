package elements;

import android.graphics.Bitmap;
import android.graphics.RectF;

import editor.ElementEditor;

/**
 * An element placed on a page of the PDF being signed: where it sits, its type (2: drawn from the editor's view when
 * saved; others: saved from bitmap), the editor that shows it on screen, and its image.
 */
public class PageElement {
    public RectF rect;
    public int type;
    public ElementEditor holder;
    public Bitmap bitmap;
}
