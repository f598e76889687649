/*
 * Response carrying the current user's profile; MeHelper parses the cached JSON into this class
 * and reads its flags.
 */
package com.tz.heysavemoney.bean;

import java.math.BigDecimal;

/**
 * 个人信息
 */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id has no getter here.
         */
        private int id;
        private String nickName;
        private String phone;
        private BigDecimal surplusMoney;
        private BigDecimal coin;
        private BigDecimal extractMoney;
        /**
         * These four flags are ints; MeHelper treats only the value 1 as true for isVip, isNewUser
         * and isQuota, and passes showType through, which reads 0 when absent.
         */
        private int isVip;
        private int isNewUser;
        private int showType;
        private int isQuota;

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public BigDecimal getSurplusMoney() {
            return surplusMoney;
        }

        public BigDecimal getCoin() {
            return coin;
        }

        public BigDecimal getExtractMoney() {
            return extractMoney;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public int getShowType() {
            return showType;
        }

        public int getIsQuota() {
            return isQuota;
        }
    }
}
