/*
 * Supplies one shared default endpoint config. It is created at class load and assigned to both
 * toblog and current, with all three boolean options false.
 */
package install;

public class UrlConfig extends BaseUrlConfig {
    public static UrlConfig toblog;
    public static final UrlConfig current = UrlConfig.toblog = new UrlConfig(UrlSpec.of("https://toblog.snssdk.com"), false, false);

    public UrlConfig(UrlSpec spec, boolean canSwitch, boolean hasAnalytics) {
        super(spec, canSwitch, hasAnalytics, false);
    }
}
