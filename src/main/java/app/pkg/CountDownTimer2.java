/*
 * Counts down with a Handler. start() fixes an end time on the elapsedRealtime clock and posts
 * message 1. Each message either calls onFinish when time is up, or calls onTick with the
 * remaining milliseconds and posts the next message. Subclasses supply onTick and onFinish, which
 * run under the instance lock on the handler's thread. cancel() sets a flag and removes the
 * pending message, so no further callback fires.
 */
package app.pkg;

import android.os.SystemClock;

public abstract class CountDownTimer2 {
    public final long millisInFuture;
    public final long countDownInterval;
    public long stopTimeInFuture;
    public boolean cancelled;
    public android.os.Handler handler;

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        cancelled = false;
        // Bound to the constructing thread's Looper, so the timer must be created on a thread that
        // has one.
        handler = new android.os.Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                synchronized(CountDownTimer2.this) {
                    // Covers a message that was already being delivered when cancel() ran.
                    if (cancelled) return;
                    final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                    if (millisLeft <= 0) {
                        onFinish();
                    } else {
                        final long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);
                        final long delay;
                        final long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                        // Handles the last partial step: 400 ms remaining and a 50 ms onTick give
                        // a 350 ms delay, clamped to 0 if onTick took longer.
                        if (millisLeft < countDownInterval) {
                            delay = millisLeft - lastTickDuration >= 0 ? millisLeft - lastTickDuration : 0;
                        } else {
                            long delay2 = countDownInterval - lastTickDuration;
                            // Skips ticks that a slow onTick overran: an interval of 1000 and an
                            // onTick taking 2300 ms give -1300, then -300, then 700.
                            while (delay2 < 0) {
                                delay2 += countDownInterval;
                            }
                            delay = delay2;
                        }
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }
            }
        };
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized CountDownTimer2 start() {
        cancelled = false;
        // A zero or negative duration calls onFinish synchronously inside start(), with no ticks.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        // The first message is sent at once, so onTick fires right away with the full remaining
        // time.
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    public abstract void onTick(long millisUntilFinished);
    public abstract void onFinish();

}
