/*
 * Shows a personal settings dialog in the BottomDialog style, with the user's avatar, nickname and
 * ID, four on/off switches, and rows that open web pages, other dialogs or log the user out.
 * initViews builds the view binding, paints each switch from its current state and points every
 * clickable view at this dialog. The single onClick handler then routes each tap by view id, after
 * first dropping repeated taps through ClickThrottle. The music, effect and barrage switches are
 * stored in MmkvUtil under fixed keys. The personalized switch lives only in UserLoginManager's
 * recoSwitch field, is sent to the server, and is rolled back if the request fails.
 */
package com.dalnora.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AppUrlBuilder;
import com.dalnora.pack.utils.BrandUtils;
import com.dalnora.pack.utils.MeiqiaUtils;
import com.dalnora.pack.view.TouchEffect;
import com.dalnora.pack.web.X5WebViewActivity;
import com.dalvobex.bwgw.databinding.DialogPersonalSettingsBinding;

import java.util.HashMap;
import java.util.List;

import analytics.Analytics;

import app.dialog.GameDialogs;

import app.config.ApiConfig;

import bus.MessageBus;

import app.util3.MmkvUtil;
import app.util3.ClickThrottle;
import app.util3.ImageLoader;

import login.UserLoginManager;

/**
 * 描述：个人设置dialog
 */
