/*
 * Reads a saved signature once and shows it in a view of fixed size. createSignatureView parses
 * the JSON into an Ink and hands it to InkView. InkView measures itself to the requested size and,
 * on each draw, maps the bounding box onto the view with one uniform scale.
 */
package signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * A signature drawn in FreeHandActivity, as SignatureSerializer writes it to filesDir/FreeHand.
 */
public final class SignatureData {
    private SignatureData() {
    }

    /** The strokes (x, y pairs in view pixels), their bounding box, colour and width. */
    public static final class Ink {
        /**
         * Each inner list is one stroke, stored as flat coordinates: x0, y0, x1, y1, and so on.
         */
        public ArrayList<ArrayList<Float>> inkList;
        public RectF boundingBox;
        public int strokeColor;
        public float strokeWidth;
    }

    /**
     * A view of width x height pixels that draws the signature saved in file (SignatureSerializer's JSON), scaled to
     * fit and centred; an unreadable file gives an empty view (SignatureAdapter's rows).
     */
    public static View createSignatureView(int width, int height, File file, Context context) {
        Ink ink = new Ink();
        ink.inkList = new ArrayList<>();
        try {
            // A missing file, bad JSON, a missing inkList or a box with fewer than four numbers
            // all end in the catch below.
            JSONObject json = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
            JSONArray strokes = json.getJSONArray("inkList");
            for (int i = 0; i < strokes.length(); i++) {
                JSONArray points = strokes.getJSONArray(i);
                ArrayList<Float> stroke = new ArrayList<>();
                for (int j = 0; j < points.length(); j++) {
                    stroke.add((float) points.getDouble(j));
                }
                ink.inkList.add(stroke);
            }
            JSONArray box = json.optJSONArray("boundingBox");
            if (box != null) {
                ink.boundingBox = new RectF((float) box.getDouble(0), (float) box.getDouble(1), (float) box.getDouble(2), (float) box.getDouble(3));
            }
            // The defaults, opaque black and width 4, apply only when the key is absent or not a
            // number.
            ink.strokeColor = json.optInt("strokeColor", 0xFF000000);
            ink.strokeWidth = (float) json.optDouble("strokeWidth", 4.0);
        } catch (Exception e) {
            // Strokes parsed before the failure are dropped, so the view is blank rather than
            // partly drawn.
            ink.inkList.clear();
        }
        return new InkView(context, ink, width, height);
    }

    private static final class InkView extends View {
        private final Ink ink;
        private final int width;
        private final int height;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        InkView(Context context, Ink ink, int width, int height) {
            super(context);
            this.ink = ink;
            this.width = width;
            this.height = height;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(ink.strokeColor);
            paint.setStrokeWidth(ink.strokeWidth);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The size comes from the caller and the parent's measure specs are ignored, so layout
            // params do not change it.
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF box = ink.boundingBox;
            // A null or flat box would make the scale below divide by zero, so nothing is drawn.
            if (box == null || box.width() <= 0 || box.height() <= 0) {
                return;
            }
            // Example: a 200x100 box in a 100x100 view gives min(0.5, 1.0) = 0.5. The drawing is
            // then 100x50 and is shifted 25 down to centre it.
            float scale = Math.min(width / box.width(), height / box.height());
            canvas.translate((width - box.width() * scale) / 2, (height - box.height() * scale) / 2);
            canvas.scale(scale, scale);
            // Canvas transforms act on points in reverse order: each point is first moved so the
            // box corner is the origin, then scaled, then centred.
            canvas.translate(-box.left, -box.top);
            for (ArrayList<Float> stroke : ink.inkList) {
                Path path = new Path();
                // Values are read in pairs, and an odd trailing value is ignored. A stroke with
                // one point gives a path with only a move, which draws no line.
                for (int i = 0; i + 1 < stroke.size(); i += 2) {
                    if (i == 0) {
                        path.moveTo(stroke.get(i), stroke.get(i + 1));
                    } else {
                        path.lineTo(stroke.get(i), stroke.get(i + 1));
                    }
                }
                canvas.drawPath(path, paint);
            }
        }
    }
}
