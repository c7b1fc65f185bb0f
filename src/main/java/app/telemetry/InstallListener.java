/*
 * Forwards install SDK callbacks for one ReportConfig: errors become warnings, and an install
 * result passes only the current device id and install id with the config's appId.
 */
package app.telemetry;

import install.AppLog;

/**
 * Passes the ids the install SDK registers on to ReportSdk for one app.
 */
public class InstallListener implements install.InstallListener {
    public final ReportConfig config;

    public InstallListener(ReportConfig config) {
        this.config = config;
    }

    @Override
    public void onError(String tag, String stage, String exception) {
        // For tag "net", stage "send" and exception "timeout" the message reads "install net/send:
        // timeout".
        AppLog.warn("install " + tag + "/" + stage + ": " + exception, null);
    }

    @Override
    public void onInstallResult(boolean newUser, String currentDeviceId, String lastDeviceId, String installId, String currentOpenUdid, String lastOpenUdid, String webviewId) {
        ReportSdk.updateBddid(currentDeviceId, installId, config.appId);
    }
}
