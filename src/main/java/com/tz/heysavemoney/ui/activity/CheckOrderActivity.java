/*
 * Opens the orders screen. start launches it with an int extra, BaseActivity inflates
 * activity_check_order, and initData sets a fixed title after the base class's own initialisation.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityCheckOrderBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 我的订单页面
 */
public class CheckOrderActivity extends BaseActivity<ActivityCheckOrderBinding, BaseDemoViewModel> {

    /**
     * Creates a BaseDemoViewModel for this activity.
     */
    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    /**
     * Creates an explicit Intent. A context that is not an Activity would need
     * FLAG_ACTIVITY_NEW_TASK, which is not added here.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CheckOrderActivity.class);
        intent.putExtra("bundle.extra", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Calls the base initialisation before the title is set.
        super.initData();
        initTitle(this, "我的订单");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_check_order;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
