/*
 * Runs a personal-settings screen that shows the signed-in user's avatar, nickname and ID, and
 * sends taps to web pages, an about page, customer service, a recommendation switch and logout or
 * WeChat login. onCreateView fills the header and the logout label through initData, then
 * addListener wires the clicks and registers the fragment with UserLoginManager; onDestroy removes
 * that registration. The recommendation checkbox mirrors UserLoginManager.recoSwitch, where only 1
 * counts as on. onResume repaints the checkbox, and a tap flips the switch before the change is
 * posted to the server. updateAccountInfo reruns initData so the header and label follow changes
 * to the account.
 */
package com.dalnora.pack.fragment.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import analytics.Analytics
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
import com.dalvobex.bwgw.databinding.FragmentPersonalVvSettingsBinding
import app.config.ApiConfig
import app.dialog.GameDialogs
import login.UserLoginManager
import app.util3.ImageLoader
import app.util3.ToastUtil
import java.util.HashMap

class PersonalSettingsVVFragment: BaseFragment(), UserLoginManager.LoginStateListener {
    /**
     * Assigned in onCreateView; being lateinit, any use before that throws.
     */
    private lateinit var mContext: Context
    private lateinit var binding: FragmentPersonalVvSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mContext = requireContext()
        // Inflates with the fragment's own layoutInflater and no container, and the binding root
        // becomes the returned view.
        binding = FragmentPersonalVvSettingsBinding.inflate(layoutInflater)
        // Both calls read binding, so they must stay after the inflate above.
        initData()
        addListener()

