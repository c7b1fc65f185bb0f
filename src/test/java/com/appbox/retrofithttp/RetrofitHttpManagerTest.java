package com.appbox.retrofithttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appbox.baseutils.OaidHelper;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.config.ApiConfig;
import login.UserLoginManager;
import server.BackendServer;

/** The HTTP stand-in against the backend stand-in, driven by the app's own request code. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHttpManagerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication();
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void configThenTouristLoginLandsInTheAppsFields() {
        AtomicBoolean configured = new AtomicBoolean();
        ApiConfig.encrypted = false;
        ApiConfig.requestConfig(success -> configured.set(true));
        waitFor(configured::get);
        assertTrue(ApiConfig.encrypted);

        // config starts an auto login, which the backend refuses (no account yet); let it finish
        UserLoginManager login = UserLoginManager.getInstance();
        waitFor(() -> server.requests.contains("login/auto_submit") && !login.autoLoginRequesting.get());

        login.touristLogin();
        waitFor(login::isUserLogin);
        BackendServer.User user = server.user(UserLoginManager.currentUserId());
        assertNotNull(user);
        assertEquals(user.yid, UserLoginManager.currentYid());
        assertEquals(user.name(), UserLoginManager.currentUserName());
        assertTrue(login.isTourist());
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
        assertEquals(500, error.get().getCode());
    }

    /** Runs the main looper (where callbacks land) until done, while OkHttp works on its threads. */
    private static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
