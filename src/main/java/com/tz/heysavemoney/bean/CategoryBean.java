/*
 * Response listing the benefits under one category; items reuse every entry-item getter and add
 * pid, which has no getter.
 */
package com.tz.heysavemoney.bean;

import java.util.List;

/**
 * 分类下的权益：字段同会员页顶部入口，另有 pid
 */
public class CategoryBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BannerListBean.DataBean {
        private int pid;
    }
}
