/*
 * Response to order creation, carrying the order id and the data needed for the payment step.
 */
package com.tz.heysavemoney.bean;

/**
 * 创建订单的返回
 */
public class CreateAppOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private int payType;
        private int arouseType; // 0 支付宝SDK，其它 H5
        /**
         * aliPayData and mhPayData are separate strings; either one reads null when absent from
         * the JSON, so the caller must check the one that arouseType points to.
         */
        private String aliPayData;
        private String mhPayData;

        public String getOrderId() {
            return orderId;
        }

        public int getPayType() {
            return payType;
        }

        public int getArouseType() {
            return arouseType;
        }

        public String getAliPayData() {
            return aliPayData;
        }

        public String getMhPayData() {
            return mhPayData;
        }
    }
}
