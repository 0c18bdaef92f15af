/*
 * Holds a customer or supplier listing grouped by place. The top level keeps an int num beside
 * parentList. Each ParentListBean pairs an area-and-street text and a province-and-city text with
 * the ListBean records in that group. Each ListBean is one record with name, phone, level, type,
 * opening money, shop name and the shop address split into province, city, district, street and
 * detail. None of the classes compute or check anything, so any grouping or counting is done by
 * whoever fills them.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

public class ClientCountBean {

    /**
     * num is not derived from parentList; it holds whatever value was set, even if the lists hold
     * a different number of records.
     */
    private int num;
    private List<ParentListBean> parentList;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<ParentListBean> getParentList() {
        return parentList;
    }

    public void setParentList(List<ParentListBean> parentList) {
        this.parentList = parentList;
    }

    /**
     * One place group. Its two labels are single combined strings, not split into parts like the
     * shop address fields in ListBean.
     */
    public static class ParentListBean {

        private String areaAndStreet;
        private String provinceAndCity;
        /**
         * This is null until set, so code walking from parentList down to records must check for
         * null at each level.
         */
        private List<ListBean> list;

        public String getAreaAndStreet() {
            return areaAndStreet;
        }

        public void setAreaAndStreet(String areaAndStreet) {
            this.areaAndStreet = areaAndStreet;
        }

        public String getProvinceAndCity() {
            return provinceAndCity;
        }

        public void setProvinceAndCity(String provinceAndCity) {
            this.provinceAndCity = provinceAndCity;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One customer or supplier record inside a place group.
         */
        public static class ListBean {

            private int id;
            private int userId;
            private String customerSuppliersName;
            /**
             * This is kept beside customerSuppliersName as a separate string; nothing here derives
             * one from the other, so changing the name does not update it.
             */
            private String customerSuppliersNameSzm;
            /**
             * Like customerSuppliersNameSzm, this is set on its own and is never computed from the
             * name.
             */
            private String nameFirstCharSzm;
            private String customerSuppliersPhone;
            /**
             * customerLevel and customerSuppliersType are raw ints; their allowed values are not
             * defined or checked in this class.
             */
            private int customerLevel;
            private int customerSuppliersType;
            /**
             * startMoneyStatus and startMoney are independent ints, so setting one leaves the
             * other as it was. As an int, startMoney holds whole numbers only.
             */
            private int startMoneyStatus;
            private int startMoney;
            private String logisticsCompany;
            private String shopName;
            /**
             * The shop address is stored in five parts, from province down to the detail address;
             * joining them for display is left to callers.
             */
            private String customerShopProvince;
            private String customerShopCity;
            private String customerShopDistrict;
            private String customerShopStreet;
            private String customerShopDetailAddress;
            /**
             * createTime is kept as text, with no parsing or format check.
             */
            private String createTime;
            /**
             * A plain flag that is false on a new object until setStatus is called.
             */
            private boolean status;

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

            public String getCustomerSuppliersNameSzm() {
                return customerSuppliersNameSzm;
            }

            public void setCustomerSuppliersNameSzm(String customerSuppliersNameSzm) {
                this.customerSuppliersNameSzm = customerSuppliersNameSzm;
            }

            public String getNameFirstCharSzm() {
                return nameFirstCharSzm;
            }

            public void setNameFirstCharSzm(String nameFirstCharSzm) {
                this.nameFirstCharSzm = nameFirstCharSzm;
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

            public int getCustomerSuppliersType() {
                return customerSuppliersType;
            }

            public void setCustomerSuppliersType(int customerSuppliersType) {
                this.customerSuppliersType = customerSuppliersType;
            }

            public int getStartMoneyStatus() {
                return startMoneyStatus;
            }

            public void setStartMoneyStatus(int startMoneyStatus) {
                this.startMoneyStatus = startMoneyStatus;
            }

            public int getStartMoney() {
                return startMoney;
            }

            public void setStartMoney(int startMoney) {
                this.startMoney = startMoney;
            }

            public String getLogisticsCompany() {
                return logisticsCompany;
            }

            public void setLogisticsCompany(String logisticsCompany) {
                this.logisticsCompany = logisticsCompany;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getCustomerShopProvince() {
                return customerShopProvince;
            }

            public void setCustomerShopProvince(String customerShopProvince) {
                this.customerShopProvince = customerShopProvince;
            }

            public String getCustomerShopCity() {
                return customerShopCity;
            }

            public void setCustomerShopCity(String customerShopCity) {
                this.customerShopCity = customerShopCity;
            }

            public String getCustomerShopDistrict() {
                return customerShopDistrict;
            }

            public void setCustomerShopDistrict(String customerShopDistrict) {
                this.customerShopDistrict = customerShopDistrict;
            }

            public String getCustomerShopStreet() {
                return customerShopStreet;
            }

            public void setCustomerShopStreet(String customerShopStreet) {
                this.customerShopStreet = customerShopStreet;
            }

            public String getCustomerShopDetailAddress() {
                return customerShopDetailAddress;
            }

            public void setCustomerShopDetailAddress(String customerShopDetailAddress) {
                this.customerShopDetailAddress = customerShopDetailAddress;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
