/*
 * Stores one address as a LitePal row, filled as the picker moves down from province to street,
 * with each place name beside its code. LitePal derives the table from these fields, so renaming
 * or retyping a field changes the stored column.
 */
package com.calvevia.app.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

/**
 * An address entered for a new client or supplier, kept locally by LitePal until it is saved.
 */
public class AddAddressBean extends LitePalSupport {

    /**
     * LitePal treats a field named id as the row key and fills it on save, so it reads 0 on an
     * object not yet saved.
     */
    private int id;
    /**
     * Each level keeps its name and code together. Here area and location take the places that
     * BookEditAddressBean gives to district and detailAddress, so copying between the two classes
     * has to be done field by field.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    private String street;
    private String streetCode;
    private String location;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
