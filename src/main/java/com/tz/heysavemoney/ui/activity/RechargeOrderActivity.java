/*
 * Recharge order page that chooses its content text from the int under "bundle.extra". start
 * writes that int and initData reads it back with a default of 0.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityRechargeOrderBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 充值订单页面。type: 1 话费, 2 电费
 */
public class RechargeOrderActivity extends BaseActivity<ActivityRechargeOrderBinding, BaseDemoViewModel> {

    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RechargeOrderActivity.class);
        intent.putExtra("bundle.extra", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(this, "充值订单");
        // Read with a default of 0, which matches neither branch below.
        int type = getIntent().getIntExtra("bundle.extra", 0);
        // Only 1 and 2 set text; any other value, including a missing extra, leaves whatever text
        // the layout sets for content.
        if (type == 1) {
            binding.content.setText("话费充值订单");
        } else if (type == 2) {
            binding.content.setText("电费充值订单");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recharge_order;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
