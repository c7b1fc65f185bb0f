package app.sync;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import applog.api.AppLogInstance;

/**
 * Named AppLog instances and the listeners told when the app goes to the background.
 */
public final class Callbacks {

    public interface Listener2 {
        void dispatch(Session s);
    }

    public static final Map<String, Session> instances = new ConcurrentHashMap<>();
    public static final CopyOnWriteArrayList<Listener2> backgroundListeners = new CopyOnWriteArrayList<>();

    static {
        backgroundListeners.add(new BackgroundSendTask());
    }

    /**
     * One instance per name: a name already used returns that instance.
     */
    public static AppLogInstance newInstance(String name) {
        Session session = instances.get(name);
        if (session == null) {
            instances.putIfAbsent(name, new Session(name));
            session = instances.get(name);
        }
        return session;
    }

    public static void onBackground(Session session) {
        for (Listener2 listener : backgroundListeners) {
            listener.dispatch(session);
        }
    }
}
