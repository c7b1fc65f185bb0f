package analytics;

import android.util.Log;

/**
 * Account side of the tracking: logs (tag "AccountHelper") when tracking is set up and its
 * config refreshed, logins and account switches, and the pages the user spends time on.
 */
public final class AccountHelper {

    public static final String TAG = "AccountHelper";

    private AccountHelper() {
    }

    public static void init() {
        Log.i(TAG, "init");
    }

    public static void refresh() {
        Log.i(TAG, "refresh");
    }

    public static void onAccountChanged() {
        Log.i(TAG, "account changed");
    }

    public static void onLoginResult(String userId, int code) {
        Log.i(TAG, "login result user=" + userId + " code=" + code);
    }

    public static void onPageEnter(String pageId) {
        Log.d(TAG, "enter " + pageId);
    }

    public static void onPageLeave(String pageId, long durationMs) {
        Log.d(TAG, "leave " + pageId + " after " + durationMs + " ms");
    }
}
