/*
 * Base for repeating jobs driven by a scheduler that calls execute. Each call checks network and
 * due time, runs doWork when due and returns a StepResult with a status and the delay before the
 * next call. lastTime records the last success, and attempt indexes the retry delays after
 * failures.
 */
package install;

import android.content.Context;

import app.telemetry.NetworkStatus;

import org.json.JSONException;

public abstract class PeriodicTask {
    public long lastTime;
    public int attempt = 0;
    public final Context context;
    public boolean cancelled;
    public Dispatcher.Result.Outcome lastResult;

    public PeriodicTask(Context context) {
        this.context = context;
    }

    public PeriodicTask(Context context, long lastTime) {
        this.context = context;
        this.lastTime = lastTime;
    }

    public abstract String getName();

    /**
     * Zeroing lastTime makes nextRun equal the interval, which is far in the past, so the next
     * execute runs doWork at once. The cast to T is unchecked.
     */
    public <T extends PeriodicTask> T reset() {
        this.lastTime = 0L;
        return (T) this;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public abstract boolean canRun();

    public abstract long[] getDelays();

    // status: 0 worked, 1 waiting for network, 2 not due yet, 3 failed
    public final PeriodicTask.StepResult execute() {
        int status;
        long delay;
        boolean retry = false;
        // When offline, returns status 1 with a 60000 ms delay without calling doWork or changing
        // attempt.
        if (requiresNetwork() && !NetworkStatus.isAvailable(context)) {
            status = 1;
            delay = 60000L;
            AppLog.debugLog("network not ready. delay 60000 ms do " + this.getName());
        } else {
            long nextRun = this.lastTime + this.getInterval();
            long now = System.currentTimeMillis();
            // Runs up to 1 s early. For example, lastTime 10000, interval 5000 and now 14500 give
            // nextRun 15000; the 500 ms gap is at most 1000, so doWork runs.
            if (nextRun - now <= 1000L) {
                boolean worked = false;
                try {
                    // An Exception from doWork is logged and treated the same as a false result.
                    worked = this.doWork();
                } catch (Exception e) {
                    AppLog.logException(e);
                }

                if (worked) {
                    this.attempt = 0;
                    this.lastTime = System.currentTimeMillis();
                    delay = this.getInterval();
                    status = 0;
                    // retry is true only on success, and then delay equals the full interval.
                    retry = true;
                } else {
                    long[] delays = this.getDelays();
                    // Cycles through the delays: with {1000, 5000}, attempts 0, 1 and 2 wait 1000,
                    // 5000 and 1000. An empty array makes the modulo throw ArithmeticException.
                    delay = delays[(this.attempt++) % delays.length];
                    status = 3;
                }

                AppLog.trace(this.getName() + " worked:" + worked + " " + delay, null);
            } else {
                status = 2;
                // Status 2 returns the time left until the task is due, e.g. 4000 ms.
                delay = nextRun - now;
                AppLog.info("time not ready. need " + delay);
            }
        }

        PeriodicTask.StepResult result = new PeriodicTask.StepResult();
        result.status = status;
        result.retry = retry;
        result.delay = delay;
        return result;
    }

    public abstract boolean doWork() throws JSONException;

    public abstract boolean requiresNetwork();

    public boolean isCancelled() {
        return this.cancelled;
    }

    public Dispatcher.Result.Outcome getLastResult() {
        return this.lastResult;
    }

    public void setLastResult(Dispatcher.Result.Outcome result) {
        this.lastResult = result;
    }

    public abstract long getInterval();

    public static class StepResult {
        public int status = 0;
        public boolean retry = false;
        public long delay = 0L;

        public StepResult() {
        }
    }
}
