/*
 * A single-method listener that receives a string paired with a boolean flag.
 */
package callbacks;

public interface StringBoolCallback {
    void onResult(String value, boolean flag);
}
