/*
 * Callback receiving a JSON result along with the URL config it belongs to.
 */
package install;

public interface ResultCallback {

    void onResult(String json, UrlConfig urlConfig);
}
