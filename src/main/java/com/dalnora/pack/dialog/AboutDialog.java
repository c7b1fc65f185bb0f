/*
 * Dialog that shows the app version, the channel and text content, with a close button and an
 * underlined link that opens a WebViewActivity. All views are bound and filled in the constructor,
 * so isShowDialog only has to create and show it.
 */
package com.dalnora.pack.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalnora.pack.view.TouchEffect;
import com.dalnora.pack.web.WebViewActivity;
import com.dalvobex.bwgw.R;
import com.dalvobex.bwgw.databinding.DialogAboutUsBinding;

import listener.OnSingleClickListener;

import app.dialog.GameDialogs;

import app.util3.ChannelUtil;
import app.util3.ClickThrottle;

/**
 * 关于Dialog，显示版本信息
 */
public class AboutDialog extends BaseDialog {
    private Context mContext;

    /**
     * Creates, shows and returns a new dialog on every call, without checking for one already
     * open.
     */
    public static BaseDialog isShowDialog(Context context) {
        BaseDialog dialog = new AboutDialog(context);
        dialog.show();
        return dialog;
    }


    private DialogAboutUsBinding binding;

    public AboutDialog(@NonNull Context context) {
        // Uses the two-argument constructor, so aboutVideo stays false and no video events are
        // posted.
        super(context, R.style.BaseTransparentAlertDialog);
        initViews(context);
    }

    private void initViews(Context context) {
        this.mContext = context;

        binding = DialogAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GameDialogs.setupDialogWindow(context, this, true, true);

        TouchEffect.addScaleTouchListener(binding.dialogCloseIv);
        binding.dialogCloseIv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                AboutDialog.this.dismiss();
            }
        });

        // A formatting failure here is swallowed and leaves the layout's default text; the channel
        // line below has no such guard.
        try {
            binding.tvAppVersion.setText(String.format(mContext.getString(R.string.string_app_version), "1.0.1.5"));
        } catch (Exception e) {
        }
        binding.settingChannel.setText(String.format(mContext.getString(R.string.setting_channel_text), ChannelUtil.getChannel(mContext)));

        binding.abountApp2.setText(mContext.getResources().getString(R.string.content_text));

        binding.tvAppTips.setText(mContext.getResources().getString(R.string.设置_关于));

        // OR-ing the flag adds the underline while keeping the paint's existing flags.
        binding.baTv.getPaint().setFlags(binding.baTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.baTv.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 快速点击拦截器
                if (ClickThrottle.checkRepeatKey(v.getId())) {
                    return;
                }

                WebViewActivity.startWebViewActivity(mContext, "https://beian.miit.gov.cn/#/recordQuery", new WebViewActivity.StartPreCall() {
                    @Override
                    public void callIntent(Intent intent) {
                        intent.putExtra("from", "p_beian");
                        intent.putExtra("title", "备案查询");
                        intent.putExtra("key_title_color_black", false);
                    }
                });

            }
        });
    }

}
