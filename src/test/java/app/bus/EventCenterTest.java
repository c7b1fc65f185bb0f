/*
 * Robolectric test that events posted on MessageBus reach a subscriber registered on EventCenter.
 * A post from the test thread is delivered before post returns, a post from another thread arrives
 * on the main looper once it is idled, and nothing arrives after unregistering. Subscriber records
 * each event and the thread it ran on, so both can be asserted.
 */
package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalnora.pack.message.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import bus.MessageBus;

/**
 * A reward event posted the way VideoRewardHelper posts it reaches a MAIN subscriber registered
 * on EventCenter, on the main thread, until it unregisters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventCenterTest {

    public static class Subscriber {
        final List<MessageEvent> received = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(MessageEvent event) {
            received.add(event);
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void rewardPostedOnMessageBusReachesEventCenterSubscriber() throws Exception {
        Subscriber subscriber = new Subscriber();
        EventCenter.getDefault().register(subscriber);
        try {
            MessageEvent event = new MessageEvent(103);
            event.fromType = 3;
            event.param1 = "0.5";
            event.param2 = "20";
            MessageBus.getInstance().post(event);

            // The count is checked with no idling, so this first delivery must happen during post.
            assertEquals(1, subscriber.received.size());
            assertSame(event, subscriber.received.get(0));

            // A post from a network thread is delivered on the main thread.
            Thread worker = new Thread(() -> MessageBus.getInstance().post(new MessageEvent(106)));
            worker.start();
            worker.join();
            // The worker's post is queued for the main thread; idling the main looper runs it, and
            // without this the second event is not yet recorded.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, subscriber.received.size());
            assertSame(Looper.getMainLooper().getThread(), subscriber.threads.get(1));
        } finally {
            EventCenter.getDefault().unregister(subscriber);
        }
        MessageBus.getInstance().post(new MessageEvent(102));
        // The count stays at 2 after unregister, so delivery stopped.
        assertEquals(2, subscriber.received.size());
    }
}
