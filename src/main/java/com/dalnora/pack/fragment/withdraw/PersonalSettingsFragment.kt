/*
 * Builds the personal settings screen from a view binding, fills its header with the current
 * user's avatar, name and ID, and wires the rows and buttons to actions. The recommendation toggle
 * reads and writes the shared recoSwitch value on the UserLoginManager singleton, posts the new
 * value to the server, and restores the old one if the request fails. onResume redraws the toggle
 * from that same shared value. The other rows open pages in X5WebViewActivity with from, title and
 * title-colour extras, or start the about screen, customer service, the WeChat login or the
 * logout. The fragment registers itself as a login-state listener so that account changes rerun
 * initData, and it unregisters in onDestroy.
 */
package com.dalnora.pack.fragment.withdraw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.appbox.baseutils.AesUtils
import com.appbox.retrofithttp.RetrofitHttpManager
import com.appbox.retrofithttp.callback.SimpleCallBack
import com.appbox.retrofithttp.exception.ApiException
import com.dalnora.pack.WelcomeActivity
import com.dalnora.pack.base.BaseFragment
import com.dalnora.pack.fragment.withdraw.setting.AboutUsActivity
import com.dalnora.pack.utils.AppUrlBuilder
import com.dalnora.pack.utils.BrandUtils
import com.dalnora.pack.utils.MeiqiaUtils
import com.dalnora.pack.web.X5WebViewActivity
import com.google.gson.Gson
import com.dalvobex.bwgw.R
import com.dalvobex.bwgw.databinding.FragmentPersonalSettingsBinding
import app.config.ApiConfig
import app.dialog.GameDialogs
import app.util3.ImageLoader
import app.util3.ToastUtil
import login.UserLoginManager
import analytics.Analytics

class PersonalSettingsFragment : BaseFragment(), UserLoginManager.LoginStateListener {

    /**
     * Assigned in onCreateView. Every handler and onResume read it, and reading a lateinit before
     * it is assigned throws.
     */
    private lateinit var binding: FragmentPersonalSettingsBinding
    /**
     * Taken from requireContext in onCreateView and used for toasts, dialogs and starting
     * activities.
     */
    private lateinit var mContext: Context

    override fun getPageId(): String {
        return PAGE_PERSONAL_SETTINGS
    }

