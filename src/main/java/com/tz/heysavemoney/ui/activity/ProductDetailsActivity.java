/*
 * Product detail page that shows one number with a label chosen by the type passed in the Intent.
 * Both start overloads put "id" and "type" extras; initData reads them with a default of 0 and
 * writes the label and the id into the content view.
 */
package com.tz.heysavemoney.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.databinding.ActivityProductDetailsBinding;
import com.tz.heysavemoney.ui.base.BaseActivity;
import com.tz.heysavemoney.ui.base.BaseDemoViewModel;

/**
 * 商品详情页面。id 为期号 id，type 为 1 时 id 是商品 id
 */
public class ProductDetailsActivity extends BaseActivity<ActivityProductDetailsBinding, BaseDemoViewModel> {

    @Override
    public BaseDemoViewModel initViewModel() {
        return new BaseDemoViewModel(this);
    }

    /**
     * Shorthand for type 0, so the id is shown as an issue number.
     */
    public static void start(Context context, int id) {
        start(context, id, 0);
    }

    public static void start(Context context, int id, int type) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(this, "商品详情");
        // A missing extra gives 0, so the page then shows "期号：0".
        int id = getIntent().getIntExtra("id", 0);
        int type = getIntent().getIntExtra("type", 0);
        // Only type 1 picks "商品编号："; for example id 25 and type 1 give "商品编号：25", while type 0 or
        // 2 give "期号：25".
        binding.content.setText((type == 1 ? "商品编号：" : "期号：") + id);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_product_details;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
