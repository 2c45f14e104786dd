/*
 * Starts MainActivity, switches to the settings tab and taps its rows by id, reading back the
 * intent each tap started. The tap helper clicks and then takes the next started intent, so each
 * call sees only what its own click produced, or null if nothing started. One test makes intent
 * resolution fail so every row falls into its not-found branch. The last test sets the
 * subscription flags in AppUtils and replays onResume to see the premium views hide.
 */
package com.cc.imagetopdf.jpgtopdf.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.allfiles.SettingsFragment;
import app.subscription.AppUtils;

import com.cc.imagetopdf.jpgtopdf.AppTestSupport;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.cc.imagetopdf.jpgtopdf.activities.PrivacyPolicyActivity;

/** The Settings tab of MainActivity: its rows, each through the listener the tab wires to it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private MainActivity host;
    private SettingsFragment settings;

    @Before
    public void showSettings() {
        // Resets the shared test state before every test, so nothing set by an earlier test
        // reaches this one.
        AppTestSupport.newProcess();
        host = AppTestSupport.startMain();
        settings = AppTestSupport.tab(host, R.id.profile, R.id.container3);
    }

    private Intent tap(int rowId) {
        settings.requireView().findViewById(rowId).performClick();
        // Returns null when the click started nothing, which the no-app test relies on.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void privacyRowShowsThePolicyShippedWithTheApp() {
        Intent intent = tap(R.id.rel_privacy);
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        // The row's intent is replayed into a real PrivacyPolicyActivity, so the check covers the
        // text the page shows and not only the target class.
        Activity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        TextView text = page.findViewById(R.id.privacy_text);
        assertEquals(page.getString(R.string.privacy_policy_text), text.getText().toString());
    }

    @Test
    public void feedbackRateShareAndMoreAppsStartTheirIntents() {
        Intent mail = tap(R.id.rel_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String mailto = mail.getData().getSchemeSpecificPart();
        // The subject is the app name plus " 1.28", and the body must carry the version, the
        // device model and the API level, so changing the version name breaks these checks.
        assertTrue(mailto.contains("subject=" + host.getString(R.string.Image_to_pdf_android) + " 1.28&body="));
        assertTrue(mailto.contains("1.28\n") && mailto.contains("(" + Build.MODEL + ")")
                && mailto.contains(host.getString(R.string.android_api) + Build.VERSION.SDK_INT));

        Intent rate = tap(R.id.rel_rateus);
        assertEquals("market://details?id=com.cc.imagetopdf.jpgtopdf", rate.getDataString());

        Intent share = tap(R.id.rel_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // A chooser wraps the real share intent in EXTRA_INTENT, so the type and text are read
        // from that inner intent.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.cc.imagetopdf.jpgtopdf"));

        Intent more = tap(R.id.rel_morapp);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }

    @Test
    public void withoutMailAppOrStoreTheRowsSayIt() {
        // With checkActivities on, Robolectric refuses intents that no registered activity
        // resolves, so nothing is recorded and each row shows its own fallback toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(R.id.rel_feedback));
        assertEquals(host.getString(R.string.there_is_no_email_clients_instaled), ShadowToast.getTextOfLatestToast());
        assertNull(tap(R.id.rel_rateus));
        assertEquals(host.getString(R.string.playstore_not_found), ShadowToast.getTextOfLatestToast());
        // Rate-us and more-apps show the same message; clearing toasts first means the next check
        // sees a toast from the more-apps row, not the one rate-us left.
        ShadowToast.reset();
        assertNull(tap(R.id.rel_morapp));
        assertEquals(host.getString(R.string.playstore_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionIsShownAndThePremiumButtonOnlyToUnpaidUsers() {
        TextView version = settings.requireView().findViewById(R.id.version_tv);
        assertEquals(host.getString(R.string.version) + " 1.28", version.getText().toString());
        View premium = settings.requireView().findViewById(R.id.premium_ic);
        View hint = settings.requireView().findViewById(R.id.ftv);
        assertEquals(View.VISIBLE, premium.getVisibility());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // What a subscription purchase leaves behind, set by the test itself.
        AppUtils.setSubscribed(true);
        AppUtils.setPremiumUser(true);
        // The views only change after onResume, so the flags set above take effect there.
        settings.onResume();
        // The premium icon turns INVISIBLE and keeps its space, while the hint turns GONE and
        // gives its space up.
        assertEquals(View.INVISIBLE, premium.getVisibility());
        assertEquals(View.GONE, hint.getVisibility());
    }
}
