package picker;

/**
 * Where the image picker shows its Done button: in the toolbar (TOP) or under the grid (BOTTOM).
 */
public enum Selection {
    TOP,
    BOTTOM
}
