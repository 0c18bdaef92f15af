/*
 * Holds one client or supplier report in the code/msg/data envelope. DataBean carries the grand
 * totals for both selling and purchasing, plus a PageInfoBean with a total count and one page of
 * ListBean rows. Each row has fields for every grouping at once: bill, goods, brand and
 * first-level category. A caller reads only the fields that fit the grouping it asked for, and the
 * rest stay at null or 0.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Sales or purchases of one client or supplier, by bill, goods, brand or category, with totals.
 */
public class ClientBean {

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
         * Quantities are int and amounts are BigDecimal, so money keeps exact decimal digits. An
         * absent amount is null, not zero, and must be checked before calling add or compareTo on
         * it.
         */
        private int allSellNum;
        private BigDecimal allSellMoney;
        private int allPurchaseNum;
        private BigDecimal allPurchaseMoney;
        /**
         * Holds the page of rows; it is null when no pageInfo was set, so callers guard it before
         * calling getList.
         */
        private PageInfoBean pageInfo;

        public int getAllSellNum() {
            return allSellNum;
        }

        public void setAllSellNum(int allSellNum) {
            this.allSellNum = allSellNum;
        }

        public BigDecimal getAllSellMoney() {
            return allSellMoney;
        }

        public void setAllSellMoney(BigDecimal allSellMoney) {
            this.allSellMoney = allSellMoney;
        }

        public int getAllPurchaseNum() {
            return allPurchaseNum;
        }

        public void setAllPurchaseNum(int allPurchaseNum) {
            this.allPurchaseNum = allPurchaseNum;
        }

        public BigDecimal getAllPurchaseMoney() {
            return allPurchaseMoney;
        }

        public void setAllPurchaseMoney(BigDecimal allPurchaseMoney) {
            this.allPurchaseMoney = allPurchaseMoney;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        public static class PageInfoBean {

            /**
             * Count of all rows for the query, stored separately from list, so it is not
             * list.size() and is the value paging should rely on.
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
                private String billNo;
                /**
                 * An int code kept as received; the class gives no names to its values.
                 */
                private int billType;
                private String createTime;
                /**
                 * Both times are held as the raw strings received, with no parsing, so any
                 * ordering or formatting is left to the caller.
                 */
                private String auditTime;
                private String goodsNo;
                private String goodsName;
                private String brandName;
                /**
                 * Only the first category level is carried; deeper levels are not part of this
                 * row.
                 */
                private String categoryLevel1Name;
                /**
                 * Each row keeps its own sell and purchase figures in the same int and BigDecimal
                 * split as the totals. The totals are not computed from the rows here, and this
                 * class does nothing to keep the two consistent.
                 */
                private int sellNum;
                private BigDecimal sellMoney;
                private int purchaseNum;
                private BigDecimal purchaseMoney;
                /**
                 * A plain flag with no link to the other fields; it defaults to false.
                 */
                private boolean status;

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

                public int getBillType() {
                    return billType;
                }

                public void setBillType(int billType) {
                    this.billType = billType;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getAuditTime() {
                    return auditTime;
                }

                public void setAuditTime(String auditTime) {
                    this.auditTime = auditTime;
                }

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

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public String getCategoryLevel1Name() {
                    return categoryLevel1Name;
                }

                public void setCategoryLevel1Name(String categoryLevel1Name) {
                    this.categoryLevel1Name = categoryLevel1Name;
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

                public boolean isStatus() {
                    return status;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }
            }
        }
    }
}
