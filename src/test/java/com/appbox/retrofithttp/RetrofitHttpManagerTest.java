/*
 * Runs the app's config request, tourist login and a failing POST against a local BackendServer
 * started for each test. Callbacks set atomic flags or references, and Waiter polls them until the
 * asynchronous answers arrive; the assertions then compare the app's static login fields with the
 * account the server holds.
 */
package com.appbox.retrofithttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.appbox.baseutils.OaidHelper;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.config.ApiConfig;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Waiter;

/**
 * The HTTP stand-in against the backend stand-in, driven by the app's own request code
 * (app.config.ApiConfig, login.UserLoginManager) on the client BaseApplication sets up.
 */
@RunWith(RobolectricTestRunner.class)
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
    public void configThenTouristLoginLandsInTheAppsFields() {
        UserLoginManager login = UserLoginManager.getInstance();
        login.logout(true); // as on a fresh install (the manager outlives earlier tests)
        // Set to false first, so the assertion after the config shows that the server's is_encrypt
        // answer set it back to true.
        ApiConfig.encrypted = false;
        AtomicBoolean configured = new AtomicBoolean();
        // as WelcomeActivity.requestConfig does
        ApiConfig.requestConfig(success -> {
            configured.set(true);
            if (!login.isUserLogin()) {
                login.touristLogin();
            }
        });
        Waiter.until("the config", configured::get);
        assertTrue("config's is_encrypt landed", ApiConfig.encrypted);

        Waiter.until("the login", login::isUserLogin);
        // The server's account for the app's userId must carry the same yid and name, and its
        // deviceId must equal OaidHelper's value.
        BackendServer.User user = server.user(UserLoginManager.userId);
        assertNotNull(user);
        assertEquals(user.yid, UserLoginManager.yid);
        assertEquals(user.name(), UserLoginManager.userName);
        assertTrue(login.tourist);
        assertEquals(OaidHelper.getInstance().getOaid(), user.deviceId);
    }

    @Test
    public void serverErrorReachesOnError() {
        // failNext makes the server fail the next request to this path, which the test expects to
        // see as code 500 in onError.
        server.failNext("game/start_game");
        AtomicReference<ApiException> error = new AtomicReference<>();
        AtomicBoolean succeeded = new AtomicBoolean();
        // Both callbacks record their outcome so the wait ends either way, and the assertions then
        // tell which one ran.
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
        Waiter.until("the answer", () -> error.get() != null || succeeded.get());
        assertNotNull("onError was called", error.get());
        assertEquals(500, error.get().getCode());
    }

    @Test
    public void failedConfigStillAnswersFalse() {
        // the launcher logs in and goes on only from this answer (WelcomeActivity.requestConfig)
        server.failNext("config");
        AtomicReference<Boolean> answer = new AtomicReference<>();
        ApiConfig.requestConfig(answer::set);
        Waiter.until("the config answer", () -> answer.get() != null);
        // A failed config still calls the callback, with false.
        assertFalse(answer.get());
    }
}
