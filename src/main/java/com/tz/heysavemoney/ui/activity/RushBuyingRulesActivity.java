/*
 * Rules page for rush buying that only sets its title; the layout supplies the content. start
 * passes an int under "bundle.extra", which this page does not read.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityRushBuyingRulesBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 抢购规则页面
 */
public class RushBuyingRulesActivity extends BaseActivity<ActivityRushBuyingRulesBinding, BaseDemoViewModel> {

    /**
     * Plain base view model bound to the layout through initVariableId.
     */
    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RushBuyingRulesActivity.class);
        intent.putExtra("bundle.extra", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Title goes into the base title bar owned by BaseActivity.
        initTitle(this, "抢购规则");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rush_buying_rules;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
