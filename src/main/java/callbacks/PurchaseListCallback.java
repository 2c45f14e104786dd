/*
 * Receives lists of integer-string-string triples, separately for queried purchases and for
 * restored purchases.
 */
package callbacks;

import java.util.ArrayList;

import kotlin.Triple;

public interface PurchaseListCallback {
    void onPurchasesQueried(ArrayList<Triple<Integer, String, String>> items);

    void onPurchasesRestored(ArrayList<Triple<Integer, String, String>> items);
}
