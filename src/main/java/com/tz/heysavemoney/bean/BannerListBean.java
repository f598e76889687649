/*
 * Response listing the entry items at the top of the member page; each item is read-only and also
 * serves as the base class for category items.
 */
package com.tz.heysavemoney.bean;

import java.util.List;

/**
 * 会员页顶部入口
 */
public class BannerListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String url;
        /**
         * urlType is a primitive and reads 0 when absent from the JSON, while type below is an
         * Integer and reads null in that case, so callers must check it before unboxing.
         */
        private int urlType;
        private Integer type;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getUrlType() {
            return urlType;
        }

        public Integer getType() {
            return type;
        }

        public String getPic() {
            return pic;
        }
    }
}
