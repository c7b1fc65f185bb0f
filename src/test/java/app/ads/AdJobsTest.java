package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.VideoRewardHelper;
import com.lannevel.adx.sdk.AdTool;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ad.gdt.TtAdAdapter;
import app.config.ApiConfig;
import app.util3.MmkvUtil;
import bus.MessageBus;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Screen;
import testutil.Waiter;

/**
 * The ad jobs from the app's own calls: AdLoader over the lannevel glue and the ad-network
 * stand-ins (stubs/adnet; adnet.fail makes a network fail), the ad configuration coming from the
 * backend stand-in's union/config (the app's asset ad_config.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        System.clearProperty("adnet.fail");
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("adnet.fail");
        server.stop();
    }

    /** Logs in as the launcher does, starts the ad SDK as BaseApplication does after consent; the resumed activity. */
    private Activity startApp() {
        UserLoginManager login = UserLoginManager.getInstance();
        ApiConfig.requestConfig(success -> {
            if (!login.isUserLogin()) {
                login.touristLogin();
            }
        });
        AdLoader.getInstance().initSdk();
        Waiter.until("the login and the ad config", () -> login.isUserLogin() && server.requests.contains("union/config")
                && AdTool.getAdTool().getAdxManager().getWf(AdLoader.defaultNormalSlotId) != null);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static final class Events {
        final List<MessageEvent> received = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            received.add(event);
        }
    }

    @Test
    public void rewardedVideoAfterAnAnswerPaysOutThroughClearVideo() {
        Activity activity = startApp();
        BackendServer.User user = server.user(UserLoginManager.userId);
        user.lastReward = 25; // the right answer's reward, which the video repeats
        Events events = new Events();
        MessageBus.getDefault().register(events);
        try {
            // AnswerFragment's button under a right answer
            VideoRewardHelper.loadAndShowRewardAd(activity, 3, 0, "看完视频<br>奖励翻倍", null);
            Waiter.until("the reward", () -> !events.received.isEmpty());
        } finally {
            MessageBus.getDefault().unregister(events);
        }
        MessageEvent paid = events.received.get(0);
        assertEquals(103, paid.messageCode);
        assertEquals("25.0", paid.param1);
        assertEquals(25, user.cash, 0.001);
        assertEquals(1, user.adsWatched);
        assertTrue(server.requests.contains("game/clear_video"));
    }

    @Test
    public void whenTheFirstNetworkFailsTheRewardComesFromTheNext() {
        System.setProperty("adnet.fail", "csj");
        startApp();
        List<String> closes = new ArrayList<>();
        AdLoader.getInstance().showRewardVideo(new AdLoader.RewardListener() {
            @Override
            public void onError(String tag) {
                closes.add("error");
            }

            @Override
            public void onAdShow(String tag) {
            }

            @Override
            public void onAdClosed(String tag, boolean hasReward, String cpm, String sourceId, String source,
                                   boolean isClosed, boolean isApp) {
                closes.add(tag + " " + hasReward + " " + source + " " + cpm);
            }

            @Override
            public void onVideoComplete(String tag) {
            }
        }, AdLoader.pickSlotId(false), false, "tag", null);
        Waiter.until("the close", () -> !closes.isEmpty());
        assertEquals("[tag true gdt 20]", closes.toString());
    }

    /** A later launch: the ad SDK started with the app (BaseApplication), then the launcher shows the splash. */
    @Test
    public void splashAdShowsAtLaunchThenTheHomeStarts() {
        MmkvUtil.putBoolean("is_first_enter", false);
        AdLoader.getInstance().initSdk();
        Waiter.until("the ad networks", () -> server.requests.contains("union/config") && TtAdAdapter.sdkReady);
        ActivityController<WelcomeActivity> launch = Robolectric.buildActivity(WelcomeActivity.class).create();
        WelcomeActivity welcome = launch.get();
        List<String> shown = new ArrayList<>();
        welcome.binding.rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ViewGroup) {
                    ((ViewGroup) child).setOnHierarchyChangeListener(this);
                }
                if (!Screen.texts(child).isEmpty()) {
                    shown.add(Screen.texts(child) + (shadowOf(welcome).peekNextStartedActivity() == null ? "" : " after home"));
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        launch.start().resume().visible();
        Intent[] next = new Intent[1];
        Waiter.until("the home screen", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("[[广告]]", shown.toString());
    }
}
