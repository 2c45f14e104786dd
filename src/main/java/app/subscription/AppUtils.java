/*
 * Keeps all billing state in static members, with a single BillingClient for the process. init
 * builds the client and connects. A successful setup publishes true on billingConnectionState and
 * queries both in-app and subscription purchases, and the lists go to their handlers. The fetch
 * methods tie a new LiveData to the caller's observer and fill it from a product-details query.
 * startPurchase records the product, looks up its details and opens the purchase flow on the UI
 * thread. The premium flags live in preferences, which are opened in init or later from
 * AppState.appContext.
 */
package app.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.cc.imagetopdf.jpgtopdf.activities.BillingCallbackAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.allfiles.GenericCallback;
import app.shared.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The app's billing manager on Play Billing: connects the BillingClient, restores purchases, queries product
 * details for the subscription screen, starts a purchase and keeps the premium state. The state lives in
 * preferences; only a purchase that Play reports, or a test's own call of a setter, changes it. Without the
 * Play Store the connection fails and everything stays unpaid.
 */
public final class AppUtils {
    public static final String TAG = "Billing";
    /**
     * These names are what installed copies already have stored; renaming them would read every
     * user as unpaid.
     */
    static final String PREFS_NAME = "billing_prefs";
    static final String KEY_PREMIUM = "isPremiumUser";
    static final String KEY_SUBSCRIBED = "isSubscribedUser";
    static final String KEY_PURCHASED = "IsPurchasedUserConst";

    /**
     * Null until init runs, or until preferences() finds AppState.appContext set.
     */
    public static SharedPreferences prefs;
    /** The product of the purchase under way and its type ("subs" or "inapp"). */
    public static String productId = "";
    public static String productType = "";
    public static boolean inAppQueried;
    public static boolean subsQueried;
    /** Purchases are acknowledged (Play refunds unacknowledged ones). */
    public static boolean acknowledgePurchases = true;
    public static boolean acknowledgeSubscriptions = true;
    public static final HashSet<String> purchasedSkus = new HashSet<>();
    public static final HashSet<String> acknowledgedSkus = new HashSet<>();
    public static final HashSet<String> subscribedSkus = new HashSet<>();
    public static final HashSet<String> acknowledgedSubscriptionSkus = new HashSet<>();
    /** True while the BillingClient is connected. */
    public static final MutableLiveData<Boolean> billingConnectionState = new MutableLiveData<>();
    /** The last purchase that went through. */
    public static final MutableLiveData<Purchase> purchaseState = new MutableLiveData<>();

    public interface PurchaseListener {
        void onPurchase(Purchase purchase);
    }

    /**
     * postValue may be called from any thread; observers get the value on the main thread, and if
     * several posts come before it runs, only the last is delivered.
     */
    public static final PurchaseListener purchaseListener = purchaseState::postValue;

    /**
     * Built once in init and kept for the life of the process.
     */
    private static BillingClient billingClient;

    private AppUtils() {
    }

