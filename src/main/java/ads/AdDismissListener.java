package ads;

/** Told when a full-screen ad is over (closed, failed or not shown), so the flow it stood in front of goes on. */
public interface AdDismissListener {
    void onDone();
}
