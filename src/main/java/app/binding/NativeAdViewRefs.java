/*
 * Holds the views of one ad layout: a headline, two TemplateView variants, icon, media and logo
 * images, body, call-to-action and price texts, and several layouts and cards. The constructor
 * assigns them once into final fields. The class only stores and exposes these views; filling them
 * is left to the callers.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cc.imagetopdf.jpgtopdf.adutils.TemplateView;

public final class NativeAdViewRefs {
    public final LinearLayout rootLayout;
    public final TextView headlineView;
    public final TemplateView smallTemplate;
    public final TemplateView mediumTemplate;
    public final ImageView iconView;
    public final LinearLayout bodyLayout;
    public final ImageView mediaView;
    public final ImageView logoView;
    public final TextView bodyView;
    public final TextView callToActionView;
    public final TextView priceView;
    public final CardView cardView;
    public final LinearLayout adChoicesLayout;
    public final LinearLayout footerLayout;
    public final CardView outerCard;

    /**
     * Several parameters share a type, such as the three ImageViews and the two CardViews, so only
     * their position decides which field each view reaches.
     */
    public NativeAdViewRefs(LinearLayout parentLayout, TextView headline, TemplateView smallTemplate, TemplateView mediumTemplate, ImageView icon, LinearLayout bodyLayout,
            ImageView mediaView, ImageView logoView, TextView bodyView, TextView callToActionView,
            TextView priceView, CardView cardView, LinearLayout adChoicesLayout, LinearLayout footerLayout, CardView outerCardView) {
        this.rootLayout = parentLayout;
        this.headlineView = headline;
        this.smallTemplate = smallTemplate;
        this.mediumTemplate = mediumTemplate;
        this.iconView = icon;
        this.bodyLayout = bodyLayout;
        this.mediaView = mediaView;
        this.logoView = logoView;
        this.bodyView = bodyView;
        this.callToActionView = callToActionView;
        this.priceView = priceView;
        this.cardView = cardView;
        this.adChoicesLayout = adChoicesLayout;
        this.footerLayout = footerLayout;
        this.outerCard = outerCardView;
    }
}
