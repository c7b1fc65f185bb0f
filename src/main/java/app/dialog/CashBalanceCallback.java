/*
 * Request callback that, on success, writes the new level cash balance into the data object shared
 * by the guess-grade screen, so later withdraw checks and balance animations start from that
 * value.
 */
package app.dialog;

import com.appbox.retrofithttp.callback.SimpleCallBack;

public class CashBalanceCallback extends SimpleCallBack {
    public final ReceiveCashCallback receiveCallback;
    public final double cashBalance;

    public CashBalanceCallback(ReceiveCashCallback receiveCallback, double levelCashBalance) {
        super();
        this.receiveCallback = receiveCallback;
        this.cashBalance = levelCashBalance;
    }

    @Override
    public void onSuccess(Object o) {
        receiveCallback.clickListener.data.setLevel_cash_balance(cashBalance);
    }
}
