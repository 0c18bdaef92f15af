/*
 * Wrapper with a code, a msg, an untyped temp and a DataBean. DataBean holds grand totals of
 * sell/purchase, refund and payment money and counts, plus two breakdown lists. One list holds
 * DateTypeListBean rows and the other holds CustomerSuppliersTypeListBean rows, and both row types
 * declare the same nine fields. Money is BigDecimal and counts are int throughout. None of the
 * classes compute anything; they only carry the values they are given.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

public class SalesDegreeBean {

    /**
     * An int, so an unset code reads as 0. The class itself neither checks nor interprets it.
     */
    private int code;
    private String msg;
    private DataBean data;
    /**
     * Declared as Object, so whatever is assigned keeps its runtime type and callers must cast or
     * check it.
     */
    private Object temp;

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

    public Object getTemp() {
        return temp;
    }

    public void setTemp(Object temp) {
        this.temp = temp;
    }

    /**
     * Holds the grand totals and the two breakdown lists. The totals are stored as given and are
     * not derived from the list rows.
     */
    public static class DataBean {

        /**
         * BigDecimal keeps the exact decimal value but stays null when never set. Callers summing
         * with add must check for null first, while the int counts default to 0.
         */
        private BigDecimal sellPurchaseMoney;
        private int sellPurchaseNum;
        private BigDecimal refundMoney;
        private int refundNum;
        private BigDecimal receiptPaymentMoney;
        private BigDecimal refundmentMoney;
        /**
         * Both lists stay null, not empty, when never set, so iterate only after a null check.
         */
        private List<DateTypeListBean> dateTypeList;
        private List<CustomerSuppliersTypeListBean> customerSuppliersTypeList;

        public BigDecimal getSellPurchaseMoney() {
            return sellPurchaseMoney;
        }

        public void setSellPurchaseMoney(BigDecimal sellPurchaseMoney) {
            this.sellPurchaseMoney = sellPurchaseMoney;
        }

        /**
         * Count totals are int, so a sum beyond 2147483647 would wrap, a limit the BigDecimal
         * money fields do not have.
         */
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

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen by later
         * callers.
         */
        public List<DateTypeListBean> getDateTypeList() {
            return dateTypeList;
        }

        public void setDateTypeList(List<DateTypeListBean> dateTypeList) {
            this.dateTypeList = dateTypeList;
        }

        public List<CustomerSuppliersTypeListBean> getCustomerSuppliersTypeList() {
            return customerSuppliersTypeList;
        }

        public void setCustomerSuppliersTypeList(List<CustomerSuppliersTypeListBean> customerSuppliersTypeList) {
            this.customerSuppliersTypeList = customerSuppliersTypeList;
        }

        /**
         * One breakdown row keyed by customerSuppliersId and customerSuppliersName. It carries the
         * same money and count fields as the totals, plus dataStr.
         */
        public static class CustomerSuppliersTypeListBean {

            private BigDecimal sellPurchaseMoney;
            private int sellPurchaseNum;
            private BigDecimal refundMoney;
            private int refundNum;
            private BigDecimal receiptPaymentMoney;
            private BigDecimal refundmentMoney;
            private int customerSuppliersId;
            private String customerSuppliersName;
            /**
             * dataStr is a plain String set by the caller; nothing here parses it.
             */
            private String dataStr;

            public String getDataStr() {
                return dataStr;
            }

            public void setDataStr(String dataStr) {
                this.dataStr = dataStr;
            }

            public String getCustomerSuppliersName() {
                return customerSuppliersName;
            }

            public void setCustomerSuppliersName(String customerSuppliersName) {
                this.customerSuppliersName = customerSuppliersName;
            }

            /**
             * An int, so a row whose id was never set reads as 0 rather than null.
             */
            public int getCustomerSuppliersId() {
                return customerSuppliersId;
            }

            public void setCustomerSuppliersId(int customerSuppliersId) {
                this.customerSuppliersId = customerSuppliersId;
            }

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
        }

        /**
         * Declares exactly the same nine fields and accessors as CustomerSuppliersTypeListBean,
         * but the two are distinct types, so an instance of one cannot go into the other's list. A
         * field added to one must be added to the other by hand to keep them alike.
         */
        public static class DateTypeListBean {

            private BigDecimal sellPurchaseMoney;
            private int sellPurchaseNum;
            private BigDecimal refundMoney;
            private int refundNum;
            private BigDecimal receiptPaymentMoney;
            private BigDecimal refundmentMoney;
            private int customerSuppliersId;
            private String customerSuppliersName;
            /**
             * dataStr sits alongside the customer/supplier fields here as well, and nothing in
             * this class requires any of them to be filled.
             */
            private String dataStr;

            public String getDataStr() {
                return dataStr;
            }

            public void setDataStr(String dataStr) {
                this.dataStr = dataStr;
            }

            public String getCustomerSuppliersName() {
                return customerSuppliersName;
            }

            public void setCustomerSuppliersName(String customerSuppliersName) {
                this.customerSuppliersName = customerSuppliersName;
            }

            public int getCustomerSuppliersId() {
                return customerSuppliersId;
            }

            public void setCustomerSuppliersId(int customerSuppliersId) {
                this.customerSuppliersId = customerSuppliersId;
            }

            /**
             * Null until set, like every BigDecimal field here. When comparing amounts, compareTo
             * treats 1.0 and 1.00 as equal while equals does not.
             */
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
        }
    }
}
