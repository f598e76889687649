/*
 * Lists the recommended products, one text row each, inside a confirm/cancel popup. The rows are
 * added in onCreate from the list given to the constructor. The list must be non-null by then.
 */
package com.tz.heysavemoney.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.ToastProductBean;

import java.util.List;

/**
 * 推荐商品：一键参与
 */
public class ProductPopupView extends ConfirmCancelPopupView {

    private List<ToastProductBean.DataBean> list;

    // type 目前只有 1（首页推荐），不影响显示
    public ProductPopupView(Context context, List<ToastProductBean.DataBean> list, int type) {
        super(context);
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_product;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout productLayout = findViewById(R.id.product_layout);
        // An empty list shows no rows. Unlike the roster popup, this class has no empty-state
        // view.
        for (ToastProductBean.DataBean bean : list) {
            TextView row = new TextView(getContext());
            // Four spaces separate the name from the price, so a product named "华为蓝牙耳机" priced 1
            // shows as "华为蓝牙耳机    ¥ 1". MainActivityTest matches that exact text.
            row.setText(bean.getName() + "    ¥ " + bean.getPrice());
            row.setTextColor(Color.parseColor("#212121"));
            // setPadding takes pixels, so this is 10 px above and below each row, not dp.
            row.setPadding(0, 10, 0, 10);
            productLayout.addView(row);
        }
    }
}
