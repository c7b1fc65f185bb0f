package com.appbox.retrofithttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.appbox.baseutils.OaidHelper;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.interceptors.GzipRequestInterceptor;
import com.appbox.retrofithttp.interceptors.HttpHeaderInterceptor;
import com.appbox.retrofithttp.interceptors.UrlCommonParamsInterceptor;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

/**
 * The HTTP stand-in against the backend stand-in. The first test drives the app's own request code
 * (app.config.ApiConfig, login.UserLoginManager); while those are not compiled (pom exclude list)
 * it reaches them by reflection and is skipped when they are absent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitHttpManagerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void configThenTouristLoginLandsInTheAppsFields() throws Exception {
        Class<?> apiConfig = appClass("app.config.ApiConfig");
        Class<?> manager = appClass("login.UserLoginManager");
        Assume.assumeTrue("ApiConfig / UserLoginManager not compiled yet", apiConfig != null && manager != null);
        Object login = manager.getMethod("getInstance").invoke(null);
        // the client set up as BaseApplication.initRetrofit does
        RetrofitHttpManager.init(RuntimeEnvironment.getApplication());
        RetrofitHttpManager.getInstance()
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(new UrlCommonParamsInterceptor(new ConfigInterface() {
                    @Override
                    public String getYId() {
                        return (String) call(() -> manager.getMethod("getYid").invoke(login));
                    }

                    @Override
                    public String getUserId() {
                        return (String) call(() -> manager.getMethod("getUserId").invoke(login));
                    }
                }, ""));

        apiConfig.getField("encrypted").setBoolean(null, false);
        AtomicBoolean configured = new AtomicBoolean();
        Class<?> callbackType = appClass("app.config.ApiConfig$ConfigCallback");
        Object callback = Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[]{callbackType},
                (proxy, method, args) -> {
                    configured.compareAndSet(false, "onResult".equals(method.getName()));
                    return null;
                });
        apiConfig.getMethod("requestConfig", callbackType).invoke(null, callback);
        waitFor(configured::get);
        assertTrue("config's is_encrypt landed", apiConfig.getField("encrypted").getBoolean(null));

        // config starts an auto login, which the backend refuses (no account yet); let it finish
        AtomicBoolean requesting = (AtomicBoolean) manager.getField("autoLoginRequesting").get(login);
        waitFor(() -> server.requests.contains("login/auto_submit") && !requesting.get());

        manager.getMethod("touristLogin").invoke(login);
        waitFor(() -> (Boolean) call(() -> manager.getMethod("isUserLogin").invoke(login)));
        BackendServer.User user = server.user((String) manager.getField("userId").get(null));
        assertNotNull(user);
        assertEquals(user.yid, manager.getField("yid").get(null));
        assertEquals(user.name(), manager.getField("userName").get(null));
        assertTrue((Boolean) manager.getField("tourist").get(login));
        assertEquals(OaidHelper.getInstance().getOaid(), user.deviceId);
    }

    @Test
    public void serverErrorReachesOnError() {
        server.failNext("game/start_game");
        AtomicReference<ApiException> error = new AtomicReference<>();
        AtomicBoolean succeeded = new AtomicBoolean();
        RetrofitHttpManager.post("http://api.app.example/game/start_game").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                succeeded.set(true);
            }

            @Override
            public void onError(ApiException e) {
                error.set(e);
            }
        });
        waitFor(() -> error.get() != null || succeeded.get());
        assertNotNull("onError was called", error.get());
        assertEquals(500, error.get().getCode());
    }

    /** Runs the main looper (where callbacks land) until done, while OkHttp works on its threads. */
    private static void waitFor(Callable<Boolean> done) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!call(done)) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            call(() -> {
                Thread.sleep(10);
                return null;
            });
        }
    }

    private static <T> T call(Callable<T> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Class<?> appClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
