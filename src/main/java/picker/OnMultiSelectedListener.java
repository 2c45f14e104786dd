package picker;

import android.net.Uri;

import java.util.List;

/**
 * Receives the images picked in multi-select mode, in the order they were picked.
 */
public interface OnMultiSelectedListener {
    void onSelected(List<Uri> uriList);
}
