/*
 * Response holding the user's withdrawal accounts; each item carries an id, holder name and
 * account, plus a type that has no getter.
 */
package com.tz.heysavemoney.bean;

import java.util.List;

/**
 * 提现账户列表
 */
public class AccountListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An Integer rather than int, so it reads null when the JSON leaves it out.
         */
        private Integer id;
        private String realName;
        private String account;
        private int type;

        public Integer getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getAccount() {
            return account;
        }
    }
}
