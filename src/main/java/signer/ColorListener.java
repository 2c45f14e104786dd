package signer;

/**
 * Told which colour the user picked in the signature colour list (ColorAdapter's rows).
 */
public interface ColorListener {
    void onColorSelected(int color);
}
