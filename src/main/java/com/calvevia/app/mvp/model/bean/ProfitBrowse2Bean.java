/*
 * Holds the result of a handled stock-check task: the task id, creation time, salesPeoperName,
 * whole-task stock, checked and profit-loss totals, and one GoodsMainListBean per goods item. Each
 * goods item's goodsDetailList rows reuse CheckTask3Bean per colour and size. Unlike
 * ProfitBrowse1Bean there is no code/msg wrapper, and the goods rows carry no show flag.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * The profit and loss handled for a stock-check task, per goods item and per colour and size.
 */
public class ProfitBrowse2Bean {

    /**
     * An int, so a missing id reads as 0.
     */
    private int id;
    /**
     * Kept as text as set; nothing here parses or formats the time.
     */
    private String createTime;
    private String salesPeoperName;
    /**
     * Whole-task totals stored as set; they are not summed from goodsMainList, so changing a goods
     * row's counts leaves them unchanged.
     */
    private int allStockNum;
    private int allCheckNum;
    private int allProfitLossNum;
    /**
     * Null until set, so iterating it needs a null check.
     */
    private List<GoodsMainListBean> goodsMainList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSalesPeoperName() {
        return salesPeoperName;
    }

    public void setSalesPeoperName(String salesPeoperName) {
        this.salesPeoperName = salesPeoperName;
    }

    public int getAllStockNum() {
        return allStockNum;
    }

    public void setAllStockNum(int allStockNum) {
        this.allStockNum = allStockNum;
    }

    public int getAllCheckNum() {
        return allCheckNum;
    }

    public void setAllCheckNum(int allCheckNum) {
        this.allCheckNum = allCheckNum;
    }

    public int getAllProfitLossNum() {
        return allProfitLossNum;
    }

    public void setAllProfitLossNum(int allProfitLossNum) {
        this.allProfitLossNum = allProfitLossNum;
    }

    public List<GoodsMainListBean> getGoodsMainList() {
        return goodsMainList;
    }

    public void setGoodsMainList(List<GoodsMainListBean> goodsMainList) {
        this.goodsMainList = goodsMainList;
    }

    public static class GoodsMainListBean {

        private String goodsNo;
        private String goodsName;
        private int stockNum;
        private int checkNum;
        /**
         * Stored per goods item independently of goodsDetailList; the item count is not derived
         * from the colour and size rows.
         */
        private int profitLossNum;
        /**
         * The element type is the nested GoodsDetailListBean, which declares no constructors and
         * so has only the implicit no-argument one.
         */
        private List<GoodsDetailListBean> goodsDetailList;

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

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public int getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(int checkNum) {
            this.checkNum = checkNum;
        }

        public int getProfitLossNum() {
            return profitLossNum;
        }

        public void setProfitLossNum(int profitLossNum) {
            this.profitLossNum = profitLossNum;
        }

        public List<GoodsDetailListBean> getGoodsDetailList() {
            return goodsDetailList;
        }

        public void setGoodsDetailList(List<GoodsDetailListBean> goodsDetailList) {
            this.goodsDetailList = goodsDetailList;
        }

        /**
         * The counts of one colour and size: CheckTask3Bean.
         */
        public static class GoodsDetailListBean extends CheckTask3Bean {
        }
    }
}
