package install;

import java.util.Map;

/**
 * Supplies extra headers for the install SDK's requests.
 */
public interface NetworkUtils {

    Map<String, String> getHeaders();
}
