/*
 * Logging entry points gated by the debug flag on GlobalContext's singleton. Each method checks
 * isDebug first. When debug is on, it builds the message with a millisecond timestamp or a
 * rendered stack trace. When debug is off, it returns without building anything.
 */
package app.util3;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * 模块名：日志统一接口规范
 * 功能描述：日志统一接口规范
 */
public class Logger {

    public static void logDebug(String tag, String msg) {
        if (GlobalContext.getInstance().isDebug()) {
            // Appends the current time in milliseconds since the epoch after two spaces and
            // "time:".
            msg += "  time: " + System.currentTimeMillis();
        }
    }

    public static void logEvent(String tag, String msg) {
        if (GlobalContext.getInstance().isDebug()) {
            StringBuilder message = new StringBuilder();
            message.append(msg).append("  time: ").append(System.currentTimeMillis());
        }
    }

    public static void logMessage(String message) {
        if (GlobalContext.getInstance().isDebug()) {
            StringBuilder msg = new StringBuilder();
            msg.append(message).append("  time: ").append(System.currentTimeMillis());
        }
    }

    public static void logException(String tag, Throwable e) {
        // UnknownHostException and null are dropped before the debug check. instanceof yields
        // false for null, so the null test is still reached.
        if (e instanceof UnknownHostException || e == null) {
            return;
        }
        if (!GlobalContext.getInstance().isDebug()) {
            return;
        }
        // The stack trace is rendered into a string through a PrintWriter over a StringWriter.
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        writer.toString();
        if (tag != null) {
            tag.equals("");
        }
    }


    /**
     * Delegates with a null tag.
     */
    public static void logException(Throwable e) {
        logException(null, e);
    }

}
