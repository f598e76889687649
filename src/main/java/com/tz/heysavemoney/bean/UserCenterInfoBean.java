/*
 * Response listing personal-center entries, each a display name paired with a url string.
 */
package com.tz.heysavemoney.bean;

import java.util.List;

/**
 * 个人中心的入口
 */
public class UserCenterInfoBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
