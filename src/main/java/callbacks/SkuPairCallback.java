/*
 * A listener with separate methods for an updated purchase and a failed purchase, each given sku
 * and detail strings.
 */
package callbacks;

public interface SkuPairCallback {
    void onPurchaseUpdated(String sku, String detail);

    void onPurchaseFailed(String sku, String detail);
}
