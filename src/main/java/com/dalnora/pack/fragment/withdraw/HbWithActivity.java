/*
 * Shows the balance and a list of withdrawal tiers fetched from the server, and lets the user
 * withdraw from a tier whose conditions are met. onCreate inflates the binding, then initViews
 * registers a login listener and sets up the list, then loadDataFromServer fills the screen. On a
 * successful response, each tier gets a state from getCurrentState, the last withdrawable tier
 * becomes the selected position, and the adapter's item clicks are sent to tryWithdraw.
 * tryWithdraw either shows a toast with the remaining requirement or starts a withdrawal, and a
 * completed withdrawal reloads the data. The login listener is removed in onDestroy.
 */
package com.dalnora.pack.fragment.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.fragment.withdraw.adapter.RedWithAdapter;
import com.dalnora.pack.fragment.withdraw.entry.RedPageEntity;
import com.dalnora.pack.utils.BrandUtils;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.WithdrawUtils;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.DialogRedWithBinding;

import java.util.List;

import org.json.JSONObject;

import app.dialog.GameDialogs;

import login.RedAssistant;
import login.UserLoginManager;

import immersion.ImmersionBarHelper;

import app.util3.ClickThrottle;
import app.util3.Logger;

public class HbWithActivity extends AppBaseActivity implements View.OnClickListener, UserLoginManager.LoginStateListener {

    private RedWithAdapter redWithAdapter;
    private Context mContext;
    private DialogRedWithBinding binding;
    private boolean isGuide = false;


    /**
     * The extra key "isGuide" must match the key read in initViews.
     */
    public static void startActivity(Context context, boolean isGuide) {
        Intent intent = new Intent(context, HbWithActivity.class);
        intent.putExtra("isGuide", isGuide);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any view access in initViews or
        // the network callback.
        binding = DialogRedWithBinding.inflate(getLayoutInflater());
        mContext = this;
        setContentView(binding.getRoot());
        initViews();
        // Loading runs after initViews so the layout manager is already set when the callback
        // attaches the adapter.
        loadDataFromServer();
    }

