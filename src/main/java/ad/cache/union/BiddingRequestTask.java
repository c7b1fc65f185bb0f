/*
 * Runs one round of bidding requests for a list of slot ids. It first cancels any countdown held
 * by the shared AdBiddingManager. When a bidding-request control setting exists and the manager's
 * requestCount is below bmc, it starts a new BiddingCountDownTimer with a randomized delay. It
 * then sends one requestBidding call for each Bso entry of each slot, each call with its own retry
 * and request listener built from this task.
 */
package ad.cache.union;

import android.os.CountDownTimer;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;
import com.lannevel.union.sdk.UnionAdSlot;

import java.util.List;
import java.util.Random;

/**
 * 封装一个竞价请求任务的 Runnable
 */
public final class BiddingRequestTask implements Runnable {
    public final AdPreloader2 preloader;
    public final List<Long> slotIds;
    /**
     * Set to false by the only constructor; when true, each slot is marked with setRty_cn(1) and
     * the retry log text is used.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public final boolean retry;

    public BiddingRequestTask(AdPreloader2 preloader, List<Long> slotIds) {
        this.preloader = preloader;
        this.slotIds = slotIds;
        this.retry = false;
    }

    @Override
    public void run() {
        AdBiddingManager biddingManager = AdBiddingManager.getInstance();
        AdBiddingManager.BiddingCallback biddingCallback = AdPreloader2.getBiddingCallback(preloader);
        CountDownTimer timer = biddingManager.countDownTimer;
        // The previous countdown is cancelled before a new one may be stored in the same manager
        // field, so the old timer does not keep running alongside it.
        if (timer != null) {
            timer.cancel();
        }
        AdSetting.Data.As.Brc biddingRequestControl = AdTool.getAdTool().getAdxManager().getBiddingRequestControl();
        // With no control setting, no countdown starts, but the bidding requests below are still
        // sent.
        if (biddingRequestControl != null) {
            int bbt = biddingRequestControl.getBbt();
            int bst = biddingRequestControl.getBst();
            int brt = biddingRequestControl.getBrt();
            int bmc = biddingRequestControl.getBmc();
            // requestCount is only read here; once it reaches bmc, no new countdown is started for
            // this round.
            if (biddingManager.requestCount < bmc) {
                // 在配置的区间内随机选取倒计时秒数
                int delay = (bbt > bst ? new Random().nextInt(bbt - bst) : 0) + bst - brt;
                // nextInt is only called when bbt is greater than bst; otherwise the random part
                // is 0. Example: bbt=10, bst=4, brt=1 gives nextInt(6) in
                // 0..5, so a delay of 3..8 seconds, passed on as milliseconds.
                BLogger.e("UAD_BIDDING_NEW_LOG", "随机倒计时 时间:" + delay);
                (biddingManager.countDownTimer = new BiddingCountDownTimer(biddingManager, delay * 1000, biddingCallback)).start();
            }
        }
        for (int i = 0; i < slotIds.size(); i++) {
            List<AdSetting.Data.As.Wf.Bso> bsoList = AdTool.getAdTool().getAdxManager().getBsoListNew(slotIds.get(i));
            // prepareSlot runs for every slot id, even one with no Bso entries, for which no
            // request is sent.
            NetworkUtils.prepareSlot(slotIds.get(i));
            if (bsoList != null && bsoList.size() > 0) {
                for (int j = 0; j < bsoList.size(); j++) {
                    // A fresh slot with ad count 1 is built for each Bso entry, so a slot id with
                    // three entries sends three separate requests, each with its own listener
                    // pair.
                    UnionAdSlot slot = new UnionAdSlot.Builder().setSlotId(slotIds.get(i)).setAdCount(1).build();
                    BLogger.d("UAD_BIDDING_NEW_LOG", retry ? "发起第三方new bidding竞价重试请求:slot_id=" + slotIds.get(i) : "发起第三方new bidding竞价请求:slot_id=" + slotIds.get(i));
                    if (retry) {
                        slot.setRty_cn(1);
                    }
                    AdBiddingManager.getInstance();
                    AdSetting.Data.As.Wf.Bso bso = bsoList.get(j);
                    AdBiddingManager.requestBidding(slot, bso, new BiddingRetryListener(this, slot), new BiddingRequestListener(this, slot));
                }
            }
        }
    }
}
