package com.dalnora.pack.utils;

import android.content.Context;
import android.text.Html;

import com.dalvobex.bwgw.databinding.FragmentAnswerBinding;

import app.config.ApiConfig;

/**
 * The withdraw-target strip of the game screen (tx_ab s1, levels 1 to 10): the target is passing
 * level 10. The bar counts the levels passed and the marker title the levels still to go.
 */
public class AnswerProgressHelper {

    private static final int TARGET_LEVELS = 10;

    public static void updateTargetProgress(Context context, FragmentAnswerBinding binding) {
        int passed = Math.max(0, Math.min(ApiConfig.requestVersion - 1, TARGET_LEVELS));
        int left = TARGET_LEVELS - passed;
        binding.targetProgress.setMax(TARGET_LEVELS);
        binding.targetProgress.setProgress(passed);
        binding.targetJtTitleTv.setText(Html.fromHtml(left > 0
                ? "再闯<font color='#FFE70F'>" + left + "</font>关可提现"
                : "目标达成 可提现"));
        ViewAnimations.startLinearAnimation(context, binding.targetLightIv1);
        ViewAnimations.startLinearAnimation(context, binding.targetLightIv2);
    }
}
