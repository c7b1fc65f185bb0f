// Stand-in for the ByteDance install SDK's listener registry (package ms.bz.bd.common, not on
// Maven Central): keeps the registered install listeners and passes results and errors to each.
package ms.bz.bd.common;

import java.util.concurrent.CopyOnWriteArrayList;

import install.InstallListener;

public final class ListenerRegistry {

    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final CopyOnWriteArrayList<InstallListener> listeners = new CopyOnWriteArrayList<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(InstallListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void onInstallResult(boolean newUser, String did, String lastDid, String iid, String cdid, String lastCdid, String webviewId) {
        for (InstallListener l : listeners) {
            l.onInstallResult(newUser, did, lastDid, iid, cdid, lastCdid, webviewId);
        }
    }

    public void onError(String tag, String stage, String exception) {
        for (InstallListener l : listeners) {
            l.onError(tag, stage, exception);
        }
    }
}
