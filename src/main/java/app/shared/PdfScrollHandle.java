/*
 * Draws a draggable page-number handle inside an AndroidPdfViewer PDFView and keeps it in step
 * with the document's scroll position. setupLayout attaches the handle to a PDFView and stores
 * that view. Until then, touches fall through to the default handling and setScroll only makes the
 * handle visible. The viewer pushes scroll fractions through setScroll and page numbers through
 * setPageNum. A drag in onTouchEvent moves the handle with setPosition and passes the resulting
 * offset back with setPositionOffset. A shared Handler hides the handle one second after a drag
 * ends, and a new touch-down or a scroll while shown cancels that pending hide.
 */
package app.shared;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cc.imagetopdf.jpgtopdf.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import kotlin.jvm.internal.Intrinsics;
import util.DensityUtils;

public final class PdfScrollHandle extends RelativeLayout implements ScrollHandle {
    public final static int ZERO = 0;

    public Activity context;
    /**
     * Always false here, so setupLayout aligns the handle to the right edge for vertical swiping
     * and to the bottom edge for horizontal swiping.
     */
    public final boolean isTop;
    public final TextView pageNumberView;
    public final Handler handler;
    public final Runnable hideRunnable;
    public PDFView pdfView;
    /**
     * Where along the handle the finger sits; setPosition rewrites it and onTouchEvent divides it
     * by the handle size to get the offset passed to PDFView.
     */
    public float touchOffset;
    /**
     * Distance from the handle's leading edge to the finger at touch-down, in screen pixels;
     * subtracting it from later raw coordinates stops the handle from jumping under the finger.
     */
    public float touchStart;

    private final void setPosition(float pos) {
        // Non-finite positions are ignored, which leaves the handle where it is instead of placing
        // it at NaN.
        if(Float.isInfinite(pos) || Float.isNaN(pos)) return;

        PDFView pDFView = this.pdfView;
        Intrinsics.checkNotNull(pDFView);
        // Span along the scroll axis: the view's height when swiping vertically, its width
        // otherwise.
        float height = pDFView.isSwipeVertical() ? pDFView.getHeight() : pDFView.getWidth();

        float span = height;
        float dpToPx = DensityUtils.dpToPx(this.context, 40);
        // The target is clamped to the range 0 to span minus 35dp minus 40dp; at density 2 on a
        // 1000px span the upper bound is 1000 - 70 - 80 = 850px.
        float target = pos - this.touchOffset;
        if (target < 0.0f) {
            target = 0.0f;
        } else if (target > (height - DensityUtils.dpToPx(this.context, 35)) - dpToPx) {
            target = (span - DensityUtils.dpToPx(this.context, 35)) - dpToPx;
        }
        PDFView pDFView2 = this.pdfView;
        Intrinsics.checkNotNull(pDFView2);
        if (pDFView2.isSwipeVertical()) {
            setY(target);
        } else {
            setX(target);
        }
        PDFView pDFView3 = this.pdfView;
        Intrinsics.checkNotNull(pDFView3);
        // After the move, span, dpToPx and height are reused to hold the handle's placed position,
        // the handle's size and the view's span along the scroll axis.
        if (pDFView3.isSwipeVertical()) {
            float handleY = getY();
            float height2 = getHeight();
            PDFView pDFView4 = this.pdfView;
            Intrinsics.checkNotNull(pDFView4);
            float height3 = pDFView4.getHeight();
            span = handleY;
            dpToPx = height2;
            height = height3;
        } else {
            float handleX = getX();
            float width = getWidth();
            PDFView pDFView5 = this.pdfView;
            Intrinsics.checkNotNull(pDFView5);
            float width2 = pDFView5.getWidth();
            span = handleX;
            dpToPx = width;
            height = width2;
        }
        // Example: vertical, handle at y 200, touchOffset 0, view 1000px, handle 100px gives
        // touchOffset (200 + 0) / 1000 * 100 = 20.
        this.touchOffset = ((span + this.touchOffset) / height) * dpToPx;
        invalidate();
    }

