package picker;

/**
 * Whether the image picker returns one image or several.
 */
public enum SelectionMode {
    SINGLE,
    MULTI
}
