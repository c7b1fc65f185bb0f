package app.report;

/**
 * Host suffix of the report SDK's services (ApiClient prefixes "https://confme.").
 */
public class UrlConfig {
    public static final String DOMAIN = "example/";
}
