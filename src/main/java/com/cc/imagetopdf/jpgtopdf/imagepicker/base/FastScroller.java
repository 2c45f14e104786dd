package com.cc.imagetopdf.jpgtopdf.imagepicker.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.BillingCallbackAdapter;
import com.cc.imagetopdf.jpgtopdf.activities.ResultConsumer;

import app.binding.BaseLayoutBinding;
import app.edit.FadeScrollerListener;
import app.edit.NotSelectedPredicate;
import app.edit.ShowScrollerAnimation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * The picker grid's fast scroller (layout_scroller): a handle at the right edge (footerFrame)
 * that can be dragged to scroll the grid, and a bubble (contentFrame, text titleText) beside it
 * while dragging. The handle slides in when the grid scrolls and out one second after the last
 * scroll, unless it is held.
 */
public final class FastScroller extends FrameLayout {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_STATE = 0;

    public BaseLayoutBinding binding;
    public ObjectAnimator animator;
    private ObjectAnimator bubbleFade;
    public RecyclerView recyclerView;
    public final PublishSubject<Boolean> hideScrollerSubject = PublishSubject.create();
    public Disposable hideScrollerDisposable;

    public final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (binding.footerFrame.isSelected()) {
                return;
            }
            int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
            if (range <= 0) {
                return;
            }
            showScroller();
            setViewPositions(getHeight() * recyclerView.computeVerticalScrollOffset() / (float) range);
            hideScrollerSubject.onNext(true);
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_scroller, this, true);
        binding.footerFrame.setVisibility(View.INVISIBLE);
        binding.contentFrame.setVisibility(View.INVISIBLE);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(onScrollListener);
    }

    public void setBubbleText(String text) {
        binding.titleText.setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // One second after the last scroll, unless the handle is held, the handle slides out.
        hideScrollerDisposable = hideScrollerSubject.debounce(1, TimeUnit.SECONDS)
                .filter(new BillingCallbackAdapter(new NotSelectedPredicate(this)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(1, new ShowScrollerAnimation(this)));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (hideScrollerDisposable != null) {
            hideScrollerDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (binding.footerFrame.getVisibility() != View.VISIBLE
                        || event.getX() < binding.footerFrame.getX() - getPaddingLeft()) {
                    return false;
                }
                binding.footerFrame.setSelected(true);
                showBubble();
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                binding.footerFrame.setSelected(false);
                hideBubble();
                hideScrollerSubject.onNext(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollTo(float y) {
        setViewPositions(y);
        RecyclerView list = recyclerView;
        if (list == null || list.getAdapter() == null || getHeight() == 0) {
            return;
        }
        int itemCount = list.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        float proportion = Math.max(0f, Math.min(1f, y / getHeight()));
        int position = Math.min(itemCount - 1, Math.round(proportion * (itemCount - 1)));
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            list.scrollToPosition(position);
        }
    }

    private void setViewPositions(float y) {
        View handle = binding.footerFrame;
        View bubble = binding.contentFrame;
        float handleHalf = handle.getHeight() / 2f;
        handle.setY(clamp(y - handleHalf, 0, getHeight() - handle.getHeight()));
        bubble.setY(clamp(y - bubble.getHeight(), 0, getHeight() - bubble.getHeight() - handleHalf));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    private void showScroller() {
        View handle = binding.footerFrame;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (handle.getVisibility() == View.VISIBLE && handle.getTranslationX() == 0f) {
            return;
        }
        handle.setVisibility(View.VISIBLE);
        animator = ObjectAnimator.ofFloat(handle, "translationX", handle.getWidth(), 0f);
        animator.setDuration(400L);
        animator.start();
    }

    private void showBubble() {
        View bubble = binding.contentFrame;
        bubble.animate().cancel();
        if (bubbleFade != null) {
            bubbleFade.cancel();
            bubbleFade = null;
        }
        bubble.setAlpha(1f);
        bubble.setVisibility(View.VISIBLE);
    }

    private void hideBubble() {
        View bubble = binding.contentFrame;
        ObjectAnimator fade = ObjectAnimator.ofFloat(bubble, "alpha", 1f, 0f);
        fade.addListener(new FadeScrollerListener(this));
        fade.setDuration(300L);
        fade.start();
        bubbleFade = fade;
    }
}
