/*
 * Holds one native ad and shows its headline in a single text view, which the first setNativeAd
 * creates and later calls reuse; destroyNativeAd releases the held ad.
 */
package com.cc.imagetopdf.jpgtopdf.adutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/** The frame a native ad is shown in: its headline in a text view. */
public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;
    private TextView headlineView;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        // Made only once, so a later ad replaces the text instead of stacking another view.
        if (headlineView == null) {
            headlineView = new TextView(getContext());
            addView(headlineView);
        }
        headlineView.setText(ad.getHeadline());
    }

    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            // With the field cleared, a second destroy call does nothing.
            nativeAd = null;
        }
    }
}
