/*
 * Reacts to star changes in a RatingDialog by reading the dialog's RatingBar and rewriting its
 * rate button, emoji, title and tip. One to three whole stars set per-level emoji and texts. Four
 * or five stars also open the app's Google Play listing and dismiss the dialog. Any other value,
 * including zero and half-star ratings, restores the neutral texts and the star_0 emoji.
 */
package app.shared;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cc.imagetopdf.jpgtopdf.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * The dialog whose public views this listener rewrites; its activity supplies the strings and
     * starts the store page.
     */
    public final RatingDialog dialog;

    public RatingBarListener(RatingDialog view) {
        this.dialog = view;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The rating and fromUser arguments are ignored. The bar's current rating in text form
        // picks the case, so 3 stars gives "3.0", while 2.5 gives "2.5" and falls through to the
        // defaults.
        String str = String.valueOf(dialog.ratingBar.getRating());
        int hashCode = str.hashCode();
        TextView textView = dialog.tip;
        TextView textView2 = dialog.title;
        ImageView imageView = dialog.emojiView;
        TextView textView3 = dialog.rateButton;
        Activity activity = dialog.activity;
        // String switch: each case matches the hash first, then confirms with equals, and a failed
        // equals breaks out to the defaults below.
        switch (hashCode) {
            case 48563:
                if (str.equals("1.0")) {
                    textView3.setText(activity.getString(R.string.rate_this_app));
                    imageView.setImageResource(R.drawable.lib_rate_emoji_star_1);
                    textView2.setText(activity.getString(R.string.oh_no));
                    textView.setText(activity.getString(R.string.please_leave_us_some_feedback));
                    return;
                }
                break;
            case 49524:
                if (str.equals("2.0")) {
                    textView3.setText(activity.getString(R.string.rate_this_app));
                    imageView.setImageResource(R.drawable.lib_rate_emoji_star_2);
                    textView2.setText(activity.getString(R.string.oh_we_are_sorry));
                    textView.setText(activity.getString(R.string.please_leave_us_some_feedback));
                    return;
                }
                break;
            case 50485:
                if (str.equals("3.0")) {
                    textView3.setText(activity.getString(R.string.rate_this_app));
                    imageView.setImageResource(R.drawable.lib_rate_emoji_star_3);
                    textView2.setText(activity.getString(R.string.oh_we_are_sorry));
                    textView.setText(activity.getString(R.string.please_leave_us_some_feedback));
                    return;
                }
                break;
            case 51446:
                if (str.equals("4.0")) {
                    textView3.setText(activity.getString(R.string.rate_on_googleplay));
                    imageView.setImageResource(R.drawable.lib_rate_emoji_star_4);
                    textView2.setText(activity.getString(R.string.much_appreciated));
                    textView.setText(activity.getString(R.string.your_feed_back_is_wellcome));
                    String packageName = activity.getPackageName();
                    // The market: URI targets the store app; the https URL is used when no
                    // activity resolves the market URI or when starting it throws.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    try {
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent);
                        } else {
                            activity.startActivity(intent2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.startActivity(intent2);
                    }
                    // Only the four- and five-star paths dismiss the dialog; lower ratings leave
                    // it open with the new texts.
                    dialog.dismiss();
                    return;
                }
                break;
            case 52407:
                if (str.equals("5.0")) {
                    textView3.setText(activity.getString(R.string.rate_on_googleplay));
                    imageView.setImageResource(R.drawable.lib_rate_emoji_star_5);
                    textView2.setText(activity.getString(R.string.much_appreciated));
                    textView.setText(activity.getString(R.string.your_feed_back_is_wellcome));
                    String packageName2 = activity.getPackageName();
                    // Same two-URI store launch as the four-star case, built from the app's
                    // package name.
                    Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName2));
                    Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName2));
                    try {
                        if (intent3.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(intent3);
                        } else {
                            activity.startActivity(intent4);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.startActivity(intent4);
                    }
                    dialog.dismiss();
                    return;
                }
                break;
        }
        // Reached for 0.0, fractional ratings or a matching hash whose equals check fails.
        textView3.setText(activity.getString(R.string.rate_this_app));
        imageView.setImageResource(R.drawable.lib_rate_emoji_star_0);
        textView2.setText(activity.getString(R.string.rate_us_dialog));
        textView.setText(activity.getString(R.string.we_would_be_very_grateful_if_you_can_rate_us));
    }
}
