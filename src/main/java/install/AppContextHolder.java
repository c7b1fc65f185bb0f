package install;

import java.io.IOException;
import java.util.Map;

/**
 * The network client the install SDK sends its requests with.
 */
public interface AppContextHolder {

    /**
     * POSTs body to url; returns the response text on a 2xx answer, otherwise null.
     */
    String post(String url, byte[] body, Map<String, String> headers) throws IOException;
}
