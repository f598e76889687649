/*
 * Shows a card-code redemption screen titled with the product name from start. After the base
 * initialisation, initData writes the name and product id into the content TextView.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityCdkeyBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 卡密兑换页面，标题为商品名
 */
public class CDKEYActivity extends BaseActivity<ActivityCdkeyBinding, BaseDemoViewModel> {

    /**
     * Returns a BaseDemoViewModel constructed with this activity.
     */
    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    /**
     * The id and name extra keys must match the ones initData reads.
     */
    public static void start(Context context, int id, String name) {
        Intent intent = new Intent(context, CDKEYActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // super.initData runs first, so the binding is ready before content is set.
        super.initData();
        String name = getIntent().getStringExtra("name");
        initTitle(this, name);
        // A missing id shows as 0, so the id 12 and the name X give X and then 商品编号：12 on a new
        // line.
        binding.content.setText(name + "\n商品编号：" + getIntent().getIntExtra("id", 0));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_cdkey;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
