package install;

/**
 * A session of the install SDK, known by its key.
 */
public final class Session {
    public final String key;

    public Session(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
