/*
 * Shows the shared rating dialog on a bare FragmentActivity before each test, then sets the rating
 * bar in code, which fires the dialog's own rating listener. Results are read from the host: the
 * started intent on the store path, and the toast and showing state on the low-rating path.
 */
package com.cc.imagetopdf.jpgtopdf.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.shared.RatingDialog;

import com.cc.imagetopdf.jpgtopdf.R;

/** RatingDialog: four or five stars open the store listing, one to three thank the user; the close icon closes it. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private FragmentActivity host;
    private RatingDialog dialog;

    @Before
    public void showDialog() {
        // A plain FragmentActivity is enough as host, since the dialog only needs it to start
        // activities and show toasts.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new RatingDialog(host);
        dialog.show();
    }

    @Test
    public void fiveStarsOpenTheStoreListing() {
        // Setting the rating in code triggers the change listener as a touch would, so no gesture
        // is needed.
        dialog.ratingBar.setRating(5f);
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the suffix is checked, so this holds whichever scheme or host the listing address
        // uses.
        assertTrue(store.getDataString().endsWith("details?id=com.cc.imagetopdf.jpgtopdf"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void twoStarsAskForFeedbackAndTheButtonThanks() {
        dialog.ratingBar.setRating(2f);
        assertEquals(host.getString(R.string.oh_we_are_sorry), ((TextView) dialog.findViewById(R.id.rate_result_title)).getText().toString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.lib_rate_button).performClick();
        assertEquals(host.getString(R.string.thanx_for_your_feedback), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Null shows the feedback path starts no activity of its own.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void closeIconClosesTheDialog() {
        dialog.findViewById(R.id.dismiss_rating).performClick();
        assertFalse(dialog.isShowing());
    }
}
