/*
 * Static logging helpers that forward every message to a replaceable Logger. By default that
 * Logger is backed by ALog under the tag "DrLog".
 */
package install;

import com.ss.android.agilelogger.ALog;

public class AppLog {
    public static boolean debug;
    /**
     * The default delegate wraps its own ALogDelegate. setLogger swaps out this whole object, so
     * later calls from any helper go to the new logger.
     */
    public static Logger delegate = new Logger() {
        public final Logger logger = new AppLog.ALogDelegate();

        @Override
        public void verbose(String msg, Throwable t) {
            this.logger.verbose(msg, t);
        }

        @Override
        public void debug(String msg, Throwable t) {
            this.logger.debug(msg, t);
        }

        @Override
        public void error(String msg, Throwable t) {
            this.logger.error(msg, t);
        }

        @Override
        public void warn(String msg, Throwable t) {
            this.logger.warn(msg, t);
        }

        @Override
        public void info(String msg, Throwable t) {
            this.logger.info(msg, t);
        }
    };

    /**
     * Sends a null message with the throwable through debug. ALogDelegate forwards only the
     * message, so the exception itself is not written there.
     */
    public static void logException(Throwable t) {
        delegate.debug(null, t);
    }

    public static void notice(String msg) {
        delegate.warn(msg, null);
    }

    public static void debugLog(String msg) {
        delegate.debug(msg, null);
    }

    public static void debugLogWithThrowable(String msg, Throwable t) {
        delegate.debug(msg, t);
    }

    /**
     * The helper names do not match levels: info goes to verbose, warn goes to info, notice goes
     * to warn, and trace goes to error.
     */
    public static void info(String msg) {
        delegate.verbose(msg, null);
    }

    public static void warn(String msg, Throwable t) {
        delegate.info(msg, t);
    }

    /**
     * Passes null in place of t, so the delegate never receives this throwable.
     */
    public static void trace(String msg, Throwable t) {
        delegate.error(msg, null);
    }

    public static void setLogger(Logger logger) {
        delegate = logger;
    }

    public static class ALogDelegate implements Logger {
        /**
         * Cleared by the first Throwable that ALog throws on any level and never set back. After
         * that, the instance drops all messages.
         */
        public boolean enabled = true;

        public ALogDelegate() {
        }

        @Override
        public void verbose(String msg, Throwable t) {
            if (this.enabled) {
                try {
                    // Only msg reaches ALog, with the fixed tag "DrLog". Verbose, error and warn
                    // use ALog.i, debug uses ALog.e and info uses ALog.w.
                    ALog.i("DrLog", msg);
                } catch (Throwable ignored) {
                    this.enabled = false;
                }

            }
        }

        @Override
        public void debug(String msg, Throwable t) {
            if (this.enabled) {
                try {
                    ALog.e("DrLog", msg);
                } catch (Throwable ignored) {
                    this.enabled = false;
                }

            }
        }

        @Override
        public void error(String msg, Throwable t) {
            if (this.enabled) {
                try {
                    ALog.i("DrLog", msg);
                } catch (Throwable ignored) {
                    this.enabled = false;
                }

            }
        }

        @Override
        public void warn(String msg, Throwable t) {
            if (this.enabled) {
                try {
                    ALog.i("DrLog", msg);
                } catch (Throwable ignored) {
                    this.enabled = false;
                }

            }
        }

        @Override
        public void info(String msg, Throwable t) {
            if (this.enabled) {
                try {
                    ALog.w("DrLog", msg);
                } catch (Throwable ignored) {
                    this.enabled = false;
                }

            }
        }
    }
}
