package picker;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The picker request a screen builds for itself; it holds the screen only weakly.
 */
public final class ImagePickerRequest extends ImagePickerBuilder {
    public ImagePickerRequest(WeakReference<Context> contextReference) {
        super(contextReference);
    }
}
