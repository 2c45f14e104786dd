/*
 * Reports a bitmap for an index, either when first loaded or when later updated.
 */
package callbacks;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(int index, Bitmap bitmap);
    void onBitmapUpdated(int listIndex, Bitmap bitmap);
}
