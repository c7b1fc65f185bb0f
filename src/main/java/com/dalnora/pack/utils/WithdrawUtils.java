package com.dalnora.pack.utils;

import android.app.Activity;
import android.app.Dialog;

import app.dialog.GameDialogs;
import login.UserLoginManager;

/**
 * Withdrawals through extract/cash_extract (GameDialogs.requestCashExtract). The callback runs
 * only after a successful payout; a refused or failed request leaves the page as it is.
 */
public class WithdrawUtils {

    public interface WithdrawCallback {
        void onWithdrawn(double amount);
    }

    /**
     * WeChat cash: withdraws the whole cash balance for target txId. On success, with showResult
     * the payout dialog shows the amount and callback runs once it is closed; without it callback
     * runs at once.
     */
    public static void requestWxWithdraw(Activity activity, boolean showResult, String txId, WithdrawCallback callback) {
        double amount = UserLoginManager.getInstance().getCashBalance();
        GameDialogs.requestCashExtract(txId, () -> {
            if (!showResult) {
                notifyWithdrawn(callback, amount);
                return;
            }
            Dialog dialog = GameDialogs.showWithdrawSuccessDialog(activity, amount, 1);
            dialog.setOnDismissListener(d -> notifyWithdrawn(callback, amount));
        });
    }

    /**
     * Red-packet tier txId. requestCashExtract hands back no amount, so success is a toast and the
     * callback (the page reloads its tiers and balance).
     */
    public static void requestHbWithdraw(Activity activity, String txId, WithdrawCallback callback) {
        GameDialogs.requestCashExtract(txId, () -> {
            GameDialogs.showCenterToast("提现成功<br>已打款至微信");
            notifyWithdrawn(callback, 0);
        });
    }

    private static void notifyWithdrawn(WithdrawCallback callback, double amount) {
        if (callback != null) {
            callback.onWithdrawn(amount);
        }
    }
}
