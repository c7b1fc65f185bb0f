/*
 * Fills the guess-grade screen from the server response. On code 1 it parses the JSON into a
 * GuessLevelEntry, shows the cash limit and current balance, wires the bottom withdraw button and
 * builds the level list. The withdraw click captures the same DataDTO instance that is handed to
 * GuessLevelClickListener. Later reward claims update its balance in place, so withdraw checks see
 * claimed cash. Any parse or binding failure is logged and leaves the screen unfilled.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.entity.GuessLevelEntry;
import com.dalnora.pack.fragment.answer.adapter.GuessLevelAdapter;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.databinding.ActivityGuessGradeBinding;

import java.util.List;

import org.json.JSONObject;

import app.util3.ClickThrottle;
import app.util3.Logger;
import analytics.Analytics;

public class GuessGradeCallback extends SimpleCallBack<String> {
    public final ActivityGuessGradeBinding binding;

    public final Context context;

    public GuessGradeCallback(ActivityGuessGradeBinding binding, Context context) {
        super();
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any other code, or a missing code that optInt reads as 0, leaves the views
            // untouched.
            if (jsonObject.optInt("code") == 1) {
                GuessLevelEntry guessLevelEntry = GsonUtils.getGson().fromJson(result, GuessLevelEntry.class);
                GuessLevelEntry.DataDTO data = guessLevelEntry.getData();
                binding.topTipsTv.setText("满" + MoneyFormatter.formatCash(data.getLevel_cash_limit(), true) + "后，即可打款至微信钱包");
                String currentMoney = MoneyFormatter.formatCash(data.getLevel_cash_balance(), false);
                binding.topCashMoney.setText(currentMoney);
                TouchEffect.addScaleTouchListener(binding.bottomLl);
                binding.bottomLl.setOnClickListener(v -> onWithdrawClick(data, v));
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                binding.recyclerView.setLayoutManager(layoutManager);
                List<GuessLevelEntry.DataDTO.InfoDTO> items = data.getInfo();
                // Passed to the adapter as the current level. The click listener also subtracts it
                // from each reward's level number to count the passes still needed.
                int currentLevel = data.getSuccess_count();
                GuessLevelAdapter adapter = new GuessLevelAdapter(context, items, currentLevel);
                adapter.setOnItemClickListener(new GuessLevelClickListener(this, items, data, adapter));
                binding.recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.e("GuessGradeCallback", "Failed to fill guess grade screen", e);
        }
    }

    /**
     * Answers a withdraw tap with a toast only; no request is sent here. Checks run in order:
     * repeated tap, then balance below the limit, then user level below 29.
     */
    public static void onWithdrawClick(GuessLevelEntry.DataDTO data, View v) {
        if (ClickThrottle.checkRepeatKey(v.getId())) {
            return;
        }

        Analytics.trackEvent("u_guess_grade_click_wd", null);
        if (data.getLevel_cash_balance() < data.getLevel_cash_limit()) {
            GameDialogs.showCenterToast("满" + MoneyFormatter.formatCash(data.getLevel_cash_limit(), true) + "即可打款");
            return;
        }
        if (data.getXc_level() < 29) {
            // Ads still needed; for example, a need count of 10 and a step count of 4 show 6 in
            // the toast.
            int needAdCount = (int) (data.getXc_level_need_xc_count() - data.getStep_xc_count());
            GameDialogs.showCenterToast("用户等级30级可提现，再看" + needAdCount + "个广告升级");
            return;
        }
        GameDialogs.showCenterToast("用户等级30级可提现");
    }


    @Override
    public void onError(ApiException e) {
        Logger.logException(e);
    }
}
