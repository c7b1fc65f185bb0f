package install;

import android.app.Application;

import ms.bz.bd.common.Installer;

/**
 * Installer of the processes other than the main one: registers nothing and reads the install
 * info the main process stored.
 */
public final class DefaultInstallManager implements Installer {
    public volatile Application application;

    @Override
    public void init(Application application) {
        if (application != null) {
            this.application = application;
        }
    }

    @Override
    public void install(AppConfig config, UrlConfig urlConfig) {
        AppLog.info("install runs in the main process only");
    }

    @Override
    public InstallInfo loadInfo() {
        return application == null ? null : new InfoStore(application).loadInstallInfo();
    }

    @Override
    public void clear() {
    }

    @Override
    public void report(UrlConfig urlConfig) {
    }
}
