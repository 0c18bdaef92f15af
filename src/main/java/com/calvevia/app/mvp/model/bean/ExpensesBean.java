/*
 * Wraps a reply made of code, msg and data. DataBean holds the day's figures plus a list grouped
 * by client or supplier, and each group holds its bills as BillListBean. Money figures are
 * BigDecimal so sums keep exact decimals, while the counts are ints. Every BigDecimal starts as
 * null rather than zero, so a missing figure stays null and adding it directly would throw a
 * NullPointerException.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One day's takings: totals, money in and out per payment channel, and the bills per client or
 * supplier.
 */
public class ExpensesBean {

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
         * Each money total has a matching int count: sellPurchaseMoney goes with sellPurchaseNum,
         * and refundMoney goes with refundNum.
         */
        private BigDecimal sellPurchaseMoney;
        private int sellPurchaseNum;
        private BigDecimal refundMoney;
        private int refundNum;
        /**
         * receiptPaymentMoney and refundmentMoney are stored apart from refundMoney. Nothing here
         * derives one from another, so each holds only what was set.
         */
        private BigDecimal receiptPaymentMoney;
        private BigDecimal refundmentMoney;
        /**
         * cashPayResult is a single stored figure and is not computed from the per-channel In and
         * Out fields below. A caller that needs it to agree with them must check that itself.
         */
        private BigDecimal cashPayResult;
        /**
         * The per-channel pairs follow for wx, ali, bank, cash and other, each with an In and an
         * Out field. A channel's net is In minus Out: for example, wxIn 120.50 and wxOut 20.00
         * give 100.50 through wxIn.subtract(wxOut), with no rounding.
         */
        private BigDecimal wxIn;
        private BigDecimal wxOut;
        private BigDecimal aliIn;
        private BigDecimal aliOut;
        private BigDecimal bankIn;
        private BigDecimal bankOut;
        private BigDecimal cashIn;
        private BigDecimal cashOut;
        private BigDecimal otherIn;
        private BigDecimal otherOut;
        /**
         * The bills grouped by client or supplier name, one ListBean per name.
         */
        private List<ListBean> list;

        public BigDecimal getSellPurchaseMoney() {
            return sellPurchaseMoney;
        }

        public void setSellPurchaseMoney(BigDecimal sellPurchaseMoney) {
            this.sellPurchaseMoney = sellPurchaseMoney;
        }

        public int getSellPurchaseNum() {
            return sellPurchaseNum;
        }

        public void setSellPurchaseNum(int sellPurchaseNum) {
            this.sellPurchaseNum = sellPurchaseNum;
        }

        public BigDecimal getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(BigDecimal refundMoney) {
            this.refundMoney = refundMoney;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public BigDecimal getReceiptPaymentMoney() {
            return receiptPaymentMoney;
        }

        public void setReceiptPaymentMoney(BigDecimal receiptPaymentMoney) {
            this.receiptPaymentMoney = receiptPaymentMoney;
        }

        public BigDecimal getRefundmentMoney() {
            return refundmentMoney;
        }

        public void setRefundmentMoney(BigDecimal refundmentMoney) {
            this.refundmentMoney = refundmentMoney;
        }

        public BigDecimal getCashPayResult() {
            return cashPayResult;
        }

        public void setCashPayResult(BigDecimal cashPayResult) {
            this.cashPayResult = cashPayResult;
        }

        public BigDecimal getWxIn() {
            return wxIn;
        }

        public void setWxIn(BigDecimal wxIn) {
            this.wxIn = wxIn;
        }

        public BigDecimal getWxOut() {
            return wxOut;
        }

        public void setWxOut(BigDecimal wxOut) {
            this.wxOut = wxOut;
        }

        public BigDecimal getAliIn() {
            return aliIn;
        }

        public void setAliIn(BigDecimal aliIn) {
            this.aliIn = aliIn;
        }

        public BigDecimal getAliOut() {
            return aliOut;
        }

        public void setAliOut(BigDecimal aliOut) {
            this.aliOut = aliOut;
        }

        public BigDecimal getBankIn() {
            return bankIn;
        }

        public void setBankIn(BigDecimal bankIn) {
            this.bankIn = bankIn;
        }

        public BigDecimal getBankOut() {
            return bankOut;
        }

        public void setBankOut(BigDecimal bankOut) {
            this.bankOut = bankOut;
        }

        public BigDecimal getCashIn() {
            return cashIn;
        }

        public void setCashIn(BigDecimal cashIn) {
            this.cashIn = cashIn;
        }

        public BigDecimal getCashOut() {
            return cashOut;
        }

        public void setCashOut(BigDecimal cashOut) {
            this.cashOut = cashOut;
        }

        public BigDecimal getOtherIn() {
            return otherIn;
        }

        public void setOtherIn(BigDecimal otherIn) {
            this.otherIn = otherIn;
        }

        public BigDecimal getOtherOut() {
            return otherOut;
        }

        public void setOtherOut(BigDecimal otherOut) {
            this.otherOut = otherOut;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One group: customerSuppliersName labels it, and billList holds that name's bills.
         */
        public static class ListBean {

            private String customerSuppliersName;
            private List<BillListBean> billList;

            public String getCustomerSuppliersName() {
                return customerSuppliersName;
            }

            public void setCustomerSuppliersName(String customerSuppliersName) {
                this.customerSuppliersName = customerSuppliersName;
            }

            public List<BillListBean> getBillList() {
                return billList;
            }

            public void setBillList(List<BillListBean> billList) {
                this.billList = billList;
            }

            /**
             * One bill of the day: ExpensesEntity, read from the server's bill fields.
             */
            public static class BillListBean extends ExpensesEntity {

                /**
                 * Passes 0 or null for all ten ExpensesEntity constructor arguments. This lets a
                 * bill be created with no arguments and filled in field by field afterwards.
                 */
                public BillListBean() {
                    super(0, 0, null, null, null, 0, 0, null, null, null);
                }
            }
        }
    }
}
