/*
 * Shows an about page with a back button, a version line, a channel line, two description texts
 * and an underlined link. The link opens a WebView at a public record-query site. Callers launch
 * the page through start, which needs only a Context. onCreate inflates the view binding and fills
 * in the views before returning.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.web.WebViewActivity
import com.dalvobex.bwgw.R
import com.dalvobex.bwgw.databinding.ActivityAboutUsBinding
import immersion.ImmersionBarHelper
import app.util3.ChannelUtil
import app.util3.ClickThrottle

class AboutUsActivity : AppBaseActivity() {
    companion object {
        /**
         * Builds an explicit Intent with no extras, so the page takes no input.
         */
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, AboutUsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.aboutUsInclude.backIv.setOnClickListener { finish() }
        binding.aboutUsInclude.backTv.setText("关于我们")

        // Any exception from formatting is caught and ignored, so the version view then keeps its
        // layout text.
        try {
            val versionName: String = "1.0.1.5"
            binding.tvAppVersion.setText(
                String.format(
                    getString(R.string.setting_versionname),
                    versionName
                )
            )
        } catch (e: Exception) {
        }
        // The channel value is formatted into setting_channel outside the try, so an exception
        // here is not caught.
        binding.settingChannel.text =
            String.format(getString(R.string.setting_channel), ChannelUtil.getChannel(this))
        binding.abountApp2.setText(resources.getString(R.string.about_app2))
        binding.tvAppTips.setText(resources.getString(R.string.app_context_str))
        // OR-ing keeps the existing paint flags and only adds underlining.
        binding.baTv.paint.flags = binding.baTv.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.baTv.setOnClickListener {
            // Ignore repeated clicks in quick succession
            if (ClickThrottle.checkRepeatKey(it!!.id)) {
                return@setOnClickListener
            }
            // The lambda gets the Intent before launch and adds a source tag, a title and a false
            // title-color flag.
            WebViewActivity.startWebViewActivity(
                this@AboutUsActivity,
                "https://beian.miit.gov.cn/#/recordQuery"
            ) { intent ->
                intent.putExtra("from", "p_beian")
                intent.putExtra("title", "备案查询")
                intent.putExtra(
                    "key_title_color_black",
                    false
                )
            }
        }
    }

    override fun getPageId(): String {
        return "p_about_us"
    }

    /**
     * Sets dark status-bar text and icons.
     */
    override fun initImmersionBar() {
        ImmersionBarHelper.with(this).statusBarDarkFont(true).init()
    }
}
