/*
 * Shows the WeChat withdrawal page. It posts to the cash_extract_info endpoint, turns each
 * returned task into a display status plus toast texts, and lists the tasks in a vertical
 * RecyclerView through WxTaskAdapter. The toast string set during loading is what onItemClick and
 * goToWithDraw later compare against the adapter's constants to choose a dialog, so clicks only
 * act after a load has succeeded. currentId and currentPosition are set on each load by
 * findFirstPendingId, and they drive both the status rules and the top withdraw button. When the
 * page is started with isGuide true, a guide overlay runs once after the list is shown and blocks
 * the back key until it ends.
 */
package com.dalnora.pack.fragment.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.fragment.withdraw.adapter.WxTaskAdapter;
import com.dalnora.pack.fragment.withdraw.entry.WxPageEntity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BrandUtils;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.WithdrawUtils;
import com.dalnora.pack.view.TouchEffect;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.DialogWxWithBinding;

import java.util.List;

import org.json.JSONObject;

import analytics.Analytics;

import app.dialog.GameDialogs;
import app.dialog.WxGuideHelper;

import login.UserLoginManager;

import bus.MessageBus;

import app.util3.ClickThrottle;
import app.util3.Logger;

public class WxWithActivity extends AppBaseActivity implements View.OnClickListener {
    private Context mContext;
    private DialogWxWithBinding binding;
    /**
     * Replaced on each successful load by the response's info list. onItemClick indexes it by
     * adapter position, so it stays null until the first load succeeds.
     */
    private List<WxPageEntity.DataDTO.InfoDTO> taskList;
    private WxPageEntity.DataDTO cData;
    private WxTaskAdapter wxTaskAdapter;
    /**
     * Id of the task picked by findFirstPendingId, and 0 until the first load. computeItemStatus
     * compares every task id against it, and the adapter receives it too.
     */
    private int currentId = 0;//当前未完成任务
    /**
     * Index of that task in taskList. It is -1 before any load, and the top withdraw button
     * ignores clicks while it is -1.
     */
    private int currentPosition = -1;
    /**
     * Read from the launch intent and cleared once the guide is scheduled, so later reloads do not
     * show the guide again.
     */
    private boolean isGuide = false;

    @Override
    public String getPageId() {
        return "p_wx_with";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogWxWithBinding.inflate(getLayoutInflater());
        mContext = this;
        setContentView(binding.getRoot());
        // Views are set up before the request, so the list already has its layout manager when the
        // adapter arrives. Passing null to loadDataFromServer means nothing runs after this first
        // load.
        initViews();
        loadDataFromServer(null);
    }

    /**
     * True while the guide overlay is up. It is set when the guide is posted and cleared by either
     * guide callback.
     */
    private boolean isShowWxGuide = false;//是否已经展示微信新手引导

    @Override
    public void onBackPressed() {
        // Back presses are dropped while the guide is showing, so the page cannot be left
        // mid-guide.
        if (!isShowWxGuide) {
            super.onBackPressed();
        }
    }

    private void initViews() {
        isGuide = getIntent().getBooleanExtra("isGuide", false);
        TouchEffect.addScaleTouchListener(binding.backLl);
        binding.backLl.setOnClickListener(this);
        TouchEffect.addScaleTouchListener(binding.rlWxWith);
        binding.rlWxWith.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rlvList.setLayoutManager(linearLayoutManager);
        // Item change animations are turned off for this list.
        binding.rlvList.setItemAnimator(null);
        setReviewer();
    }

    private void loadDataFromServer(GameDialogs.ConfirmCallback onLoaded) {
        // On error only the exception is logged, the list stays as it was, and onLoaded is not
        // called.
        RetrofitHttpManager.post("http://api-server.example/extract/cash_extract_info").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Logger.logException(e);
            }

