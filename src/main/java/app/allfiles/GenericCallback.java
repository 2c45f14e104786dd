package app.allfiles;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;
import android.util.Log;

import app.event.Encoding;
import app.event.Transformer;
import app.subscription.AppUtils;
// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*

import async.MaybeValue;

import campaign.Campaign;
*/

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import common.ViewFinder;

import components.Container;
import components.InstanceProvider;

import encoder.JsonObjectEncoder;

import enums.EnumSupport;

import eventstore.EventStore;
*/

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
// Not built: library code that R8 merged into this class; its classes are not served here (see README).
/*

import operators.EmptyMaybe;

import reactive.ValueConsumer;
import reactive.ValueFunction;

import report.CrashReport;

import reportjson.ReportJson;
*/

import ads.AdInitListener;

import app.shared.AppState;

// One class serves several callbacks; kind selects the behaviour.
public final class GenericCallback implements AdInitListener {


    @Override
    public void onInitialized() {
        int initialIndex = AllToolsFragment.INITIAL_INDEX;
    }

    /**
     * The meaning of kind depends on the method. apply handles 2, 4 and everything else. accept
     * and provide handle 0 (accept also 1) and everything else. readFrom and onInitialized ignore
     * kind.
     */
    public final int kind;

    public GenericCallback(int kind) {
        this.kind = kind;
    }
    /**
     * Static and independent of kind. Only a zero response code is processed; any other code goes
     * to the billing error handler.
     */
    public static void onPurchasesUpdated(BillingResult result, List purchases) {
        Context appContext = AppState.appContext;
        if (result.getResponseCode() == 0) {
            // A success with a null purchase list does nothing.
            if (purchases != null) {
                Iterator iterator = purchases.iterator();

                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    // Only purchases listing the configured product id are handled. Others are
                    // skipped without logging.
                    if (purchase.getProducts().contains(AppUtils.productId)) {
                        Log.e(AppUtils.TAG, " PurchaseUpdatedListener Called");
                        if (Intrinsics.areEqual(AppUtils.productType, "subs")) {
                            // When acknowledgement is on, the purchase is handed to
                            // acknowledgePurchase. Otherwise the flags are set directly, and only
                            // when the state check passes.
                            if (!AppUtils.acknowledgeSubscriptions) {
                                if (purchase.getPurchaseState() == 1) {
                                    AppUtils.setSubscribed(true);
                                    AppUtils.setPremiumUser(true);
                                    AppUtils.purchaseListener.onPurchase(purchase);
                                }
                            } else {
                                Log.e(AppUtils.TAG, "acknowledge Called1");
                                AppUtils.acknowledgePurchase(purchase, "CALL_BACK");
                            }
                        }

                        // The subs and inapp checks run independently. Since productType equals at
                        // most one of them, one purchase triggers at most one branch.
                        if (Intrinsics.areEqual(AppUtils.productType, "inapp")) {
                            if (!AppUtils.acknowledgePurchases) {
                                if (purchase.getPurchaseState() == 1) {
                                    AppUtils.setPurchased(true);
                                    AppUtils.setPremiumUser(true);
                                    AppUtils.purchaseListener.onPurchase(purchase);
                                }
                            } else {
                                Log.e(AppUtils.TAG, "acknowledge Called2");
                                AppUtils.acknowledgePurchase(purchase, "CALL_BACK");
                            }
                        }
                    }
                }

                return;
            }

            return;
        }
        Log.e(AppUtils.TAG, "ErrorPoint1");
        AppUtils.handleBillingError(result.getResponseCode());
    }

    // Not built: library code that R8 merged into this class; its classes are not served here (see README).
    /*
    @Override
    public Object readFrom(JsonReader reader) throws IOException {
        return ReportJson.parse(reader);
    }

    @Override
    public  Object apply( Object o2) {
        switch (this.kind) {


            case 2:
            {
                Cursor it = (Cursor) o2;
                Encoding encoding = EventStore.DEFAULT_ENCODING;

                // Reads column 0 of the next row as a Long. Returns null when the cursor has no
                // further row.
                return !it.moveToNext() ? null : Long.valueOf(it.getLong(0));
            }



            case 4:
            {
                CrashReport it = (CrashReport) o2;

                JsonObjectEncoder encoder = ReportJson.ENCODER;


                // A fixed UTF-8 charset makes the bytes independent of the platform's default
                // charset.
                Charset utf8 = Charset.forName("UTF-8");
                StringWriter writer = new StringWriter();

                // On an IOException, the text written so far is still converted and returned.
                try {
                    encoder.encode(it, writer);
                } catch (IOException e) {

                }

                String string = writer.toString();


                return string.getBytes(utf8);
            }


            default:
            {
                Campaign message = (Campaign) o2;
                // Content cases with ordinals 0 to 3 pass through wrapped in a MaybeValue. Any
                // other case is logged and becomes an empty result.
                switch (EnumSupport.ordinal(message.getContent().getContentCase())) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        MaybeValue result = MaybeValue.of(message);
                        return result;
                    default:
                        ViewFinder.log("Filtering non-displayable message");
                        return EmptyMaybe.EMPTY;
                }
            }

        }
    }

    @Override
    public  void accept(  Object t) {
        // Kinds differ only in the log label. t must be a Throwable, or the cast throws.
        switch (kind) {
            case 0:
                String message = ((Throwable) t).getMessage();
                ViewFinder.logError("Cache read error: " + message);
                return;
            case 1:
                message = ((Throwable) t).getMessage();
                ViewFinder.logError("Cache write error: " + message);
                return;
            default:
                message = ((Throwable) t).getMessage();
                ViewFinder.logError("Impression store read fail: " + message);
                return;
        }


    }

    @Override
    public  Object provide(Container container) {

        // Kind 0 ignores the container and returns the registrar's shared value. Any other kind
        // builds from the container.
        switch (this.kind) {
            case 0:
                return ExecutorsRegistrar.b.get();

            default:
                return TransportRegistrar.a(container);
        }

    }
    */
}
