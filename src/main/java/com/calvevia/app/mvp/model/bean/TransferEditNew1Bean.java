/*
 * Holds one persisted row per edited goods item through LitePal. It keeps the goods id and count,
 * prices held as text, a depot id, a type tag, two flags, and the goods detail list stored as one
 * string rather than as a related table. The type and goodsId columns carry @Column(index = true),
 * so LitePal indexes them for lookups by those values. toString prints most fields but leaves out
 * type, colorIsTop and addSuppliers.
 */
package com.calvevia.app.mvp.model.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class TransferEditNew1Bean extends LitePalSupport {
    @Column(index = true)
    private String type;

    public boolean isColorIsTop() {
        return colorIsTop;
    }

    public void setColorIsTop(boolean colorIsTop) {
        this.colorIsTop = colorIsTop;
    }

    private boolean colorIsTop;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAddSuppliers() {
        return addSuppliers;
    }

    public void setAddSuppliers(boolean addSuppliers) {
        this.addSuppliers = addSuppliers;
    }

    /**
     * Explicitly false, the same as the boolean default, so a new row starts without this flag
     * set.
     */
    private boolean addSuppliers=false;
    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    private String depot_id;

    private int goodsCount;
    @Column(index = true)
    private String goodsId;
    /**
     * Money values are Strings here, unlike the Object-typed prices in TransferDetailsBean, so any
     * conversion happens before the setter is called.
     */
    private String goodsSellMoney;
    private boolean isDelete;
    private String retailPrice;

    /**
     * Held as a single string column, so any list it describes must be turned into text and read
     * back by callers.
     */
    private String transferBillGoodsDetailList;

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSellMoney() {
        return goodsSellMoney;
    }

    public void setGoodsSellMoney(String goodsSellMoney) {
        this.goodsSellMoney = goodsSellMoney;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setTransferBillGoodsDetailList(String transferBillGoodsDetailList) {
        this.transferBillGoodsDetailList = transferBillGoodsDetailList;
    }

    public String getTransferBillGoodsDetailList() {
        return transferBillGoodsDetailList;
    }

    @Override
    public String toString() {
        // Wraps the string fields in quotes, so a null one prints as 'null'.
        return "TransferEditNew1Bean{" +
                "goodsCount=" + goodsCount +
                ", goodsId='" + goodsId + '\'' +
                ", goodsSellMoney='" + goodsSellMoney + '\'' +
                ", isDelete=" + isDelete +
                ", retailPrice='" + retailPrice + '\'' +
                ", depot_id='" + depot_id + '\'' +
                ", transferBillGoodsDetailList='" + transferBillGoodsDetailList + '\'' +
                '}';
    }
}
