/*
 * Holds one spec line of a checked item, named by color and size, with its stock, check and
 * profit-loss counts as ints; it is a plain holder with getters and setters.
 */
package com.calvevia.app.mvp.model.bean;

public class CheckTask3Bean {

    private String goodsColorName;
    private String goodsSizeName;
    private int specStockNum;
    private int specCheckNum;
    private int specProfitLossNum;

    /**
     * Leaves both names null and all three counts 0, to be filled through the setters.
     */
    public CheckTask3Bean() {
    }

    /**
     * Sets all five fields at once, in the order color name, size name, stock count, check count,
     * profit-loss count.
     */
    public CheckTask3Bean(String goodsColorName, String goodsSizeName, int specStockNum, int specCheckNum, int specProfitLossNum) {
        this.goodsColorName = goodsColorName;
        this.goodsSizeName = goodsSizeName;
        this.specStockNum = specStockNum;
        this.specCheckNum = specCheckNum;
        this.specProfitLossNum = specProfitLossNum;
    }

    public String getGoodsColorName() {
        return goodsColorName;
    }

    public void setGoodsColorName(String goodsColorName) {
        this.goodsColorName = goodsColorName;
    }

    public String getGoodsSizeName() {
        return goodsSizeName;
    }

    public void setGoodsSizeName(String goodsSizeName) {
        this.goodsSizeName = goodsSizeName;
    }



    public int getSpecStockNum() {
        return specStockNum;
    }

    public void setSpecStockNum(int specStockNum) {
        this.specStockNum = specStockNum;
    }

    public int getSpecCheckNum() {
        return specCheckNum;
    }

    public void setSpecCheckNum(int specCheckNum) {
        this.specCheckNum = specCheckNum;
    }

    public int getSpecProfitLossNum() {
        return specProfitLossNum;
    }

    public void setSpecProfitLossNum(int specProfitLossNum) {
        this.specProfitLossNum = specProfitLossNum;
    }
}