        if (BrandUtils.isXiaomiAllowedFlag(mContext)){
            binding.gxhtjTv.text = "个性化广告"
        }
        return binding.root
    }

    override fun getPageId(): String {
        return "p_personal_settings"
    }
    private fun addListener() {
        binding.settingBackInclude.backIv.visibility = View.GONE
        binding.settingBackInclude.backTv.text = "个人中心"
        // Paired with removeListener in onDestroy, so the manager holds this fragment until then.
        UserLoginManager.getInstance().addListener(this)
        binding.itemClearCache.setOnClickListener {
            ToastUtil.showCenteredToast(
                mContext,
                "清除缓存成功",
                Toast.LENGTH_LONG
            )
        }

        binding.checkboxIcon2.setOnClickListener {
            // The old value is captured before toggling so onError can put it back. Example: a
            // stored 1 becomes 0, the icon turns unchecked and "0" is sent; on failure the 1 and
            // the checked icon return. Any value other than 1 is treated as off and becomes 1.
            val recoSwitch = UserLoginManager.getInstance().recoSwitch
            if (recoSwitch == 1) {
                binding.checkboxIcon2.setBackgroundResource(R.mipmap.icon_cb_unchecked)
                UserLoginManager.getInstance().recoSwitch = 0
            } else {
                binding.checkboxIcon2.setBackgroundResource(R.mipmap.icon_cb_checked)
                UserLoginManager.getInstance().recoSwitch = 1
            }
            val map = HashMap<String, String>()
            map["reco_switch"] = UserLoginManager.getInstance().recoSwitch.toString()
            // The body is the JSON of a one-entry map, such as {"reco_switch":"1"}. It is
            // AES-encrypted when ApiConfig.encrypted is set and sent as plain JSON otherwise.
            var business_data = if (ApiConfig.encrypted) {
                AesUtils.encrypt(Gson().toJson(map))
            } else {
                Gson().toJson(map)
            }
            // The local switch and icon are already updated before this request is sent, and
            // onError restores them to their previous state.
            RetrofitHttpManager.post("http://api.example/behaviors/reco_switch")
                .params("business_data", business_data)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        UserLoginManager.getInstance().recoSwitch = recoSwitch
                        binding.checkboxIcon2.setBackgroundResource(
                            if (recoSwitch == 1) R.mipmap.icon_cb_checked else R.mipmap.icon_cb_unchecked
                        )
                    }
                })
        }
        // Each web row starts X5WebViewActivity with a URL and a block that adds three extras:
        // from "p_user", the page title, and key_title_color_black, which is false for this row
        // and the next and true for the others.
        binding.itemCustomerService.setOnClickListener {
            X5WebViewActivity.startWebViewActivity(
                mContext,
                AppUrlBuilder.buildRequestUrl(false)
            ) {
                it.putExtra("from", "p_user")
                it.putExtra("title", "用户协议")
                it.putExtra("key_title_color_black", false)
            }
        }
        binding.itemCustomerRules.setOnClickListener {
            X5WebViewActivity.startWebViewActivity(
                mContext,
                AppUrlBuilder.buildRequestUrlWithFd(false)
            ) {
                it.putExtra("from", "p_user")
                it.putExtra("title", "隐私政策")
                it.putExtra("key_title_color_black", false)
            }
        }
        binding.itemUnregisterAccount.setOnClickListener {
            X5WebViewActivity.startWebViewActivity(
                mContext,
                AppUrlBuilder.getAppSecret()
            ) {
                it.putExtra("from", "p_user")
                it.putExtra("title", "账号注销")
                it.putExtra("key_title_color_black", true)
            }
        }

        binding.itemAboutUs.setOnClickListener {
            AboutUsActivity.start(mContext)
        }

        binding.btnPersonalKefu.setOnClickListener {
            // When BrandUtils.isFlagEnabled() is true, the Meiqia chat opens and
            // b_click_customer_service is logged. Otherwise b_click_help_center is logged and
            // ApiConfig.helpCenterUrl opens in the web view.
            val isPlayStore = BrandUtils.isFlagEnabled()
            if (isPlayStore) {
                MeiqiaUtils.initMeiqia(MeiqiaUtils.commentPrefix)
                Analytics.trackEvent("b_click_customer_service", null)
            } else {
                Analytics.trackEvent("b_click_help_center", null)
                X5WebViewActivity.startWebViewActivity(
                    mContext,
                    ApiConfig.helpCenterUrl
                ) {
                    it.putExtra("from", "p_user")
                    it.putExtra("title", "常见问题")
                    it.putExtra("key_title_color_black", true)
                }
            }
        }

        binding.tvLogout.setOnClickListener {
            // A tourist's button reads "微信登录": it opens the WeChat login, not the logout.
            if (UserLoginManager.getInstance().isTourist) {
                GameDialogs.showWxLoginDialog(mContext, true)
                return@setOnClickListener
            }
            // After logout, every activity in the manager's list is finished and then
            // WelcomeActivity is started from mContext. The finish loop runs before the start, so
            // the new screen is not in the list that was closed.
            UserLoginManager.getInstance().logout(true)
            val activities = UserLoginManager.getInstance().activities
            for (i in activities.indices) {
                activities[i].finish()
            }
            val intent = Intent(mContext, WelcomeActivity::class.java)
            mContext.startActivity(intent)
        }

        // Sets the same avatar, nickname and ID that initData has already written.
        ImageLoader.loadImage(
            binding.imgUserAvatar,
            UserLoginManager.getInstance().headImgUrl,
            R.drawable.ic_default_avatar
        )
        binding.txtUserNickName.text=UserLoginManager.getInstance().userName
        binding.txtUserId.text="ID: ${UserLoginManager.getInstance().userId}"
    }
    /**
     * Reads the user fields from UserLoginManager each time it is called. It also sets the button
     * label, while the click handler checks isTourist again when tapped.
     */
    private fun initData(){
        ImageLoader.loadImage(
            binding.imgUserAvatar,
            UserLoginManager.getInstance().headImgUrl,
            R.drawable.ic_default_avatar
        )
        binding.txtUserNickName.text=UserLoginManager.getInstance().userName
        binding.txtUserId.text="ID:  ${UserLoginManager.getInstance().userId}"
        if (UserLoginManager.getInstance().isTourist) {
            binding.tvLogout.text = "微信登录"
        } else {
            binding.tvLogout.text = "退出登录"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserLoginManager.getInstance().removeListener(this)
    }

    /**
     * Repaints the checkbox on every resume from the stored switch, so the icon matches the value
     * even if it changed while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        val recoSwitch = UserLoginManager.getInstance().recoSwitch
        if (recoSwitch == 1) {
            binding.checkboxIcon2.setBackgroundResource(R.mipmap.icon_cb_checked)
        } else {
            binding.checkboxIcon2.setBackgroundResource(R.mipmap.icon_cb_unchecked)
        }
    }

    /**
     * Reloads the header and the logout label from UserLoginManager.
     */
    override fun updateAccountInfo() {
        initData();
    }

    /**
     * These three overrides do nothing here.
     */
    override fun updateTitlePopMsg() {
    }

    override fun addRedListener(targetType: String?, isForce: Boolean) {
    }

    override fun addWxListener(toolClickType: String?, isForce: Boolean) {
    }

    companion object

}
