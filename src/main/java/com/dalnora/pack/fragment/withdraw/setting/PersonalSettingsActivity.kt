/*
 * Shows the account settings screen: the avatar, nickname and ID, and rows that open help or
 * customer service, about, agreement, privacy policy and account cancellation pages, plus a button
 * that either logs out or opens the WeChat login. It also holds three toggles. The recommendation
 * switch lives on UserLoginManager and is sent to the server, with a rollback on error. The
 * barrage switch is stored in MMKV and broadcast on MessageBus, and the adolescent switch is
 * stored in MMKV and shown only when the BrandUtils flag is on. onCreate must set binding and
 * mContext before initData and addListener run, onResume redraws two toggles from stored values,
 * and the login listener added in addListener is removed in onDestroy.
 */
package com.dalnora.pack.fragment.withdraw.setting

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.config.ApiConfig
import app.dialog.GameDialogs
import bus.MessageBus
import com.dalnora.pack.message.MessageEvent
import app.util3.ClickThrottle
import app.util3.ImageLoader
import app.util3.MmkvUtil
import com.appbox.baseutils.AesUtils
import com.appbox.retrofithttp.RetrofitHttpManager
import com.appbox.retrofithttp.callback.SimpleCallBack
import com.appbox.retrofithttp.exception.ApiException
import com.dalnora.pack.WelcomeActivity
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.utils.AppUrlBuilder
import com.dalnora.pack.utils.BrandUtils
import com.dalnora.pack.utils.MeiqiaUtils
import com.dalnora.pack.web.X5WebViewActivity
import com.google.gson.Gson
import com.dalvobex.bwgw.R
import com.dalvobex.bwgw.databinding.ActivityPersonalSettingsBinding
import login.RedAssistant
import login.UserLoginManager
import immersion.ImmersionBarHelper
import java.util.HashMap

/**
 * 设置 - 应用设置
 */