public class SettingDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Context from the constructor; onClick uses it to open web pages, the about and grade
     * dialogs, and WelcomeActivity on logout.
     */
    private Context mContext;
    /**
     * Assigned once in initViews before any listener is attached, so onClick and the network
     * callback can read it without null checks.
     */
    private DialogPersonalSettingsBinding binding;

    /**
     * All view setup happens inside the constructor, so a new instance is ready to show with no
     * further calls.
     */
    public SettingDialog(@NonNull Context context) {
        super(context, com.dalvobex.bwgw.R.style.BottomDialog, true);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        // The binding is inflated and installed as content first, because the window setup and
        // every listener below refer to views from it.
        binding = DialogPersonalSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GameDialogs.setupDialogWindow(context, this, true, true);
        TouchEffect.addScaleTouchListener(binding.dialogCloseIv);
        binding.dialogCloseIv.setOnClickListener(this);

        ImageLoader.loadImage(binding.imgUserAvatar,
                UserLoginManager.getInstance().getHeadImgUrl(),
                com.dalvobex.bwgw.R.drawable.mine_default_head_shape);
        binding.txtUserNickName.setText(UserLoginManager.getInstance().getUserName());
        // The ID label is plain concatenation; for example, user id 1024 shows as "ID: 1024".
        binding.txtUserId.setText("ID: " + UserLoginManager.getInstance().getUserId());

        // Each stored switch defaults to true, so on a fresh install music, effects and barrage
        // all show as open. The icon and the open/close labels are always set together, so exactly
        // one label is visible.
        if (MmkvUtil.getBoolean("MUSIC_SWITCH", true)) {
            binding.musicIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_open);
            binding.musicOpenTv.setVisibility(View.VISIBLE);
            binding.musicCloseTv.setVisibility(View.GONE);
        } else {
            binding.musicIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_close);
            binding.musicOpenTv.setVisibility(View.GONE);
            binding.musicCloseTv.setVisibility(View.VISIBLE);
        }

        if (MmkvUtil.getBoolean("EFFECT_SWITCH", true)) {
            binding.effectIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_open);
            binding.effectOpenTv.setVisibility(View.VISIBLE);
            binding.effectCloseTv.setVisibility(View.GONE);
        } else {
            binding.effectIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_close);
            binding.effectOpenTv.setVisibility(View.GONE);
            binding.effectCloseTv.setVisibility(View.VISIBLE);
        }

        if (MmkvUtil.getBoolean("BARRAGE_SWITCH", true)) {
            binding.barrageIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_open);
            binding.barrageOpenTv.setVisibility(View.VISIBLE);
            binding.barrageCloseTv.setVisibility(View.GONE);
        } else {
            binding.barrageIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_close);
            binding.barrageOpenTv.setVisibility(View.GONE);
            binding.barrageCloseTv.setVisibility(View.VISIBLE);
        }

        // The personalized state comes from recoSwitch, not MMKV. Only the value 1 counts as on; 0
        // or any other value paints the off state.
        if (UserLoginManager.getInstance().recoSwitch == 1) {
            binding.personalizedIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_open);
            binding.personalizedOpenTv.setVisibility(View.VISIBLE);
            binding.personalizedCloseTv.setVisibility(View.GONE);
        } else {
            binding.personalizedIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_close);
            binding.personalizedOpenTv.setVisibility(View.GONE);
            binding.personalizedCloseTv.setVisibility(View.VISIBLE);
        }

        // Every clickable view shares this dialog as its listener and is told apart by view id, so
        // a new row needs both a listener here and a case in onClick.
        binding.musicIv.setOnClickListener(this);
        binding.effectIv.setOnClickListener(this);
        binding.barrageIv.setOnClickListener(this);
        binding.personalizedIv.setOnClickListener(this);
        binding.itemCustomerService.setOnClickListener(this);
        binding.itemCustomerRules.setOnClickListener(this);
        binding.btnPersonalKefu.setOnClickListener(this);
        binding.itemAboutUs.setOnClickListener(this);
        binding.itemUnregisterAccount.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);

        // The brand checks only relabel text. The barrage switch still writes BARRAGE_SWITCH and
        // posts its event even when its label reads "震动" (vibration).
        if (BrandUtils.isOppoHuaweiVivoAllowed(mContext)) {
            binding.barrageTv.setText("震动");
        }
        if (BrandUtils.isTencentBrand(mContext)) {
            binding.kefuTv.setText("客服通道");
        }
        binding.itemMyGrade.setOnClickListener(this);
        if (BrandUtils.isXiaomiAllowedFlag(mContext)) {
            binding.personalizedTv.setText("个性化广告");
        }
    }

    /**
     * Builds a new dialog on every call and shows it before returning, so two calls stack two
     * dialogs; the returned reference lets the caller dismiss it.
     */
    public static BaseDialog isShowDialog(Context context) {
        SettingDialog dialog = new SettingDialog(context);
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickThrottle.checkRepeatKey flags as a repeat for this id is ignored before
        // any state is read or changed.
        if (ClickThrottle.checkRepeatKey(v.getId())) {
            return;
        }
        // Switching on resource ids needs them to be compile-time constants; in an Android library
        // module R ids are not final and this switch would not compile.
        switch (v.getId()) {
            case com.dalvobex.bwgw.R.id.dialog_close_iv:
                dismiss();
                break;
            case com.dalvobex.bwgw.R.id.music_iv:
                // Reads the current value, stores its negation, then paints the UI from the old
                // value. Old true writes false and shows the close icon and close label.
                boolean isOpenMusic = MmkvUtil.getBoolean("MUSIC_SWITCH", true);
                MmkvUtil.putBoolean("MUSIC_SWITCH", !isOpenMusic);
                if (isOpenMusic) {
                    binding.musicIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_close);
                    binding.musicOpenTv.setVisibility(View.GONE);
                    binding.musicCloseTv.setVisibility(View.VISIBLE);
                } else {
                    binding.musicIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_open);
                    binding.musicOpenTv.setVisibility(View.VISIBLE);
                    binding.musicCloseTv.setVisibility(View.GONE);
                }
                break;
            case com.dalvobex.bwgw.R.id.effect_iv:
                // Same read, negate and repaint order as the music switch, under the EFFECT_SWITCH
                // key.
                boolean isOpenEffect = MmkvUtil.getBoolean("EFFECT_SWITCH", true);
                MmkvUtil.putBoolean("EFFECT_SWITCH", !isOpenEffect);
                if (isOpenEffect) {
                    binding.effectIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_close);
                    binding.effectOpenTv.setVisibility(View.GONE);
                    binding.effectCloseTv.setVisibility(View.VISIBLE);
                } else {
                    binding.effectIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_open);
                    binding.effectOpenTv.setVisibility(View.VISIBLE);
                    binding.effectCloseTv.setVisibility(View.GONE);
                }
                break;
            case com.dalvobex.bwgw.R.id.barrage_iv:
                // Unlike music and effect, this toggle also broadcasts the new state. The event
                // with code 109 carries param1 "0" when turning off and "1" when turning on, and
                // is posted only after MMKV and the UI are updated.
                Boolean isOpenBarrage = MmkvUtil.getBoolean("BARRAGE_SWITCH", true);
                MessageEvent messageEvent = new MessageEvent(109);
                if (isOpenBarrage) {
                    binding.barrageIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_close);
                    MmkvUtil.putBoolean("BARRAGE_SWITCH", false);
                    messageEvent.param1 = "0";
                    binding.barrageOpenTv.setVisibility(View.GONE);
                    binding.barrageCloseTv.setVisibility(View.VISIBLE);
                } else {
                    binding.barrageIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_open);
                    MmkvUtil.putBoolean("BARRAGE_SWITCH", true);
                    messageEvent.param1 = "1";
                    binding.barrageOpenTv.setVisibility(View.VISIBLE);
                    binding.barrageCloseTv.setVisibility(View.GONE);
                }
                MessageBus.getDefault().post(messageEvent);
                break;
            case com.dalvobex.bwgw.R.id.personalized_iv:
                // The new value goes straight into recoSwitch and the UI before the request is
                // sent (an optimistic update); it is not saved to MMKV here.
                if (UserLoginManager.getInstance().recoSwitch == 1) {
                    binding.personalizedIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_close);
                    UserLoginManager.getInstance().recoSwitch = 0;
                    binding.personalizedOpenTv.setVisibility(View.GONE);
                    binding.personalizedCloseTv.setVisibility(View.VISIBLE);
                } else {
                    binding.personalizedIv.setImageResource(com.dalvobex.bwgw.R.mipmap.icon_switch_open);
                    UserLoginManager.getInstance().recoSwitch = 1;
                    binding.personalizedOpenTv.setVisibility(View.VISIBLE);
                    binding.personalizedCloseTv.setVisibility(View.GONE);
                }
                // Analytics records the new value as a string; for example, "type" = "0" right
                // after switching off.
                HashMap<String, String> params = new HashMap<>();
                params.put("type", UserLoginManager.getInstance().recoSwitch + "");
                Analytics.onEvent("b_click_customer_service", params);
                //修改个性化广告开关
                HashMap<String, String> bodyMap = new HashMap<>();
                // The body is a one-key JSON map with the value as a string, such as
                // {"reco_switch":"1"}. When ApiConfig.encrypted is true, AesUtils encrypts that
                // JSON text before it is sent as the business_data parameter.
                bodyMap.put("reco_switch", UserLoginManager.getInstance().recoSwitch + "");
                String body;
                if (ApiConfig.encrypted) {
                    body = AesUtils.encrypt(new com.google.gson.Gson().toJson(bodyMap));
                } else {
                    body = new com.google.gson.Gson().toJson(bodyMap);
                }
                // Captures the value this request sends, so the error callback can tell whether a
                // later tap has already changed recoSwitch.
                final int sentSwitch = UserLoginManager.getInstance().recoSwitch;
                PostRequest postRequest = RetrofitHttpManager.post("http://api.example/behaviors/reco_switch");
                postRequest.params("business_data", body).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // If the user toggled again after this request, the newer state wins and
                        // this failure is ignored. For example, if 0 was sent and the user then
                        // tapped back to 1, recoSwitch 1 ≠ 0, so nothing is rolled back.
                        if (UserLoginManager.getInstance().recoSwitch != sentSwitch) {
                            return;
                        }
                        // The rollback inverts what was sent: sending 0 gives restoreOn true and
                        // restores 1 with the open icon, while sending 1 restores 0 with the close
                        // icon.
                        boolean restoreOn = sentSwitch != 1;
                        UserLoginManager.getInstance().recoSwitch = restoreOn ? 1 : 0;
                        binding.personalizedIv.setImageResource(restoreOn
                                ? com.dalvobex.bwgw.R.mipmap.icon_switch_open
                                : com.dalvobex.bwgw.R.mipmap.icon_switch_close);
                        binding.personalizedOpenTv.setVisibility(restoreOn ? View.VISIBLE : View.GONE);
                        binding.personalizedCloseTv.setVisibility(restoreOn ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // On success the optimistic state stays; the response text is not
                        // inspected.
                        super.onSuccess(s);
                    }
                });
                break;
            case com.dalvobex.bwgw.R.id.btn_personal_kefu:
                // BrandUtils.isFlagEnabled picks between the initMeiqia call with commentPrefix
                // and opening the help-center web page; each branch logs its own analytics event.
                if (BrandUtils.isFlagEnabled()) {
                    MeiqiaUtils.initMeiqia(MeiqiaUtils.commentPrefix);
                    Analytics.onEvent("b_click_customer_service", null);
                } else {
                    Analytics.onEvent("b_click_help_center", null);
                    // The lambda fills the launching Intent with from "p_user", title "常见问题" and
                    // key_title_color_black false. Every web row here sets these same three
                    // extras, each with its own title.
                    X5WebViewActivity.startWebViewActivity(mContext, ApiConfig.helpCenterUrl,
                            intent -> {
                                intent.putExtra("from", "p_user");
                                intent.putExtra("title", "常见问题");
                                intent.putExtra("key_title_color_black", false);
                            });
                }
                break;
            case com.dalvobex.bwgw.R.id.item_about_us:
                AboutDialog.isShowDialog(mContext);
                break;
            case com.dalvobex.bwgw.R.id.item_unregister_account:
                // Opens the account-cancellation page (title "账号注销") at the URL returned by
                // AppUrlBuilder.getAppSecret().
                X5WebViewActivity.startWebViewActivity(mContext, AppUrlBuilder.getAppSecret(), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "账号注销");
                        intent.putExtra("key_title_color_black", false);
                    }
                });
                break;
            case com.dalvobex.bwgw.R.id.tv_logout:
                // Logout order: clear the session, turn off hot launch, log the event, log out
                // through the manager, finish each tracked activity, then start WelcomeActivity
                // from mContext.
                BaseApplication.clearSession();
                BaseApplication.hotLaunchEnabled = false;
                Analytics.onEvent("b_click_login", null);
                UserLoginManager.getInstance().logout(true);
                List<Activity> activities = UserLoginManager.getInstance().getActivities();
                // Finishes each activity that the login manager returns; if the list is empty, the
                // loop is skipped and WelcomeActivity is still started.
                for (int i = 0; i < activities.size(); i++) {
                    activities.get(i).finish();
                }
                Intent intent = new Intent(mContext, WelcomeActivity.class);
                mContext.startActivity(intent);
                break;
            case com.dalvobex.bwgw.R.id.item_customer_service:
                // Opens the user agreement page (title "用户协议") at buildRequestUrl(false) for the
                // item_customer_service row.
                X5WebViewActivity.startWebViewActivity(mContext, AppUrlBuilder.buildRequestUrl(false), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("key_title_color_black", false);
                    }
                });
                break;
            case com.dalvobex.bwgw.R.id.item_customer_rules:
                // Opens the privacy policy page (title "隐私政策") at buildRequestUrlWithFd(false).
                X5WebViewActivity.startWebViewActivity(mContext, AppUrlBuilder.buildRequestUrlWithFd(false), new X5WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_user");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("key_title_color_black", false);
                    }
                });
                break;

            case com.dalvobex.bwgw.R.id.item_my_grade:
                // If showMyGradeDialog returns null, this dialog stays open; otherwise closing the
                // grade dialog also dismisses this one.
                Dialog dialog = GameDialogs.showMyGradeDialog(mContext);
                if (dialog != null) {
                    dialog.setOnDismissListener(dialog1 -> dismiss());
                }
                break;
        }
    }

    /**
     * A pure pass-through to BaseDialog, as is show() below; both add no behaviour of their own.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
