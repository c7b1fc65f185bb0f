package com.dalnora.pack.utils;

import android.app.Activity;
import android.content.Context;

import com.dalnora.pack.entity.ExtractInfoEntity;
import com.dalnora.pack.fragment.withdraw.WxWithActivity;

import app.dialog.GameDialogs;
import login.UserLoginManager;

/**
 * The WeChat withdraw entry of the game screen: the cash on the title bar and the "目标达成 点击提现"
 * guide. The state comes from the extract_info of behaviors/info.
 */
public class ExtractHelper {

    /** extract_status of a withdraw target that is reached. */
    private static final int TARGET_REACHED = 4;

    /**
     * extract_flag of the last game reply (1: the target was just reached). The game screen shows
     * the withdraw guide for it and sets it back to 0.
     */
    public static int cachedExtractStatus = 0;

    /**
     * The server's text for the current target: des on the level-start banner, des2 inside the
     * withdraw dialogs; "" before the first behaviors/info.
     */
    public static String getExtractStatusText(boolean forBanner) {
        ExtractInfoEntity info = UserLoginManager.getInstance().getExtractInfo();
        if (info == null) {
            return "";
        }
        String text = forBanner ? info.getDes() : info.getDes2();
        return text == null ? "" : text;
    }

    /**
     * Cash tap: reloads the account (behaviors/info) so the balance the withdraw page shows is
     * current, then runs goExtract. Nothing happens when the reload fails.
     */
    public static void onExtractRequested(Context context, GameDialogs.DoneCallback callback, boolean isGuide) {
        UserLoginManager.getInstance().updateUserInfo(success -> goExtract(context, callback, isGuide));
    }

    /**
     * From the game screen's guide (isGuide) with the target reached the whole balance is
     * withdrawn: showWithdrawAnimDialog sends extract/cash_extract when it closes and runs callback
     * after the payout. Otherwise the WeChat withdraw page opens (with its guide when isGuide) and
     * callback runs at once.
     */
    public static void goExtract(Context context, GameDialogs.DoneCallback callback, boolean isGuide) {
        ExtractInfoEntity info = UserLoginManager.getInstance().getExtractInfo();
        if (isGuide && info != null && info.getExtractStatus() == TARGET_REACHED && context instanceof Activity) {
            double cash = UserLoginManager.getInstance().getCashBalance();
            if (cash < 10.00d) {
                GameDialogs.showCenterToast("受微信官方限制<br>到账金额不能低于0.1元");
                GameDialogs.invokeDoneCallback(callback);
                return;
            }
            GameDialogs.showWithdrawAnimDialog((Activity) context, cash, callback);
            return;
        }
        WxWithActivity.startActivity(context, isGuide);
        GameDialogs.invokeDoneCallback(callback);
    }
}
