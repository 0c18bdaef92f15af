/*
 * Stores a goods item's quantities as they stood before a bill was edited, as a local LitePal row.
 * The row holds the store id, the item's identity and price, and the quantity grid itself as
 * StockBean JSON in depot. It shares most columns with TransferBean, but LitePal maps each class
 * to its own table, so the two sets of rows stay apart.
 */
package com.calvevia.app.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

/**
 * The quantities a goods item had before a bill was edited, kept locally by LitePal; depot holds them
 * as StockBean JSON.
 */
public class TransferEditOldBean extends LitePalSupport {

    /**
     * LitePal fills this as the row's generated key on save.
     */
    private int id;
    private String type;
    /**
     * depot_id names the store as text; depot, despite the similar name, holds the quantity grid
     * JSON.
     */
    private String depot_id;
    private String goods_id;
    private String goods_code;
    private String goods_name;
    private String goods_img;
    private String goods_price;
    /**
     * Read it by parsing into a StockBean; saving an edited grid means serializing the whole
     * StockBean back.
     */
    private String depot;  //StockBean JSON
    private boolean goods_del;
    private boolean colorIsTop;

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

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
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

    public boolean isColorIsTop() {
        return colorIsTop;
    }

    public void setColorIsTop(boolean colorIsTop) {
        this.colorIsTop = colorIsTop;
    }
}
