/*
 * Holds direct references to a web screen's views: root, title text, a Lottie animation view and
 * the WebView. The constructor assigns them once into final fields.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class WebViewRefs {
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final LottieAnimationView animationView;
    public final WebView webView;

    public WebViewRefs(RelativeLayout root, TextView title, LottieAnimationView animation, WebView web) {
        this.rootLayout = root;
        this.titleView = title;
        this.animationView = animation;
        this.webView = web;
    }
}
