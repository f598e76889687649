package com.tz.heysavemoney.bean;

import java.util.List;

/**
 * 分类下的权益
 */
public class CategoryBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int pid;
        private String name;
        private String url;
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
