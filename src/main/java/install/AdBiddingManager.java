package install;

/**
 * Base of the token callbacks; a failure is ignored unless a subclass says otherwise.
 */
public abstract class AdBiddingManager implements AppKeyProvider.Listener {

    @Override
    public abstract void onTokenReceived(String token, UrlConfig config);

    @Override
    public void onFailure(String error) {
    }
}
