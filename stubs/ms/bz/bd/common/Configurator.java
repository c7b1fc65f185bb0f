// Stand-in for the ByteDance install SDK's configurator (package ms.bz.bd.common, not on Maven
// Central): keeps the debug-log switch and the caller's extra install-info store, which
// install.AppInstallManager reads when it saves install info.
package ms.bz.bd.common;

import install.AppLog;

public final class Configurator {

    private static volatile AdInfoWrapper infoStore;

    public static void configure(boolean logEnabled, AdInfoWrapper store) {
        AppLog.debug = logEnabled;
        infoStore = store;
    }

    public static AdInfoWrapper getInfoStore() {
        return infoStore;
    }
}
