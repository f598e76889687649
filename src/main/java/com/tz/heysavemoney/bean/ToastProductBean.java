/*
 * Response with the products a popup recommends; items reuse every field and getter of a product
 * period item.
 */
package com.tz.heysavemoney.bean;

import java.util.List;

/**
 * 弹窗推荐的商品
 */
public class ToastProductBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ProductPeriodBean.DataBean {
    }
}
