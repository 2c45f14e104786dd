package album;

/**
 * How the image picker lists the albums: in a side drawer or in a drop-down under the toolbar.
 */
public enum AlbumType {
    DRAWER,
    DROP_DOWN
}
