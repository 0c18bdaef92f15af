/*
 * Holds one dated row whose result and price are both typed as Object, so a single class can carry
 * whatever value each row has.
 */
package com.calvevia.app.mvp.model.bean;

/**
 * A change-log or history-price row of a goods item.
 */
public class DepotDetailRecordBean {

    private String createTime;
    /**
     * Because this is an Object, callers must check its runtime type before treating it as text or
     * as a number.
     */
    private Object changeResult;
    private Object goodsPrice;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getChangeResult() {
        return changeResult;
    }

    public void setChangeResult(Object changeResult) {
        this.changeResult = changeResult;
    }

    public Object getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Object goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
