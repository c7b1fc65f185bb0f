package app.sync;

import java.util.Map;
import java.util.WeakHashMap;

import applog.api.AppConfig;

/**
 * Knows which session runs on which config, and has that session look at the config again after a
 * setter changed it.
 */
public final class ConfigTracker {

    private static final Map<AppConfig, Session> sessions = new WeakHashMap<>();

    public static synchronized void track(AppConfig config, Session session) {
        sessions.put(config, session);
    }

    /**
     * Called after the setter stored the new value; the session looks on its worker thread.
     */
    public static void onChange(AppConfig config) {
        final Session session;
        synchronized (ConfigTracker.class) {
            session = sessions.get(config);
        }
        if (session != null) {
            TaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    session.send();
                }
            });
        }
    }
}
