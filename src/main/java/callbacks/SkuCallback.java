/*
 * A listener that receives a sku string together with a detail string.
 */
package callbacks;

public interface SkuCallback {
    void onSkuResult(String sku, String detail);
}
