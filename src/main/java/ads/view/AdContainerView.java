/*
 * Hosts a single ad view and sizes and positions it. Measuring uses the first child's measured
 * size when that child exists and is not GONE, and otherwise the pixel size of the ad size. Layout
 * then centers that child in the container's bounds. Both passes look only at child 0, so any
 * further children are neither measured nor laid out here.
 */
package ads.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

import com.google.android.gms.ads.AdSize;

public final class AdContainerView extends ViewGroup {
    protected AdContainerView() {
        super(null);
    }

    public AdListener getAdListener() {
        throw null;
    }

    public AdSize getAdSize() {
        throw null;
    }

    public String getAdUnitId() {
        throw null;
    }

    // Centers the first child when it is not gone.
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Offsets are relative to the container. For example, a 320-wide child in a 400-wide
            // container gets childLeft (400-320)/2 = 40 and spans 40 to 360. A child wider than
            // the container gets a negative offset, so it overflows both sides equally. Integer
            // division puts an odd leftover pixel on the right or bottom.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    // Measures the visible child, or falls back to the ad size.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdSize adSize;
        int width;
        int height;
        View childAt = getChildAt(0);
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            Context context = getContext();
            // A NullPointerException from getAdSize is logged under the "Ads" tag and treated as
            // no ad size, so measuring still completes.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                Log.e("Ads", "Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                // With no visible child and no ad size the desired size is 0 by 0, which the
                // minimum and the spec below may still raise.
                width = 0;
                height = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // resolveSize follows the parent's spec: the spec size for EXACTLY, the smaller of desired
        // and limit for AT_MOST, and the desired size for UNSPECIFIED. For example, a desired
        // width of 320 under AT_MOST 300 gives 300.
        int maxWidth = Math.max(width, getSuggestedMinimumWidth());
        int maxHeight = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(maxWidth, widthMeasureSpec), View.resolveSize(maxHeight, heightMeasureSpec));
    }

    public void setAdListener(AdListener adListener) {
        throw null;
    }

    public void setAdSize(AdSize adSize) {
        throw null;
    }

    public void setAdUnitId(String adUnitId) {
        throw null;
    }
}
