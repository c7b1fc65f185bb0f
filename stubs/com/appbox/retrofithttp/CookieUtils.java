/*
 * Stand-in for the appbox retrofithttp library (vendor code, not served): the cookie store of
 * the HTTP client. Cookies the app adds (e.g. "yid") go with every request and are kept in
 * SharedPreferences; cookies a server sets are kept per host for this process.
 */
package com.appbox.retrofithttp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieUtils {
    private static final String PREFS = "retrofithttp_cookies";
    private static final Map<String, String> appCookies = new ConcurrentHashMap<>();
    private static final List<Cookie> serverCookies = new CopyOnWriteArrayList<>();

    private static final CookieJar JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                removeServerCookie(cookie.name(), cookie.domain());
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    serverCookies.add(cookie);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            for (Cookie cookie : serverCookies) {
                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                    serverCookies.remove(cookie);
                } else if (cookie.matches(url) && !appCookies.containsKey(cookie.name())) {
                    result.add(cookie);
                }
            }
            for (Map.Entry<String, String> e : appCookies.entrySet()) {
                result.add(new Cookie.Builder().name(e.getKey()).value(e.getValue())
                        .hostOnlyDomain(url.host()).path("/").build());
            }
            return result;
        }
    };

    /** Loads the cookies the app added in an earlier run (kept ones win over none). */
    public static void init() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getValue() instanceof String) {
                appCookies.putIfAbsent(e.getKey(), (String) e.getValue());
            }
        }
    }

    /** Sends name=value with every request from now on; a null value removes the cookie. */
    public static void addCookie(String name, String value) {
        if (name == null) {
            return;
        }
        if (value == null) {
            removeCookie(name);
            return;
        }
        appCookies.put(name, value);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(name, value).apply();
        }
    }

    /** Stops sending the named cookie, whether the app or a server set it. */
    public static void removeCookie(String name) {
        if (name == null) {
            return;
        }
        appCookies.remove(name);
        removeServerCookie(name, null);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(name).apply();
        }
    }

    public static CookieJar cookieJar() {
        return JAR;
    }

    private static void removeServerCookie(String name, String domain) {
        Iterator<Cookie> it = serverCookies.iterator();
        while (it.hasNext()) {
            Cookie c = it.next();
            if (c.name().equals(name) && (domain == null || c.domain().equals(domain))) {
                serverCookies.remove(c);
            }
        }
    }

    private static SharedPreferences prefs() {
        Context context = RetrofitHttpManager.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
