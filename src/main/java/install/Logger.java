/*
 * Logging sink with one method per level, each taking a message and a throwable.
 */
package install;

public interface Logger {

    void verbose(String e, Throwable verbose);

    void debug(String e, Throwable debug);

    void error(String e, Throwable error);

    void warn(String e, Throwable warn);

    void info(String e, Throwable info);

}
