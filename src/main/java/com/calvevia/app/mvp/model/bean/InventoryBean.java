/*
 * Describes one storehouse together with a product count and selection flags for it. Extending
 * LitePalSupport lets the LitePal library save and load it as a database row, and Serializable
 * lets it be written to an object stream. Each field has a plain getter and setter with no checks.
 */
package com.calvevia.app.mvp.model.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class InventoryBean extends LitePalSupport implements Serializable {

    private int id;

    private String storehouseName;

    private String storehouseRemarks;

    private int Inventory_id;//库存id

    private String depot;

    /**
     * The count is kept as text and starts at "0" rather than null, so a bean that is never given
     * a count still reads as zero.
     */
    private String number = "0";//商品数量

    private boolean status;

    private boolean status_sel;

    private boolean isDefault;//是否是默认仓库

    private boolean code_status;//是否有码标识

    public boolean isCode_status() {
        return code_status;
    }

    public void setCode_status(boolean code_status) {
        this.code_status = code_status;
    }

    /**
     * The accessors for isDefault drop the field's is prefix and are named isDefault and
     * setDefault.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getInventory_id() {
        return Inventory_id;
    }

    public void setInventory_id(int inventory_id) {
        Inventory_id = inventory_id;
    }

    public String getDepot() {
        return depot;
    }

    public void setDepot(String depot) {
        this.depot = depot;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isStatus_sel() {
        return status_sel;
    }

    public void setStatus_sel(boolean status_sel) {
        this.status_sel = status_sel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStorehouseName() {
        return storehouseName;
    }

    public void setStorehouseName(String storehouseName) {
        this.storehouseName = storehouseName;
    }

    public String getStorehouseRemarks() {
        return storehouseRemarks;
    }

    public void setStorehouseRemarks(String storehouseRemarks) {
        this.storehouseRemarks = storehouseRemarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Lists id, the names, Inventory_id, depot, number and status only. status_sel, isDefault and
     * code_status are left out, so two beans that differ only in those flags print the same.
     */
    @Override
    public String toString() {
        return "InventoryBean{" +
                "id=" + id +
                ", storehouseName='" + storehouseName + '\'' +
                ", storehouseRemarks='" + storehouseRemarks + '\'' +
                ", Inventory_id=" + Inventory_id +
                ", depot='" + depot + '\'' +
                ", number='" + number + '\'' +
                ", status=" + status +
                '}';
    }
}
