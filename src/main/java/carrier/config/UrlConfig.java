package carrier.config;

/**
 * One carrier's setting: whether it is enabled and its interval in ms.
 */
public class UrlConfig {

    public boolean enabled;
    public long interval;

    public UrlConfig(boolean enabled, long interval) {
        this.enabled = enabled;
        this.interval = interval;
    }
}
