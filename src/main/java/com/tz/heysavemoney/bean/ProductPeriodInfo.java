/*
 * Response listing the users on the successful-purchase list, each with a nickname and a phone
 * string exactly as the server sends them.
 */
package com.tz.heysavemoney.bean;

import java.util.List;

/**
 * 抢购成功名单
 */
public class ProductPeriodInfo extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String phone;

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
