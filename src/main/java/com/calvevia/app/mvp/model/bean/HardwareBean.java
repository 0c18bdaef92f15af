/*
 * Wraps a reply whose data is a list of shop goods. Each item has an id, name, image, sales count
 * and two BigDecimal prices. currentPrice and originalCost are stored separately, so any
 * difference must be computed: originalCost 300 and currentPrice 260 give 40 through
 * originalCost.subtract(currentPrice).
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The goods of the hardware shop (printers, scanners), priced in diamonds.
 */
public class HardwareBean {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String goodsName;
        private String goodsImg;
        /**
         * Both prices start as null, so any arithmetic on them must check for null first.
         */
        private BigDecimal currentPrice;
        private BigDecimal originalCost;
        /**
         * The number of units sold; it reads 0 when never set.
         */
        private int sellNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public BigDecimal getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(BigDecimal currentPrice) {
            this.currentPrice = currentPrice;
        }

        public BigDecimal getOriginalCost() {
            return originalCost;
        }

        public void setOriginalCost(BigDecimal originalCost) {
            this.originalCost = originalCost;
        }

        public int getSellNum() {
            return sellNum;
        }

        public void setSellNum(int sellNum) {
            this.sellNum = sellNum;
        }
    }
}
