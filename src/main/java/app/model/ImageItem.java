/*
 * Abstract value type for one gallery entry, with two final subclasses, Photo and Video. Equality
 * compares uri, album name and date added, and it also requires the same runtime class, so a Photo
 * and a Video with equal fields are never equal. Video adds a duration string, computed once in
 * its constructor, and includes it in equality and hashing.
 */
package app.model;

import android.net.Uri;

import java.util.Objects;

/**
 * One picture or video of the device gallery as the image picker lists it.
 */
public abstract class ImageItem {
    public final Uri uri;
    public final String albumName;
    /**
     * MediaStore DATE_ADDED, in seconds; the fast scroller's bubble shows it as a date.
     */
    public final long dateAddedSecond;

    public ImageItem(Uri uri, String albumName, long dateAddedSecond) {
        this.uri = uri;
        this.albumName = albumName;
        this.dateAddedSecond = dateAddedSecond;
    }

    public final Uri getUri() {
        return uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps equals symmetric between a Photo
        // and a Video.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        ImageItem item = (ImageItem) other;
        return Objects.equals(uri, item.uri) && Objects.equals(albumName, item.albumName)
                && dateAddedSecond == item.dateAddedSecond;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal items hash alike.
        return Objects.hash(uri, albumName, dateAddedSecond);
    }

    /**
     * Adds nothing to the base type; only its class distinguishes it in equals.
     */
    public static final class Photo extends ImageItem {
        public Photo(Uri uri, String albumName, long dateAddedSecond) {
            super(uri, albumName, dateAddedSecond);
        }
    }

    public static final class Video extends ImageItem {
        /**
         * The duration as the grid cell shows it, "m:ss".
         */
        public final String url;

        public Video(Uri uri, String albumName, long dateAddedSecond, long durationMs) {
            super(uri, albumName, dateAddedSecond);
            // Integer division drops the leftover milliseconds. For example, 125900 ms becomes 125
            // s, which formats as 2:05.
            long seconds = durationMs / 1000;
            // Locale.US keeps ASCII digits on any device locale. Minutes are not capped at 60, so
            // a one-hour video shows as 60:00.
            this.url = String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        }

        @Override
        public boolean equals(Object other) {
            // The cast is reached only after super.equals has confirmed both objects are the same
            // class, so it cannot fail.
            return super.equals(other) && Objects.equals(url, ((Video) other).url);
        }

        @Override
        public int hashCode() {
            // Mixes the duration into the base hash, matching the extra field that equals
            // compares.
            return 31 * super.hashCode() + Objects.hashCode(url);
        }
    }
}
