/*
 * Holds a parsed statement response, where code and msg describe the outcome and data carries the
 * payload. DataBean keeps customer and supplier figures side by side: each has a summary of three
 * money strings and a list of statement periods. A PageInfoBean holds the bill rows and their
 * total. The bill rows keep money values as Object, and four of their getters turn them into text
 * through RxStTool.Twoplaces, returning an empty string when a value is null.
 */
package com.calvevia.app.mvp.model.bean;

import com.calvevia.app.utils.RxStTool;

import java.util.List;

public class AccountsBean {

    /**
     * code : 200
     * msg : 成功
     */

    private int code;
    private String msg;
    /**
     * Stays null if the response carries no data object, so callers must check it before reaching
     * into the nested beans.
     */
    private DataBean data;

    /**
     * A primitive int, so it reads 0 if the response never set it. The sample above shows 200.
     */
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
     * Payload for both statement kinds. The customer and supplier halves are independent fields,
     * and any part the response omits stays null, pageInfo included.
     */
    public static class DataBean {
        /**
         * customerStatementCount : {"startMoney":1000,"accumulativeMoney":827.73,"endMoney":"8255.73"}
         * suppliersStatementCount : {"startMoney":1000,"accumulativeMoney":827.73,"endMoney":"8255.73"}
         */

        private CustomerStatementCountBean customerStatementCount;
        /**
         * The bill rows and their total count, kept apart from the two statement lists.
         */
        private PageInfoBean pageInfo;
        private SuppliersStatementCount suppliersStatementCount;
        /**
         * Both statement lists are null, not empty, when absent, so a loop over them needs a null
         * check first.
         */
        private List<CustomerStatementListBean> customerStatementList;
        private List<SuppliersStatementListBean> suppliersStatementList;

        public SuppliersStatementCount getSuppliersStatementCount() {
            return suppliersStatementCount;
        }

        public void setSuppliersStatementCount(SuppliersStatementCount suppliersStatementCount) {
            this.suppliersStatementCount = suppliersStatementCount;
        }

        public List<SuppliersStatementListBean> getSuppliersStatementList() {
            return suppliersStatementList;
        }

        public void setSuppliersStatementList(List<SuppliersStatementListBean> suppliersStatementList) {
            this.suppliersStatementList = suppliersStatementList;
        }

        public CustomerStatementCountBean getCustomerStatementCount() {
            return customerStatementCount;
        }

