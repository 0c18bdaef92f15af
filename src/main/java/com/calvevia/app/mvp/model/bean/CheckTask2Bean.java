/*
 * Holds one page of a stock-check task result: who finished it and when, three task-wide counts,
 * and a page of goods rows. Data runs top-down through nested static classes. CheckTask2Bean holds
 * a PageInfoBean, whose list holds ListBean goods rows, and each of those holds
 * StorehouseDetailListBean rows for single storehouses. Every level has only plain getters and
 * setters, so filling and reading it means walking that nesting. The one field with its own
 * starting value is the per-row isShow flag, which begins as false.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

public class CheckTask2Bean {

    private String endUserName;
    private String endTime;
    /**
     * The task-wide totals are ints, while the matching per-goods and per-storehouse counts below
     * are Strings, so comparing or adding them needs a parse first.
     */
    private int taskAllCheckNum;
    private int taskAllProfitLossNum;
    private int taskAllStockNum;
    /**
     * This is never created here, so getPageInfo returns null until setPageInfo runs, and callers
     * going on to getList must check it first.
     */
    private PageInfoBean pageInfo;

    public String getEndUserName() {
        return endUserName;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTaskAllCheckNum() {
        return taskAllCheckNum;
    }

    public void setTaskAllCheckNum(int taskAllCheckNum) {
        this.taskAllCheckNum = taskAllCheckNum;
    }

    public int getTaskAllProfitLossNum() {
        return taskAllProfitLossNum;
    }

    public void setTaskAllProfitLossNum(int taskAllProfitLossNum) {
        this.taskAllProfitLossNum = taskAllProfitLossNum;
    }

    public int getTaskAllStockNum() {
        return taskAllStockNum;
    }

    public void setTaskAllStockNum(int taskAllStockNum) {
        this.taskAllStockNum = taskAllStockNum;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfoBean {

        /**
         * total is kept apart from list.size() and nothing here ties the two together, so a page
         * may hold fewer rows than total.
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

        /**
         * One goods row, with its counts kept as text and a nested list that gives the same three
         * count names for each storehouse.
         */
        public static class ListBean {

            private int goodsId;
            private String goodsNo;
            private String goodsName;
            private String stockNum;
            private String checkNum;
            private String profitLossNum;
            private List<StorehouseDetailListBean> storehouseDetailList;
            /**
             * This starts false for every new row and changes only through setShow. Note that the
             * bean property pair is isShow/setShow, not isIsShow.
             */
            private boolean isShow=false;

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean show) {
                isShow = show;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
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

            public String getStockNum() {
                return stockNum;
            }

            public void setStockNum(String stockNum) {
                this.stockNum = stockNum;
            }

            public String getCheckNum() {
                return checkNum;
            }

            public void setCheckNum(String checkNum) {
                this.checkNum = checkNum;
            }

            public String getProfitLossNum() {
                return profitLossNum;
            }

            public void setProfitLossNum(String profitLossNum) {
                this.profitLossNum = profitLossNum;
            }

            public List<StorehouseDetailListBean> getStorehouseDetailList() {
                return storehouseDetailList;
            }

            public void setStorehouseDetailList(List<StorehouseDetailListBean> storehouseDetailList) {
                this.storehouseDetailList = storehouseDetailList;
            }

            /**
             * One storehouse line under a goods row, carrying the same three count names as
             * ListBean, also as Strings.
             */
            public static class StorehouseDetailListBean {

                private int storehouseId;
                private String storehouseName;
                private String stockNum;
                private String checkNum;
                private String profitLossNum;

                public int getStorehouseId() {
                    return storehouseId;
                }

                public void setStorehouseId(int storehouseId) {
                    this.storehouseId = storehouseId;
                }

                /**
                 * This is the only constructor, so a StorehouseDetailListBean cannot be made
                 * without these four values. storehouseId is not among them and stays 0 until
                 * setStorehouseId runs; for example, new StorehouseDetailListBean(name, "10", "9",
                 * "1") gives getStorehouseId() == 0.
                 */
                public StorehouseDetailListBean(String storehouseName, String stockNum, String checkNum, String profitLossNum) {
                    this.storehouseName = storehouseName;
                    this.stockNum = stockNum;
                    this.checkNum = checkNum;
                    this.profitLossNum = profitLossNum;
                }

                public String getStorehouseName() {
                    return storehouseName;
                }

                public void setStorehouseName(String storehouseName) {
                    this.storehouseName = storehouseName;
                }

                public String getStockNum() {
                    return stockNum;
                }

                public void setStockNum(String stockNum) {
                    this.stockNum = stockNum;
                }

                public String getCheckNum() {
                    return checkNum;
                }

                public void setCheckNum(String checkNum) {
                    this.checkNum = checkNum;
                }

                public String getProfitLossNum() {
                    return profitLossNum;
                }

                public void setProfitLossNum(String profitLossNum) {
                    this.profitLossNum = profitLossNum;
                }
            }
        }
    }
}
