/*
 * Holds process-wide logging settings in static fields, which the singleton's two instance methods
 * simply read back.
 */
package union.logging;

public final class LogManager {

    public static final LogManager INSTANCE = new LogManager();

    public static boolean enabled = false;

    public static Logger logger = new DefaultLogger();

    public final boolean isEnabled() {
        return enabled;
    }

    public final Logger getLogger() {
        return logger;
    }

}
