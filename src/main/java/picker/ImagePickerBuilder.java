package picker;

import android.content.Context;

import com.cc.imagetopdf.jpgtopdf.R;

import album.AlbumType;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * Settings of one run of the image picker. It travels to the picker screen as the extra
 * "EXTRA_BUILDER"; the caller's context and listeners stay behind (transient) and receive the
 * result when the picker screen returns.
 */
public class ImagePickerBuilder implements Serializable {
    public transient WeakReference<Context> contextReference;
    public transient OnMultiSelectedListener selectedListener;
    public transient OnErrorListener errorListener;
    public SelectionMode selectType = SelectionMode.SINGLE;
    public AlbumType albumType = AlbumType.DRAWER;
    /**
     * Shows the camera tile as the first cell of the grid.
     */
    public boolean cameraTileEnabled = true;
    public int cameraIconResId = R.drawable.ic_camera_48dp;
    /**
     * Format of an album's image count; its one %s receives the grouped count.
     */
    public String countFormat = "%s";
    /**
     * Shows the zoom button on photos.
     */
    public boolean showControls = true;
    /**
     * Shows the duration on videos.
     */
    public boolean videoMuted = true;

    public ImagePickerBuilder(WeakReference<Context> contextReference) {
        this.contextReference = contextReference;
    }
}
