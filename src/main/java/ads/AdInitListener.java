package ads;

/** Told when the ad units are set up. */
public interface AdInitListener {
    void onInitialized();
}