    private final void setTextColor(int color) {
        this.pageNumberView.setTextColor(color);
    }

    @Override
    public final void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideDelayed() {
        Handler handler = this.handler;
        Runnable hideRunnable = this.hideRunnable;

        // The one-second hide is cancelled by removeCallbacks in onTouchEvent and setScroll if
        // either runs before it fires.
        handler.postDelayed(hideRunnable, 1000L);
    }

    @Override
    public final void destroyLayout() {
        PDFView pDFView = this.pdfView;
        // Throws through checkNotNull if setupLayout has not attached a PDFView yet.
        Intrinsics.checkNotNull(pDFView);
        pDFView.removeView(this);
    }

    @Override
    public final boolean shown() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public final void hide() {
        setVisibility(View.INVISIBLE);
    }

    public PdfScrollHandle(Activity context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.isTop = false;
        pageNumberView = new TextView(this.context);
        // The Handler is bound to the constructing thread's Looper, so the handle must be built on
        // a thread that has one; checkNotNull throws otherwise.
        Looper myLooper = Looper.myLooper();
        Intrinsics.checkNotNull(myLooper);
        handler = new Handler(myLooper);
        // hide is wrapped once and kept, so the same Runnable instance can later be removed with
        // removeCallbacks.
        hideRunnable = this::hide;
        // The handle starts invisible until setScroll first shows it.
        setVisibility( View.INVISIBLE);
        setTextColor(ContextCompat.getColor(AppState.appContext(), R.color.textcolor));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the page number is 14dp.
        pageNumberView.setTextSize(1, 14.0f);
    }

    public final Activity getActivity() {
        return this.context;
    }