    /** Builds the client and connects; called once at the start of the app. */
    public static void init(Context context) {
        // Prefers the application context so the client and preferences outlive the calling
        // screen; falls back to the given context when that is null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A repeated init keeps the existing client and only connects again.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(appContext)
                    .setListener(GenericCallback::onPurchasesUpdated)
                    .enablePendingPurchases()
                    .build();
        }
        connect();
    }

    static void connect() {
        // Called before init, this returns without connecting.
        if (billingClient == null) {
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only an OK setup marks billing as connected and restores purchases; any other
                // code posts false and is logged.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    billingConnectionState.postValue(true);
                    queryPurchases();
                } else {
                    billingConnectionState.postValue(false);
                    Log.e(TAG, "ErrorPoint0");
                    handleBillingError(billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection only posts false here; the next startPurchase while billing is
                // not ready calls connect again.
                billingConnectionState.postValue(false);
            }
        });
    }

    public static boolean isBillingReady() {
        return billingClient != null && billingClient.isReady();
    }

    /** Restores the premium state from what Play holds for this account. */
    static void queryPurchases() {
        // The two queries are independent and may answer in either order; apart from the product
        // type, they differ only in the handler each result goes to.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchaseResponseHandler(false, onSuccess(PurchasedListHandler.instance)));
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchaseResponseHandler(true, onSuccess(SubscribedListHandler.instance)));
    }

    /** A (code, list) callback that hands the list on only when the code is null (success). */
    private static Function2<Object, Object, Unit> onSuccess(Function1 listHandler) {
        // For example, invoke(null, list) passes list to the handler, while invoke(code, list)
        // with any non-null code returns without calling it.
        return (code, list) -> {
            if (code == null) {
                listHandler.invoke(list);
            }
            return Unit.INSTANCE;
        };
    }

    public static void fetchProductDetails(ArrayList<QueryProductDetailsParams.Product> products, LifecycleOwner owner,
            Observer<? super List<ProductDetails>> observer) {
        // The observer is tied to the owner's lifecycle, so it is removed once the owner is
        // destroyed; the value arrives later from the setter.
        MutableLiveData<List<ProductDetails>> liveData = new MutableLiveData<>();
        liveData.observe(owner, observer);
        queryProductDetails(products, new SubscriptionsLiveDataSetter(liveData));
    }

    public static void fetchRestoredPurchases(ArrayList<QueryProductDetailsParams.Product> products, LifecycleOwner owner,
            Observer<? super List<ProductDetails>> observer) {
        MutableLiveData<List<ProductDetails>> liveData = new MutableLiveData<>();
        liveData.observe(owner, observer);
        queryProductDetails(products, new PurchasesLiveDataSetter(liveData));
    }

    private static void queryProductDetails(List<QueryProductDetailsParams.Product> products, Function2 setter) {
        // When billing is not ready or the list is empty, no query is sent and the observer is
        // never called.
        if (!isBillingReady() || products.isEmpty()) {
            return;
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                new BillingCallbackAdapter(list -> setter.invoke(null, list))::onProductDetails);
    }

    /** Looks the product up and opens Play's purchase screen for it; the result comes to onPurchasesUpdated. */
    public static void startPurchase(Activity activity, String id, String type) {
        // The product is recorded before the readiness check. When billing is not ready, this call
        // only starts a new connection and opens no purchase screen.
        productId = id;
        productType = type;
        if (!isBillingReady()) {
            Log.e(TAG, "startPurchase: billing is not connected");
            connect();
            return;
        }
        List<QueryProductDetailsParams.Product> products = Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                new BillingCallbackAdapter(list -> {
                    launchBillingFlow(activity, (List<ProductDetails>) list);
                    return Unit.INSTANCE;
                })::onProductDetails);
    }

    private static void launchBillingFlow(Activity activity, List<ProductDetails> details) {
        // A product Play does not know comes back as an empty list, so the flow is not started.
        if (details == null || details.isEmpty()) {
            Log.e(TAG, "startPurchase: no product " + productId);
            return;
        }
        ProductDetails product = details.get(0);
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product);
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        // Subscriptions take the token of their first offer. In-app products have no offers, so
        // they go without a token.
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build())).build();
        // launchBillingFlow is run on the UI thread because the details callback may arrive on
        // another thread.
        activity.runOnUiThread(() -> billingClient.launchBillingFlow(activity, flowParams));
    }

    /** type "CALL_BACK": the answer updates the premium state; "NO_CALL_BACK": it is only logged. */
    public static void acknowledgePurchase(Purchase purchase, String type) {
        // Before init there is no client, and the acknowledgement is skipped.
        if (billingClient == null) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, new AcknowledgeHandler(purchase, type));
    }

    public static void handleBillingError(int responseCode) {
        String reason;
        // The switch only chooses the log text, except that SERVICE_DISCONNECTED also posts false;
        // for example, USER_CANCELED logs "Billing response <code>: user canceled".
        switch (responseCode) {
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                billingConnectionState.postValue(false);
                reason = "service disconnected";
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                reason = "user canceled";
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                reason = "service unavailable";
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                reason = "billing unavailable";
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                reason = "item unavailable";
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                reason = "item already owned";
                break;
            default:
                reason = "error";
                break;
        }
        Log.e(TAG, "Billing response " + responseCode + ": " + reason);
    }

    static SharedPreferences preferences() {
        // Lets flags be read before init; if neither init nor AppState.appContext has supplied a
        // context, this stays null.
        if (prefs == null && AppState.appContext != null) {
            prefs = AppState.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private static boolean flag(String key) {
        SharedPreferences preferences = preferences();
        // A missing preferences object and a missing key both read as false, so the default is
        // unpaid.
        return preferences != null && preferences.getBoolean(key, false);
    }

    private static void setFlag(String key, boolean value) {
        SharedPreferences preferences = preferences();
        // apply saves on a background thread, but the next read in this process already sees the
        // new value; without preferences the write is dropped.
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public static boolean isPremium() {
        return flag(KEY_PREMIUM);
    }

    public static void setPremiumUser(boolean premium) {
        setFlag(KEY_PREMIUM, premium);
    }

    public static boolean isSubscribed() {
        return flag(KEY_SUBSCRIBED);
    }

    public static void setSubscribed(boolean subscribed) {
        setFlag(KEY_SUBSCRIBED, subscribed);
    }

    public static boolean isPurchased() {
        return flag(KEY_PURCHASED);
    }

    public static void setPurchased(boolean purchased) {
        setFlag(KEY_PURCHASED, purchased);
    }

    /** Ads are for users who have not paid. */
    public static boolean shouldShowAds(Context context) {
        // Only the premium and subscribed flags count here; isPurchased is not checked. For
        // example, premium false and subscribed true gives false.
        return !isPremium() && !isSubscribed();
    }

    /** The upgrade bar is hidden once the user has paid. */
    public static boolean shouldHideToolbar() {
        // Always the opposite of shouldShowAds, since both read the same two flags.
        return isPremium() || isSubscribed();
    }

    /** The app's page in the store. */
    public static String getUpdateUri(Context context) {
        // The market scheme is handled by the store app, with the package name as the id.
        return "market://details?id=" + context.getPackageName();
    }
}
