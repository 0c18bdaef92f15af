/*
 * Holds one warehouse of a bill being sent as typed objects. It carries storehouseId, then goods
 * lines, each with an id, count, price, purchase money and three flags. Under each line are the
 * counts per colour and size id pair. Every member is a plain field with a getter and setter, so
 * nothing checks that goodsCount matches the sum of the goodsSpecCount values or that purchase
 * money equals count times price.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * One warehouse of a bill being sent: its goods lines and each line's colour / size counts.
 */
public class PurchaseDepotList2Bean {

    private String storehouseId;
    private List<GoodsListBean> goodsList;

    public String getStorehouseId() {
        return storehouseId;
    }

    public void setStorehouseId(String storehouseId) {
        this.storehouseId = storehouseId;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean {

        private String goodsId;
        /**
         * Count, price and money are Strings; for example, a count of "3" and a price of "12.50"
         * give 37.50 only after both are parsed, and nothing here does that arithmetic.
         */
        private String goodsCount;
        private String goodsPrice;
        private String goodsPurchaseMoney;
        /**
         * The getter is named isIsDelete because boolean getters put the is prefix before the
         * field name isDelete.
         */
        private boolean isDelete;
        private boolean colorIsTop;
        private boolean addSuppliers;
        /**
         * Null until set; each element pairs a colour id with a size id and its count.
         */
        private List<OrderDetailListBean> orderDetailList;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsPurchaseMoney() {
            return goodsPurchaseMoney;
        }

        public void setGoodsPurchaseMoney(String goodsPurchaseMoney) {
            this.goodsPurchaseMoney = goodsPurchaseMoney;
        }

        public boolean isIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public boolean isColorIsTop() {
            return colorIsTop;
        }

        public void setColorIsTop(boolean colorIsTop) {
            this.colorIsTop = colorIsTop;
        }

        public boolean isAddSuppliers() {
            return addSuppliers;
        }

        public void setAddSuppliers(boolean addSuppliers) {
            this.addSuppliers = addSuppliers;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        public static class OrderDetailListBean {

            /**
             * The ids are ints, so an unset colour or size reads as 0.
             */
            private int goodsColorId;
            private int goodsSizeId;
            /**
             * Stored per colour and size pair; duplicate pairs in one list are not merged or
             * rejected here.
             */
            private int goodsSpecCount;

            public int getGoodsColorId() {
                return goodsColorId;
            }

            public void setGoodsColorId(int goodsColorId) {
                this.goodsColorId = goodsColorId;
            }

            public int getGoodsSizeId() {
                return goodsSizeId;
            }

            public void setGoodsSizeId(int goodsSizeId) {
                this.goodsSizeId = goodsSizeId;
            }

            public int getGoodsSpecCount() {
                return goodsSpecCount;
            }

            public void setGoodsSpecCount(int goodsSpecCount) {
                this.goodsSpecCount = goodsSpecCount;
            }
        }
    }
}
