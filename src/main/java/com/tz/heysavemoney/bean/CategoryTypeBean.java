/*
 * Response listing member-page categories, where each item also carries a selection flag that the
 * list screen toggles.
 */
package com.tz.heysavemoney.bean;

import java.util.List;

/**
 * 会员页分类
 */
public class CategoryTypeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String cateName;
        /**
         * Starts false when the JSON has no select field and changes only through setSelect;
         * setting it on one item does not clear the others.
         */
        private boolean select; // 列表中是否选中

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCateName() {
            return cateName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
