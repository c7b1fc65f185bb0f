/*
 * Callback receiving a JSON string together with the install info object.
 */
package install;

import org.json.JSONObject;

public interface JsonCallback {

    void onJsonEvent(String json, JSONObject installInfo);
}
