/*
 * Records touches as strokes and redraws them: onTouchEvent starts a stroke on ACTION_DOWN,
 * appends each historical and current sample through addPoint, then invalidates. onDraw rebuilds
 * one shared Path per stroke in a single colour and width. Callers reach the strokes through
 * getInkList and getBoundingBox, and clear and setEditable control the pad from outside.
 */
package com.cc.imagetopdf.jpgtopdf.esign.Signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The free-hand signature pad of FreeHandActivity (R.id.inkSignatureOverlayView). Each finger stroke
 * is kept as one list of x, y pairs, in view pixels, and drawn as a path.
 */
public class SignatureView extends View {
    /**
     * Each inner list is flat, as x0, y0, x1, y1 and so on, so even indices hold x and odd ones y.
     */
    private final ArrayList<ArrayList<Float>> inkList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int mStrokeColor = Color.BLACK;
    private float strokeWidth;
    private boolean editable = true;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels: on a density of 2.0 the stroke is 6 pixels wide.
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public ArrayList<ArrayList<Float>> getInkList() {
        // Returns the list itself, so a caller's changes show up on the next draw.
        return inkList;
    }

    /** The smallest rectangle holding every point drawn; empty when nothing is drawn. */
    public RectF getBoundingBox() {
        RectF box = null;
        for (ArrayList<Float> stroke : inkList) {
            // Steps by pairs; an odd trailing value is skipped by the i + 1 guard.
            for (int i = 0; i + 1 < stroke.size(); i += 2) {
                float x = stroke.get(i);
                float y = stroke.get(i + 1);
                if (box == null) {
                    box = new RectF(x, y, x, y);
                } else {
                    box.union(x, y);
                }
            }
        }
        // With no points the result is an empty RectF at 0, 0 rather than null.
        return box != null ? box : new RectF();
    }

    public int getMStrokeColor() {
        return mStrokeColor;
    }

    /** The pen colour of the whole signature (FreeHandActivity's colour list). */
    public void setMStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void clear() {
        inkList.clear();
        invalidate();
    }

    /** A pad that is not editable ignores touches and keeps what is drawn. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) {
            // Returning false leaves the gesture to the parent views and records nothing.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                inkList.add(new ArrayList<>());
                addPoint(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE event batches the samples since the previous one; adding them first keeps
                // the stroke in time order, ending at the current position.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addPoint(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addPoint(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                addPoint(event.getX(), event.getY());
                break;
            default:
                // Other actions, such as ACTION_CANCEL, go to View and trigger no redraw.
                return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }

    private void addPoint(float x, float y) {
        // Opens a stroke when points arrive with none open, for example after clear is called
        // mid-gesture.
        if (inkList.isEmpty()) {
            inkList.add(new ArrayList<>());
        }
        ArrayList<Float> stroke = inkList.get(inkList.size() - 1);
        stroke.add(x);
        stroke.add(y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(mStrokeColor);
        paint.setStrokeWidth(strokeWidth);
        for (ArrayList<Float> stroke : inkList) {
            if (stroke.size() < 2) {
                continue;
            }
            path.reset();
            path.moveTo(stroke.get(0), stroke.get(1));
            for (int i = 2; i + 1 < stroke.size(); i += 2) {
                path.lineTo(stroke.get(i), stroke.get(i + 1));
            }
            // A single point: the 0.1-pixel segment with the round cap gives a dot about
            // strokeWidth across.
            if (stroke.size() == 2) {
                // A single tap still leaves a dot.
                path.lineTo(stroke.get(0) + 0.1f, stroke.get(1));
            }
            canvas.drawPath(path, paint);
        }
    }
}
