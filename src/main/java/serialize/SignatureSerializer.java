/*
 * Converts an Ink into the JSON string that SignatureData.createSignatureView reads back. Strokes
 * become nested number arrays and the box four numbers, followed by colour and width. Any
 * JSONException is rethrown unchecked, so callers need no catch.
 */
package serialize;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import signature.SignatureData;

/**
 * Writes a drawn signature as JSON: {"inkList": [[x, y, ...], ...], "boundingBox": [left, top,
 * right, bottom], "strokeColor": int, "strokeWidth": float}.
 */
public final class SignatureSerializer {

    public String serialize(SignatureData.Ink ink) {
        try {
            JSONObject json = new JSONObject();
            JSONArray strokes = new JSONArray();
            for (ArrayList<Float> stroke : ink.inkList) {
                JSONArray points = new JSONArray();
                for (Float value : stroke) {
                    // JSONArray.put takes a double, so each Float is widened; a NaN or infinite
                    // value makes put throw, and that ends as IllegalStateException.
                    points.put((double) value);
                }
                strokes.put(points);
            }
            json.put("inkList", strokes);
            // Without a box the key is left out; the reader then leaves boundingBox null and draws
            // nothing.
            if (ink.boundingBox != null) {
                JSONArray box = new JSONArray();
                box.put((double) ink.boundingBox.left);
                box.put((double) ink.boundingBox.top);
                box.put((double) ink.boundingBox.right);
                box.put((double) ink.boundingBox.bottom);
                json.put("boundingBox", box);
            }
            json.put("strokeColor", ink.strokeColor);
            json.put("strokeWidth", (double) ink.strokeWidth);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
