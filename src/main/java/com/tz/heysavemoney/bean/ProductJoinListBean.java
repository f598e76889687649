package com.tz.heysavemoney.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 参与记录
 */
public class ProductJoinListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int productId;
        private String name;
        private String pic;
        private BigDecimal price;
        private int status; // 0 待开奖，1 已开奖

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }
    }
}
