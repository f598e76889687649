package com.tz.heysavemoney.bus;

/**
 * 刷新首页的事件
 */
public class RefreshHomeFragment {
}