    public final void setContext(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.context = activity;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "event");
        PDFView pdfView = this.pdfView;
        boolean ready=false;
        // A drag is handled only once a PDFView is attached, has pages and the document does not
        // fit entirely in view; otherwise RelativeLayout gets the event.
        if (pdfView != null && pdfView.getPageCount() > 0) {
            PDFView pDFView2 = this.pdfView;
            Intrinsics.checkNotNull(pDFView2);
            if (!pDFView2.documentFitsView()) ready=true;
        }
        if (!ready) {
            return super.onTouchEvent( e);
        }
        int action = e.getAction();
        // MotionEvent codes: 0 down and 5 pointer down start a drag, 2 move continues it, and 1
        // up, 3 cancel and 6 pointer up end it; any other action is passed on.
        if (action != 0 && action != 5) {
            if (action != 2) {
                if (action != 1 && action != 3 && action != 6) {
                    return super.onTouchEvent( e);
                }
                // Ending a drag schedules the hide and lets the PDFView snap to a page.
                hideDelayed();
                PDFView pDFView5 = this.pdfView;
                Intrinsics.checkNotNull(pDFView5);
                pDFView5.performPageSnap();
                return true;
            }
            PDFView pDFView6 = this.pdfView;
            Intrinsics.checkNotNull(pDFView6);
            if (pDFView6.isSwipeVertical()) {
                setPosition(e.getRawY() - this.touchStart + this.touchOffset);
                PDFView pDFView7 = this.pdfView;
                Intrinsics.checkNotNull(pDFView7);
                // The offset sent to the viewer is touchOffset divided by the handle's own height.
                pDFView7.setPositionOffset(this.touchOffset / getHeight(), false);
            } else {
                setPosition(e.getRawX() - this.touchStart + this.touchOffset);
                PDFView pDFView8 = this.pdfView;
                Intrinsics.checkNotNull(pDFView8);
                pDFView8.setPositionOffset(this.touchOffset / getWidth(), false);
            }

        }
        else {
            PDFView pDFView = this.pdfView;
            Intrinsics.checkNotNull(pDFView);
            pDFView.stopFling();
            this.handler.removeCallbacks(this.hideRunnable);
            PDFView pDFView2 = this.pdfView;
            Intrinsics.checkNotNull(pDFView2);
            // Records where on the handle the finger landed; for example, raw y 520 with the
            // handle at y 500 gives 20.
            this.touchStart = pDFView2.isSwipeVertical() ? e.getRawY() - getY() : e.getRawX() - getX();
            PDFView pDFView3 = this.pdfView;
            Intrinsics.checkNotNull(pDFView3);
            if (pDFView3.isSwipeVertical()) {
                // Right after touch-down, raw position minus touchStart equals the handle's own
                // position, so this passes that position plus touchOffset.
                setPosition(e.getRawY() - this.touchStart + this.touchOffset);
                PDFView pDFView4 = this.pdfView;
                Intrinsics.checkNotNull(pDFView4);
                pDFView4.setPositionOffset(this.touchOffset / getHeight(), false);
            } else {
                setPosition(e.getRawX() - this.touchStart + this.touchOffset);
                PDFView pDFView5 = this.pdfView;
                Intrinsics.checkNotNull(pDFView5);
                pDFView5.setPositionOffset(this.touchOffset / getWidth(), false);
            }

        }
        return true;
    }

    @Override
    public void setPageNum(int pageNum) {
        // The text is replaced only when the number changes, so repeated calls for the same page
        // leave the view untouched.
        String valueOf = String.valueOf(pageNum);
        TextView pageNumberView = this.pageNumberView;
        if (!Intrinsics.areEqual(pageNumberView.getText(), valueOf)) {
            pageNumberView.setText(valueOf);
        }
    }

    @Override
    public void setScroll(float position) {
        // A scroll update shows a hidden handle or, if it is already shown, cancels any pending
        // hide.
        if (!shown()) {
            setVisibility(View.VISIBLE);
        } else {
            this.handler.removeCallbacks(this.hideRunnable);
        }
        PDFView pDFView = this.pdfView;
        if (pDFView != null) {
            // position is a fraction of the span; for example, 0.5 on a 1000px tall view gives 500
            // before clamping. With no PDFView attached, only the visibility changes.
            setPosition((pDFView.isSwipeVertical() ? pDFView.getHeight() : pDFView.getWidth()) * position);
        }
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        Intrinsics.checkNotNullParameter(pdfView, "pdfView");
        int dpToPx ;
        int dpToPx2 ;
        int align ;
        int widthDp;
        Drawable background;
        // Vertical swiping uses a 40dp-wide, 35dp-tall handle with the AppState drawable and
        // RelativeLayout rule 11 (right edge; 9 is left). Horizontal swiping uses a 35x40dp handle
        // with rule 12 (bottom edge; 10 is top).
        if (pdfView.isSwipeVertical()) {
            background = AppState.scrollDrawable();
            if (this.isTop) {
                dpToPx2 = 9;
            } else {
                dpToPx2 = 11;
            }
            dpToPx = 35;
            widthDp = 40;
            align = dpToPx2;
        } else {
            Drawable orCreate = ContextCompat.getDrawable(this.context, (!this.isTop) ? R.drawable.default_scroll_handle_bottom : R.drawable.default_scroll_handle_top);

            if (this.isTop) {
                align = 10;
            } else {
                align = 12;
            }
            widthDp = 35;
            dpToPx = 40;
            background = orCreate;
        }
        setBackground(background);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this.context, widthDp), DensityUtils.dpToPx(this.context, dpToPx));
        layoutParams.setMargins( 0,  0,  0,  0);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams( -2,  -2);
        // Rule 13 with -1 is CENTER_IN_PARENT set to TRUE, which centres the page number in the
        // handle.
        layoutParams2.addRule(13, -1);
        addView(this.pageNumberView, layoutParams2);
        layoutParams.addRule(align);
        pdfView.addView(this, layoutParams);
        // The view is stored only after the handle is added; setPosition and destroyLayout depend
        // on it.
        this.pdfView = pdfView;
    }
}
