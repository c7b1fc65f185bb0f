/*
 * Reads a cached splash ad for one slot id. If a listener is set, an ad is found and the preloader
 * has not timed out, it clears every pending callback and message on the preloader's main handler,
 * resets the load state, and delivers the ad through onLoad.
 */
package ad.cache.union;

import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionSplashAd;

/**
 * 开屏缓存读取任务封装
 */
public final class SplashCacheFetcher implements Runnable {
	
	public final AdPreloader2 preloader;
	
    public final long slotId;
    public final UnionSplashAd.UnionSplashAdListener listener;

    public SplashCacheFetcher(AdPreloader2 preloader,long slotId, UnionSplashAd.UnionSplashAdListener listener) {
        this.preloader = preloader;
        this.slotId = slotId;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            UnionSplashAd ad = SplashAdCache.getSplashAd(slotId,AdPreloader2.isTimedOut(preloader));
            // isTimedOut is checked again after the cache read, so a timeout reached during
            // getSplashAd stops delivery.
            if (listener != null && ad != null 
            		&& !AdPreloader2.isTimedOut(preloader)) {
                // Passing null removes all callbacks and messages on that handler, not only the
                // ones this class posted.
                AdPreloader2.getMainHandler(preloader).removeCallbacksAndMessages(null);
                AdPreloader2.resetLoadState(preloader);
                BLogger.d("UAD_LOG", "开屏加载成功返回");
                listener.onLoad(ad);
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }
}