        public void setCustomerStatementCount(CustomerStatementCountBean customerStatementCount) {
            this.customerStatementCount = customerStatementCount;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        public List<CustomerStatementListBean> getCustomerStatementList() {
            return customerStatementList;
        }

        public void setCustomerStatementList(List<CustomerStatementListBean> customerStatementList) {
            this.customerStatementList = customerStatementList;
        }

        /**
         * One supplier statement period. It has the same fields as CustomerStatementListBean apart
         * from the id name, but the two share no type, so code that handles both must treat them
         * separately.
         */
        public static class SuppliersStatementListBean {
            /**
             * suppliersStatementId : 1
             * endDate : 2020-08-03
             */

            private int suppliersStatementId;
            /**
             * Spelled starDate, and a parser that maps JSON keys by field name fills it only from
             * a key with that spelling. startAndEndDate is stored on its own and is never built
             * from starDate and endDate here.
             */
            private String starDate;
            private String startAndEndDate;
            private String endDate;

            public int getSuppliersStatementId() {
                return suppliersStatementId;
            }

            public void setSuppliersStatementId(int suppliersStatementId) {
                this.suppliersStatementId = suppliersStatementId;
            }

            public String getStartAndEndDate() {
                return startAndEndDate;
            }

            public void setStartAndEndDate(String startAndEndDate) {
                this.startAndEndDate = startAndEndDate;
            }

            public String getStarDate() {
                return starDate;
            }

            public void setStarDate(String starDate) {
                this.starDate = starDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }

        /**
         * Customer counterpart of SuppliersStatementListBean. No getter combines starDate and
         * endDate, so startAndEndDate is shown only as the response provides it.
         */
        public static class CustomerStatementListBean {
            private int customerStatementId;
            private String starDate;
            private String startAndEndDate;
            private String endDate;

            public int getCustomerStatementId() {
                return customerStatementId;
            }

            public void setCustomerStatementId(int customerStatementId) {
                this.customerStatementId = customerStatementId;
            }

            public String getStartAndEndDate() {
                return startAndEndDate;
            }

            public void setStartAndEndDate(String startAndEndDate) {
                this.startAndEndDate = startAndEndDate;
            }

            public String getStarDate() {
                return starDate;
            }

            public void setStarDate(String starDate) {
                this.starDate = starDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }

        /**
         * Supplier summary amounts, held as Strings even though the sample shows numbers. No
         * formatting is applied, so the text is shown as stored, unlike the bill-row amounts that
         * pass through RxStTool.
         */
        public static class SuppliersStatementCount {
            /**
             * startMoney : 1000
             * accumulativeMoney : 827.73
             * endMoney : 8255.73
             */

            private String startMoney;
            private String accumulativeMoney;
            private String endMoney;

            public String getStartMoney() {
                return startMoney;
            }

            public void setStartMoney(String startMoney) {
                this.startMoney = startMoney;
            }

            public String getAccumulativeMoney() {
                return accumulativeMoney;
            }

            public void setAccumulativeMoney(String accumulativeMoney) {
                this.accumulativeMoney = accumulativeMoney;
            }

            public String getEndMoney() {
                return endMoney;
            }

            public void setEndMoney(String endMoney) {
                this.endMoney = endMoney;
            }
        }

        /**
         * Has the same three fields as SuppliersStatementCount but is a distinct class, so a value
         * of one type cannot be passed where the other is expected.
         */
        public static class CustomerStatementCountBean {
            /**
             * startMoney : 1000
             * accumulativeMoney : 827.73
             * endMoney : 8255.73
             */

            private String startMoney;
            private String accumulativeMoney;
            private String endMoney;

            public String getStartMoney() {
                return startMoney;
            }

            public void setStartMoney(String startMoney) {
                this.startMoney = startMoney;
            }

            public String getAccumulativeMoney() {
                return accumulativeMoney;
            }

            public void setAccumulativeMoney(String accumulativeMoney) {
                this.accumulativeMoney = accumulativeMoney;
            }

            public String getEndMoney() {
                return endMoney;
            }

            public void setEndMoney(String endMoney) {
                this.endMoney = endMoney;
            }
        }

        /**
         * total is read from the response as its own number and is not computed from list, so the
         * two can differ. The sample shows a total of 38.
         */
        public static class PageInfoBean {
            /**
             * total : 38
             */

            private int total;
            /**
             * Null when absent. Holds the bill rows described by ListBean.
             */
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
             * One bill row. The money fields are typed Object so that a field can take either a
             * number or, as sellMoney does in the sample ({"cal":200}), a nested object.
             * accumulativeAccount, amountReal, shouldMoney and unOverMoney are returned as
             * formatted Strings, while sellMoney and preferential are returned untouched.
             */
            public static class ListBean {
                /**
                 * id : 12
                 * billNo : LSXS_90000048
                 * customerId : 2
                 * billType : 0
                 * accumulativeType : 20
                 * accumulativeAccount : 200.0
                 * accumulativeHasChange : true
                 * sellNum : 7
                 * categoryNum : 1
                 * sellMoney : {"cal":200}
                 * amountReal : 200.0
                 * shouldMoney : 200.0
                 * unOverMoney : 190.0
                 * createTime : 2020-08-14 13:54:11
                 * auditTime : 2020-08-14 13:54:27
                 */

                private int id;
                /**
                 * The HasChange flags are stored separately from the amounts they are named after.
                 * No getter here consults them, so their effect lies entirely with whatever code
                 * reads them.
                 */
                private boolean amountRealHasChange;
                private String billNo;
                private int customerId;
                /**
                 * billType and accumulativeType are plain codes, such as 0 and 20 in the sample.
                 * Nothing in this class maps them to meanings.
                 */
                private int billType;
                private int accumulativeType;
                private Object accumulativeAccount;
                private boolean accumulativeHasChange;
                private int sellNum;
                /**
                 * Both sellNum and purchaseNum exist, but the sample fills only sellNum, so
                 * purchaseNum stays at 0 for such rows.
                 */
                private int purchaseNum;
                private int categoryNum;
                private Object amountReal;
                private Object shouldMoney;
                private Object unOverMoney;
                private String createTime;
                private String auditTime;
                private Object sellMoney;
                private boolean sellMoneyHasChange;
                private boolean purchaseMoneyHasChange;
                /**
                 * Kept as Object and given no formatting getter, so the caller must check its
                 * runtime type before using it.
                 */
                private Object preferential;
                private int billStatus;

                /**
                 * A flag separate from billStatus. Neither is derived from the other or from
                 * unOverMoney in this class.
                 */
                private boolean billIsOver;


                public int getPurchaseNum() {
                    return purchaseNum;
                }

                public void setPurchaseNum(int purchaseNum) {
                    this.purchaseNum = purchaseNum;
                }

                public boolean isPurchaseMoneyHasChange() {
                    return purchaseMoneyHasChange;
                }

                public void setPurchaseMoneyHasChange(boolean purchaseMoneyHasChange) {
                    this.purchaseMoneyHasChange = purchaseMoneyHasChange;
                }

                /**
                 * Returned as the raw text from the response. Nothing here parses it into a date
                 * type.
                 */
                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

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

                public int getCustomerId() {
                    return customerId;
                }

                public void setCustomerId(int customerId) {
                    this.customerId = customerId;
                }

                public int getBillType() {
                    return billType;
                }

                public void setBillType(int billType) {
                    this.billType = billType;
                }

                public int getAccumulativeType() {
                    return accumulativeType;
                }

                public void setAccumulativeType(int accumulativeType) {
                    this.accumulativeType = accumulativeType;
                }

                /**
                 * Returns "" when the value is null. Otherwise the stored value must be a Double,
                 * because it is cast before formatting and any other type, such as a String, makes
                 * the cast throw ClassCastException. The sample's 200.0 reaches RxStTool.Twoplaces
                 * as the Double 200.0.
                 */
                public String getAccumulativeAccount() {

                    return accumulativeAccount == null ? "" : RxStTool.Twoplaces((Double) accumulativeAccount);
                }

                /**
                 * Takes Object while the getter returns String, so the value keeps its raw type
                 * until it is read. Only a Double or null keeps getAccumulativeAccount working.
                 */
                public void setAccumulativeAccount(Object accumulativeAccount) {
                    this.accumulativeAccount = accumulativeAccount;
                }

                public boolean isAccumulativeHasChange() {
                    return accumulativeHasChange;
                }

                public void setAccumulativeHasChange(boolean accumulativeHasChange) {
                    this.accumulativeHasChange = accumulativeHasChange;
                }

                public int getSellNum() {
                    return sellNum;
                }

                public void setSellNum(int sellNum) {
                    this.sellNum = sellNum;
                }

                public int getCategoryNum() {
                    return categoryNum;
                }

                public void setCategoryNum(int categoryNum) {
                    this.categoryNum = categoryNum;
                }

                /**
                 * Returned raw, unlike the four formatted money getters. In the sample this is an
                 * object such as {"cal":200} rather than a number, so callers must not assume a
                 * numeric type.
                 */
                public Object getSellMoney() {
                    return sellMoney;
                }

                public void setSellMoney(Object sellMoney) {
                    this.sellMoney = sellMoney;
                }

                public boolean isSellMoneyHasChange() {
                    return sellMoneyHasChange;
                }

                public void setSellMoneyHasChange(boolean sellMoneyHasChange) {
                    this.sellMoneyHasChange = sellMoneyHasChange;
                }

                /**
                 * Follows the same rule as getAccumulativeAccount: "" for null, and a Double
                 * required otherwise. The sample amountReal of 200.0 is formatted from the Double
                 * 200.0.
                 */
                public String getAmountReal() {
                    return amountReal == null ? "" : RxStTool.Twoplaces((Double) amountReal);
                }

                public void setAmountReal(Object amountReal) {
                    this.amountReal = amountReal;
                }

                public boolean isAmountRealHasChange() {
                    return amountRealHasChange;
                }

                public void setAmountRealHasChange(boolean amountRealHasChange) {
                    this.amountRealHasChange = amountRealHasChange;
                }

                public Object getPreferential() {
                    return preferential;
                }

                public void setPreferential(Object preferential) {
                    this.preferential = preferential;
                }

                /**
                 * Same rule again: a null value gives "", and any non-Double value makes the cast
                 * fail.
                 */
                public String getShouldMoney() {

                    return shouldMoney == null ? "" : RxStTool.Twoplaces((Double) shouldMoney);
                }

                public void setShouldMoney(Object shouldMoney) {
                    this.shouldMoney = shouldMoney;
                }

                public int getBillStatus() {
                    return billStatus;
                }

                public void setBillStatus(int billStatus) {
                    this.billStatus = billStatus;
                }

                /**
                 * With the sample's shouldMoney of 200.0 and unOverMoney of 190.0, each value is
                 * formatted on its own. This class never computes one from the other or from
                 * amountReal.
                 */
                public String getUnOverMoney() {
                    return unOverMoney == null ? "" : RxStTool.Twoplaces((Double) unOverMoney);
                }

                public void setUnOverMoney(Object unOverMoney) {
                    this.unOverMoney = unOverMoney;
                }

                public boolean isBillIsOver() {
                    return billIsOver;
                }

                public void setBillIsOver(boolean billIsOver) {
                    this.billIsOver = billIsOver;
                }

                public String getAuditTime() {
                    return auditTime;
                }

                public void setAuditTime(String auditTime) {
                    this.auditTime = auditTime;
                }
            }
        }
    }
}
