package app.telemetry;

/**
 * Passed to install.AppConfigBuilder.setPrefsProvider; the install SDK keeps its own preferences
 * (ms.bz.bd.common.PrefsHelper), so no member of this is called.
 */
public class PrefsProvider {
}
