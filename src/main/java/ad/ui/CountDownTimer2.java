/*
 * Counts down to a deadline on the Android elapsed-realtime clock, calling onTick about once per
 * second and onFinish when time runs out. All timing runs through one handler message (what = 1):
 * start() and resume() post it, and handleMessage() either finishes, ticks and reposts, or waits
 * out a final partial interval. pause() only records the remaining time and sets a flag, and the
 * next message sees that flag and stops reposting. The no-argument Handler binds to the Looper of
 * the thread that builds the timer, so the callbacks run on that thread.
 */
package ad.ui;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer2 {

  public final long millisInFuture;
  public final long countDownInterval;
  /**
   * Deadline on the elapsedRealtime clock, which keeps counting through deep sleep and ignores
   * wall-clock changes.
   */
  public long endTimeMillis;
  /**
   * Starts at 0, so calling resume() without an earlier pause() makes the next message call
   * onFinish at once.
   */
  public long pausedRemaining;
  public boolean cancelled = false;
  public boolean paused = false;
  public Handler handler = new Handler() {
    @Override
    public final void handleMessage(Message msg) {
      synchronized (CountDownTimer2.this) {
        // A paused timer drops the message without reposting, and that stops the loop until
        // resume() posts a new one.
        if (!paused) {
          long millisRemaining = endTimeMillis - SystemClock.elapsedRealtime();
          if (millisRemaining <= 0) {
            onFinish();
          } else if (millisRemaining < countDownInterval) {
            sendMessageDelayed(obtainMessage(1), millisRemaining);
          } else {
            long lastTickStart = SystemClock.elapsedRealtime();
            onTick(millisRemaining);

            // skip whole intervals that onTick ran past
            long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
            while (delay < 0) delay += countDownInterval;
            // This is checked after onTick, so calling cancel() from inside onTick stops the
            // reposting.
            if (!cancelled) {
              sendMessageDelayed(obtainMessage(1), delay);
            }
          }
        }
      }
    }
  };

  public CountDownTimer2(long millisInFuture) {
    this.millisInFuture = millisInFuture;
    this.countDownInterval = 1000;
  }

  public abstract void onTick(long millisUntilFinished);

  public abstract void onFinish();

  public final void cancel() {
    handler.removeMessages(1);
    cancelled = true;
  }

  /**
   * Holds the same lock as handleMessage, so a message posted here can't be handled until the
   * flags below are reset. A duration of zero or less calls onFinish at once, with no ticks.
   */
  public synchronized final CountDownTimer2 start() {
    if (millisInFuture <= 0) {
      onFinish();
    } else {
      endTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
      handler.sendMessage(handler.obtainMessage(1));
      cancelled = false;
      paused = false;
    }
    return this;
  }

  /**
   * Drops any pending message before posting, so only one loop runs. Example: a 10000 ms timer
   * paused 3000 ms in resumes with 7000 ms left, counted from the resume call.
   */
  public final long resume() {
    handler.removeMessages(1);
    endTimeMillis = SystemClock.elapsedRealtime() + pausedRemaining;
    paused = false;
    handler.sendMessage(handler.obtainMessage(1));
    return pausedRemaining;
  }

  public final long pause() {
    pausedRemaining = endTimeMillis - SystemClock.elapsedRealtime();
    paused = true;
    return pausedRemaining;
  }
}
