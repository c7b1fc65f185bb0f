package install;

/**
 * Passed to AppConfigBuilder.setTimeZoneProvider; AppConfig reads its time zone from
 * AppVersionInfo, so no member of this is called.
 */
public class TimeZoneProvider {
}
