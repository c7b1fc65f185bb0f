package install;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

import app.telemetry.DispatchSink;
import app.telemetry.Lifecycle;

/**
 * Runs PeriodicTasks on one background thread, each again after the delay its last step asked for.
 */
public final class Dispatcher {

    public static final class Result {
        /**
         * Indexed by PeriodicTask.StepResult.status.
         */
        public enum Outcome { WORKED, NO_NETWORK, NOT_DUE, FAILED }
    }

    public final Handler handler;
    public final CopyOnWriteArrayList<PeriodicTask> tasks = new CopyOnWriteArrayList<>();
    public final Sink sink = new Sink();

    public Dispatcher() {
        HandlerThread thread = new HandlerThread("install_dispatcher");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static Object getSink(Dispatcher dispatcher) {
        return dispatcher.sink;
    }

    /**
     * On every app resume all tasks run again at once and resumeAction is queued.
     */
    public void start(Application application, Runnable resumeAction) {
        if (application != null) {
            Lifecycle.register(application, new DispatcherResumeCallback(this, resumeAction));
        }
    }

    public void add(PeriodicTask task) {
        tasks.add(task);
        schedule(task, 0L);
    }

    public void schedule(final PeriodicTask task, long delay) {
        handler.removeCallbacksAndMessages(task);
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                step(task);
            }
        }, task, SystemClock.uptimeMillis() + delay);
    }

    /**
     * A cancelled task, or one that worked and has no interval, is dropped; any other runs again
     * after the delay of its step.
     */
    public void step(PeriodicTask task) {
        if (task.isCancelled() || !task.canRun()) {
            tasks.remove(task);
            return;
        }
        PeriodicTask.StepResult result = task.execute();
        task.setLastResult(Result.Outcome.values()[result.status]);
        if (result.status == 0 && task.getInterval() <= 0) {
            tasks.remove(task);
            return;
        }
        schedule(task, result.delay);
    }

    public final class Sink implements DispatchSink {
        /**
         * Runs the given task (null: every task) now instead of at its scheduled time.
         */
        @Override
        public void resume(Object which) {
            for (PeriodicTask task : tasks) {
                if (which == null || which == task) {
                    schedule(task, 0L);
                }
            }
        }
    }
}
