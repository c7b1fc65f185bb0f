package app.report;

import com.g.is.UserInfo;

/**
 * Queried on every reported event and on every signed request. The returned values are sent as
 * they are.
 */
public abstract class ReportUserSource {

    //获取oaid
    public abstract String getOaid();
    //获取sm_id
    public abstract String getSmId();


    //获取统计用户
    public abstract UserInfo getUserInfo();

    //上报失败回调，responseInfo 为当前 sls 凭证缓存的 JSON
    public abstract void onSendResult(int resultcode, int logBytes, String errorMessage, String responseInfo);

}
