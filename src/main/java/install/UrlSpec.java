package install;

/**
 * The base address of a register service and the request paths under it.
 */
public final class UrlSpec {
    public static final String REGISTER_PATH = "/install/device_register";

    public final String baseUrl;

    public UrlSpec(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    public static UrlSpec of(String baseUrl) {
        return new UrlSpec(baseUrl);
    }

    public String getRegisterUrl() {
        return baseUrl + REGISTER_PATH;
    }
}
