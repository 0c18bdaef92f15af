package com.calvevia.app.mvp.model.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

/**
 * A row of the client / supplier book: id, name (city), level, whether it is a walk-in client, and
 * the index letter it is grouped under.
 */
public class CityBean implements ISuspensionInterface {

    private int id;
    private String city;
    private int customerLevel;
    private boolean hasTempBill;
    private String baseIndexTag;  //所属的字母分组, set by the index bar

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    public boolean isHasTempBill() {
        return hasTempBill;
    }

    public void setHasTempBill(boolean hasTempBill) {
        this.hasTempBill = hasTempBill;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