    /**
     * Called once from onCreateView, after initData. The listener registration here lasts until
     * removeListener runs in onDestroy.
     */
    private fun addListener() {
        UserLoginManager.getInstance().addListener(this)

        binding.itemClearCache.setOnClickListener {
            ToastUtil.showCenteredToast(mContext, "清除缓存成功", Toast.LENGTH_LONG)
        }

        binding.checkboxIcon2.setOnClickListener {
            // Captured before the flip so that onError can restore it. For example, a value of 1
            // becomes 0 below and goes back to 1 if the request fails.
            var recoSwitch = UserLoginManager.getInstance().recoSwitch
            if (recoSwitch == 1) {
                //之前是开启状态
                binding.checkboxIcon2.setBackgroundResource(R.mipmap.bg_icon_checkbox_open_bg)
                UserLoginManager.getInstance().recoSwitch = 0
            } else {
                //之前是关闭状态的，现在是打开的状态
                binding.checkboxIcon2.setBackgroundResource(R.mipmap.bg_icon_checkbox_shut_bg)
                UserLoginManager.getInstance().recoSwitch = 1
            }
            // The new value is sent as a string field, for example {"reco_switch":"0"} after
            // switching off from 1.
            val params = HashMap<String, String>()
            params["reco_switch"] = UserLoginManager.getInstance().recoSwitch.toString() + ""
            // When ApiConfig.encrypted is set, the JSON is AES-encrypted by AesUtils before it
            // goes into business_data; otherwise the plain JSON is sent.
            val bsJson =
                if (ApiConfig.encrypted) AesUtils.encrypt(Gson().toJson(params)) else Gson().toJson(
                    params
                )
            val recommendRequest = RetrofitHttpManager.post(
                "http://api.example/behaviors/reco_switch"
            )
                .params("business_data", bsJson)
            // The local switch is flipped before the request. onError puts back the old value and
            // icon if the server call fails.
            recommendRequest.execute(object : SimpleCallBack<String>() {
                // Only the error path is handled. A successful response leaves the already-flipped
                // value and icon as they are.
                override fun onError(e: ApiException) {
                    UserLoginManager.getInstance().recoSwitch = recoSwitch
                    // Uses the same value-to-icon mapping as onResume: 1 shows the shut
                    // background, and any other value shows the open one.
                    binding.checkboxIcon2.setBackgroundResource(if (recoSwitch == 1) R.mipmap.bg_icon_checkbox_shut_bg else R.mipmap.bg_icon_checkbox_open_bg)
                    ToastUtil.showCenteredToast(mContext, "设置失败，请稍后重试", Toast.LENGTH_SHORT)
                }
            })
        }

        binding.itemCustomerService.setOnClickListener {
            val from = "p_user"
            val title = "用户协议"
            // This row and the privacy row both send from=p_user and key_title_color_black=false.
            // They differ only in the title and in which AppUrlBuilder method supplies the URL.
            val url = AppUrlBuilder.buildRequestUrl(false)
            X5WebViewActivity.startWebViewActivity(
                mContext,
                url
            ) { intent ->
                intent.putExtra("from", from)
                intent.putExtra("title", title)
                intent.putExtra("key_title_color_black", false)
            }
        }

        binding.itemCustomerRules.setOnClickListener {
            val from = "p_user"
            val title = "隐私政策"
            val url = AppUrlBuilder.buildRequestUrlWithFd(false)
            X5WebViewActivity.startWebViewActivity(
                mContext,
                url
            ) { intent ->
                intent.putExtra("from", from)
                intent.putExtra("title", title)
                intent.putExtra("key_title_color_black", false)
            }
        }

        binding.itemUnregisterAccount.setOnClickListener {
            val from = "p_user"
            val title = "账号注销"
            // The page URL comes from AppUrlBuilder.getAppSecret. Unlike the two rows above, this
            // page is opened with key_title_color_black set to true.
            val url = AppUrlBuilder.getAppSecret()

            X5WebViewActivity.startWebViewActivity(
                mContext,
                url
            ) { intent ->
                intent.putExtra("from", from)
                intent.putExtra("title", title)
                intent.putExtra("key_title_color_black", true)
            }
        }

        binding.itemAboutUs.setOnClickListener {
            AboutUsActivity.start(mContext)
        }

        binding.btnPersonalKefu.setOnClickListener {
            // When the flag is on, Meiqia is started and the click is logged as customer service.
            // Otherwise the help-center web page opens and a help-center event is logged.
            val xw = BrandUtils.isFlagEnabled() //是否是加载美洽
            if(xw) {
                MeiqiaUtils.initMeiqia(MeiqiaUtils.commentPrefix)
                Analytics.trackEvent("b_click_customer_service", null)
            }else{
                Analytics.trackEvent("b_click_help_center", null)
                X5WebViewActivity.startWebViewActivity(
                    mContext,
                    ApiConfig.helpCenterUrl
                ) { intent ->
                    intent.putExtra("from", "p_user")
                    intent.putExtra("title", "常见问题")
                    intent.putExtra("key_title_color_black", true)
                }
            }
        }

        binding.tvLogout.setOnClickListener {
            // A tourist's button reads "微信登录": it opens the WeChat login, not the logout.
            if (UserLoginManager.getInstance().isTourist) {
                GameDialogs.showWxLoginDialog(mContext, true)
                return@setOnClickListener
            }
            // Logs out first, then finishes every activity in the login manager's list and starts
            // WelcomeActivity from this fragment's context.
            UserLoginManager.getInstance().logout(true)
            val activityList: List<Activity> = UserLoginManager.getInstance().activities
            var i = 0
            val length = activityList.size
            while (i < length) {
                activityList[i].finish()
                i++
            }
            val intent = Intent(mContext, WelcomeActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    /**
     * Reads the avatar, name and ID from the login manager on every call. Calling it again, as
     * updateAccountInfo does, therefore refreshes the header and the logout button label.
     */
    private fun initData() {
        ImageLoader.loadImage(
            binding.imgUserAvatar,
            UserLoginManager.getInstance().getHeadImgUrl(),
            R.mipmap.avatar
        )
        binding.txtUserNickName.text = UserLoginManager.getInstance().getUserName()
        // Shown as, for example, "ID:  12345", with two spaces after the colon.
        binding.txtUserId.text = "ID:  " + UserLoginManager.getInstance().getUserId()
        // Tourists see a WeChat login label on this button; its click then opens the WeChat login.
        if (UserLoginManager.getInstance().isTourist) {
            binding.tvLogout.text = "微信登录"
        } else {
            binding.tvLogout.text = "退出登录"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mContext = requireContext()
        // Inflated with the fragment's own layoutInflater and no parent, so the inflater and
        // container parameters are not used.
        binding = FragmentPersonalSettingsBinding.inflate(layoutInflater)

        // initData and addListener both read binding and mContext, so these calls must stay after
        // the two assignments above.
        initData()
        addListener()
        // When BrandUtils.isXiaomiAllowedFlag returns true, the toggle's label becomes 个性化广告.
        // Otherwise the label from the layout stays.
        if (BrandUtils.isXiaomiAllowedFlag(mContext)) {
            binding.gxhtjTv.text = "个性化广告"
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addListener registration made in addListener.
        UserLoginManager.getInstance().removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume so the icon follows the shared recoSwitch value, which other
        // code can change while this fragment is not showing.
        val reco_switch: Int = UserLoginManager.getInstance().recoSwitch
        if (reco_switch == 1) {
            binding.checkboxIcon2.setBackgroundResource(R.mipmap.bg_icon_checkbox_shut_bg)
        } else {
            binding.checkboxIcon2.setBackgroundResource(R.mipmap.bg_icon_checkbox_open_bg)
        }
    }

    /**
     * Login-state callback: reruns initData so the name, avatar, ID and button label follow the
     * current account.
     */
    override fun updateAccountInfo() {
        initData()
    }

    /**
     * Empty body, so this event causes no change on this screen.
     */
    override fun updateTitlePopMsg() {
    }

    companion object {
        /**
         * Page id returned by getPageId.
         */
        private const val PAGE_PERSONAL_SETTINGS = "p_personal_settings"
    }

    /**
     * This override and addRedListener below have empty bodies, so neither event does anything
     * here.
     */
    override fun addWxListener(isFromInvitationCode: String?, isLogin: Boolean) {
    }

    override fun addRedListener(isFromInvitationCode: String?, isLogin: Boolean) {
    }
}
