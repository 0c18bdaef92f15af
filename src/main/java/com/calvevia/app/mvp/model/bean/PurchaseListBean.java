/*
 * Holds one page of a multi-person task's sub-bills. The outer object carries the reply code and
 * message, then data with a total and the rows. Each row gives its id, subIndex, salesPeoperName,
 * creation time, and purchase and sell counts and amounts. All members are plain stored values
 * with getters and setters and no logic.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A page of the sub-bills of a multi-person task.
 */
public class PurchaseListBean {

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

        /**
         * Set apart from list and never checked against it, so total can be 40 while list holds
         * one page of 20 rows.
         */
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

        public static class ListBean {

            private int id;
            /**
             * A String, so any ordering by it is textual: "10" sorts before "2".
             */
            private String subIndex;
            private String salesPeoperName;
            private String createTime;
            /**
             * Counts are ints that read 0 when unset, while the matching amounts are BigDecimal
             * and read null when unset, so a row can show 0 items next to a null amount.
             */
            private int purchaseNum;
            /**
             * BigDecimal keeps amounts exact; totalling rows needs add() and a null guard for each
             * row.
             */
            private BigDecimal purchaseMoney;
            private int sellNum;
            private BigDecimal sellMoney;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSubIndex() {
                return subIndex;
            }

            public void setSubIndex(String subIndex) {
                this.subIndex = subIndex;
            }

            public String getSalesPeoperName() {
                return salesPeoperName;
            }

            public void setSalesPeoperName(String salesPeoperName) {
                this.salesPeoperName = salesPeoperName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getPurchaseNum() {
                return purchaseNum;
            }

            public void setPurchaseNum(int purchaseNum) {
                this.purchaseNum = purchaseNum;
            }

            public BigDecimal getPurchaseMoney() {
                return purchaseMoney;
            }

            public void setPurchaseMoney(BigDecimal purchaseMoney) {
                this.purchaseMoney = purchaseMoney;
            }

            public int getSellNum() {
                return sellNum;
            }

            public void setSellNum(int sellNum) {
                this.sellNum = sellNum;
            }

            public BigDecimal getSellMoney() {
                return sellMoney;
            }

            public void setSellMoney(BigDecimal sellMoney) {
                this.sellMoney = sellMoney;
            }
        }
    }
}
