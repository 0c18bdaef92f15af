package com.calvevia.app.mvp.model.bean;

/**
 * A row of the client / supplier book: id, name (city), level and whether it is a walk-in client.
 */
public class CityBean {

    private int id;
    private String city;
    private int customerLevel;
    private boolean hasTempBill;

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
}
