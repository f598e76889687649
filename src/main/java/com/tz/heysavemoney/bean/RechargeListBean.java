/*
 * Response listing recharge denominations for phone or electricity top-ups; each item adds a
 * selection flag that the list screen sets.
 */
package com.tz.heysavemoney.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 话费/电费充值面额
 */
public class RechargeListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * type has neither a getter nor a setter.
         */
        private int type;
        private BigDecimal salePrice;
        private BigDecimal originalPrice;
        /**
         * Starts false when the JSON lacks it; setting it on one item does not clear the others,
         * so the caller must reset them itself.
         */
        private boolean select; // 列表中是否选中

        public int getId() {
            return id;
        }

        public BigDecimal getSalePrice() {
            return salePrice;
        }

        public BigDecimal getOriginalPrice() {
            return originalPrice;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
