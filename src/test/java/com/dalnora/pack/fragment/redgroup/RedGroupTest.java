/*
 * Drives the app with Robolectric from its launcher to the second home tab, and checks the
 * red-packet group flow against an in-process BackendServer. Each test starts with
 * homeAtLevelThree, which dismisses the launcher's dialog, waits for the tourist login, raises the
 * backend user's level to 3 and builds HomeActivity from the intent the launcher started. groupTab
 * then waits until ApiConfig.requestVersion reads 3 before tapping the tab. openGroup turns a tap
 * on a group row into a ChatActivity built from the started intent. rows and redPacket search the
 * chat list for sent texts and grabbable packets.
 */
package com.dalnora.pack.fragment.redgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalvobex.bwgw.R;

import java.util.ArrayList;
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

import app.config.ApiConfig;
import login.UserLoginManager;
import server.BackendServer;
import testutil.Screen;
import testutil.Waiter;

/**
 * The red-packet group (HomeActivity's second tab): the level-3 unlock, the group list, a chat
 * room fed by chat/msg_pop, and grabbing a red packet. The app starts as Android starts it
 * (launcher, consent, tourist login); level 3 is reached by setting the stand-in user's level
 * (server.user(yid).level = 3) before the home screen asks for its question.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RedGroupTest {

    /**
     * Created in setUp and stopped in tearDown; tests read its requests list to see which
     * endpoints the app called.
     */
    private BackendServer server;
    /**
     * The backend's record for the logged-in tourist, found by homeAtLevelThree; its level is
     * raised there and its gold is read after a grab.
     */
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        // the sandbox keeps static state between the tests of a class: start logged out, level 1
        UserLoginManager.instance = null;
        // groupTab waits for this value to become 3, so each test has to start below it or that
        // wait would pass at once.
        ApiConfig.requestVersion = 1;
        server = BackendServer.start();
        // Every media source reports a 3000 ms duration and no preparation delay, so playback in
        // the screens has a finite length under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        // Paired with BackendServer.start in setUp, so each test gets its own server.
        server.stop();
    }

    @Test
    public void levelThreeUnlocksTheTabAndShowsTheTeaser() {
        HomeActivity home = homeAtLevelThree();
        Waiter.until("the red-group teaser", () -> home.binding.redGroupLl.getVisibility() == View.VISIBLE);
        // Index 1 of the bottom navigation is the tab that groupTab taps; its badge view must be
        // GONE at level 3.
        assertEquals(View.GONE, home.binding.bottomNavigation.tabs.get(1).badgeView.getVisibility());
    }

    @Test
    public void groupTabListsTheGroups() throws Exception {
        HomeActivity home = homeAtLevelThree();
        RecyclerView groups = groupTab(home);
        // Screen.capture is given a PNG path under target/ and returns the window's texts, which
        // the loop below searches.
        List<String> texts = Screen.capture(home, home.getWindow().getDecorView(), "target/screen-red-groups.png");
        for (String id : GroupFragment.GROUP_IDS) {
            // Each title is the prefix plus the group id and a full-width opening bracket, so a
            // prefix match ignores whatever the title shows after it.
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("猜歌红包群" + id + "（")));
        }
        // Three adapter items, the same count as the titles groupTab already waited for.
        assertEquals(3, groups.getAdapter().getItemCount());
    }

    @Test
    public void chatFillsAndKeepsASentTextAfterComingBack() throws Exception {
        HomeActivity home = homeAtLevelThree();
        RecyclerView groups = groupTab(home);
        ActivityController<ChatActivity> first = openGroup(home, groups, 0);
        RecyclerView chat = first.get().findViewById(R.id.chat_recycler_view);
        // Messages arrive over time, so the test waits until a row on screen starts with either of
        // the two expected message openings.
        Waiter.until("messages dripping in", () -> Screen.texts(chat).stream().anyMatch(t -> t.startsWith("刚猜对了")
                || t.startsWith("恭喜发财")));
        TextView name = first.get().findViewById(R.id.tv_name);
        // Adapter position 0 is the group whose title carries id 1.
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("猜歌红包群1（"));

        ((EditText) first.get().findViewById(R.id.edit_msg)).setText("大家好");
        first.get().findViewById(R.id.tv_send).performClick();
        // Checked with rows rather than with the on-screen texts, because incoming messages can
        // push the sent row out of view.
        Waiter.until("the sent text", () -> rows(chat).contains("大家好"));
        Screen.capture(first.get(), first.get().getWindow().getDecorView(), "target/screen-chat.png");
        // The close button only marks the activity finishing; the controller then drives pause,
        // stop and destroy so the lifecycle ends as it would on a device.
        first.get().findViewById(R.id.iv_close).performClick();
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();

        // A new ChatActivity for the same group, so the sent text has to outlive the destroyed
        // first instance.
        ActivityController<ChatActivity> again = openGroup(home, groups, 0);
        RecyclerView chat2 = again.get().findViewById(R.id.chat_recycler_view);
        Waiter.until("the sent text kept", () -> rows(chat2).contains("大家好"));
        // Confirms that the chat fed from the chat/msg_pop endpoint.
        assertTrue(server.requests.contains("chat/msg_pop"));
    }

    @Test
    public void grabbedRedPacketIsPaidIntoTheGoldBalance() throws Exception {
        HomeActivity home = homeAtLevelThree();
        ActivityController<ChatActivity> controller = openGroup(home, groupTab(home), 1);
        ChatActivity chat = controller.get();
        RecyclerView list = chat.findViewById(R.id.chat_recycler_view);
        // A one-element array lets the wait lambda hand out the row it found, since a lambda
        // cannot assign a local variable.
        View[] red = new View[1];
        Waiter.until("a red packet in the chat", () -> (red[0] = redPacket(list)) != null);
        // The app's balance before the grab; the toast, the login manager and the title must all
        // reach this plus the reward.
        double goldBefore = UserLoginManager.getInstance().getGoldBalance();
        red[0].performClick();

        // Tapping the packet opens a dialog, and the latest dialog shown is taken as the grab
        // dialog.
        Dialog rob = ShadowDialog.getLatestDialog();
        assertTrue(rob.isShowing());
        rob.findViewById(R.id.iv_open).performClick();
        Waiter.until("the opened red packet", () -> rob.findViewById(R.id.lay_open).getVisibility() == View.VISIBLE);
        assertTrue(server.requests.contains("game/clear_video"));
        // The backend user's gold after the packet opens is taken as the reward, and it must be
        // positive.
        double reward = user.gold;
        assertTrue(reward > 0);
        rob.findViewById(R.id.tv_btn).performClick();

        TextView toast = chat.findViewById(R.id.tv_toast_gold);
        // The toast shows the reward with a leading plus, formatted with formatCash and the flag
        // true; the title below uses the flag false.
        Waiter.until("the reward toast", () -> toast.getText().toString().equals("+" + MoneyFormatter.formatCash(reward, true)));
        // Exact double equality holds only if the app adds exactly the reward value the backend
        // reports.
        Waiter.until("the gold balance", () -> UserLoginManager.getInstance().getGoldBalance() == goldBefore + reward);
        TextView title = chat.findViewById(R.id.tv_red_cash);
        Waiter.until("the title's gold", () -> title.getText().toString().equals(MoneyFormatter.formatCash(goldBefore + reward, false)));
        Screen.capture(chat, chat.getWindow().getDecorView(), "target/screen-chat-red.png");
    }

    /** Launcher, consent, tourist login; the stand-in user is put at level 3, then the home screen. */
    private HomeActivity homeAtLevelThree() {
        // setup drives create, start and resume, so the launcher's dialog is already up when this
        // returns.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        Intent[] next = new Intent[1];
        // Robolectric records started activities without launching them, so the intent is captured
        // here and HomeActivity is built from it later.
        Waiter.until("the home screen", () -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        // Waits for both the app's login and the backend record for that yid, because the record
        // is needed to set the level.
        Waiter.until("the tourist account", () -> UserLoginManager.getInstance().isUserLogin()
                && (user = server.user(UserLoginManager.currentYid())) != null);
        // Set before HomeActivity is built, so the home screen's first request already sees level
        // 3.
        user.level = 3;
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /** Taps the second tab (once level 3 is known) and waits for the three groups' titles. */
    private RecyclerView groupTab(HomeActivity home) {
        // requestVersion reaching 3 shows the app has taken in the new level; tapping earlier
        // would reach the tab before its level-3 unlock.
        Waiter.until("level 3", () -> ApiConfig.requestVersion == 3);
        home.binding.bottomNavigation.tabs.get(1).itemView.performClick();
        // The pager must move to page 1 right after the tap.
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        RecyclerView groups = home.findViewById(R.id.rlv_chat);
        // Waits until exactly three rows start with the group prefix.
        Waiter.until("the group titles", () -> Screen.texts(groups).stream().filter(t -> t.startsWith("猜歌红包群")).count() == 3);
        return groups;
    }

    private ActivityController<ChatActivity> openGroup(HomeActivity home, RecyclerView groups, int index) {
        // A ViewHolder exists only for a row that has been laid out, so index must be on screen;
        // the tap goes to the row's rl_chat view.
        groups.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rl_chat).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails here if the tap started any screen other than the chat.
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is returned rather than the activity, so a test can later pause, stop and
        // destroy it.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /** The texts of every row of a list, as its adapter binds them (rows scrolled away included). */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder of each item's view type is bound away from the list and never
            // attached, so rows off screen are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.addAll(Screen.texts(holder.itemView));
        }
        return texts;
    }

    private static View redPacket(RecyclerView list) {
        // Only attached children are scanned, and only a row whose iv_red is at full alpha counts.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // a row just inserted has no adapter position until the next layout
            if (item.findViewById(R.id.iv_red) != null && item.findViewById(R.id.iv_red).getAlpha() == 1f
                    && list.getChildAdapterPosition(item) >= 0) {
                return item;
            }
        }
        // Null makes the waiting loop try again.
        return null;
    }
}
