/*
 * Handles taps on reward rows of the guess-grade list according to the row's status. Status 0
 * shows how many more levels must be passed, status 1 claims the reward through a request, and any
 * other status reports it as already claimed. The claim response goes to ReceiveCashCallback,
 * which reaches back through this listener to the screen binding and the shared data.
 */
package app.dialog;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.dalnora.pack.entity.GuessLevelEntry;
import com.dalnora.pack.fragment.answer.adapter.GuessLevelAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiConfig;
import analytics.Analytics;

public class GuessLevelClickListener implements GuessLevelAdapter.LevelClickListener {
    public final GuessGradeCallback gradeCallback;
    public final List items;
    public final GuessLevelEntry.DataDTO data;
    public final GuessLevelAdapter adapter;

    public GuessLevelClickListener(GuessGradeCallback guessGradeCallback, List items, GuessLevelEntry.DataDTO data, GuessLevelAdapter adapter) {
        this.gradeCallback = guessGradeCallback;
        this.items = items;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int pos) {
        Analytics.trackEvent("u_guess_grade_click_reward", null);
        GuessLevelEntry.DataDTO.InfoDTO infoDTO = (GuessLevelEntry.DataDTO.InfoDTO) items.get(pos);
        int status = infoDTO.getStatus();
        if (status == 0) {
            // For example, level_num 10 with success_count 7 shows 3.
            int needLevel = infoDTO.getLevel_num() - data.getSuccess_count();
            GameDialogs.showCenterToast("再通过" + needLevel + "关可领取");
        } else if (status == 1) {
            // Set to 2 and redrawn before the request is sent, so a second tap while it runs falls
            // to the already-claimed branch instead of sending another claim.
            infoDTO.setStatus(2);
            adapter.notifyItemChanged(pos);

            Map<String, Object> params = new HashMap<>();
            params.put("level_id", infoDTO.getId());
            String encrptStr;
            if (!ApiConfig.encrypted) {
                encrptStr = new Gson().toJson(params);
            } else {
                encrptStr = AesUtils.encrypt(new Gson().toJson(params));
            }
            RetrofitHttpManager.post("http://api.example/extract/receive_level_reward")
                    .params("business_data", encrptStr)
                    .execute(new ReceiveCashCallback(this));
        } else {
            GameDialogs.showCenterToast("已领取");
        }
    }
}
