/*
 * Holds a page of goods with per-item stock and an overall stock figure. Unlike the other response
 * beans it has no code or msg fields, so it models only the data part. pageInfo carries the total
 * count and the rows.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * A page of goods with their stock in the chosen warehouse, and the total stock.
 */
public class CommodityBean {

    /**
     * Stored as received and not summed from the rows' allStock; nothing here keeps the two
     * consistent.
     */
    private int stockCount;
    private PageInfoBean pageInfo;

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfoBean {

        /**
         * Total number of goods for the query, held separately from list.size().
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
            private String goodsNo;
            private String goodsName;
            /**
             * Image reference string stored as received; the bean does no loading.
             */
            private String goodsMainImg;
            private int allStock;
            /**
             * A money value held as a String, not a BigDecimal, so it must be parsed before any
             * arithmetic, and a null or non-numeric value fails that parse.
             */
            private String level3DiscountMoney;
            /**
             * Kept apart from allStock; the class does not derive it from a count above 0, so the
             * two are read separately.
             */
            private boolean hasStock;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getGoodsMainImg() {
                return goodsMainImg;
            }

            public void setGoodsMainImg(String goodsMainImg) {
                this.goodsMainImg = goodsMainImg;
            }

            public int getAllStock() {
                return allStock;
            }

            public void setAllStock(int allStock) {
                this.allStock = allStock;
            }

            public String getLevel3DiscountMoney() {
                return level3DiscountMoney;
            }

            public void setLevel3DiscountMoney(String level3DiscountMoney) {
                this.level3DiscountMoney = level3DiscountMoney;
            }

            public boolean isHasStock() {
                return hasStock;
            }

            public void setHasStock(boolean hasStock) {
                this.hasStock = hasStock;
            }
        }
    }
}
