/*
 * Drives the settings and account screens under Robolectric against a BackendServer started fresh
 * for each test, whose reviewer field switches review mode on or off. logIn requests the config,
 * logs a tourist in and loads account info; start builds each screen through setup and records it
 * so tearDown destroys those still alive. Static login state (the manager instance and isReviewer)
 * is reset in both setUp and tearDown, and the choreographer stays paused throughout. Switch
 * changes are checked in the server's user record and in the drawables a freshly built page reads
 * back.
 */
package com.dalnora.pack.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.HomeVVActivity;
import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.fragment.withdraw.setting.AboutUsActivity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalSettingsActivity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalizedActivity;
import com.dalnora.pack.view.BarrageView;
import com.dalnora.pack.web.WebViewActivity;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.wxapi.WXEntryActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.config.ApiConfig;
import app.util3.MmkvUtil;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Waiter;

import static com.dalnora.pack.dialog.SettingDialogTest.assertPage;
import static com.dalnora.pack.dialog.SettingDialogTest.shownDialogWith;
import static com.dalnora.pack.dialog.SettingDialogTest.text;

/**
 * The personal centres: the settings page from the grade dialog (teen mode, barrage, personalized
 * recommendations, about us), and the review home's "mine" tab (customer service, WeChat login,
 * logout).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PersonalSettingsTest {

    private BackendServer server;
    /**
     * Only controllers built through start; tests destroy some of these themselves.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // review mode: the teen-mode row shows, customer service is Meiqia
        server.reviewer = 1;
        // frames only as the clock moves: the answer screen's endless animations would keep idle() busy
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Every media source reports a 3000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MmkvUtil.putBoolean("is_first_enter", false);
        // Cleared so getInstance builds a new manager instead of reusing one that holds an earlier
        // test's account.
        UserLoginManager.instance = null;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // Skips pages a test has already destroyed itself.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // A static field; reset so later test classes start outside review mode.
        UserLoginManager.isReviewer = 0;
        // later test classes start as a new process would
        UserLoginManager.instance = null;
        server.stop();
    }

    private UserLoginManager logIn() {
        UserLoginManager login = UserLoginManager.getInstance();
        // The tourist login runs only from the config callback, after the config request has
        // finished.
        ApiConfig.requestConfig(success -> login.touristLogin());
        Waiter.until("a tourist account", login::isUserLogin);
        boolean[] loaded = {false};
        // loaded takes the success value, so the wait only passes on a successful load.
        login.updateUserInfo(success -> loaded[0] = success);
        Waiter.until("the account info", () -> loaded[0]);
        return login;
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    private static int background(Activity page, int viewId) {
        // The resource id the view's background drawable was created from, which shows which
        // switch state is drawn.
        return shadowOf(page.findViewById(viewId).getBackground()).getCreatedFromResId();
    }

    @Test
    public void settingsPageFromTheGradeDialogKeepsItsSwitches() {
        // Overrides setUp so the first settings page is built outside review mode and hides the
        // teen-mode row.
        server.reviewer = 0;
        UserLoginManager login = logIn();
        HomeActivity home = start(HomeActivity.class, null).get();
        View[] grade = new View[1];
        // The grade icon is looked up repeatedly because it may not be in the layout yet.
        Waiter.until("the grade icon", () -> (grade[0] = home.findViewById(R.id.grade_iv)) != null);
        grade[0].performClick();
        // The grade icon opens a dialog whose setting icon starts the settings page.
        shownDialogWith(R.id.iv_setting).findViewById(R.id.iv_setting).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalSettingsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PersonalSettingsActivity> controller = start(PersonalSettingsActivity.class, intent);
        PersonalSettingsActivity page = controller.get();
        assertEquals("微信登录", text(page.getWindow().getDecorView(), R.id.tv_logout));
        assertEquals(View.GONE, page.findViewById(R.id.qsn).getVisibility());
        page.findViewById(R.id.checkbox_icon).performClick();
        // Both switches turn off; the drawables read back from a new page below confirm this.
        page.findViewById(R.id.checkbox_icon2).performClick();
        // the barrage switch reaches the answer screen behind (event 109)
        BarrageView barrage = home.findViewById(R.id.barrageView);
        Waiter.until("the barrage to stop", () -> barrage.getVisibility() == View.GONE && !barrage.isRunning());
        Waiter.until("reco_switch 0 on the server", () -> server.user(login.getYid()).recoSwitch == 0);
        // Destroyed here, so tearDown skips it.
        controller.pause().stop().destroy();

        // review mode (a later info): the teen-mode row shows
        server.reviewer = 1;
        boolean[] loaded = {false};
        // Reloads account info so the server's reviewer value of 1 reaches the client.
        login.updateUserInfo(success -> loaded[0] = success);
        Waiter.until("the account info", () -> loaded[0]);
        ActivityController<PersonalSettingsActivity> reviewed = start(PersonalSettingsActivity.class, null);
        assertEquals(View.VISIBLE, reviewed.get().findViewById(R.id.qsn).getVisibility());
        reviewed.get().findViewById(R.id.qsn_icon).performClick();
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast());
        reviewed.pause().stop().destroy();

        // A new page reads the stored state back: teen mode selected, both switches off.
        PersonalSettingsActivity again = start(PersonalSettingsActivity.class, null).get();
        assertEquals(R.drawable.icon_user_selected, background(again, R.id.qsn_icon));
        assertEquals(R.drawable.user_icon_not_selected, background(again, R.id.checkbox_icon));
        assertEquals(R.drawable.user_icon_not_selected, background(again, R.id.checkbox_icon2));

        // personalized recommendations (a page no screen opens): back on
        PersonalizedActivity personalized = start(PersonalizedActivity.class, null).get();
        personalized.findViewById(R.id.checkbox_icon).performClick();
        // The server's reco switch returns to 1.
        Waiter.until("reco_switch 1 on the server", () -> server.user(login.getYid()).recoSwitch == 1);

        // The about page is opened from the page built just above.
        again.findViewById(R.id.about_us_ll).performClick();
        Intent aboutIntent = shadowOf(again).getNextStartedActivity();
        AboutUsActivity about = start(AboutUsActivity.class, aboutIntent).get();
        assertEquals("版本号：1.0.1.5", text(about.getWindow().getDecorView(), R.id.tv_app_version));
        // assertPage checks that the ba_tv click leads to WebViewActivity with the given address
        // and title.
        assertPage(about, about.findViewById(R.id.ba_tv), WebViewActivity.class,
                "https://beian.miit.gov.cn/#/recordQuery", "备案查询");
    }

    @Test
    public void mineTabServiceWechatLoginThenLogout() {
        // Review mode comes from setUp here.
        UserLoginManager login = logIn();
        String yid = login.getYid();
        HomeVVActivity home = start(HomeVVActivity.class, null).get();
        ViewGroup tabs = home.findViewById(R.id.bottom_navigation);
        // The mine tab is the last child of the bottom navigation.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        View[] logout = new View[1];
        // isShown also requires every parent to be visible, so the wait ends only once the mine
        // tab is actually on screen.
        Waiter.until("the mine tab", () -> (logout[0] = home.findViewById(R.id.tv_logout)) != null && logout[0].isShown());

        home.findViewById(R.id.btn_personal_kefu).performClick();
        // The chat screen is started through the application context, so the application's shadow
        // records it.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        HashMap<?, ?> client = (HashMap<?, ?>) chat.getSerializableExtra(MQConversationActivity.CLIENT_INFO);
        assertEquals("用户ID:" + login.getUserId(), client.get("comment"));

        // the tourist's "微信登录": review mode leaves the agreement unticked, so it is asked first
        assertEquals("微信登录", text(home.getWindow().getDecorView(), R.id.tv_logout));
        logout[0].performClick();
        // The WeChat login button opens the agreement dialog, whose OK button then starts the
        // login.
        shownDialogWith(R.id.ib_wx_login_btn).findViewById(R.id.ib_wx_login_btn).performClick();
        shownDialogWith(R.id.bty_tv).findViewById(R.id.lay_ok).performClick();
        // The entry activity is fed the intent the login started and completes the login with the
        // server.
        start(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Both the server record and the client must stop counting the account as a tourist.
        Waiter.until("the WeChat account", () -> !server.user(yid).tourist && !login.isTourist());
        Waiter.until("the logout label", () -> "退出登录".equals(text(home.getWindow().getDecorView(), R.id.tv_logout)));

        // The same view now acts as logout.
        logout[0].performClick();
        assertFalse(login.isUserLogin());
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity pops from the queue, so a second null proves only one start.
        assertEquals("WelcomeActivity starts once", null, shadowOf(home).getNextStartedActivity());
    }
}
