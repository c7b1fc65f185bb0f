/*
 * Stand-in for the risk SDK's request helper c.l.hxantisdk.RequestHelper (vendor code, not
 * available): the decrypted config type, its callback and the last config received. The request
 * itself is made by app.core.SdkManager through app.net.HelperCallback.
 */
package c.l.hxantisdk;

public class RequestHelper {

    /** The config most recently decoded by HelperCallback. */
    public static ConfigEntity lastConfig;

    public interface Callback {
        void onSuccess(ConfigEntity config, String json);

        void onError(int code, String message);
    }

    /**
     * The switches of the config JSON the SDK itself reads (the app reads the rest of the JSON).
     */
    public static class ConfigEntity {
        /** Deliver the device id (InitCallback.onId). */
        public boolean sm_flag = true;
        /** Issue the device token (TokenCallback). */
        public boolean hs_flag = true;
        /** Risk label for InitCallback.onLabel; absent or empty: none. */
        public String label;
    }
}
