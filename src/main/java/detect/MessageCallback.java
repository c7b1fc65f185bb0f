package detect;

/**
 * Receives one line per finding of a check.
 */
public interface MessageCallback {
    void onMessage(String message);
}
