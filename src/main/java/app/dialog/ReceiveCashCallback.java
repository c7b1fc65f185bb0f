/*
 * Handles the reward-claim response. On code 1 it plays a sound, shows a cash toast with the
 * reward and animates the top balance from the old value to the new one. The new balance is
 * written into the shared DataDTO only when that animation ends, through CashBalanceCallback;
 * until then, withdraw checks still see the old balance.
 */
package app.dialog;

import android.view.View;

import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.RedPacketAnimUtils;

import org.json.JSONObject;

import app.media.SoundPlayer;

public class ReceiveCashCallback extends SimpleCallBack<String> {
    public final GuessLevelClickListener clickListener;

    public ReceiveCashCallback(GuessLevelClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("code") == 1) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // optDouble gives NaN for a missing key, and that value then flows into the toast
                // and the animation.
                double level_cash_balance = dataObject.optDouble("level_cash_balance");
                double reward = dataObject.optDouble("reward");
                SoundPlayer.getInstance().playEffect(clickListener.gradeCallback.context, com.dalvobex.bwgw.R.raw.receive_cash);
                // The shared toast view has a cash layout and a gold layout; only the cash one is
                // shown here.
                clickListener.gradeCallback.binding.rewardCashToast.rlWxMoney.setVisibility(View.VISIBLE);
                clickListener.gradeCallback.binding.rewardCashToast.rlGold.setVisibility(View.GONE);
                clickListener.gradeCallback.binding.rewardCashToast.tvToastCash.setText("+" + MoneyFormatter.formatCash(reward, true));
                RedPacketAnimUtils.showAndAutoHide(clickListener.gradeCallback.context, clickListener.gradeCallback.binding.rewardCashToast.getRoot(), new EmptyRewardCallback(this));
                ViewAnimHelper.animateCashText(clickListener.gradeCallback.binding.topCashMoney, clickListener.data.getLevel_cash_balance(), level_cash_balance, true, new CashBalanceCallback(this, level_cash_balance));
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }
}
