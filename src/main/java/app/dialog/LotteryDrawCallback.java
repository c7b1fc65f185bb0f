package app.dialog;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.entity.LuckyDrawBean;

/**
 * Continues a spin started by a LotteryClickListener once the draw request answers. All dialog
 * state is read from that listener.
 */
public class LotteryDrawCallback extends SimpleCallBack<String> {
    public final LotteryClickListener lotteryClickListener;

    public LotteryDrawCallback(LotteryClickListener lotteryClickListener) {
        super();
        this.lotteryClickListener = lotteryClickListener;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        // Parse failures, a refused draw (no data) and exceptions while continuing are printed,
        // the spin does not continue, and the dialog can be closed or spun again.
        try {
            LuckyDrawBean luckyDrawBean = GsonUtils.getGson().fromJson(s, LuckyDrawBean.class);
            if (luckyDrawBean.getData() == null) {
                throw new IllegalStateException(luckyDrawBean.getMessage());
            }
            GameDialogs.continueLotterySpin(lotteryClickListener.context, lotteryClickListener.spinItems, lotteryClickListener.binding, luckyDrawBean, lotteryClickListener.callback, lotteryClickListener.dialog, lotteryClickListener.rewardItems, lotteryClickListener.dialog);
        } catch (Exception e) {
            e.printStackTrace();
            GameDialogs.setLotteryRunning(false);
            lotteryClickListener.dialog.setCancelable(true);
            lotteryClickListener.binding.lotteryOffIv.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onError(ApiException e) {
        // no draw: the dialog can be closed or spun again
        GameDialogs.setLotteryRunning(false);
        lotteryClickListener.dialog.setCancelable(true);
        lotteryClickListener.binding.lotteryOffIv.setVisibility(android.view.View.VISIBLE);
    }
}
