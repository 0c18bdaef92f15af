/*
 * Holds the full record of one client or supplier as a flat object with a list of addresses.
 * Identity and contact fields, the opening balance with its status code, and the accumulated
 * account with its type code are plain values. So are this year's sales and purchases and the
 * counts of temp bills and open tasks, with no logic between any of them. Both this class and its
 * address type implement Serializable, so the whole object graph can be written with Java
 * serialization.
 */
package com.calvevia.app.mvp.model.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The detail of a client or supplier: identity, opening balance, running totals and open bills.
 */
public class ClientInfoBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes it, and copies serialized before the change then fail
     * to read.
     */
    private int id;
    private String customerSuppliersName;
    private String customerSuppliersPhone;
    private int customerLevel;
    private String shopName;
    private String logisticsCompany;  //物流公司, a JSON array of names
    private boolean status;
    /**
     * An int code that qualifies startMoney, whose values are not defined in this class; the
     * amount itself is a BigDecimal that is null when absent.
     */
    private int startMoneyStatus;
    private BigDecimal startMoney;
    /**
     * Pairs with accumulativeAccount the way startMoneyStatus pairs with startMoney: a code beside
     * an exact decimal amount.
     */
    private int accumulativeType;
    private BigDecimal accumulativeAccount;
    private BigDecimal thisYearSellMoney;
    private BigDecimal thisYearPurchaseMoney;
    /**
     * The four counts below default to 0 when absent, so a 0 cannot be told apart from a missing
     * value.
     */
    private int sellPurchaseTempBillCount;
    private int refundTempBillCount;
    private int unOverSellPurchaseTaskCount;
    private int unOverRefundTaskCount;
    /**
     * For the enclosing object to serialize, the list implementation and every element must be
     * Serializable. CustomerAddressListBean is, and so is an ArrayList, while a null list is
     * simply written as null.
     */
    private List<CustomerAddressListBean> customerAddressList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomerSuppliersName() {
        return customerSuppliersName;
    }

    public void setCustomerSuppliersName(String customerSuppliersName) {
        this.customerSuppliersName = customerSuppliersName;
    }

    public String getCustomerSuppliersPhone() {
        return customerSuppliersPhone;
    }

    public void setCustomerSuppliersPhone(String customerSuppliersPhone) {
        this.customerSuppliersPhone = customerSuppliersPhone;
    }

    public int getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(int customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getStartMoneyStatus() {
        return startMoneyStatus;
    }

    public void setStartMoneyStatus(int startMoneyStatus) {
        this.startMoneyStatus = startMoneyStatus;
    }

    public BigDecimal getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(BigDecimal startMoney) {
        this.startMoney = startMoney;
    }

    public int getAccumulativeType() {
        return accumulativeType;
    }

    public void setAccumulativeType(int accumulativeType) {
        this.accumulativeType = accumulativeType;
    }

    public BigDecimal getAccumulativeAccount() {
        return accumulativeAccount;
    }

    public void setAccumulativeAccount(BigDecimal accumulativeAccount) {
        this.accumulativeAccount = accumulativeAccount;
    }

    public BigDecimal getThisYearSellMoney() {
        return thisYearSellMoney;
    }

    public void setThisYearSellMoney(BigDecimal thisYearSellMoney) {
        this.thisYearSellMoney = thisYearSellMoney;
    }

    public BigDecimal getThisYearPurchaseMoney() {
        return thisYearPurchaseMoney;
    }

    public void setThisYearPurchaseMoney(BigDecimal thisYearPurchaseMoney) {
        this.thisYearPurchaseMoney = thisYearPurchaseMoney;
    }

    public int getSellPurchaseTempBillCount() {
        return sellPurchaseTempBillCount;
    }

    public void setSellPurchaseTempBillCount(int sellPurchaseTempBillCount) {
        this.sellPurchaseTempBillCount = sellPurchaseTempBillCount;
    }

    public int getRefundTempBillCount() {
        return refundTempBillCount;
    }

    public void setRefundTempBillCount(int refundTempBillCount) {
        this.refundTempBillCount = refundTempBillCount;
    }

    public int getUnOverSellPurchaseTaskCount() {
        return unOverSellPurchaseTaskCount;
    }

    public void setUnOverSellPurchaseTaskCount(int unOverSellPurchaseTaskCount) {
        this.unOverSellPurchaseTaskCount = unOverSellPurchaseTaskCount;
    }

    public int getUnOverRefundTaskCount() {
        return unOverRefundTaskCount;
    }

    public void setUnOverRefundTaskCount(int unOverRefundTaskCount) {
        this.unOverRefundTaskCount = unOverRefundTaskCount;
    }

    public List<CustomerAddressListBean> getCustomerAddressList() {
        return customerAddressList;
    }

    public void setCustomerAddressList(List<CustomerAddressListBean> customerAddressList) {
        this.customerAddressList = customerAddressList;
    }

    /**
     * Address parts run from province down to detailAddress as separate strings; the class does
     * not join them, so callers build any combined line themselves.
     */
    public static class CustomerAddressListBean implements Serializable {

        private String province;
        private String city;
        private String district;
        private String street;
        private String detailAddress;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }
    }
}
