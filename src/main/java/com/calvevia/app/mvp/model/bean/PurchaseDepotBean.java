/*
 * Keeps one warehouse of a draft bill as a LitePal row. Because the class extends LitePalSupport,
 * each field maps to a column, and the object can be saved, updated and deleted through LitePal.
 * The warehouse and a single goods line are flat columns, while list stores the warehouse's goods
 * as one JSON string. Changing the goods structure therefore needs no table change, but every
 * reader has to parse that string.
 */
package com.calvevia.app.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A warehouse of a bill being made, kept locally by LitePal until the bill is sent; list holds
 * its goods lines as JSON. type tells which screen the draft belongs to.
 */
public class PurchaseDepotBean extends LitePalSupport {

    /**
     * LitePal treats an int id field as the row key and fills it on save, so a new unsaved object
     * reads 0.
     */
    private int id;
    private String type;
    private String depot_id;
    private String depot_name;
    private String goods_id;
    private String goods_name;
    private String goods_img;
    private String goods_order;
    /**
     * Prices are kept as String columns, so sums or comparisons need parsing first.
     */
    private String goods_price;
    private String list;  //仓库下的商品, JSON
    /**
     * Both flags default to false for a new object and are saved as ordinary columns.
     */
    private boolean status;
    private boolean code_status;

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

    public String getDepot_name() {
        return depot_name;
    }

    public void setDepot_name(String depot_name) {
        this.depot_name = depot_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getGoods_order() {
        return goods_order;
    }

    public void setGoods_order(String goods_order) {
        this.goods_order = goods_order;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isCode_status() {
        return code_status;
    }

    public void setCode_status(boolean code_status) {
        this.code_status = code_status;
    }
}
