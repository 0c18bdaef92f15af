/*
 * Wraps a reply whose data holds one page of orders. total is a single int stored beside list and
 * is not derived from the list's size, so the two can differ, for example total 45 with 10 rows in
 * list. A caller that pages through the orders compares the rows loaded so far against total; the
 * page size itself is not stored here.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * A page of hardware orders.
 */
public class HardwareListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order row with summary fields only. logisticsStatus and refundStatus are plain int
         * codes that default to 0; this class does not define what their values mean.
         */
        public static class ListBean {

            private String orderNo;
            private String goodsName;
            private String goodsImg;
            /**
             * createTime is kept as text, so ordering rows by it compares strings rather than
             * dates.
             */
            private String createTime;
            private int logisticsStatus;
            private int refundStatus;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getLogisticsStatus() {
                return logisticsStatus;
            }

            public void setLogisticsStatus(int logisticsStatus) {
                this.logisticsStatus = logisticsStatus;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }
        }
    }
}