            @Override
            public void onSuccess(String jsonStr) {
                super.onSuccess(jsonStr);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int code = jsonObject.optInt("code");
                    // Only code 1 is parsed. Any other code leaves the page unchanged and skips
                    // onLoaded.
                    if (code == 1) {
                        WxPageEntity wxPageEntity = GsonUtils.getGson().fromJson(jsonStr, WxPageEntity.class);
                        cData = wxPageEntity.getData();
                        if (cData == null) {
                            return;
                        }
                        // The balance shown comes from the login manager, not from this response.
                        binding.tvWxCash.setText(MoneyFormatter.formatCash(UserLoginManager.getInstance().getCashBalance(), false));
                        // 使用首次未达成的项作为以后的判断基准
                        taskList = cData.getInfo();
                        // Must run before the loop, because computeItemStatus reads currentId.
                        currentId = findFirstPendingId(taskList);
                        for (int i = 0; i < taskList.size(); i++) {
                            WxPageEntity.DataDTO.InfoDTO taskItem = taskList.get(i);
                            int itemStatus = computeItemStatus(taskItem, cData);
                            int rawStatus = taskItem.getStatus();

                            taskItem.setItemStatus(itemStatus);
                            // Ids 1 and 2 always end with an empty dialog toast, while ids from 3
                            // on may carry dialog text for the review and task dialogs. Example: a
                            // pending id 2 with passNumLimit 20 and passNum 15 gets a toast asking
                            // for 5 more levels.
                            if (taskItem.getId() <= 2) {
                                if (itemStatus == 0) {
                                    if (taskItem.getId() == currentId) {
                                        taskItem.setToast("再闯" + (taskItem.getPassNumLimit() - taskItem.getPassNum()) + "关,可全部提现1次");
                                    } else{
                                        if (taskItem.getPassNum() < taskItem.getPassNumLimit()) {
                                            taskItem.setToast("再闯" + (taskItem.getPassNumLimit() - taskItem.getPassNum()) + "关,可全部提现1次");
                                        }else{
                                            // Passes are met but the status is still 0, which
                                            // computeItemStatus gives when the id is above
                                            // currentId. The text names the previous target, so id
                                            // 2 points to target 1.
                                            taskItem.setToast("完成提现目标" + (taskItem.getId() - 1) + ",发起打款后解锁");
                                        }
                                    }
                                } else if (itemStatus == 1) {
                                    // Status 1 offers a withdrawal, unless the raw server status
                                    // is 1, which is shown as already withdrawn.
                                    taskItem.setToast(WxTaskAdapter.INITIATE_WITHDRAW);
                                    if (rawStatus == 1) {
                                        taskItem.setToast("已成功提现");
                                    }
                                } else if (itemStatus == 6) {
                                    if (rawStatus == 1) {
                                        taskItem.setToast("已成功提现");
                                    }else{
                                        taskItem.setToast(WxTaskAdapter.INITIATE_WITHDRAW);
                                    }
                                }
                                taskItem.setDialogToast("");
                            } else {
                                if (itemStatus == 0) {
                                    if (taskItem.getId() == currentId) {
                                        taskItem.setToast("再闯" + (taskItem.getPassNumLimit() - taskItem.getPassNum()) + "关,可全部提现1次");
                                        taskItem.setDialogToast("");
                                    } else {
                                        taskItem.setToast("完成提现目标" + (taskItem.getId() - 1) + ",发起打款后解锁");
                                        taskItem.setDialogToast("");
                                    }
                                } else if (itemStatus == 1) {
                                    // Raw status 2 on ids up to 5 is shown as under review. Its
                                    // dialog note uses HTML font and br tags, which the review
                                    // dialog receives as is.
                                    if (rawStatus == 2 && taskItem.getId() <= 5) {
                                        taskItem.setToast(WxTaskAdapter.UNDER_REVIEW);
                                        taskItem.setDialogToast("完成 <font color=#FF0000>提现目标6</font> 可免审核<br>无需判断用户是否作弊");
                                    } else {
                                        taskItem.setToast(WxTaskAdapter.NOTIFY_SERVER);
                                        taskItem.setDialogToast("");
                                    }
                                } else if (itemStatus == 2) {
                                    if (rawStatus == 2) {
                                        taskItem.setToast(WxTaskAdapter.WAIT_WITHDRAW_SIGN);
                                        if (taskItem.getSignPass() >= taskItem.getSignPassLimit()) {
                                            taskItem.setDialogToast("累计登录" + taskItem.getSignLimit() + "天,立即打款");
                                        } else {
                                            taskItem.setDialogToast("累计登录" + taskItem.getSignLimit() + "天,立即打款");
                                        }
                                    } else {
                                        taskItem.setToast(WxTaskAdapter.NOTIFY_SERVER);
                                        taskItem.setDialogToast("");
                                    }
                                } else if (itemStatus == 3) {
                                    if (rawStatus == 2) {
                                        taskItem.setToast(WxTaskAdapter.WAIT_WITHDRAW_GRADE);
                                        taskItem.setDialogToast("等级达到" + taskItem.getActiveLevelLimit() + "级,立即打款");
                                    } else {
                                        taskItem.setToast(WxTaskAdapter.NOTIFY_SERVER);
                                        taskItem.setDialogToast("");
                                    }
                                }
                            }
                        }
                        // A new adapter is built on each load, so the rows reflect the latest task
                        // list and currentId.
                        wxTaskAdapter = new WxTaskAdapter(mContext, taskList, currentId);
                        // The listener passes a position, which onItemClick uses as an index into
                        // taskList.
                        wxTaskAdapter.setOnItemClickListener(fixViewId -> WxWithActivity.this.onItemClick(fixViewId));
                        binding.rlvList.setAdapter(wxTaskAdapter);
                        if(isGuide){
                            isGuide = false;
                            isShowWxGuide = true;
                            // Queued on the list's message queue, so the guide runs after the new
                            // adapter has been handed to the list.
                            binding.rlvList.post(() -> showWithdrawGuide());
                        }
                        // onLoaded runs after the new taskList and adapter are in place, so it
                        // reads the fresh items.
                        if(onLoaded != null){
                            onLoaded.onConfirm();
                        }
                        //滚动指定的位置
                        binding.rlvList.scrollToPosition(currentPosition != 0 ? currentPosition - 1 : 0);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or building the list is printed, and the rest of
                    // this update is skipped.
                    e.printStackTrace();
                }
            }

