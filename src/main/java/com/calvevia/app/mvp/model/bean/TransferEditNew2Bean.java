/*
 * Holds one spec entry as a colour id, a size id and a count, each read and written through its
 * own accessor with no checks, so zero or negative counts pass through unchanged.
 */
package com.calvevia.app.mvp.model.bean;

public class TransferEditNew2Bean {

    private int goodsColorId;
    private int goodsSizeId;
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
