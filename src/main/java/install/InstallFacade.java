/*
 * Static entry point for the install flow. init stores the app config, optional profile, device
 * info and network client in static fields, then gets the installer from singletonFactory and
 * starts installation with UrlConfig.toblog. The installer is an AppInstallManager in the main
 * process and a DefaultInstallManager elsewhere. Later calls such as getInstallInfo,
 * clearInstallInfo and reportInstallInfo reach that installer through initConfig's context, and
 * getInstallInfo can also read stored info before init.
 */
package install;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import com.bytedance.bdinstall.BDInstallProvider;

import ms.bz.bd.common.Configurator;
import ms.bz.bd.common.AdInfoWrapper;
import ms.bz.bd.common.DeviceInfo;
import app.android.ProcessUtils;
import app.telemetry.LazyValue;
import ms.bz.bd.common.ListenerRegistry;
import ms.bz.bd.common.Installer;
import ms.bz.bd.common.Profile;

/**
 * 入口
 */
public final class InstallFacade {

    @SuppressLint({"CI_StaticFieldLeak", "StaticFieldLeak"})
    public static volatile AppConfig initConfig;
    public static volatile Profile sessionInfo;
    /**
     * Starts as DeviceInfo.Default, so getConfig returns a value even before init.
     */
    public static volatile DeviceInfo config = new DeviceInfo.Default();

    public static final LazyValue<Installer> singletonFactory = new LazyValue<Installer>() {

        @Override
        public Installer create(Object[] args) {
            if (ProcessUtils.isMainProcess((Context) args[0])) {
                Installer singleton = new AppInstallManager();
                Context context = (Context) args[0];
                // A null context or an Application is cast directly; any other context is swapped
                // for its application context before init.
                singleton.init(context instanceof Application || context == null ? (Application) context : (Application) context.getApplicationContext());
                return singleton;
            }
            return new DefaultInstallManager();
        }
    };

    public static final LazyValue<InstallInfo> installInfoFactory = new LazyValue<InstallInfo>() {
        @Override
        public InstallInfo create(Object[] args) {
            return new InfoStore((Context) args[0]).loadInstallInfo();
        }
    };

    static {
        new InstallWaitFlag();
    }

    /**
     * Internal init installer method.
     *
     * @param appConfig app config
     */
    public static void init(final AppConfig appConfig) {
        // init configuration
        final UrlConfig defaultUrlConfig = UrlConfig.toblog;
        initConfig = appConfig;

        Profile profile = appConfig.getProfile();
        // A null profile or device info keeps the previous value rather than overwriting it.
        if (profile != null) {
            sessionInfo = profile;
        }
        if (appConfig.getDeviceInfo() != null) {
            config = appConfig.getDeviceInfo();
        }

        NetworkUtils netClient = appConfig.getHeaderProvider();
        if (netClient != null) {
            NetworkHelper.setNetworkClient(netClient);
        }

        // init installer
        singletonFactory.get(appConfig.getContext()).install(appConfig, defaultUrlConfig);
    }


    /**
     * @return nullable install info
     */
    @Nullable
    public static InstallInfo getInstallInfo() {
        if (initConfig != null && initConfig.getContext() != null) {
            return singletonFactory
                    .get(initConfig.getContext())
                    .loadInfo();
        } else {
            LogUtils.warn("BDInstall#getInstallInfo error, not init yet!");
        }

        // Fallback when init has not run: use the provider's app context and the stored install
        // info, returning null if no context is available.
        Context context = BDInstallProvider.getAppContext();
        if (context == null) {
            return null;
        }

        return installInfoFactory.get(context);
    }

    /**
     * Internal get session info method
     *
     * @return session info
     */
    public static Profile getSessionInfo() {
        return sessionInfo;
    }

    /**
     * Internal clear install info method
     */
    public static void clearInstallInfo() {
        // Requires init to have run, since with initConfig still null this throws
        // NullPointerException. Clears the installer's state first, then the OAID helper's.
        singletonFactory.get(initConfig.getContext()).clear();

        com.bytedance.bdinstall.oaid.OaidHelper
                .getInstance(initConfig.getContext())
                .clear();
    }

    public static LegacyInfo getLegacyInfo() {
        return null;
    }

    public static void addInstallListener(InstallListener listener) {
        ListenerRegistry.getInstance().register(listener);
    }

    public static void initApplication(Application application) {
        if (application == null) {
            return;
        }
        // A null application has already returned above; otherwise the installer for this process
        // is initialised with it.
        singletonFactory.get(application).init(application);
    }

    public static DeviceInfo getConfig() {
        return config;
    }

    @AnyThread
    public static void configureLogging(boolean logEnabled, AdInfo adInfo) {
        Configurator.configure(logEnabled, new AdInfoWrapper(adInfo));
    }

    public static void reportInstallInfo(final UrlConfig urlConfig) {
        // Same precondition as clearInstallInfo: initConfig must already be set.
        singletonFactory
                .get(initConfig.getContext())
                .report(urlConfig);
    }

    public static AppConfig getInitConfig() {
        return initConfig;
    }

}
