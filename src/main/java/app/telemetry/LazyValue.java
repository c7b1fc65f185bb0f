/*
 * Holds a value that is built on first access and then cached. The first get call passes its
 * arguments to create, and later calls return the stored value and ignore their arguments.
 */
package app.telemetry;

public abstract class LazyValue<T> {
    /**
     * Volatile, so a thread that sees a non-null value also sees it fully built.
     */
    public volatile T value;

    public final T get(Object... invokeObjs) {
        T tmp = value;
        if (tmp == null) {
            // Double-checked locking: the value is created at most once.
            synchronized (this) {
                tmp = value;
                if (tmp == null) {
                    // If create returns null, nothing is cached and the next get calls create
                    // again.
                    value = tmp = create(invokeObjs);
                }
            }
        }
        return tmp;
    }

    public abstract T create(Object... invokeObjs);
}
