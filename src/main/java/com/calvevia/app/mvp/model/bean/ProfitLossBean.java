/*
 * Holds one product line with three integer quantities, the product's id, name, number, color and
 * size selections, six level flags and a raw JSON detail object. Every field is set and read
 * through plain accessors with no checks or derived values. toString prints all of the fields, so
 * the whole line can be logged in one call.
 */
package com.calvevia.app.mvp.model.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ProfitLossBean implements Serializable {
    /**
     * Kept as a fastjson JSONObject so that arbitrary nested detail passes through unchanged. This
     * class never reads keys from it.
     */
    private JSONObject goodsDetailMap;

    private int goodsId;
    /**
     * The three counts are independent ints: profitLossNum is not derived from stockNum and
     * checkNum here. For example, with 10 in stock and 8 counted, the caller must also write
     * profitLossNum itself, or it stays at its last value or 0.
     */
    private int stockNum;
    private int checkNum;
    private int profitLossNum;
    private String goodsName;
    private String goodsNo;
    /**
     * Color and size ids and their names are separate strings. Nothing here keeps an id string
     * matched with its name string, so updating one without the other leaves them out of step.
     */
    private String goodsColorIds;
    private String goodsSizeIds;
    private String goodsColorNames;
    private String goodsSizeNames;

    /**
     * Six independent flags, three for color and three for size. Any combination can be stored,
     * including all true or all false.
     */
    private boolean level1BlockColor;
    private boolean level2BlockColor;
    private boolean level3BlockColor;
    private boolean level1Blocksize;
    private boolean level2Blocksize;
    private boolean level3Blocksize;

    public JSONObject getGoodsDetailMap() {
        return goodsDetailMap;
    }

    /**
     * The reference is stored as given, so later changes to the passed JSONObject show through
     * this bean as well.
     */
    public void setGoodsDetailMap(JSONObject goodsDetailMap) {
        this.goodsDetailMap = goodsDetailMap;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    /**
     * Returns the stored value only. No sign convention is enforced, so both negative and positive
     * differences pass through unchanged.
     */
    public int getProfitLossNum() {
        return profitLossNum;
    }

    public void setProfitLossNum(int profitLossNum) {
        this.profitLossNum = profitLossNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
    public String getGoodsColorIds() {
        return goodsColorIds;
    }

    public void setGoodsColorIds(String goodsColorIds) {
        this.goodsColorIds = goodsColorIds;
    }

    public String getGoodsSizeIds() {
        return goodsSizeIds;
    }

    public void setGoodsSizeIds(String goodsSizeIds) {
        this.goodsSizeIds = goodsSizeIds;
    }

    public String getGoodsColorNames() {
        return goodsColorNames;
    }

    public void setGoodsColorNames(String goodsColorNames) {
        this.goodsColorNames = goodsColorNames;
    }

    public String getGoodsSizeNames() {
        return goodsSizeNames;
    }

    public void setGoodsSizeNames(String goodsSizeNames) {
        this.goodsSizeNames = goodsSizeNames;
    }

    public boolean isLevel1BlockColor() {
        return level1BlockColor;
    }

    public void setLevel1BlockColor(boolean level1BlockColor) {
        this.level1BlockColor = level1BlockColor;
    }

    public boolean isLevel2BlockColor() {
        return level2BlockColor;
    }

    public void setLevel2BlockColor(boolean level2BlockColor) {
        this.level2BlockColor = level2BlockColor;
    }

    public boolean isLevel3BlockColor() {
        return level3BlockColor;
    }

    public void setLevel3BlockColor(boolean level3BlockColor) {
        this.level3BlockColor = level3BlockColor;
    }

    public boolean isLevel1Blocksize() {
        return level1Blocksize;
    }

    public void setLevel1Blocksize(boolean level1Blocksize) {
        this.level1Blocksize = level1Blocksize;
    }

    public boolean isLevel2Blocksize() {
        return level2Blocksize;
    }

    public void setLevel2Blocksize(boolean level2Blocksize) {
        this.level2Blocksize = level2Blocksize;
    }

    public boolean isLevel3Blocksize() {
        return level3Blocksize;
    }

    public void setLevel3Blocksize(boolean level3Blocksize) {
        this.level3Blocksize = level3Blocksize;
    }


    /**
     * Unlike InventoryBean's toString, every field appears here. goodsDetailMap comes last and is
     * printed through its own toString, so a large detail object makes this string long.
     */
    @Override
    public String toString() {
        return "ProfitLossBean{" +
                "goodsId=" + goodsId +
                ", stockNum=" + stockNum +
                ", checkNum=" + checkNum +
                ", profitLossNum=" + profitLossNum +
                ", goodsName='" + goodsName + '\'' +
                ", goodsNo='" + goodsNo + '\'' +
                ", goodsColorIds='" + goodsColorIds + '\'' +
                ", goodsSizeIds='" + goodsSizeIds + '\'' +
                ", goodsColorNames='" + goodsColorNames + '\'' +
                ", goodsSizeNames='" + goodsSizeNames + '\'' +
                ", level1BlockColor=" + level1BlockColor +
                ", level2BlockColor=" + level2BlockColor +
                ", level3BlockColor=" + level3BlockColor +
                ", level1Blocksize=" + level1Blocksize +
                ", level2Blocksize=" + level2Blocksize +
                ", level3Blocksize=" + level3Blocksize +
                ", goodsDetailMap=" + goodsDetailMap +
                '}';
    }
}
