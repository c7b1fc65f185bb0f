// Stand-in for the installer interface of the ByteDance install SDK (package ms.bz.bd.common, not
// on Maven Central): what install.InstallFacade calls on its installer; install.AppInstallManager
// and install.DefaultInstallManager implement it.
package ms.bz.bd.common;

import android.app.Application;

import install.AppConfig;
import install.InstallInfo;
import install.UrlConfig;

public interface Installer {

    void init(Application application);

    void install(AppConfig config, UrlConfig urlConfig);

    InstallInfo loadInfo();

    void clear();

    void report(UrlConfig urlConfig);
}
