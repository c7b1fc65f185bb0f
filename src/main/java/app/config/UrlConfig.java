package app.config;

/**
 * Callback of one HTTP request: the response body on success, the status and error text on
 * failure.
 */
public abstract class UrlConfig {

    public abstract void onSucceed(String result);

    public abstract void onFailed(int status, String errorString);
}
