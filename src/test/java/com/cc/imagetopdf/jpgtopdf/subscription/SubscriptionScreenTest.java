/*
 * Builds SubscriptionActivity_new, either directly or through the premium buttons of the main
 * screen, and drives its rows and texts, reading results from exposed fields and the view model.
 * Prices are fed by building ProductDetails from JSON through reflection and handing them to the
 * sku observer. The main looper is then idled so posted UI work runs. On continue, the product id
 * and type end up in AppUtils while billing reports not ready and the user stays unpaid. The
 * offline case stops earlier with a toast and records no id.
 */
package com.cc.imagetopdf.jpgtopdf.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

import app.subscription.AppUtils;

import com.cc.imagetopdf.jpgtopdf.AppTestSupport;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.cc.imagetopdf.jpgtopdf.activities.PrivacyPolicyActivity;

/** SubscriptionActivity_new: its layouts, plans, details, terms, close and continue; billing answers unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreenTest {

    private static SubscriptionActivity_new open() {
        return Robolectric.buildActivity(SubscriptionActivity_new.class).setup().get();
    }

    @Test
    public void opensWithEachOfItsThreeLayoutsByScreenHeight() {
        for (int height : new int[] {800, 700, 600}) {
            // Changing the qualifier before each build sets the simulated screen height, so each
            // pass loads the layout for 800, 700 or 600 dp; all three must open on the free-trial
            // state.
            RuntimeEnvironment.setQualifiers("h" + height + "dp");
            SubscriptionActivity_new screen = open();
            assertEquals(height, screen.getScreenHeight());
            assertNotNull(screen.findViewById(R.id.subscriptionMainLayout));
            assertEquals(View.VISIBLE, screen.freeTrialLayout.getVisibility());
            assertEquals(screen.getString(R.string.start_free_trial), screen.continueButtonText.getText().toString());
        }
    }

    @Test
    public void opensFromThePremiumButtonOfEachTabAndTheCrown() {
        AppTestSupport.newProcess();
        MainActivity main = AppTestSupport.startMain();
        // Each of the four tab containers holds its own premium icon under the same id, so each is
        // looked up inside its container; the floating crown is the fifth entry.
        View[] buttons = {main.binding.container.findViewById(R.id.premium_ic), main.binding.container1.findViewById(R.id.premium_ic),
                main.binding.container2.findViewById(R.id.premium_ic), main.binding.container3.findViewById(R.id.premium_ic),
                main.binding.floatingIv};
        for (View button : buttons) {
            button.performClick();
            assertEquals(SubscriptionActivity_new.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void selectingEachPlanMarksIt() {
        SubscriptionActivity_new screen = open();
        // Position pairs each row with its product name in the next array, and index 0 (monthly)
        // is the only plan that shows the free-trial layout.
        View[] rows = {screen.monthlyLayout, screen.yearlyLayout, screen.weeklyLayout};
        String[] products = {"img_monthly", "img_yearly", "img_weekly"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            for (View row : rows) {
                // Exactly one row is selected after each click: the one just tapped.
                assertEquals(row == rows[i], row.isSelected());
            }
            assertEquals(products[i], screen.subscriptionViewModel.getSelectedPlan().name());
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, screen.freeTrialLayout.getVisibility());
            // The continue layout is the mirror of the free-trial one, visible for weekly and
            // yearly only.
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, screen.continueLayout.getVisibility());
        }
    }

    @Test
    public void detailsTermsAndClose() {
        SubscriptionActivity_new screen = open();
        screen.detailsText.performClick();
        // getLatestDialog returns the dialog most recently shown, here the one the details click
        // opened.
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals("Subscription Details", ((TextView) details.findViewById(R.id.dialog_title)).getText().toString());
        details.findViewById(R.id.dialog_button).performClick();
        assertFalse(details.isShowing());

        screen.termsText.performClick();
        Intent terms = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), terms.getComponent().getClassName());

        screen.closeIcon.performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * ProductDetails has no public constructor, so its private String constructor is opened by
     * reflection and given JSON shaped like a billing-library product. Each product carries one
     * offer with one recurring pricing phase: the formatted price, the amount in micros and an
     * ISO-8601 period such as P1Y.
     */
    private static ProductDetails plan(String id, String price, long micros, String period) throws Exception {
        Constructor<ProductDetails> fromPlayJson = ProductDetails.class.getDeclaredConstructor(String.class);
        fromPlayJson.setAccessible(true);
        return fromPlayJson.newInstance("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"t\",\"name\":\"n\","
                + "\"description\":\"d\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"b\",\"offerIdToken\":\"o\","
                + "\"offerTags\":[],\"pricingPhases\":[{\"billingPeriod\":\"" + period + "\",\"priceCurrencyCode\":\"USD\","
                + "\"formattedPrice\":\"" + price + "\",\"priceAmountMicros\":" + micros + ",\"recurrenceMode\":1,"
                + "\"billingCycleCount\":0}]}]}");
    }

    @Test
    public void pricesFromPlayArePaintedInTheirOwnRowsWhateverTheOrder() throws Exception {
        SubscriptionActivity_new screen = open();
        // The list arrives in yearly, weekly, monthly order, so matching rows by position would
        // paint the wrong prices; only matching by product id passes.
        List<ProductDetails> fromPlay = Arrays.asList(plan("img_yearly", "$19.99", 19990000, "P1Y"),
                plan("img_weekly", "$1.99", 1990000, "P1W"), plan("img_monthly", "$4.99", 4990000, "P1M"));
        new app.subscription.NewSkuListObserver(screen).onChanged(fromPlay);
        // Runs the UI updates the observer posted to the main looper before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$4.99", screen.monthlyPlanBottomText.getText().toString());
        assertEquals("$1.99", screen.weeklyPlanPlainText.getText().toString());
        assertEquals("$19.99", screen.yearlyPlanBottomText.getText().toString());
        // Monthly stays the selected plan after prices arrive.
        assertTrue(screen.monthlyLayout.isSelected());
        screen.yearlyLayout.performClick();
        assertEquals("img_yearly", screen.subscriptionViewModel.getSelectedPlan().name());
        // Entry 2 of skuDetails must carry the yearly price as a weekly figure: 19.99 / 52 ≈
        // 0.3844, within 0.001.
        assertEquals(19.99f / 52, screen.subscriptionViewModel.skuDetails.get(2).priceValue, 0.001f);
    }

    @Test
    public void continueOfflineSaysSo() {
        // Starts from an empty product id so the last check can show the offline path never
        // records one.
        AppUtils.productId = "";
        SubscriptionActivity_new screen = open();
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An inactive default network makes the screen's connectivity check report offline.
        shadowOf(cm).setDefaultNetworkActive(false);
        screen.weeklyLayout.performClick();
        screen.continueButtonLayout.performClick();
        assertEquals(screen.getString(R.string.you_re_offline_please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals("", AppUtils.productId);
    }

    @Test
    public void continueOnlineReachesBillingWhichAnswersUnpaid() {
        SubscriptionActivity_new screen = open();
        screen.weeklyLayout.performClick();
        screen.continueButtonLayout.performClick();
        // Lets the billing callbacks posted to the main looper run before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("img_weekly", AppUtils.productId);
        assertEquals("subs", AppUtils.productType);
        assertFalse(AppUtils.isBillingReady());
        assertFalse(AppUtils.isPremium() || AppUtils.isSubscribed());
        // With billing not ready, the screen stays open instead of finishing.
        assertFalse(screen.isFinishing());
    }
}
