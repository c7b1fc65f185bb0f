/*
 * Holds a per-thread waiting flag in a ThreadLocal. setWaiting(true) and finishWaiting(true) both
 * set it for the calling thread. A false argument removes it, and finishWaiting(false) also logs
 * that the request finished.
 */
package install;

import java.util.concurrent.atomic.AtomicBoolean;

public class InstallWaitFlag {

    public final static ThreadLocal<Boolean> waitingFlag = new ThreadLocal<>();
    private AtomicBoolean waitingForInstallFinished = new AtomicBoolean(false);

    public static void finishWaiting(boolean force) {
        if (force) {
            waitingFlag.set(true);
        } else {
            waitingFlag.remove();
            LogUtils.info("tryWaitingForInstallFinishWithOldWay finish because request finished");
        }
    }

    public static void setWaiting(boolean waiting) {
        if (waiting) {
            waitingFlag.set(true);
        } else {
            waitingFlag.remove();
        }
    }

}
