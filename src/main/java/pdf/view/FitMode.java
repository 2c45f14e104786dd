package pdf.view;

/**
 * How PageSizer fits pages into the view: FIT_EACH to the view's width, FIT_BOTH to its height,
 * FIT_ALL inside both.
 */
public enum FitMode {
    FIT_EACH,
    FIT_BOTH,
    FIT_ALL
}
