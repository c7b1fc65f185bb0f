/*
 * Shows a single recommendation toggle backed by UserLoginManager.recoSwitch. A tap flips the
 * local value and icon at once, then posts the new value to the server. If the request fails, the
 * old value and icon are restored without telling the user. onResume redraws the icon from the
 * stored value so it matches changes made elsewhere.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.os.Bundle
import app.config.ApiConfig
import com.appbox.baseutils.AesUtils
import com.appbox.retrofithttp.RetrofitHttpManager
import com.appbox.retrofithttp.callback.SimpleCallBack
import com.appbox.retrofithttp.exception.ApiException
import com.dalnora.pack.base.AppBaseActivity
import com.google.gson.Gson
import com.dalvobex.bwgw.R
import com.dalvobex.bwgw.databinding.ActivityPersonalizedBinding
import login.UserLoginManager
import java.util.HashMap

/**
 * 个性化推荐
 */

class PersonalizedActivity : AppBaseActivity() {
    /**
     * Inflated and set in onCreate before addListener reads it.
     */
    lateinit var binding: ActivityPersonalizedBinding

    override fun getPageId(): String {
        return "p_personalized"
    }

    companion object {
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addListener()
    }

    private fun addListener() {
        // The shared header's back arrow closes the screen, and its title shows 个性化推荐.
        binding.aboutUsInclude.backIv.setOnClickListener { finish() }
        binding.aboutUsInclude.backTv.text = "个性化推荐"

        binding.checkboxIcon.setOnClickListener {
            // The old value is kept so the error callback can undo the flip; 0 becomes 1 here, and
            // a failed request brings 0 back.
            val recoSwitch = UserLoginManager.getInstance().recoSwitch
            if (recoSwitch == 1) {
                binding.checkboxIcon.setBackgroundResource(R.drawable.user_icon_not_selected)
                UserLoginManager.getInstance().recoSwitch = 0

            } else {
                binding.checkboxIcon.setBackgroundResource(R.drawable.icon_user_selected)
                UserLoginManager.getInstance().recoSwitch = 1
            }

            val param2: MutableMap<String, String> = HashMap()
            param2["reco_switch"] = "" + UserLoginManager.getInstance().recoSwitch


            // Sent as business_data: the JSON {"reco_switch":"1"} or "0", encrypted with AesUtils
            // when ApiConfig.encrypted is set.
            val json: String = if (ApiConfig.encrypted) AesUtils.encrypt(Gson().toJson(param2)) else Gson().toJson(param2)

            // Only errors are handled; a successful response keeps the optimistic change.
            RetrofitHttpManager.post("http://api.example/behaviors/reco_switch")
                .params("business_data", json)
                .execute(object : SimpleCallBack<String>() {
                    // On error the local value and icon go back to what they were.
                    override fun onError(e: ApiException) {
                        UserLoginManager.getInstance().recoSwitch = recoSwitch
                        binding.checkboxIcon.setBackgroundResource(if (recoSwitch == 1) R.drawable.icon_user_selected else R.drawable.user_icon_not_selected)
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the icon with recoSwitch each time the screen returns to the foreground.
        if (UserLoginManager.getInstance().recoSwitch == 1) {
            binding.checkboxIcon.setBackgroundResource(R.drawable.icon_user_selected)
        } else {
            binding.checkboxIcon.setBackgroundResource(R.drawable.user_icon_not_selected)
        }
    }

}
