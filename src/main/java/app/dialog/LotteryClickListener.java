/*
 * Click handler for the lottery spin button. With no spins left it closes the dialog; otherwise it
 * locks the dialog and sends a draw request whose callback either continues the spin or restores
 * the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.entity.LuckListBean;
import com.dalvobex.bwgw.databinding.DialogLotteryBinding;

import java.util.ArrayList;
import java.util.List;

import app.pkg.NetworkUtils;

public class LotteryClickListener implements View.OnClickListener {
    public final LuckListBean.DataDTO dto;
    public final BaseDialog dialog;
    public final DialogLotteryBinding binding;
    public final Context context;
    public final int round;
    public final ArrayList spinItems;
    public final GameDialogs.LotteryCallback callback;
    public final List rewardItems;

    public LotteryClickListener(LuckListBean.DataDTO dto, BaseDialog dialog, DialogLotteryBinding binding, Context context, int i, ArrayList spinItems, GameDialogs.LotteryCallback callback, List rewardItems) {
        this.dto = dto;
        this.dialog = dialog;
        this.binding = binding;
        this.context = context;
        this.round = i;
        this.spinItems = spinItems;
        this.callback = callback;
        this.rewardItems = rewardItems;
    }

    @Override
    public void onClick(View view) {
        // The shared running flag drops taps while a spin or draw request is in flight.
        if (GameDialogs.isLotteryRunning()) {
            return;
        }

        if (dto.getTurntableRed() == 0) {
            dialog.dismiss();
        } else {
            // Checked before any state changes, so being offline leaves the dialog closable and
            // the flag unset.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                GameDialogs.showCenterToast("请检查网络");
                return;
            }
            // LotteryDrawCallback restores the flag, the cancelable dialog and the close icon when
            // the draw fails or returns no data.
            GameDialogs.setLotteryRunning(true);
            dialog.setCancelable(false);
            binding.lotteryOffIv.setVisibility(View.GONE);
            // Shows the count already reduced by one before the server answers; for example, 3
            // remaining shows 2.
            GameDialogs.updateLotteryBottom(dto.getTurntableRed() - 1, round, binding);
            RetrofitHttpManager.post("http://api.example/task/lucky_draw").execute(new LotteryDrawCallback(this));
        }
    }
}
