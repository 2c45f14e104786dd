/*
 * Builds the rating dialog from lib_dialog_rating and keeps its title, tip, rate button, emoji and
 * bar as fields that RatingBarListener rewrites. For right-to-left languages it mirrors two
 * decorations. The constructor wires the bar to RatingBarListener, and the rate button and dismiss
 * image to separate click listeners, each given 13 and this dialog. logEvent is a standalone
 * static helper that sends a Firebase Analytics event only while a network is connected.
 */
package app.shared;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener2;
import com.cc.imagetopdf.jpgtopdf.activities.DispatchClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialog extends Dialog {
    public final static int ZERO = 0;

    /**
     * The owning activity; RatingBarListener uses it for strings and to start the store page.
     */
    public final Activity activity;
    /**
     * Set only in the constructor, from the default locale's language.
     */
    public boolean isRtl;
    public final ImageView emojiView;
    public final TextView rateButton;
    public final TextView title;
    public final TextView tip;
    public final RatingBar ratingBar;

    public RatingDialog(Activity context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
        setContentView(R.layout.lib_dialog_rating);
        View findViewById = findViewById(R.id.rate_result_title);
        // Each lookup throws through checkNotNullExpressionValue if the layout lacks the id, so
        // the layout and these ids must stay in step.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(id.rate_result_title)");
        this.title = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.rate_result_tip);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(id.rate_result_tip)");
        this.tip = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.lib_rate_button);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(id.lib_rate_button)");
        this.rateButton = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.rtb);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(id.rtb)");
        this.ratingBar = (RatingBar) findViewById4;
        View findViewById5 = findViewById(R.id.rate_emoji);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(id.rate_emoji)");
        this.emojiView = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.arrow);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(id.arrow)");
        ImageView imageView = (ImageView) findViewById6;
        View findViewById7 = findViewById(R.id.dismiss_rating);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(id.dismiss_rating)");
        ImageView imageView2 = (ImageView) findViewById7;
        View findViewById8 = findViewById(R.id.shine);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(id.shine)");
        ImageView imageView3 = (ImageView) findViewById8;
        View findViewById9 = findViewById(R.id.the_best);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(id.the_best)");
        TextView textView = (TextView) findViewById9;
        // Only the language codes ar, fa, iw and ur turn isRtl on; every other language leaves it
        // false.
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
        switch (language.hashCode()) {
            case 3121:
                if (language.equals("ar")) {
                    this.isRtl = true;
                    break;
                }
                break;
            case 3259:
                if (language.equals("fa")) {
                    this.isRtl = true;
                    break;
                }
                break;
            case 3374:
                if (language.equals("iw")) {
                    this.isRtl = true;
                    break;
                }
                break;
            case 3741:
                if (language.equals("ur")) {
                    this.isRtl = true;
                    break;
                }
                break;
        }
        // Mirror the decorations for right-to-left languages
        if (this.isRtl) {
            imageView.setScaleX(-1.0f);
            imageView3.setScaleX(-1.0f);
            // 8388611 is Gravity.START, so this text aligns to the start edge of the layout
            // direction.
            textView.setGravity(8388611);
        }
        // The listener reads the bar's rating itself rather than using the callback's value.
        this.ratingBar.setOnRatingBarChangeListener(new RatingBarListener(this));
        this.rateButton.setOnClickListener(new DispatchClickListener(13, this));
        imageView2.setOnClickListener(new ActionClickListener2(13, this));
    }

    public static void logEvent(Activity context, String eventName) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Any failure, including a missing service, ends in the catch, where the message is
            // read and discarded, so logging never throws to the caller.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            // Without an active, connected network the event is dropped, not queued.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                return;
            }
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
            // The event carries an empty Bundle, so only its name is recorded.
            instance.logEvent(eventName, new Bundle());
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
