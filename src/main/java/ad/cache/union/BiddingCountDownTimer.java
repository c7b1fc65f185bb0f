/*
 * Delays the next bidding round with a one-shot countdown. When it finishes, it clears the
 * manager's countDownTimer reference and then calls the callback's onBiddingTime.
 */
package ad.cache.union;

import android.os.CountDownTimer;

/** Waits the random delay before the next bidding round, then tells the callback. */
final class BiddingCountDownTimer extends CountDownTimer {
    private final AdBiddingManager manager;
    private final AdBiddingManager.BiddingCallback callback;

    BiddingCountDownTimer(AdBiddingManager manager, long millis, AdBiddingManager.BiddingCallback callback) {
        // A negative delay is clamped to 0, so the timer finishes at once. The 1000 ms tick
        // interval only drives onTick, which does nothing.
        super(Math.max(0, millis), 1000);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // This is cleared before the callback runs, so a timer the callback starts and stores here
        // is not wiped afterwards.
        manager.countDownTimer = null;
        if (callback != null) {
            callback.onBiddingTime();
        }
    }
}
