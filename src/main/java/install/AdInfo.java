package install;

import androidx.annotation.NonNull;

/**
 * A place install info is saved to; InfoStore is the SDK's own, callers may add one through
 * InstallFacade.configureLogging.
 */
public interface AdInfo {

    void saveInstallInfo(@NonNull InstallInfo installInfo);
}
