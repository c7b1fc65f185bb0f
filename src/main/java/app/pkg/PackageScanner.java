package app.pkg;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the packages visible to this app.
 */
public class PackageScanner {

    public static final PackageScanner INSTANCE = new PackageScanner();

    public static PackageScanner getInstance() {
        return INSTANCE;
    }

    /**
     * Names of the installed packages this app can see, in PackageManager order. Empty when the
     * list cannot be read.
     */
    public List<String> getMyPackageNames(Context context) {
        List<String> names = new ArrayList<>();
        try {
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                names.add(info.packageName);
            }
        } catch (Exception ignored) {
        }
        return names;
    }
}
