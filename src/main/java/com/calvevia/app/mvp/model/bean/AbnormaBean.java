/*
 * Carries one reply of the abnormal-bill queries as plain fields set by name. total and list
 * describe a page of bills, and goodsMainList the goods of a single bill. Any part that is never
 * set keeps its Java default, null for the lists and 0 for total, so callers check a list for null
 * before iterating it.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Abnormal sales bills: a page of bills (list) and, for one bill, its goods with the customer's
 * listed price against the price actually sold at.
 */
public class AbnormaBean {

    /**
     * A count over all pages, not the size of list. Example: 45 bills read in pages of 20 give a
     * third list of 5 rows while total stays 45.
     */
    private int total;
    private List<ListBean> list;
    private List<GoodsMainListBean> goodsMainList;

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

    public List<GoodsMainListBean> getGoodsMainList() {
        return goodsMainList;
    }

    public void setGoodsMainList(List<GoodsMainListBean> goodsMainList) {
        this.goodsMainList = goodsMainList;
    }

    public static class ListBean {

        /**
         * id is the numeric key used in later requests, and billNo the bill number shown to the
         * user. auditTime stays a string exactly as the server formats it.
         */
        private int id;
        private String billNo;
        private String customerName;
        private String auditTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }
    }

    public static class GoodsMainListBean {

        private String goodsNo;
        private String goodsName;
        private String goodsMainImg;
        /**
         * BigDecimal keeps both prices exact. Compare them with compareTo, not equals: 10.0 and
         * 10.00 are not equal but compare as 0.
         */
        private BigDecimal customerPrice;
        private BigDecimal sellPrice;

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsMainImg() {
            return goodsMainImg;
        }

        public void setGoodsMainImg(String goodsMainImg) {
            this.goodsMainImg = goodsMainImg;
        }

        public BigDecimal getCustomerPrice() {
            return customerPrice;
        }

        public void setCustomerPrice(BigDecimal customerPrice) {
            this.customerPrice = customerPrice;
        }

        public BigDecimal getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(BigDecimal sellPrice) {
            this.sellPrice = sellPrice;
        }
    }
}
