package app.union.ads;

import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.List;

/**
 * Union包内统一的广告加载处理
 */
public interface AdLoadCallback {
    /**
     * 拉取前的加载处理
     */
    void loadPlatform(String idName, String platform);

    /**
     * 广告加载成功
     */
    void onAdLoaded(Object object);

    /**
     * 广告加载错误
     * @return true：错误处理完毕， false，继续错误处理—通常为瀑布流的递归处理
     */
    boolean onError(int code, String msg);

    /**
     * 要求先等待三方广告加载完成
     */
    void waitForCache();

    /**
     * 等待加载完成
     */
    boolean isReady();

    /**
     * 调用该平台广告的加载
     */
    void loadAd(String platform);

    /**
     * 重试加载广告
     */
    void retryLoad(String platform);

    /**
     * 三方广告缓存获取广告成功
     */
    void onCached(List<String> ids, UnionRewardVideoAd unionAd);
}
