package com.dalnora.pack.utils;

import android.app.Activity;
import android.app.Dialog;

import com.dalnora.pack.fragment.withdraw.AutoCashDetailActivity;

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
     * Red-packet tier txId. requestCashExtract hands back no amount, so the account is reloaded
     * before and after it and the drop of the gold balance is the amount paid. Success opens the
     * payout detail page with that amount and runs the callback (the page reloads its tiers and
     * balance).
     */
    public static void requestHbWithdraw(Activity activity, String txId, WithdrawCallback callback) {
        UserLoginManager manager = UserLoginManager.getInstance();
        manager.updateUserInfo(loaded -> {
            double before = manager.getGoldBalance();
            GameDialogs.requestCashExtract(txId, () -> manager.updateUserInfo(success -> {
                double amount = before - manager.getGoldBalance();
                AutoCashDetailActivity.startActivity(activity, MoneyFormatter.formatCash(amount, false));
                notifyWithdrawn(callback, amount);
            }));
        });
    }

    private static void notifyWithdrawn(WithdrawCallback callback, double amount) {
        if (callback != null) {
            callback.onWithdrawn(amount);
        }
    }
}