            // Returns the id of the first task with passes still short or raw status 0, and stores
            // its index in currentPosition. If none qualifies, the last task is taken.
            private int findFirstPendingId(List<WxPageEntity.DataDTO.InfoDTO> taskList) {
                for (int i = 0; i < taskList.size(); i++){
                    WxPageEntity.DataDTO.InfoDTO task = taskList.get(i);
                    if(task.getPassNum()<task.getPassNumLimit()||task.getStatus() == 0){
                        int id = task.getId();
                        currentPosition = i;
                        return id;
                    }
                }
                //说明全部可提现了
                currentPosition = taskList.size() - 1;
                return taskList.get(currentPosition).getId();
            }

            // 0 means not reachable yet, 1 withdrawable, 2 waiting on sign-in days, 3 waiting on
            // active level. Every id above currentId is 0, and once currentId is 3 or more, ids 1
            // and 2 are always 1. Up to currentId 6 passing the level limit is enough; beyond it
            // the sign-in and level limits must also be met, and meeting both returns 1.
            private int computeItemStatus(WxPageEntity.DataDTO.InfoDTO task, WxPageEntity.DataDTO cData) {
                // Example: with currentId 7, a task with id 5 whose passes are met, sign 2 and
                // signLimit 3 yields 2. With sign 3 instead, and activeLevel 4 below a limit of 5,
                // it yields 3.
                if (task.getId() > currentId) {
                    return 0;
                }
                if (currentId >= 3 && task.getId() <= 2) {
                    return 1;
                } else {
                    if (task.getPassNum() < task.getPassNumLimit()) {
                        return 0;
                    } else {
                        if (currentId <= 6) {
                            return 1;
                        } else if (task.getSign() < task.getSignLimit()) {
                            return 2;
                        } else if (task.getActiveLevel() < task.getActiveLevelLimit()) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                }
            }

            private void showWithdrawGuide(){
                // The guide highlights the top area and the withdraw button. Success opens the
                // withdraw confirmation for currentId without a task item, while an error only
                // ends the guide.
                WxGuideHelper.showWxGuide((Activity) mContext, binding.wxTopRl, binding.rlWxWith, new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        isShowWxGuide = false;
                        //直接拉起提现弹窗
                        goToWithDraw(null, currentId, 0, false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        isShowWxGuide = false;
                    }
                });
            }
        });
    }

    /**
     * Actionable toasts go to goToWithDraw, and any other toast, such as a remaining-levels hint,
     * is just shown. The item must have a toast set, because equals is called on it.
     */
    private void onItemClick(int position){
        WxPageEntity.DataDTO.InfoDTO item = taskList.get(position);
        String toast = item.getToast();
        if (toast.equals(WxTaskAdapter.NOTIFY_SERVER) || toast.equals(WxTaskAdapter.INITIATE_WITHDRAW) || toast.equals(WxTaskAdapter.UNDER_REVIEW)
                ||toast.equals(WxTaskAdapter.WAIT_WITHDRAW_SIGN) ||toast.equals(WxTaskAdapter.WAIT_WITHDRAW_GRADE)) {
            goToWithDraw(item, item.getId(), position, false);
        } else {
            GameDialogs.showToast(item.getToast());
        }
    }

    /**
     * With a task item, its toast selects the branch: notify-server, review, sign-in task or level
     * task, and each of these returns early. The initiate-withdraw toast and a null item fall
     * through to the balance check and the confirmation dialog. isFrontDialog is true only when an
     * item is reopened after a notify-server reload.
     */
    private void goToWithDraw(WxPageEntity.DataDTO.InfoDTO taskItem, int id, int position, boolean isFrontDialog) {
        if (taskItem != null) {
            id = taskItem.getId();
            String toast = taskItem.getToast();
            if (toast.equals(WxTaskAdapter.NOTIFY_SERVER)) {
                // A balance below 10.00 shows the limit toast instead of the notify dialog.
                if (UserLoginManager.getInstance().getCashBalance() < 10.00d) {
                    GameDialogs.showCenterToast("受微信官方限制<br>到账金额不能低于0.1元");
                } else {
                    GameDialogs.showNotifyServerDialog(String.valueOf(taskItem.getId()), new GameDialogs.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (position == taskList.size() - 1) {
                                // findFirstPendingId sets it again after the reload.
                                currentPosition = -1;
                            }
                            // 刷新列表后重新打开当前项
                            loadDataFromServer(new GameDialogs.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    // position is reused after the reload, which assumes the new
                                    // list has the same order and at least as many items.
                                    WxPageEntity.DataDTO.InfoDTO item = taskList.get(position);
                                    goToWithDraw(item, item.getId(), position, true);
                                }
                            });
                        }
                    });
                }
                return;
            } else if (toast.equals(WxTaskAdapter.UNDER_REVIEW)) {
                GameDialogs.showReviewDialog(mContext, taskItem.getAmount(), taskItem.getOrderNum(), 98, taskItem.getDialogToast(), isFrontDialog);
                return;
            } else if (toast.equals(WxTaskAdapter.WAIT_WITHDRAW_SIGN)) {
                //显示任务弹窗
                String content = "";
                // The hint stays empty once today's sign-in passes are met. Example: signPassLimit
                // 3 and signPass 1 asks for 2 more levels today.
                if (taskItem.getSignPass() < taskItem.getSignPassLimit()) {
                    content = "今日再闯" + (taskItem.getSignPassLimit() - taskItem.getSignPass()) + "关,完成今日登录";
                }
                GameDialogs.showTaskDialog(mContext, 1, taskItem.getAmount(), taskItem.getDialogToast(), taskItem.getSign(), taskItem.getSignLimit(), content, isFrontDialog);
                return;
            } else if (toast.equals(WxTaskAdapter.WAIT_WITHDRAW_GRADE)) {
                //显示任务弹窗
                WxPageEntity.DataDTO.InfoDTO.ActiveLevelVideoCountDTO activeLevelVideoCount = taskItem.getActiveLevelVideoCount();
                // activeLevelVideoCount must be present for items carrying the level-wait toast.
                int adNum = activeLevelVideoCount.getAdNum();
                int needAdNum = activeLevelVideoCount.getNeedAdNum();
                // Example: level 4 with adNum 2 of needAdNum 5 reads as level 4, 3 more levels to
                // reach level 5.
                String content = "当前" + taskItem.getActiveLevel() + "级，再闯" + (needAdNum - adNum) + "关升至" + (taskItem.getActiveLevel() + 1) + "级";
                GameDialogs.showTaskDialog(mContext, 2, taskItem.getAmount(), taskItem.getDialogToast(), taskItem.getActiveLevel(), taskItem.getActiveLevelLimit(), content, isFrontDialog);
                return;
            }
        }
        // Reached for a null item or an initiate-withdraw toast, and guarded by the same 10.00
        // balance limit.
        if (UserLoginManager.getInstance().getCashBalance() < 10.00d) {
            GameDialogs.showCenterToast("受微信官方限制<br>到账金额不能低于0.1元");
        } else {
            //弹出确认弹窗
            int finalId = id;
            // The withdrawal request is sent when the confirmation dialog is dismissed. On success
            // its callback closes this page and posts message event 102.
            GameDialogs.showWithConfirmDialog((Activity) mContext, UserLoginManager.getInstance().getCashBalance()).setOnDismissListener(dialog -> WithdrawUtils.requestWxWithdraw((Activity) mContext, true, String.valueOf(finalId),o->{
                finish();
                MessageBus.getInstance().post(new MessageEvent(102));
            }));
        }
    }

    /**
     * Chooses the notice text. Devices that BrandUtils allows get wx_tips, as does the Tencent
     * brand check when its flag is enabled, and every other case gets wx_tips_other.
     */
    private void setReviewer() {
        if (BrandUtils.isOppoHuaweiVivoAllowed(mContext)) {
            binding.tvNotice.setText(Html.fromHtml(mContext.getString(R.string.wx_tips)));
        } else {
            if (BrandUtils.isTencentBrand(mContext) && BrandUtils.isFlagEnabled()) {
                binding.tvNotice.setText(Html.fromHtml(mContext.getString(R.string.wx_tips)));
            } else {
                binding.tvNotice.setText(Html.fromHtml(mContext.getString(R.string.wx_tips_other)));
            }
        }
    }

    /**
     * Entry point for the page. Passing isGuide true makes the first successful load start the
     * guide overlay.
     */
    public static void startActivity(Context context, boolean isGuide){
        Intent intent = new Intent(context,WxWithActivity.class);
        intent.putExtra("isGuide",isGuide);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.back_ll){
            this.finish();
        }else if(viewId == R.id.rl_wxWith){
            // Repeated taps on the same view id are dropped by ClickThrottle.
            if (ClickThrottle.checkRepeatKey(v.getId())) {
                return;
            }
            // Ignored until a load has set a current task.
            if (currentPosition == -1) {
                return;
            }
            //点击提现
            Analytics.report("u_wx_with_click",null);
            // The top button acts the same as tapping the current task's row.
            onItemClick(currentPosition);
        }
    }


}
