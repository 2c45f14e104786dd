package util;

import android.content.Context;
import android.view.View;

/**
 * Small view helpers shared by the bindings and the PDF scroll handle.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    /**
     * The data binding conversion of a boolean to a visibility: shown or gone.
     */
    public static int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
