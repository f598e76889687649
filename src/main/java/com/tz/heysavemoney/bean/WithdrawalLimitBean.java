/*
 * Response whose data is a single BigDecimal amount rather than an object.
 */
package com.tz.heysavemoney.bean;

import java.math.BigDecimal;

/**
 * 提现额度提升的金额
 */
public class WithdrawalLimitBean extends BaseBean {
    private BigDecimal data;

    public BigDecimal getData() {
        return data;
    }
}
