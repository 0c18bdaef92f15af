/*
 * Pairs a goods id with an error type code and is returned as a list by the inBill add and edit
 * calls. Its only constructor requires both values.
 */
package com.calvevia.app.mvp.model.bean;

public class ChangeGoodsBean {
    /**
     * goodsId : 1229
     * errorType : 3
     */

    private int goodsId;
    private int errorType;

    public ChangeGoodsBean(int goodsId, int errorType) {
        this.goodsId = goodsId;
        this.errorType = errorType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }
}
