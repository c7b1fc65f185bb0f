/*
 * A Handler that holds its listener only weakly, so queued messages do not keep the listener
 * alive; once the listener is collected, incoming messages are dropped.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public WeakReference<MessageListener> reference;

    public WeakHandler(MessageListener listener) {
        this.reference = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = this.reference.get();
        if (listener != null && msg != null) {
            listener.handleMsg(msg);
        }
    }

    public interface MessageListener {
        void handleMsg(Message msg);
    }
}
