/*
 * Holds a stock-check profit-and-loss preview in three levels. The reply wrapper holds DataBean,
 * which carries whole-task stock, checked and profit-loss totals. Under it is one ListBean per
 * goods item with the same three counts, and under each item are GoodsDetailListBean rows that
 * reuse CheckTask3Bean for each colour and size. Totals at each level are stored as set, not
 * summed from the level below, so they agree only if whatever fills them makes them agree.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * The profit and loss a stock-check task would make, per goods item and per colour and size.
 */
public class ProfitBrowse1Bean {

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
         * For example, a DataBean can carry allStockNum 10 while its items' stockNum values add to
         * 8; nothing here recomputes or rejects that.
         */
        private int allStockNum;
        private int allCheckNum;
        private int allProfitLossNum;
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String goodsNo;
            private String goodsName;
            private int stockNum;
            private int checkNum;
            private int profitLossNum;
            /**
             * A plain flag stored on the row, false until set; it travels with the row but plays
             * no part in the counts.
             */
            private boolean show;
            /**
             * Null until set; the element type is the nested GoodsDetailListBean, not
             * CheckTask3Bean itself, so the list must hold objects of the nested type.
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

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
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

                /**
                 * Written out because declaring the five-argument constructor below removes Java's
                 * implicit no-argument one; without it, new GoodsDetailListBean() would not
                 * compile.
                 */
                public GoodsDetailListBean() {
                }

                /**
                 * Passes colour name, size name and the stock, checked and profit-loss counts
                 * straight to the CheckTask3Bean constructor in that order; swapping two of the
                 * int arguments still compiles but stores the counts in the wrong fields.
                 */
                public GoodsDetailListBean(String goodsColorName, String goodsSizeName, int specStockNum, int specCheckNum, int specProfitLossNum) {
                    super(goodsColorName, goodsSizeName, specStockNum, specCheckNum, specProfitLossNum);
                }
            }
        }
    }
}
