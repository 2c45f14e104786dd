/*
 * Turns Play Billing product details into FreeTrialPlan entries and reports them to a
 * SubscriptionListener. setProductDetails builds the plans with a per-week price and sorts them by
 * plan position. It stores them in skuDetails and notifies only when their count matches the
 * requested products. selectPlan records the chosen product and, once skuDetails exists, passes
 * the plan at that product's position to the listener. onPurchaseUpdated only signals
 * onBillingReady.
 */
package app.billing;

import android.util.Log;

import app.products.ProductPlans;
import app.subscription.FreeTrialPlan;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class SubscriptionBilling {
    public SubscriptionListener listener;
    /**
     * 0 means nothing selected; selectPlan refuses 0.
     */
    public int selectedProduct;
    /**
     * The requested products; only its size is used, to check that every one came back.
     */
    public final ArrayList<QueryProductDetailsParams.Product> purchases;
    public final ArrayList<QueryProductDetailsParams.Product> restoredPurchases = null;

    public ArrayList<FreeTrialPlan> skuDetails;

    public interface SubscriptionListener {
        void onBillingReady();
        void onPricesUpdated(ArrayList<FreeTrialPlan> plans);
        void onPlanSelected(FreeTrialPlan plan);
        void onSkuListLoaded(ArrayList<FreeTrialPlan> plans);
    }

    public SubscriptionBilling(ArrayList purchases) {
        this.purchases = purchases;
    }

    public static ArrayList buildSkuList(List skuList) {
        ArrayList list = new ArrayList();
        for (Object next : skuList) {
            ProductDetails skuDetails = (ProductDetails) next;
            FreeTrialPlan planInfo = new FreeTrialPlan(skuDetails);
            planInfo.priceValue = 0.0f;
            ProductDetails skuDetail = planInfo.skuDetail;
            // Per-week price: a month counts as 4 weeks, a year as 52.
            if (Intrinsics.areEqual(skuDetail.getProductId(), "img_monthly")) {
                float f = planInfo.price;
                // Example: a monthly price of 10.0 gives a priceValue of 2.5.
                planInfo.priceValue = f / 4.0f;
                Log.d("getPrece", "setYearlyView1: " + planInfo.priceValue);
                Log.d("getPrece", "setYearlyView2: 0");
            } else if (Intrinsics.areEqual(skuDetail.getProductId(), "img_yearly")) {
                float f2 = planInfo.price;
                // Example: a yearly price of 52.0 gives a priceValue of 1.0.
                planInfo.priceValue = f2 / 52.0f;
                Log.d("getPrece", "setYearlyView3: " + planInfo.priceValue);
                Log.d("getPrece", "setYearlyView4: 0");
            }
            // Products other than these two keep a priceValue of 0.
            list.add(planInfo);
        }
        // Play returns the products in any order; the screens read them by plan position.
        list.sort(Comparator.comparingInt(plan -> ProductPlans.planIndexOf(((FreeTrialPlan) plan).skuDetail.getProductId())));
        return list;
    }

    /** The selected product (Kotlin reads it as selectedPlan; its name is the product id), or null. */
    public final ProductPlans getSelectedPlan() {
        return ProductPlans.of(selectedProduct);
    }

    public final void onPurchaseUpdated() {
        Log.e("BillingClass", "A");

        Log.e("BillingClass", "B");

        Log.e("BillingClass", "B1 " + listener);

        SubscriptionBilling.SubscriptionListener listener = this.listener;
        if (listener != null) {
            // Only signals readiness; no purchase data is passed on.
            listener.onBillingReady();
        }

        Log.e("BillingClass", "B2");
    }

    public final void selectPlan(int productEnum) {
        if (productEnum == 0) {
            // 0 plays the role of a null product and is rejected before anything is stored.
            throw new NullPointerException("productEnum");
        }
        this.selectedProduct = productEnum;
        ArrayList<FreeTrialPlan> itSubscriptionCustomSkuList = this.skuDetails;
        if (itSubscriptionCustomSkuList != null) {
            itSubscriptionCustomSkuList.size();
            Log.d("itSubscriptionCustomSkt", "planSelected: " + itSubscriptionCustomSkuList.size());
            // The position in the sorted skuDetails list; a negative value or one past the end
            // skips the callback, but the selection made above is kept.
            int planInt = ProductPlans.planInt(productEnum);
            if (planInt >= 0) {
                if (planInt < itSubscriptionCustomSkuList.size()) {
                    SubscriptionBilling.SubscriptionListener listener = this.listener;
                    if (listener != null) {
                        Object selected = itSubscriptionCustomSkuList.get(planInt);
                        Intrinsics.checkNotNullExpressionValue(selected, "itSubscriptionCustomSkuList[productEnum.planInt]");
                        // Fires only when skuDetails has been loaded and a listener is set; before
                        // setProductDetails, selectPlan just records the choice.
                        listener.onPlanSelected((FreeTrialPlan) selected);
                    }
                }
            }
        }

    }

    public final void setProductDetails(List<ProductDetails> skuList) {
        Intrinsics.checkNotNullParameter(skuList, "skuList");
        ArrayList<QueryProductDetailsParams.Product> purchases = this.purchases;
        // With a null purchases list, nothing is stored and no callback fires.
        if (purchases != null) {
            ArrayList<FreeTrialPlan> newSkuDetails = buildSkuList(skuList);
            this.skuDetails = newSkuDetails;
            int purchaseCount = purchases.size();
            // Example: two products requested but one returned still stores skuDetails but sends
            // no callbacks; an empty result never notifies.
            if (purchaseCount == newSkuDetails.size() && !newSkuDetails.isEmpty()) {
                SubscriptionListener listener = this.listener;
                if (listener != null) {
                    // Both callbacks receive the same list, prices first.
                    listener.onPricesUpdated(newSkuDetails);
                    listener.onSkuListLoaded(newSkuDetails);
                }
            }
        }
    }

}
