/*
 * Response listing the user's participation records; items share every field and getter of a
 * product period item.
 */
package com.tz.heysavemoney.bean;

import java.util.List;

/**
 * 参与记录
 */
public class ProductJoinListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ProductPeriodBean.DataBean {
    }
}
