package app.sync;

import com.bytedance.applog.store.kv.IKVStore;

/**
 * Sends the session on the task executor unless the config is disabled
 * or sending in background is turned off.
 */
public final class BackgroundSendTask implements Callbacks.Listener2 {

    @Override
    public void dispatch(Session s) {

        TaskRunner.executor.execute(new Runnable() {
            @Override
            public void run() {
                // When the session has the "getConfig" flag, conf is forced to null and nothing is
                // sent.
                AppConfig conf = s.hasFlag("getConfig") ? null : s.holder.config;
                // A missing "enter_background_not_send" key reads as false, so sending is the
                // default.
                if (conf != null && !conf.disabled &&
                        !conf.store.getBoolean("enter_background_not_send", false)) {
                    s.send();
                }
            }
        });
    }
}
