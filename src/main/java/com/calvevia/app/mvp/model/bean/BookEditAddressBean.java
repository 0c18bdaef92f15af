/*
 * One stored delivery address of a client or supplier: an id, each level from province to street
 * as a name with its code, and a free-text detailAddress. It mirrors AddAddressBean, but the
 * fields are named district and detailAddress instead of area and location.
 */
package com.calvevia.app.mvp.model.bean;

/**
 * A delivery address of a client or supplier as the server keeps it.
 */
public class BookEditAddressBean {

    /**
     * Server-side key of this address. It stays 0 when never set, so 0 cannot tell an unsaved
     * address from a missing id.
     */
    private int id;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    /**
     * Each name travels with its code. Changing a name without its code leaves the two describing
     * different places.
     */
    private String district;
    private String districtCode;
    private String street;
    private String streetCode;
    private String detailAddress;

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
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

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
