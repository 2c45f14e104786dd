/*
 * A single-method listener notified with a changed index value.
 */
package callbacks;

public interface IndexCallback {
    void onIndexChanged(int index);
}
