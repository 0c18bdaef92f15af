/*
 * Mirrors a response of bills still open for payment: a status code and message wrap a data block
 * whose total and list describe the matching bills. Each ListBean row carries the bill's identity,
 * its money figures and a sel flag the screen can set. Its four-argument constructor builds a row
 * in code with only the id, bill number, outstanding amount and selection filled in.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bills of a client or supplier not yet fully paid, to link to a receipt or payment.
 */
public class SalesBean {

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
         * total is held apart from list, so list.size() is not guaranteed to equal it, for
         * instance when the list holds one page.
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
            private int billId;
            private String billNo;
            /**
             * The money amounts are BigDecimal, so sums keep exact cents: 0.10 plus 0.20 gives
             * 0.30, where a double gives 0.30000000000000004. Each one is null if it was never
             * set.
             */
            private BigDecimal sellOrPurchaseMoney;
            private int sellOrPurchaseNum;
            private BigDecimal preferential;
            private BigDecimal amountReal;
            /**
             * unOverMoney is text, unlike the other amounts; convert it, for example with new
             * BigDecimal("12.50"), before comparing or adding.
             */
            private String unOverMoney;
            /**
             * sel starts false when a row is made with the no-argument constructor.
             */
            private boolean sel;

            public ListBean() {
            }

            /**
             * Leaves billId and sellOrPurchaseNum at 0 and the three BigDecimal amounts null, so
             * code using such a row must not call methods on those amounts.
             */
            public ListBean(int id, String billNo, String unOverMoney, boolean sel) {
                this.id = id;
                this.billNo = billNo;
                this.unOverMoney = unOverMoney;
                this.sel = sel;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getBillId() {
                return billId;
            }

            public void setBillId(int billId) {
                this.billId = billId;
            }

            public String getBillNo() {
                return billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public BigDecimal getSellOrPurchaseMoney() {
                return sellOrPurchaseMoney;
            }

            public void setSellOrPurchaseMoney(BigDecimal sellOrPurchaseMoney) {
                this.sellOrPurchaseMoney = sellOrPurchaseMoney;
            }

            public int getSellOrPurchaseNum() {
                return sellOrPurchaseNum;
            }

            public void setSellOrPurchaseNum(int sellOrPurchaseNum) {
                this.sellOrPurchaseNum = sellOrPurchaseNum;
            }

            public BigDecimal getPreferential() {
                return preferential;
            }

            public void setPreferential(BigDecimal preferential) {
                this.preferential = preferential;
            }

            public BigDecimal getAmountReal() {
                return amountReal;
            }

            public void setAmountReal(BigDecimal amountReal) {
                this.amountReal = amountReal;
            }

            public String getUnOverMoney() {
                return unOverMoney;
            }

            public void setUnOverMoney(String unOverMoney) {
                this.unOverMoney = unOverMoney;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }
    }
}
