package app.model;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

/**
 * A gallery folder as the image picker lists it: its name, the uri of its newest image (the
 * thumbnail), its images and their count.
 */
public final class Album {
    public final String name;
    public final Uri uri;
    public final List<ImageItem> images;
    public final int count;

    public Album(String name, Uri uri, List<ImageItem> images) {
        this.name = name;
        this.uri = uri;
        this.images = images;
        this.count = images.size();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Album)) {
            return false;
        }
        Album album = (Album) other;
        return Objects.equals(name, album.name) && Objects.equals(uri, album.uri) && Objects.equals(images, album.images);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, uri, images);
    }
}
