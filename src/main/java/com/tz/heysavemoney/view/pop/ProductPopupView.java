package com.tz.heysavemoney.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tz.heysavemoney.R;
import com.tz.heysavemoney.bean.ToastProductBean;

import java.util.List;

/**
 * 推荐商品：一键参与
 */
public class ProductPopupView extends CenterPopupView implements View.OnClickListener {

    private List<ToastProductBean.DataBean> list;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    // type 目前只有 1（首页推荐），不影响显示
    public ProductPopupView(Context context, List<ToastProductBean.DataBean> list, int type) {
        super(context);
        this.list = list;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_product;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout productLayout = findViewById(R.id.product_layout);
        for (ToastProductBean.DataBean bean : list) {
            TextView row = new TextView(getContext());
            row.setText(bean.getName() + "    ¥ " + bean.getPrice());
            row.setTextColor(Color.parseColor("#212121"));
            row.setPadding(0, 10, 0, 10);
            productLayout.addView(row);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (confirmListener != null) confirmListener.onConfirm();
                break;
            case R.id.tv_cancel:
                if (cancelListener != null) cancelListener.onCancel();
                break;
        }
        dismiss();
    }
}
