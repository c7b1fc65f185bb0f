package detect;

/**
 * Called when the background environment check finds the app running in a virtual container.
 */
public interface CheckCompleteCallback {
    void onComplete();
}
