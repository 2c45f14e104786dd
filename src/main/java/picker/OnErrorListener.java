package picker;

/**
 * Receives a failure of the image picker.
 */
public interface OnErrorListener {
    void onError(Throwable throwable);
}
