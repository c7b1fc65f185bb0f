/*
 * Passes CheatStatusChecker's root detection through unchanged under the info package.
 */
package app.info.root;

import app.pkg.CheatStatusChecker;

public class RootInfo {

    public static boolean isRoot() {
        return CheatStatusChecker.isRootedDevice();
    }
}
