/*
 * Turns a base address into a UrlSpec, as UrlSpec.of does.
 */
package install;

public final class UrlUtils {

    public static UrlSpec wrap(String baseUrl) {
        return UrlSpec.of(baseUrl);
    }
}
