/*
 * A single-method listener notified with a new count value.
 */
package callbacks;

public interface CountCallback {
    void onCountChanged(int count);
}
