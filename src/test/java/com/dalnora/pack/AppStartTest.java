/*
 * Runs the launcher and home screen as Robolectric activities against a local BackendServer, with
 * native graphics so Screen.capture can write screenshots and collect visible texts. The first
 * test holds back the tourist login with an interceptor and a latch to check the order of consent,
 * agreement reports, splash, home screen, guide and first question, then stops both activities and
 * checks the event batch. The second marks an account banned on the server and expects the
 * launcher's ban dialog instead of a home screen.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.dalnora.pack.utils.AppUrlBuilder;
import com.dalvobex.bwgw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.util3.MmkvUtil;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Screen;
import testutil.Waiter;

/**
 * The app as Android starts it: BaseApplication, the launcher, the privacy consent, then the home
 * screen with its first question; leaving the app sends the events tracked since the consent. Also
 * the start command (README): it writes PNGs and prints texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStartTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // Gives every media source a 3000 ms duration and no preparation delay, so players the app
        // creates have media info for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // a new process: the account manager starts from what MMKV holds
        UserLoginManager.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherAsksConsentThenShowsTheFirstQuestion() throws Exception {
        // the tourist login answers only after the splash has ended
        CountDownLatch login = new CountDownLatch(1);
        // The interceptor holds only the tourists_submit request, for up to 30 seconds or until
        // the latch opens; an interrupt is rethrown as IOException, the checked type an OkHttp
        // interceptor may throw.
        RetrofitHttpManager.getInstance().addInterceptor(chain -> {
            try {
                if (chain.request().url().encodedPath().endsWith("login/tourists_submit")) {
                    login.await(30, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        });
        ActivityController<WelcomeActivity> launcher = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = launcher.get();
        List<View> splash = new ArrayList<>();
        // Records each view added to the launcher's root view from here on, so the test can tell
        // that a splash view was attached.
        welcome.binding.rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                splash.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        Screen.capture(welcome, privacy.getWindow().getDecorView(), "target/screen-privacy.png");

        // Both agreement URLs are built before the click, and the server must record both.
        List<String> agreements = List.of(AppUrlBuilder.buildRequestUrlWithFd(true), AppUrlBuilder.buildRequestUrl(true));
        privacy.findViewById(R.id.dialog_cancel).performClick();
        Waiter.until("the agreement reports", () -> server.reports.containsAll(agreements));
        Waiter.until("the splash to end", () -> welcome.splashEnded);
        // the splash came after the ad set-up (before it no ad network is started and none shows)
        assertFalse(splash.isEmpty());
        // While the login is held back, no activity has been started yet.
        assertNull("no home before the login answers", shadowOf(welcome).getNextStartedActivity());
        login.countDown();
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so it is read inside the wait and
        // kept in next.
        Waiter.until("the home screen", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        HomeActivity home = homeScreen.get();
        View[] guide = new View[1];
        // The guide view must both exist in the decor view and be visible.
        Waiter.until("the new-user guide", () -> (guide[0] = home.getWindow().getDecorView().findViewById(R.id.tv_guide_cash)) != null
                && guide[0].getVisibility() == View.VISIBLE);
        Screen.capture(home, home.getWindow().getDecorView(), "target/screen-guide.png");
        guide[0].performClick();
        TextView level = home.findViewById(R.id.progress_level_tv);
        Waiter.until("the first question", () -> level.getText().toString().equals("第1关"));
        List<String> texts = Screen.capture(home, home.getWindow().getDecorView(), "target/screen.png");
        assertTrue(texts.toString(), texts.contains("第1关"));

        // the user leaves the app: the events tracked since the consent go out together (applog/collect)
        launcher.pause().stop();
        homeScreen.pause().stop();
        // Waits for a batch holding the answer page's leave event, then reads the last batch,
        // which must carry duration params for both pages left.
        Waiter.until("the events", () -> server.appLogBatches.toString().contains("page_leave:p_answer"));
        String batch = server.appLogBatches.get(server.appLogBatches.size() - 1);
        assertTrue(batch, batch.contains("{\"event\":\"page_leave:p_splash\",\"params\":{\"duration\":")
                && batch.contains("{\"event\":\"page_leave:p_answer\",\"params\":{\"duration\":"));
        // the launcher's page opened before the consent: not tracked
        assertTrue(!server.appLogBatches.toString().contains("page_enter:p_splash"));
    }

    @Test
    public void aBannedAccountGetsTheBanScreen() throws Exception {
        // Marks the first entry as done before the account is created.
        MmkvUtil.putBoolean("is_first_enter", false);
        UserLoginManager login = UserLoginManager.getInstance();
        login.touristLogin();
        Waiter.until("the device's account", login::isUserLogin);
        // Only the server's record is marked banned; the app keeps its login.
        server.user(login.getYid()).banned = true;
        // the app's data cleared: the launcher signs the device in again, and is refused
        login.setYid("yid_read_failed");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Any showing dialog ends the wait; its texts must then contain the ban message.
        Waiter.until("the ban screen", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ban = ShadowDialog.getLatestDialog();
        List<String> texts = Screen.capture(welcome, ban.getWindow().getDecorView(), "target/screen-ban.png");
        assertTrue(texts.toString(), texts.contains("账号已被封禁"));
        Waiter.until("the splash to end", () -> welcome.splashEnded);
        // After the splash ends, no activity has been started.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
