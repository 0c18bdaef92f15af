/*
 * Holds one customer or supplier choice with its id, user id, name, supplier name, level, a search
 * text and two flags. It implements Serializable so it can be written with Java serialization,
 * which works here because every field is a String, int or boolean.
 */
package com.calvevia.app.mvp.model.bean;

import java.io.Serializable;

public class CustomerBean implements Serializable {

    private boolean hasTempBill;
    private String searchStr;
    /**
     * Starts false for each new object; the constructor does not set it.
     */
    private boolean status=false;
    private int id;
    private int userId;
    private String customerSuppliersName;
    private String suppliersName;
    private int customerLevel;

    public boolean isHasTempBill() {
        return hasTempBill;
    }

    public void setHasTempBill(boolean hasTempBill) {
        this.hasTempBill = hasTempBill;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    /**
     * This is the only constructor, so id, userId and the name must be given. suppliersName and
     * searchStr stay null, customerLevel stays 0 and hasTempBill stays false until their setters
     * run.
     */
    public CustomerBean(int id, int userId, String customerSuppliersName) {
        this.id = id;
        this.userId = userId;
        this.customerSuppliersName = customerSuppliersName;
    }

    public int getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getSuppliersName() {
        return suppliersName;
    }

    public void setSuppliersName(String suppliersName) {
        this.suppliersName = suppliersName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCustomerSuppliersName() {
        return customerSuppliersName;
    }

    public void setCustomerSuppliersName(String customerSuppliersName) {
        this.customerSuppliersName = customerSuppliersName;
    }
}
