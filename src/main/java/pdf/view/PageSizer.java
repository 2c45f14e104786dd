/*
 * Scales two page sizes into a view under one of three fit modes and stores the results in public
 * fields. The constructor does all the work using three static helpers, which keep each page's
 * aspect ratio and round the derived side down. In FIT_EACH the second page's scale follows from
 * the first page's. In the other modes the first page's scale follows from the second page's.
 */
package pdf.view;

import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

/**
 * Calculates scaled sizes for a pair of pages fitted into a view.
 */
public final class PageSizer {

    public final boolean singlePage;
    public final FitMode fitMode;

    public final Size viewSize;

    // Scaled sizes of the first and second page
    public SizeF firstSize;
    public SizeF secondSize;

    // Scale factors applied to the page sizes
    public float firstRatio;
    /**
     * secondRatio stays 0 under FIT_EACH, and firstRatio stays 0 under FIT_BOTH, because those
     * modes never assign them.
     */
    public float secondRatio;

    /**
     * Scales both pages according to the view size and {@code FitMode}.
     */
    public PageSizer(FitMode fitMode, Size firstPageSize, Size secondPageSize,
                     final Size viewSize, boolean singlePage) {

        this.fitMode = fitMode;
        this.viewSize = viewSize;
        this.singlePage = singlePage;

        switch (fitMode) {
            case FIT_BOTH:
                // Example: with a view height of 1000 and a 500x800 second page, the second page
                // becomes 625x1000 and secondRatio is 1.25. A 400x600 first page then becomes
                // 500x750.
                secondSize = fitToHeight(secondPageSize, viewSize.getHeight());
                secondRatio = secondSize.getHeight() / secondPageSize.getHeight();
                firstSize = fitToHeight(firstPageSize, firstPageSize.getHeight() * secondRatio);
                break;
            case FIT_ALL:
                // fitRatio is the scale at which the first page fits the whole view, and it caps
                // the second page's width.
                float fitRatio = fitInside(firstPageSize, viewSize.getWidth(), viewSize.getHeight()).getWidth() / firstPageSize.getWidth();
                secondSize = fitInside(secondPageSize, secondPageSize.getWidth() * fitRatio, viewSize.getHeight());
                secondRatio = secondSize.getHeight() / secondPageSize.getHeight();
                firstSize = fitInside(firstPageSize, viewSize.getWidth(), firstPageSize.getHeight() * secondRatio);
                firstRatio = firstSize.getWidth() / firstPageSize.getWidth();
                break;
            case FIT_EACH:
            default:
                firstSize = fitToWidth(firstPageSize, viewSize.getWidth());
                firstRatio = firstSize.getWidth() / firstPageSize.getWidth();
                secondSize = fitToWidth(secondPageSize, secondPageSize.getWidth() * firstRatio);
        }
    }

    // Fit to height
    public static SizeF fitToHeight(final Size size, final float height) {
        // Width is the height divided by the height-to-width ratio, rounded down. For example, a
        // 400x600 page at height 300 gets width 200.
        float width = (float) Math.floor(height / ((float) size.getHeight() / size.getWidth()));
        return new SizeF(width, height);
    }

    // Fit to width
    public static SizeF fitToWidth(final Size size, final float width) {
        float height = (float) Math.floor(width / ((float) size.getWidth() / size.getHeight()));
        return new SizeF(width, height);
    }

    // Fit inside (width & height)
    public static SizeF fitInside(final Size size, final float width, final float height) {
        // Fits to width first and falls back to height only when the rounded height would exceed
        // it. Example: a 600x800 page in a 300x300 box needs height 400, which is over 300, so it
        // becomes 225x300.
        final float ratio = (float) size.getWidth() / (float) size.getHeight();
        float newHeight = (float) Math.floor(width  / ratio);
        float newWidth;
        if (newHeight > height) {
            newHeight = height;
            newWidth  = (float) Math.floor(height * ratio);
        } else {
            newWidth  = width;
        }
        return new SizeF(newWidth, newHeight);
    }
}
