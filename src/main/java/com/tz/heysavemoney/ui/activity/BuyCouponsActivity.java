/*
 * Shows a purchase screen whose title is the product name passed in by start. initData reads the
 * name and id extras back and writes them into the layout's content text after the base class has
 * set up the binding.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityBuyCouponsBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 购买券页面，标题为商品名
 */
public class BuyCouponsActivity extends BaseActivity<ActivityBuyCouponsBinding, BaseDemoViewModel> {

    /**
     * Supplies a new BaseDemoViewModel built with this activity.
     */
    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    /**
     * Puts the id, name and pic extras on an explicit Intent. The keys must match those read in
     * initData.
     */
    public static void start(Context context, int id, String name, String pic) {
        Intent intent = new Intent(context, BuyCouponsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Calls super first, so binding already exists when content is written below.
        super.initData();
        // getStringExtra returns null if the extra is absent, and string joining then shows the
        // word null in the text.
        String name = getIntent().getStringExtra("name");
        initTitle(this, name);
        // getIntExtra falls back to 0. For example, the name A with id 7 gives the two lines A and
        // 商品编号：7.
        binding.content.setText(name + "\n商品编号：" + getIntent().getIntExtra("id", 0));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy_coupons;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
