/*
 * Stores one chosen goods item as a row of the local LitePal database, since extending
 * LitePalSupport gives it save, update and delete. It keeps the item's identity, its prices as
 * text, its colour and size ids and names, a depot column holding the whole quantity grid as
 * StockBean JSON, and several flags. Code reads the grid by parsing depot into a StockBean. It
 * writes the grid back by serializing the edited StockBean into depot before saving.
 */
package com.calvevia.app.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A goods item chosen for a stock-in, transfer or stock check, kept locally by LitePal; depot holds
 * its quantities per colour and size as StockBean JSON.
 */
public class TransferBean extends LitePalSupport {

    /**
     * LitePal takes a field named id as the row's generated key and fills it when the row is
     * saved.
     */
    private int id;
    /**
     * type is plain text; a query that filters on it finds a row only if it uses exactly the
     * string the row was saved with.
     */
    private String type;
    /**
     * goods_id is a String here, so match it with equals, not by number.
     */
    private String goods_id;
    private String goods_code;
    private String goods_name;
    private String goods_img;
    /**
     * All prices are text and may be null or empty; parse them before any arithmetic, for example
     * with new BigDecimal("25.00").
     */
    private String goods_price;
    private String costPrice;
    private String lastPrice;
    private String levelMoney1;
    private String levelMoney2;
    private String levelMoney3;
    /**
     * The colour list and the size list are each one text column; an id and its name line up only
     * if both strings were built in the same order.
     */
    private String goodsColorIds;
    private String goodsColorNames;
    private String goodsSizeIds;
    private String goodsSizeNames;
    /**
     * depot replaces the whole grid at once: changing one size cell means parsing, editing and
     * re-serializing the full StockBean.
     */
    private String depot;  //StockBean JSON
    /**
     * With LitePal's update or updateAll, setting a boolean back to false counts as a default
     * value and is skipped; setToDefault with the column name is needed for that.
     */
    private boolean goods_del;
    private boolean status;
    private boolean price_status;
    private boolean colorIsTop;
    private boolean lockColor;
    private boolean lockSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getLevelMoney1() {
        return levelMoney1;
    }

    public void setLevelMoney1(String levelMoney1) {
        this.levelMoney1 = levelMoney1;
    }

    public String getLevelMoney2() {
        return levelMoney2;
    }

    public void setLevelMoney2(String levelMoney2) {
        this.levelMoney2 = levelMoney2;
    }

    public String getLevelMoney3() {
        return levelMoney3;
    }

    public void setLevelMoney3(String levelMoney3) {
        this.levelMoney3 = levelMoney3;
    }

    public String getGoodsColorIds() {
        return goodsColorIds;
    }

    public void setGoodsColorIds(String goodsColorIds) {
        this.goodsColorIds = goodsColorIds;
    }

    public String getGoodsColorNames() {
        return goodsColorNames;
    }

    public void setGoodsColorNames(String goodsColorNames) {
        this.goodsColorNames = goodsColorNames;
    }

    public String getGoodsSizeIds() {
        return goodsSizeIds;
    }

    public void setGoodsSizeIds(String goodsSizeIds) {
        this.goodsSizeIds = goodsSizeIds;
    }

    public String getGoodsSizeNames() {
        return goodsSizeNames;
    }

    public void setGoodsSizeNames(String goodsSizeNames) {
        this.goodsSizeNames = goodsSizeNames;
    }

    public String getDepot() {
        return depot;
    }

    public void setDepot(String depot) {
        this.depot = depot;
    }

    public boolean isGoods_del() {
        return goods_del;
    }

    public void setGoods_del(boolean goods_del) {
        this.goods_del = goods_del;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isPrice_status() {
        return price_status;
    }

    public void setPrice_status(boolean price_status) {
        this.price_status = price_status;
    }

    public boolean isColorIsTop() {
        return colorIsTop;
    }

    public void setColorIsTop(boolean colorIsTop) {
        this.colorIsTop = colorIsTop;
    }

    public boolean isLockColor() {
        return lockColor;
    }

    public void setLockColor(boolean lockColor) {
        this.lockColor = lockColor;
    }

    public boolean isLockSize() {
        return lockSize;
    }

    public void setLockSize(boolean lockSize) {
        this.lockSize = lockSize;
    }
}
