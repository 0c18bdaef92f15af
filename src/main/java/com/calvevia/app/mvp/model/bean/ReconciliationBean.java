/*
 * Models a reconciliation response: a code and msg next to a data payload holding opening figures,
 * counts, money totals and a list of days. Each day carries a date, a year-month label, an
 * accumulated amount with its type, and the bills on that day. Each bill can in turn list the
 * bills related to it. The classes only store and return values, so nothing here ties a day's
 * accumulativeAccount to the sum of its bills. Money is BigDecimal throughout, and counts and
 * types are int.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

public class ReconciliationBean {

    /**
     * code is a plain int, so an unset value reads as 0; data stays null until set, so readers
     * need to check it before going further down the tree.
     */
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

    /**
     * Opening state and period totals. The BigDecimal fields are null until set, while the int and
     * boolean ones default to 0 and false, so a missing count looks the same as a zero count.
     */
    public static class DataBean {

        private int startStatus;
        /**
         * BigDecimal.equals also compares scale, so 2.0 and 2.00 are unequal under equals;
         * compareTo treats them as the same number, which matters when comparing any of these
         * amounts.
         */
        private BigDecimal startMoney;
        private boolean hasStart;
        private BigDecimal refundmentMoney;
        private BigDecimal receiptOrPaymentMoney;
        private BigDecimal refundMoney;
        /**
         * Each count sits next to a money total but is stored on its own; nothing here keeps a
         * count and its amount in step.
         */
        private int refundCount;
        private int sellOrPurchaseCount;
        private BigDecimal sellOrPurchaseMoney;

        public BigDecimal getSellOrPurchaseMoney() {
            return sellOrPurchaseMoney;
        }

        public void setSellOrPurchaseMoney(BigDecimal sellOrPurchaseMoney) {
            this.sellOrPurchaseMoney = sellOrPurchaseMoney;
        }

        public int getSellOrPurchaseCount() {
            return sellOrPurchaseCount;
        }

        public void setSellOrPurchaseCount(int sellOrPurchaseCount) {
            this.sellOrPurchaseCount = sellOrPurchaseCount;
        }

        public BigDecimal getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(BigDecimal refundMoney) {
            this.refundMoney = refundMoney;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public BigDecimal getReceiptOrPaymentMoney() {
            return receiptOrPaymentMoney;
        }

        public void setReceiptOrPaymentMoney(BigDecimal receiptOrPaymentMoney) {
            this.receiptOrPaymentMoney = receiptOrPaymentMoney;
        }

        public BigDecimal getRefundmentMoney() {
            return refundmentMoney;
        }

        public void setRefundmentMoney(BigDecimal refundmentMoney) {
            this.refundmentMoney = refundmentMoney;
        }

        public boolean isHasStart() {
            return hasStart;
        }

        public void setHasStart(boolean hasStart) {
            this.hasStart = hasStart;
        }

        public BigDecimal getStartMoney() {
            return startMoney;
        }

        public void setStartMoney(BigDecimal startMoney) {
            this.startMoney = startMoney;
        }

        public int getStartStatus() {
            return startStatus;
        }

        public void setStartStatus(int startStatus) {
            this.startStatus = startStatus;
        }

        /**
         * Declared after the accessors; null until setDayList is called, and the getter returns
         * that same list.
         */
        private List<DayListBean> dayList;

        public List<DayListBean> getDayList() {
            return dayList;
        }

        public void setDayList(List<DayListBean> dayList) {
            this.dayList = dayList;
        }

        /**
         * One day in the list, with its bills and an accumulated amount paired with an int
         * accumulativeType that this class stores without interpreting.
         */
        public static class DayListBean {
            // 当天日期
            private String day;
            //2018.02
            private String year;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            /**
             * accumulativeType is a bare int with no named values here; an unset one reads as 0.
             */
            private int accumulativeType;
            private BigDecimal accumulativeAccount;
            private List<BillListBean> billList;

            public int getAccumulativeType() {
                return accumulativeType;
            }

            public void setAccumulativeType(int accumulativeType) {
                this.accumulativeType = accumulativeType;
            }

            public BigDecimal getAccumulativeAccount() {
                return accumulativeAccount;
            }

            public void setAccumulativeAccount(BigDecimal accumulativeAccount) {
                this.accumulativeAccount = accumulativeAccount;
            }

            public List<BillListBean> getBillList() {
                return billList;
            }

            public void setBillList(List<BillListBean> billList) {
                this.billList = billList;
            }

            /**
             * One bill on a day, with its id, number, type, quantity and three money fields, plus
             * its related bills both as a single string and as a structured list.
             */
            public static class BillListBean {
                /**
                 * billId : 9
                 * billNo : CG201712120001
                 * relevanceBillNos : XS201710070001
                 * sellOrPurchaseNum : 6
                 * sellOrPurchaseMoney : 804000
                 */

                private int billId;
                private String billNo;
                /**
                 * relevanceBillNos and relevanceBillList are set independently, so the string and
                 * the list may disagree, or one may be null while the other is filled.
                 */
                private String relevanceBillNos;
                private int sellOrPurchaseNum;
                private int billType;
                /**
                 * sellOrPurchaseMoney, amountReal and preferential are stored with no relation
                 * enforced; none is derived from the others here.
                 */
                private BigDecimal sellOrPurchaseMoney;
                private BigDecimal amountReal;
                private BigDecimal preferential;
                private List<RelevanceBillListBean> relevanceBillList;

                public List<RelevanceBillListBean> getRelevanceBillList() {
                    return relevanceBillList;
                }

                public void setRelevanceBillList(List<RelevanceBillListBean> relevanceBillList) {
                    this.relevanceBillList = relevanceBillList;
                }

                public int getBillId() {
                    return billId;
                }

                public void setBillId(int billId) {
                    this.billId = billId;
                }

                public String getRelevanceBillNos() {
                    return relevanceBillNos;
                }

                public void setRelevanceBillNos(String relevanceBillNos) {
                    this.relevanceBillNos = relevanceBillNos;
                }

                public String getBillNo() {
                    return billNo;
                }

                public void setBillNo(String billNo) {
                    this.billNo = billNo;
                }

                public int getBillType() {
                    return billType;
                }

                public void setBillType(int billType) {
                    this.billType = billType;
                }

                public int getSellOrPurchaseNum() {
                    return sellOrPurchaseNum;
                }

                public void setSellOrPurchaseNum(int sellOrPurchaseNum) {
                    this.sellOrPurchaseNum = sellOrPurchaseNum;
                }

                public BigDecimal getSellOrPurchaseMoney() {
                    return sellOrPurchaseMoney;
                }

                public void setSellOrPurchaseMoney(BigDecimal sellOrPurchaseMoney) {
                    this.sellOrPurchaseMoney = sellOrPurchaseMoney;
                }

                public BigDecimal getAmountReal() {
                    return amountReal;
                }

                public void setAmountReal(BigDecimal amountReal) {
                    this.amountReal = amountReal;
                }


                public BigDecimal getPreferential() {
                    return preferential;
                }

                public void setPreferential(BigDecimal preferential) {
                    this.preferential = preferential;
                }

                /**
                 * One related bill: its number, an int type and a flag for whether it is over; the
                 * flag defaults to false when unset.
                 */
                public static class RelevanceBillListBean {
                    private String relevanceBillNo;
                    private int relevanceBillType;
                    private boolean relevanceBillIsOver;

                    public boolean isRelevanceBillIsOver() {
                        return relevanceBillIsOver;
                    }

                    public void setRelevanceBillIsOver(boolean relevanceBillIsOver) {
                        this.relevanceBillIsOver = relevanceBillIsOver;
                    }

                    public String getRelevanceBillNo() {
                        return relevanceBillNo;
                    }

                    public void setRelevanceBillNo(String relevanceBillNo) {
                        this.relevanceBillNo = relevanceBillNo;
                    }

                    public int getRelevanceBillType() {
                        return relevanceBillType;
                    }

                    public void setRelevanceBillType(int relevanceBillType) {
                        this.relevanceBillType = relevanceBillType;
                    }
                }

            }
        }
    }
}
