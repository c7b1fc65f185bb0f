// Stand-in for a wrapper of the ByteDance install SDK (package ms.bz.bd.common, not on Maven
// Central): wraps the caller's install-info store (install.AdInfo) and passes saves on to it,
// ignoring a failing store.
package ms.bz.bd.common;

import install.AdInfo;
import install.InstallInfo;

public final class AdInfoWrapper implements AdInfo {

    private final AdInfo store;

    public AdInfoWrapper(AdInfo store) {
        this.store = store;
    }

    @Override
    public void saveInstallInfo(InstallInfo installInfo) {
        if (store == null) {
            return;
        }
        try {
            store.saveInstallInfo(installInfo);
        } catch (RuntimeException e) {
            install.AppLog.logException(e);
        }
    }
}
