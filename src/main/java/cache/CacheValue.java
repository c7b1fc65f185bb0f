package cache;

/**
 * A cached string value.
 */
public class CacheValue {

    public final String value;

    public CacheValue(String value) {
        this.value = value;
    }
}
