package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvobex.bwgw.R;

import java.util.List;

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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherAsksConsentThenShowsTheFirstQuestion() throws Exception {
        ActivityController<WelcomeActivity> launcher = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = launcher.get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        Screen.capture(welcome, privacy.getWindow().getDecorView(), "target/screen-privacy.png");

        privacy.findViewById(R.id.dialog_cancel).performClick();
        Intent[] next = new Intent[1];
        Waiter.until("the home screen", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        HomeActivity home = homeScreen.get();
        View[] guide = new View[1];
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
        Waiter.until("the events", () -> server.appLogBatches.toString().contains("page_leave:p_answer"));
        String batch = server.appLogBatches.get(server.appLogBatches.size() - 1);
        assertTrue(batch, batch.contains("{\"event\":\"page_leave:p_splash\",\"params\":{\"duration\":")
                && batch.contains("{\"event\":\"page_leave:p_answer\",\"params\":{\"duration\":"));
        // the launcher's page opened before the consent: not tracked
        assertTrue(!server.appLogBatches.toString().contains("page_enter:p_splash"));
    }
}
