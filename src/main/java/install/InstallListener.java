/*
 * Callback for install outcomes: an error with tag and stage, or the result with a new-user flag
 * and current and previous ids.
 */
package install;

public interface InstallListener {

    void onError(String tag, String stage, String exception);

    void onInstallResult(boolean newUser, String currentDeviceId, String lastDeviceId, String installId, String currentOpenUdid, String lastOpenUdid, String webviewId);
}
