/*
 * Response listing product periods for the home page; its item class is also the base class for
 * the participation and popup item classes.
 */
package com.tz.heysavemoney.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页商品期数列表
 */
public class ProductPeriodBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int productId;
        private String name;
        /**
         * price and originalPrice are BigDecimal so they stay exact, and either reads null when
         * absent from the JSON.
         */
        private BigDecimal price;
        private BigDecimal originalPrice;
        private int status;

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public BigDecimal getOriginalPrice() {
            return originalPrice;
        }

        // 0 待开奖，1 已开奖
        public int getStatus() {
            return status;
        }
    }
}
