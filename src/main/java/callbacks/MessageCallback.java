/*
 * A single-method listener that receives one message string.
 */
package callbacks;

public interface MessageCallback {
    void onMessage(String message);
}