    private void updateMoney() {
    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public String getPageId() {
        return "p_hb_with";
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        isGuide = getIntent().getBooleanExtra("isGuide", false);
        // Paired with removeListener in onDestroy. Until then, this activity receives the
        // login-state callbacks below.
        UserLoginManager.getInstance().addListener(this);
        //返回
        TouchEffect.addScaleTouchListener(binding.backLl);
        binding.backLl.setOnClickListener(this);
        TouchEffect.addScaleTouchListener(binding.tvRecord);
        binding.tvRecord.setOnClickListener(this);
        binding.tvRecord.setPaintFlags(binding.tvRecord.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //列表自身不滚动
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rlvList.setLayoutManager(linearLayoutManager);


        // desc_hb_with2 is used when the first brand check passes, or when the second one passes
        // together with BrandUtils.isFlagEnabled(). Otherwise desc_hb_with is used. Either string
        // is rendered as HTML.
        if(BrandUtils.isOppoHuaweiVivoAllowed(mContext) ||
                (BrandUtils.isTencentBrand(mContext) && BrandUtils.isFlagEnabled())){
            binding.tvNotice.setText(Html.fromHtml(mContext.getString(R.string.desc_hb_with2)));
        }else{
            binding.tvNotice.setText(Html.fromHtml(mContext.getString(R.string.desc_hb_with)));
        }

    }

    @Override
    public void updateAccountInfo() {
        updateMoney();
    }

    public void updateHomeRedAssistant() {
        RedAssistant.refresh(this);
    }

    @Override
    public void updateTitlePopMsg() {

    }

    @Override
    public void addWxListener(String uId, boolean isLogIn) {

    }

    @Override
    public void addRedListener(String uId, boolean isLogIn) {

    }

    /**
     * 加载数据
     */
    private void loadDataFromServer() {
        RetrofitHttpManager.post("http://api.example/extract/gold_extract_info")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt returns 0 when "code" is missing, so a response without a
                            // code is ignored like any other failure, and the screen keeps its
                            // current content.
                            if (jsonObject.optInt("code") == 1) {
                                RedPageEntity.DataDTO dataDTO = GsonUtils.getGson().fromJson(result, RedPageEntity.class).getData();
                                if (dataDTO != null) {
                                    binding.tvRedCash.setText(MoneyFormatter.formatCash(dataDTO.getGold_balance(), false));
                                    UserLoginManager.getInstance().setGoldBalance(dataDTO.getGold_balance());
                                    List<RedPageEntity.DataDTO.InfoDTO> info = dataDTO.getInfo();
                                    // This call must run before the adapter is built, because it
                                    // stores a state on every item, and tryWithdraw later reads
                                    // that stored state. It also fills the description views.
                                    int currentPosition = getMaxSelectedPosition(dataDTO, info);
                                    redWithAdapter = new RedWithAdapter(mContext, info, currentPosition);
                                    // The lambda captures this response's list and data, and each
                                    // reload builds a new adapter with fresh captures.
                                    redWithAdapter.setOnItemClickListener(position -> {
                                       tryWithdraw(info, position, dataDTO);
                                    });
                                    binding.rlvList.setAdapter(redWithAdapter);
                                }
                            }
                        } catch (Exception e) {
                            // A parse or UI error here, including a null info list reaching
                            // contents.size(), is only logged, so nothing is shown.
                            Logger.logException(e);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.logException(e);
                    }
                });
    }

    /**
     * Returns 2 when success_count is below grade. Otherwise it returns 1, unless sign_limit is
     * set: then 3 if sign_days reaches it, else 4. A 3 with user_grade set becomes 5 if
     * xc_level reaches it, else 6. E.g. success 5, grade 3, sign_limit 2 and sign_days 1 give
     * 4.
     */
    private int getCurrentState(RedPageEntity.DataDTO.InfoDTO item, RedPageEntity.DataDTO dataDTO) {
        // Each later check only refines the state before it, so a tier whose grade is not reached
        // stays 2 whatever the sign or level values are. Example: success 5, grade 3, sign_limit
        // 0, user_grade 2 and xc_level 1 give 1, because the level check applies only to state 3.
        int status = 2;
        if (dataDTO.getSuccess_count() >= item.getGrade()) {
            status = 1;
        }
        if (status == 1 && item.getSign_limit() > 0) {
            if (dataDTO.getSign_days() >= item.getSign_limit()) {
                status = 3;
            } else {
                status = 4;
            }
        }
        if (status == 3 && item.getUser_grade() > 0) {
            if (dataDTO.getXc_level() >= item.getUser_grade()) {
                status = 5;
            } else {
                status = 6;
            }
        }
        return status;
    }

    //返回最靠后的可提现档位下标，没有则为-1
    public int getMaxSelectedPosition(RedPageEntity.DataDTO dataDTO, List<RedPageEntity.DataDTO.InfoDTO> contents) {
        int index = -1;
        // Scanning from the end makes the highest index in state 1, 3 or 5 win, and that tier's
        // title feeds the description. Example: states [1, 4, 2] give index 0.
        for (int i = contents.size() - 1; i >= 0; i--) {
            RedPageEntity.DataDTO.InfoDTO item = contents.get(i);
            int state = getCurrentState(item, dataDTO);
            if (state == 1 || state == 3 || state == 5) {
                doHbTvMethod(dataDTO.getSuccess_count(), item.getTitle());
                index = i;
                break;
            }
        }
        // States are stored on every item, even when no tier is withdrawable, so tryWithdraw can
        // read them. An empty list gives -1.
        for (int i = 0; i < contents.size(); i++) {
            RedPageEntity.DataDTO.InfoDTO item = contents.get(i);
            int state = getCurrentState(item, dataDTO);
            item.setState(state);
        }
        if (index == -1) {
            doHbTvMethod(0, "");
        }
        return index;
    }

    private void doHbTvMethod(int success_count, String amount) {
        // A count of 0 shows only the fixed first-stage text. A found tier with grade 0 or below
        // is still state 1 at success 0, so it also lands here.
        if (success_count == 0) {
            binding.tvDesc1.setVisibility(View.VISIBLE);
            binding.tvDesc2.setVisibility(View.GONE);
            binding.tvDesc3.setVisibility(View.GONE);
            binding.tvDesc4.setVisibility(View.GONE);
            binding.tvDesc5.setVisibility(View.GONE);
            binding.tvDesc1.setText(Html.fromHtml("通过第<font color = #FF0000>1</font>关，红包按<font color = #FF0000>1%</font>提现"));
            return;
        }
        binding.tvDesc1.setVisibility(View.VISIBLE);
        binding.tvDesc2.setVisibility(View.VISIBLE);
        binding.tvDesc3.setVisibility(View.VISIBLE);
        binding.tvDesc4.setVisibility(View.VISIBLE);
        binding.tvDesc5.setVisibility(View.VISIBLE);
        // The text in views 2 and 4 is replaced, while views 1, 3 and 5 keep whatever text they
        // already had.
        binding.tvDesc2.setText(" " + success_count + "关，");
        binding.tvDesc4.setText(" " + amount + " ");
    }

    private void tryWithdraw(List<RedPageEntity.DataDTO.InfoDTO> dataList, int position,RedPageEntity.DataDTO dataDTO) {
        // A position of -1, such as no selected tier, is ignored.
        if(position==-1){
            return;
        }
        RedPageEntity.DataDTO.InfoDTO item = dataList.get(position);
        // The state stored by getMaxSelectedPosition is used here, not a recomputed one, so it
        // reflects the last load.
        int state = dataList.get(position).getState();
        String wMsg = "";
        if (state == 2) {
            // Example: grade 10 and success_count 7 give "再过3关解锁".
            wMsg = "再过" + (item.getGrade() - dataDTO.getSuccess_count()) + "关解锁";
        } else if (state == 4) {
            // If today's passes are still short, the message includes both the remaining days and
            // the remaining passes. Example: sign_limit 3, sign_days 1, sign_pass_limit 2 and
            // today 0 give 2 days and 2 passes.
            if(item.getSign_pass_limit()>dataDTO.getToday_sign_success_count()){
                wMsg = "再登录" + (item.getSign_limit() - dataDTO.getSign_days()) + "天"+",今天再通过"+(item.getSign_pass_limit()-dataDTO.getToday_sign_success_count())+"关可提现";
            }else{
                wMsg = "再登录" + (item.getSign_limit() - dataDTO.getSign_days()) + "天可提现";
            }
        } else if (state == 6) {
            wMsg = "再升" + (item.getUser_grade() - dataDTO.getXc_level()) + "级可提现";
        }
        // An empty message means the state was 1, 3, 5 or anything other than 2, 4 and 6, so the
        // withdrawal goes ahead.
        if(!TextUtils.isEmpty(wMsg)){
            GameDialogs.showCenterToast(wMsg);
        }else{
            goToWithDraw(item.getTx_id(), item.getAmount());
        }
    }

    private void goToWithDraw(String amountId, double amountValue) {
        // Amounts under 10 stop here with a toast and never reach the withdrawal request.
        if (amountValue < 10) {
            GameDialogs.showCenterToast("受微信官方限制<br>到账金额不能低于0.1元");
        } else {
            // mContext is this activity, so the cast holds. Reloading after the result refreshes
            // the balance and the tier states.
            WithdrawUtils.requestHbWithdraw((Activity) mContext, amountId, result -> loadDataFromServer());
        }
    }

    @Override
    public void onClick(View v) {
        // When ClickThrottle.checkRepeatKey reports a repeat for this view id, the click is
        // dropped.
        if (ClickThrottle.checkRepeatKey(v.getId())) {
            return;
        }
        if (v.getId() == R.id.back_ll) {
            //返回
            finish();
        } else if (v.getId() == R.id.tv_record) {
            //提现记录
            GameDialogs.showRecordDialog(mContext, false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initViews, so login callbacks stop reaching this
        // finished activity.
        UserLoginManager.getInstance().removeListener(this);
    }
}