class PersonalSettingsActivity : AppBaseActivity(), UserLoginManager.LoginStateListener {

    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, PersonalSettingsActivity::class.java))
        }
    }

    /**
     * Assigned in onCreate before initData and addListener run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPersonalSettingsBinding
    /**
     * Set to this activity in onCreate; used as the context for toasts, dialogs and each page
     * launched from here.
     */
    private lateinit var mContext: Context


    override fun getPageId(): String {
        // The page id this activity reports to the base class.
        return "p_personal_settings"
    }

    // 由布局中的 onClick 属性调用
    fun onClick(v: View) {
        // A click is dropped without any action when ClickThrottle.checkRepeatKey returns true for
        // this view's id.
        if (!ClickThrottle.checkRepeatKey(v.id)) {
            when (v.id) {
                R.id.setting_back_include -> {
                    finish()
                }

                R.id.free_help -> {
                    // With the BrandUtils flag on, help opens the Meiqia chat with commentPrefix;
                    // otherwise it opens the help-center URL in the web page, and each branch logs
                    // a different event.
                    if (BrandUtils.isFlagEnabled()) {
                        MeiqiaUtils.initMeiqia(MeiqiaUtils.commentPrefix)
                        Analytics.trackEvent("b_click_customer_service", null)
                    } else {
                        Analytics.trackEvent("b_click_help_center", null)
                        // 跳入常见问题
                        X5WebViewActivity.startWebViewActivity(
                            mContext,
                            ApiConfig.helpCenterUrl
                        ) { `in` ->
                            `in`.putExtra(
                                "from",
                                "p_user"
                            )
                            // The web activity reads these extras: the page title and a false
                            // key_title_color_black.
                            `in`.putExtra("title", "常见问题")
                            `in`.putExtra("key_title_color_black", false)
                        }
                    }
                }

                R.id.about_us_ll -> {
                    // 关于我们
                    AboutUsActivity.start(mContext)
                }


                // The agreement URL comes from buildRequestUrl(false), while the privacy policy
                // below uses buildRequestUrlWithFd(false).
                R.id.user_agreement -> {
                    // 用户协议
                    X5WebViewActivity.startWebViewActivity(
                        mContext,
                        AppUrlBuilder.buildRequestUrl(false)
                    ) { `in` ->
                        `in`.putExtra("from", "p_user")
                        `in`.putExtra("title", "用户协议")
                        `in`.putExtra("key_title_color_black", false)
                    }
                }

                R.id.privacy_policy -> {
                    // 隐私政策
                    X5WebViewActivity.startWebViewActivity(
                        mContext,
                        AppUrlBuilder.buildRequestUrlWithFd(false)
                    ) { `in` ->
                        `in`.putExtra("from", "p_user")
                        `in`.putExtra("title", "隐私政策")
                        `in`.putExtra("key_title_color_black", false)
                    }
                }

                R.id.btn_logout -> {
                    // A tourist's button reads "微信登录": it opens the WeChat login, not the logout.
                    if (UserLoginManager.getInstance().isTourist) {
                        GameDialogs.showWxLoginDialog(mContext, true)
                        return
                    }
                    // 退出登录
                    Analytics.trackEvent("b_click_login", null)

                    // Logout runs first, and only then are the tracked activities closed and the
                    // welcome screen started.
                    UserLoginManager.getInstance().logout(true)

                    // 关闭全部页面
                    val mActivityList = UserLoginManager.getInstance().activities

                    // Walks the activity list that UserLoginManager keeps, using the size read
                    // once before the loop, and finishes each entry.
                    var i = 0
                    val len = mActivityList.size
                    while (i < len) {
                        mActivityList[i].finish()
                        i++
                    }
                    // WelcomeActivity is started from mContext with a plain intent and no extra
                    // flags.
                    val intent = Intent(mContext, WelcomeActivity::class.java)

                    mContext.startActivity(intent)
                }

                // The cancellation page URL is the value returned by AppUrlBuilder.getAppSecret().
                R.id.cancellation -> // 进入H5
                    X5WebViewActivity.startWebViewActivity(
                        mContext,
                        AppUrlBuilder.getAppSecret()
                    ) { `in` ->
                        `in`.putExtra("from", "p_user")
                        `in`.putExtra("title", "账号注销")
                        `in`.putExtra("key_title_color_black", false)
                    }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the binding is inflated and mContext set before initData and addListener
        // touch either of them.
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalSettingsBinding.inflate(layoutInflater)
        mContext = this
        setContentView(binding.root)
        initData()
        addListener()
    }

    private fun addListener() {
        // Sets the header text and wires the three toggles; the adolescent row is shown or hidden
        // here by the BrandUtils flag.
        binding.settingBackInclude.backTv.text = "设置"

        // Registers for login-state callbacks such as updateAccountInfo; onDestroy removes the
        // registration.
        UserLoginManager.getInstance().addListener(this)
        binding.checkboxIcon2.setOnClickListener {
            // The old value is captured before the flip so onError can restore it. For example,
            // old 1 becomes 0 locally, the request sends "0", and an error puts 1 back.
            val recoSwitch = UserLoginManager.getInstance().recoSwitch
            if (recoSwitch == 1) {
                binding.checkboxIcon2.setBackgroundResource(R.drawable.user_icon_not_selected)
                UserLoginManager.getInstance().recoSwitch = 0

            } else {
                binding.checkboxIcon2.setBackgroundResource(R.drawable.icon_user_selected)
                UserLoginManager.getInstance().recoSwitch = 1
            }

            // 埋点
            val map: MutableMap<String, String> = HashMap()
            // The analytics map carries the new value, so turning the switch off logs type "0".
            map["type"] = UserLoginManager.getInstance().recoSwitch.toString()
            Analytics.trackEvent("b_click_customer_service", map)

            val param2: MutableMap<String, String> = HashMap()
            param2["reco_switch"] = "" + UserLoginManager.getInstance().recoSwitch

            // The body is the JSON {"reco_switch":"0"} or {"reco_switch":"1"}, AES-encrypted when
            // ApiConfig.encrypted is true.
            val json: String = if (ApiConfig.encrypted) AesUtils.encrypt(Gson().toJson(param2)) else Gson().toJson(param2)


            // Only onError is overridden, so on success the change already made locally simply
            // stays.
            RetrofitHttpManager.post("http://api.example/behaviors/reco_switch")
                .params("business_data", json)
                .execute(object : SimpleCallBack<String>() {
                    // On failure the local recoSwitch and its icon are restored and the user is told.
                    override fun onError(e: ApiException) {
                        UserLoginManager.getInstance().recoSwitch = recoSwitch
                        binding.checkboxIcon2.setBackgroundResource(
                            if (recoSwitch == 1) R.drawable.icon_user_selected else R.drawable.user_icon_not_selected
                        )
                        Toast.makeText(mContext, "设置失败，请重试", Toast.LENGTH_SHORT).show()
                    }
                })
        }

        binding.checkboxIcon.setOnClickListener {
            // The key defaults to true when it is absent, so the first tap on a fresh install
            // turns the barrage off.
            val switch = MmkvUtil.getBoolean("BARRAGE_SWITCH", true)
            if (switch) {
                binding.checkboxIcon.setBackgroundResource(R.drawable.user_icon_not_selected)
                MmkvUtil.putBoolean("BARRAGE_SWITCH", false)
            } else {
                binding.checkboxIcon.setBackgroundResource(R.drawable.icon_user_selected)
                MmkvUtil.putBoolean("BARRAGE_SWITCH", true)
            }
            // The answer screen's barrage follows the switch (event 109, as in SettingDialog).
            MessageBus.getDefault().post(MessageEvent(109).apply { param1 = if (switch) "0" else "1" })
        }

        // The adolescent icon is drawn from the stored value even when the row is about to be
        // hidden.
        if (MmkvUtil.getBoolean("ADOLESCENT_SWITCH", false)) {
            binding.qsnIcon.setBackgroundResource(R.drawable.icon_user_selected)
        } else {
            binding.qsnIcon.setBackgroundResource(R.drawable.user_icon_not_selected)
        }

        // With the flag off, the row is hidden and no click listener is attached to its icon.
        if (BrandUtils.isFlagEnabled()) {
            binding.qsn.visibility = View.VISIBLE
            binding.qsnIcon.setOnClickListener {
                val switch = MmkvUtil.getBoolean("ADOLESCENT_SWITCH", false)
                if (switch) {
                    binding.qsnIcon.setBackgroundResource(R.drawable.user_icon_not_selected)
                    MmkvUtil.putBoolean("ADOLESCENT_SWITCH", false)
                    Toast.makeText(this, "青少年模式已关闭", Toast.LENGTH_SHORT).show()
                } else {
                    binding.qsnIcon.setBackgroundResource(R.drawable.icon_user_selected)
                    MmkvUtil.putBoolean("ADOLESCENT_SWITCH", true)
                    Toast.makeText(this, "青少年模式已开启", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            binding.qsn.visibility = View.GONE
        }
    }

    private fun initData() {
        // Fills the profile header: the avatar falls back to ic_default_account_avatar, then come
        // the nickname and ID, and the button label depends on tourist status.
        ImageLoader.loadImage(
            binding.imgUserAvatar,
            UserLoginManager.getInstance().headImgUrl,
            R.drawable.ic_default_account_avatar
        )

        binding.txtUserNickName.text = UserLoginManager.getInstance().userName

        // The text is "ID:" followed by two spaces, so user 12345 shows "ID:  12345".
        binding.txtUserId.text = "ID:  ${UserLoginManager.getInstance().userId}"
        // A tourist sees "微信登录" on the same button; onClick then opens the WeChat login.
        if (UserLoginManager.getInstance().isTourist) {
            // 游客身份
            binding.tvLogout.text = "微信登录"
        } else {
            binding.tvLogout.text = "退出登录"
        }

    }

    override fun initImmersionBar() {
        // Uses dark status-bar icons for this screen.
        ImmersionBarHelper.with(this).statusBarDarkFont(true).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除登录监听
        UserLoginManager.getInstance().removeListener(this)
    }

    override fun onResume() {
        // Redraws only the recommendation and barrage icons from stored values, so changes made on
        // other screens show on return; the adolescent icon is drawn once in addListener.
        super.onResume()
        if (UserLoginManager.getInstance().recoSwitch == 1) {
            binding.checkboxIcon2.setBackgroundResource(R.drawable.icon_user_selected)
        } else {
            binding.checkboxIcon2.setBackgroundResource(R.drawable.user_icon_not_selected)
        }

        val switch = MmkvUtil.getBoolean("BARRAGE_SWITCH", true)

        if (switch) {
            binding.checkboxIcon.setBackgroundResource(R.drawable.icon_user_selected)

        } else {
            binding.checkboxIcon.setBackgroundResource(R.drawable.user_icon_not_selected)
        }

    }

    /**
     * Called on login-state changes; rerunning initData refreshes the avatar, name, ID and button
     * label.
     */
    override fun updateAccountInfo() {
        // 更新个人信息
        initData()
    }

    override fun addRedListener(tag: String?, adready: Boolean) {
        // Each of these callbacks hands this activity to the matching RedAssistant method.
        RedAssistant.addRedListener(this, tag, adready)
    }

    override fun addWxListener(tag: String?, adready: Boolean) {
        RedAssistant.addWxListener(this, tag, adready)
    }

    fun updateHomeRedAssistant() {
        RedAssistant.refreshHome(this)
    }

    override fun updateTitlePopMsg() {
        RedAssistant.updateTitlePop(this)
    }
}
