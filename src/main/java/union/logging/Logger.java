/*
 * Logging contract with one method per level, each taking a tag and message.
 */
package union.logging;

public interface Logger {

    void error(String tag, String message, Throwable throwable);

    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

}
