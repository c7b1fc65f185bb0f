/*
 * Shows a result screen with the amount passed in by the caller and a thank-you title built from
 * the app label. The static launcher puts the amount into the intent, and initViews reads it back.
 * The confirm button and the back icon both close the screen.
 */
package com.dalnora.pack.fragment.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.utils.MeiqiaUtils;
import com.dalvobex.bwgw.R;

import immersion.ImmersionBarHelper;

/**
 * 自动提现详情
 */
public class AutoCashDetailActivity extends AppBaseActivity implements View.OnClickListener {

    private TextView tvMoney;

    /**
     * Any exception from building or starting the intent is caught and dropped, so a failed launch
     * returns silently.
     */
    public static void startActivity(Context context,String money){
        try {
            Intent intent = new Intent(context, AutoCashDetailActivity.class);
            // The key "money" must match the key read back in initViews, or the amount will not be
            // shown.
            intent.putExtra("money",money);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_cash);
        initViews();
    }
    private void initViews() {
        findViewById(R.id.iv_cash_back).setOnClickListener(this);

        tvMoney = findViewById(R.id.tv_money_result);
        String money = getIntent().getStringExtra("money");
        // A null or empty amount leaves the layout's default text in place. A value of "12.5" is
        // shown as "+12.5".
        if(!TextUtils.isEmpty(money)){
            tvMoney.setText("+"+money);
        }

        TextView tvTitleThank = findViewById(R.id.tv_title_thank);
        tvTitleThank.setText("感谢对"+MeiqiaUtils.getAppLabel()+"的支持");

        findViewById(R.id.tv_cash_sure).setOnClickListener(this);

    }

    @Override
    public void initImmersionBar() {
        ImmersionBarHelper.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public String getPageId() {
        return "p_auto_cash_detail";
    }

    @Override
    public void onClick(View v) {
        // The confirm button and the back icon take the same path, so both simply finish this
        // screen.
        if(v.getId()==R.id.tv_cash_sure||v.getId()==R.id.iv_cash_back){
            finish();
        }
    }

}
