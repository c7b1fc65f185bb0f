package applog.api;

import org.json.JSONObject;

/**
 * 页面相关：
 * 获取页面title
 * 获取页面的path
 * 构造页面的属性JSONObject
 */
public interface PageInfo {
    String title();
    String path();
    /**
     * toJson builds the page's properties alongside its title and path.
     */
    JSONObject toJson();
}
