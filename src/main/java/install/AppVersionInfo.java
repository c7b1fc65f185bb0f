/*
 * Supplies the app's version name, version codes and channel, with version values falling back to
 * the package manager's record for this package. The constructor keeps only the context and leaves
 * every version field empty or zero. Each getter therefore finds its field unset, asks
 * packageInfoFactory for the PackageInfo, and returns that value when the lookup succeeded. All
 * three version-code getters read the same PackageInfo.versionCode.
 */
package install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.telemetry.LazyValue;

public final class AppVersionInfo {
    public final Context context;
    public final String versionName;
    public final String channel;
    public final long updateVersionCode;
    public final long installVersionCode;
    public final long versionCode;
    public final LazyValue<PackageInfo> packageInfoFactory = new LazyValue<PackageInfo>() {
        @Override
        public PackageInfo create(Object[] args) {
            PackageInfo packageInfo = null;
            try {
                // Flag 0 asks only for the basic package record. Any failure, such as the package
                // not being found, is logged and yields null, which the getters treat as no data.
                packageInfo = getContext(AppVersionInfo.this).getPackageManager().getPackageInfo(getContext(AppVersionInfo.this).getPackageName(), 0);
            } catch (Throwable throwable) {
                LogUtils.error("AppVersionCompat#getPackageInfo error", throwable);
            }
            return packageInfo;
        }
    };

    public AppVersionInfo(InitParams initParams) {
        this.context = initParams.context;
        this.versionName = null;
        // TextUtils.isEmpty(null) is true, so channel is the empty string rather than null.
        this.channel = TextUtils.isEmpty(null) ? "" : null;
        this.updateVersionCode = 0L;
        this.versionCode = 0;
        this.installVersionCode = 0;
    }

    public long getVersionCode() {
        // Zero means unset. With the field at 0 and a lookup that returned versionCode 42, the
        // result is 42; if the lookup returned null, 0 comes back.
        if (versionCode == 0) {
            PackageInfo packageInfo = packageInfoFactory.get();
            if (packageInfo != null) {
                return (long) packageInfo.versionCode;
            }
        }
        return versionCode;
    }

    public long getUpdateVersionCode() {
        if (updateVersionCode == 0) {
            PackageInfo packageInfo = packageInfoFactory.get();
            if (packageInfo != null) {
                return (long) packageInfo.versionCode;
            }
        }
        return updateVersionCode;
    }

    public long getInstallVersionCode() {
        if (installVersionCode == 0) {
            PackageInfo packageInfo = packageInfoFactory.get();
            if (packageInfo != null) {
                return (long) packageInfo.versionCode;
            }
        }
        return installVersionCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersionName() {
        // Treats a null name and an empty name alike, falling back to the package's version name
        // in both cases.
        if (TextUtils.isEmpty(versionName)) {
            PackageInfo packageInfo = packageInfoFactory.get();
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        }
        return versionName;
    }

    public static Context getContext(AppVersionInfo object) {
        return object.context;
    }
}
