/*
 * Holds the server base address and the page addresses built from it by string concatenation.
 */
package com.tz.heysavemoney.app;

public class Constants {
    // 后端地址（默认本机的服务端替身）
    public static final String BASE_URL = "http://localhost:18089/";
    // 在线客服页面
    public static final String CUSTOMER_SERVICE_URL = BASE_URL + "h5/customerService";
}
