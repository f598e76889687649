/*
 * Response listing the user's phone-bill coupons, each with an id, a face value and a usage state.
 */
package com.tz.heysavemoney.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 话费券
 */
public class CouponBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * BigDecimal keeps amounts such as 10.50 exact; it is null when the field is absent.
         */
        private BigDecimal couponPrice;
        private int isUse; // 0 未使用，1 已使用

        public int getId() {
            return id;
        }

        public BigDecimal getCouponPrice() {
            return couponPrice;
        }

        public int getIsUse() {
            return isUse;
        }
    }
}
