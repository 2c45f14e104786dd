/*
 * Wraps one billing ProductDetails subscription and derives a numeric price, a trial-length label
 * and display strings from its offers. The constructor walks every offer's pricing phases twice.
 * The first walk keeps the last phase whose formatted price is not "Free" as the price, and the
 * second keeps the last "Free" phase's billing period to build trialPeriod. getFormattedPrice
 * repeats the first walk on each call but returns the store-formatted text. getFreeTrialPrice and
 * buildTrialLabel both return "" when no trial label was built, and all resource strings come from
 * the application context fetched during construction.
 */
package app.subscription;

import android.content.Context;
import android.util.Log;

import app.shared.AppState;
import com.android.billingclient.api.ProductDetails;
import com.cc.imagetopdf.jpgtopdf.R;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FreeTrialPlan {
    /**
     * Every price lookup re-reads this product's offers; nothing is cached apart from price and
     * trialPeriod.
     */
    public final ProductDetails skuDetail;
    /**
     * Set equal to price at the end of construction.
     */
    public float priceValue;
    public final float price;
    /**
     * Empty when no "Free" phase exists; otherwise a number, a space and a localized unit word,
     * such as "7" plus the plural day string.
     */
    public String trialPeriod;
    public final Context context;

    public FreeTrialPlan(ProductDetails billingSkuDetail) {
        this.skuDetail = billingSkuDetail;

        // Last match wins. With phases [Free, 4.99] the loop ends holding 4.99's micros, and with
        // null offers it stays 0.
        Iterable<ProductDetails.SubscriptionOfferDetails> offers = this.skuDetail.getSubscriptionOfferDetails();
        long priceAmountMicros = 0L;
        if (offers != null) {
            Iterator<ProductDetails.SubscriptionOfferDetails> offerIterator = offers.iterator();
            while (offerIterator.hasNext()) {
                ProductDetails.SubscriptionOfferDetails item = offerIterator.next();
                List<ProductDetails.PricingPhase> priceItemList = item.getPricingPhases().getPricingPhaseList();
                Iterator<ProductDetails.PricingPhase> it2 = priceItemList.iterator();
                while (it2.hasNext()) {
                    ProductDetails.PricingPhase priceItem = it2.next();
                    if (!Intrinsics.areEqual(priceItem.getFormattedPrice(), "Free")) {
                        priceAmountMicros = priceItem.getPriceAmountMicros();
                    }
                }
            }
        }
        // Micros to currency units: 4,990,000 / 1E06 = 4.99. The double divisor keeps the fraction
        // that integer division would drop.
        this.price = (float) (priceAmountMicros / 1E06);
        this.trialPeriod = "";
        // Must be set before the trial-label code below calls getString.
        this.context = AppState.appContext();

        this.priceValue = this.price;


        // Second pass that keeps the billing period of the last "Free" phase, an ISO 8601 duration
        // such as P3D.
        Iterable<ProductDetails.SubscriptionOfferDetails> trialOffers = this.skuDetail.getSubscriptionOfferDetails();
        String billingPeriod = "";
        if (trialOffers != null) {
            Iterator<ProductDetails.SubscriptionOfferDetails> offerIterator = trialOffers.iterator();
            while (offerIterator.hasNext()) {
                ProductDetails.SubscriptionOfferDetails item = offerIterator.next();
                List<ProductDetails.PricingPhase> priceItemList = item.getPricingPhases().getPricingPhaseList();
                Iterator<ProductDetails.PricingPhase> it2 = priceItemList.iterator();
                while (it2.hasNext()) {
                    ProductDetails.PricingPhase priceItem = it2.next();
                    if (Intrinsics.areEqual(priceItem.getFormattedPrice(), "Free")) {
                        billingPeriod = priceItem.getBillingPeriod();
                    }
                }
            }
        }
        // No free phase means no trial, so both trial getters will return "".
        if (Intrinsics.areEqual(billingPeriod, "")) {
            this.trialPeriod = "";
        } else {
            String string = billingPeriod;
            Pattern nativePattern = Pattern.compile("[^0-9.]");
            String replacement = "";
            String input = string;
            // Strips everything except digits and dots, so "P3D" gives "3". A mixed "P1W3D" would
            // give "13", which is why mixed periods take the summing branch instead.
            String number = nativePattern.matcher(input).replaceAll(replacement);
            Log.e("trialDetails", string);

            // The billing period is a duration such as P3D or P1W; a mixed one is summed up in days
            boolean hasDays = StringsKt.contains(string, "D", false);
            boolean hasWeeks = StringsKt.contains(string, "W", false);
            boolean hasMonths = StringsKt.contains(string, "M", false);
            boolean hasYears = StringsKt.contains(string, "Y", false);
            // Number of distinct unit letters present; more than one selects the day-summing path.
            int count = 0;

            if (hasDays) {
                count++;
            }
            if (hasWeeks) {
                count++;
            }
            if (hasMonths) {
                count++;
            }
            if (hasYears) {
                count++;
            }
            String label;
            // Mixed trace for "P1M2W": splitting on "P" gives ["", "1M2W"], M adds 1*30 and leaves
            // "2W", W adds 2*7, total 44. Years count as 365 days and months as 30.
            if (count > 1) {
                List<String> parts = StringsKt.split(string, new String[]{"P"}, false, 0);
                String freePart = parts.get(1);
                int totalDays = 0;
                if (StringsKt.contains(freePart, "Y", false)) {
                    List<String> yearParts = StringsKt.split(freePart, new String[]{"Y"}, false, 0);
                    freePart = yearParts.get(1);
                    totalDays += Integer.parseInt(yearParts.get(0)) * 365;
                }
                if (StringsKt.contains(freePart, "M", false)) {
                    List<String> monthParts = StringsKt.split(freePart, new String[]{"M"}, false, 0);
                    freePart = monthParts.get(1);
                    totalDays += Integer.parseInt(monthParts.get(0)) * 30;
                }
                if (StringsKt.contains(freePart, "W", false)) {
                    List<String> weekParts = StringsKt.split(freePart, new String[]{"W"}, false, 0);
                    freePart = weekParts.get(1);
                    totalDays += Integer.parseInt(weekParts.get(0)) * 7;
                }
                if (StringsKt.contains(freePart, "D", false)) {
                    List<String> dayParts = StringsKt.split(freePart, new String[]{"D"}, false, 0);
                    totalDays += Integer.parseInt(dayParts.get(0)) * 1;
                }
                String resultNumber = String.valueOf(totalDays);
                String txtDayDetails;
                // The singular day word is used only for exactly one day.
                if (Intrinsics.areEqual(resultNumber, "1")) {
                    txtDayDetails = this.context.getString(R.string.str_day);
                } else {
                    txtDayDetails = this.context.getString(R.string.Days);
                }
                label = resultNumber + " " + txtDayDetails;

            } else if (StringsKt.contains(string, "D", false)) {
                String txtDayDetails2;
                if (Intrinsics.areEqual(number, "1")) {
                    txtDayDetails2 = this.context.getString(R.string.str_day);
                } else {
                    txtDayDetails2 = this.context.getString(R.string.Days);
                }
                label = number + " " + txtDayDetails2;

            } else if (StringsKt.contains(string, "M", false)) {
                String txtMonthDetails = this.context.getString(R.string.permonth);
                label = number + " " + txtMonthDetails;

            } else if (StringsKt.contains(string, "Y", false)) {
                String txtYearDetails = this.context.getString(R.string.str_year);
                label = number + " " + txtYearDetails;


            } else if (StringsKt.contains(string, "W", false)) {
                String txtWeekDetails = this.context.getString(R.string.week);
                label = number + " " + txtWeekDetails;

            } else {
                // Fallback when no unit letter is found: the number and a trailing space, with no
                // unit word.
                label = number + " ";
            }

            this.trialPeriod = label;


        }
    }

    /**
     * Only checks whether trialPeriod is empty; the returned text is built from a fixed trial
     * resource, getFormattedPrice and the permonth resource.
     */
    public final String getFreeTrialPrice() {

        Log.d("OrwenTestTrialPreiod", "getFreeTrialPrice: " + this.trialPeriod);

        if (this.trialPeriod.length() == 0) {
            return "";
        }

        return this.context.getString(R.string._3_days_free_trial) + "  - Then " + getFormattedPrice() + " " + this.context.getString(R.string.permonth);
    }

    /**
     * Gives, for example, "GET " + "7 <days>" + " " + trial string + " ".
     */
    public final String buildTrialLabel() {

        if (this.trialPeriod.length() == 0) {
            return "";
        }

        return "GET " + this.trialPeriod + " " + this.context.getString(R.string.trial) + " ";

    }

    /**
     * Applies the same last-non-"Free" rule as the constructor's price, returning "" when offers
     * are null or every phase is "Free".
     */
    public final String getFormattedPrice() {
        Iterable<ProductDetails.SubscriptionOfferDetails> offers = this.skuDetail.getSubscriptionOfferDetails();
        String formattedPrice = "";
        if (offers != null) {
            Iterator<ProductDetails.SubscriptionOfferDetails> offerIterator = offers.iterator();
            while (offerIterator.hasNext()) {
                ProductDetails.SubscriptionOfferDetails item = offerIterator.next();
                List<ProductDetails.PricingPhase> priceItemList = item.getPricingPhases().getPricingPhaseList();
                Iterator<ProductDetails.PricingPhase> it2 = priceItemList.iterator();
                while (it2.hasNext()) {
                    ProductDetails.PricingPhase priceItem = it2.next();
                    if (!Intrinsics.areEqual(priceItem.getFormattedPrice(), "Free")) {
                        formattedPrice = priceItem.getFormattedPrice();
                    }
                }
            }
        }
        return formattedPrice;
    }
}
