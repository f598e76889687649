/*
 * Holds the code and msg fields that every response class here extends.
 */
package com.tz.heysavemoney.bean;

/**
 * 所有接口返回的公共部分：code 200 为成功，否则 msg 为提示
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
