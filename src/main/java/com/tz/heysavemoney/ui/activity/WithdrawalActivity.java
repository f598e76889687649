/*
 * Withdrawal page that sets its title to "提现" and otherwise shows its layout as inflated. start
 * passes an int under "bundle.extra", which this page does not read.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityWithdrawalBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 提现页面
 */
public class WithdrawalActivity extends BaseActivity<ActivityWithdrawalBinding, BaseDemoViewModel> {

    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    /**
     * type travels only as an Intent extra and has no effect here.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        intent.putExtra("bundle.extra", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(this, "提现");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawal;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
