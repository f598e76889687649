/*
 * Order-creation request body filled through setters only. One class covers both phone-bill and
 * electricity orders, so fields that do not apply to one kind can simply be left unset. Fields
 * never set keep Java defaults: 0 for the ints, null for the strings and BigDecimal amounts.
 */
package com.tz.heysavemoney.bean;

import java.math.BigDecimal;

/**
 * 创建订单的请求体
 */
public class CreateAppOrder {
    /**
     * A plain string, so whatever format the caller builds is sent unchanged.
     */
    private String createTime;
    private int isVip;
    /**
     * payPrice and couponPrice are BigDecimal so money amounts such as 29.90 stay exact instead of
     * drifting as a double would.
     */
    private BigDecimal payPrice;
    private int payType;
    private String phone;
    private int productId;
    private int totalNum;
    private int productType; // 8 话费，9 电费
    private String areaCode;
    private int houseType;
    private int netType;
    private int verifyType;
    private String verifyInfo;
    /**
     * Stays 0 when setCouponId is never called.
     */
    private int couponId;
    private BigDecimal couponPrice;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setPayPrice(BigDecimal payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }
}
