/*
 * Request body for saving a withdrawal account, with setters only; type stays 0 unless setType is
 * called.
 */
package com.tz.heysavemoney.bean;

/**
 * 添加/修改提现账户的请求体，id 为空时是新账户
 */
public class AccountAdd {
    private Integer id;
    private String account;
    private String realName;
    private int type;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
