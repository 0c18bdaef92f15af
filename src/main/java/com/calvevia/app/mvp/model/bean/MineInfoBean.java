/*
 * Carries the signed-in user's profile as the Me screen reads it: account identity, admin contact
 * details, membership flags, the diamond balance, today's sales total and a nested hardware
 * delivery address. Each member is a private field behind a plain getter and setter with no checks
 * or conversions, so dates, ids and amounts stay in the form they were set. Booleans default to
 * false and the int userType to 0 when they are never set.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;

/**
 * The signed-in user as "Me" shows it. userType 1 is the main account; vipExpiresDate is the VIP or
 * trial end date.
 */
public class MineInfoBean {

    private String phone;
    private String username;
    private String adminAvatar;
    private String adminNickname;
    private String adminContactNumber;
    /**
     * Compared by value; a never-set userType reads as 0, so a test such as userType == 1 treats
     * an unset user as not the main account.
     */
    private int userType;
    private boolean visitor;
    private boolean vip;
    private boolean recharge;
    /**
     * Stored apart from vipExpiresDate and not derived from it, so a date may be present while
     * showDate is false, or the reverse.
     */
    private boolean showDate;
    /**
     * Kept as text and never parsed here, so any comparison with today needs parsing by the
     * caller; null when unset.
     */
    private String vipExpiresDate;
    /**
     * BigDecimal holds the balance exactly; it is null rather than zero when unset, so adding to
     * it or comparing it needs a null guard.
     */
    private BigDecimal diamond;
    private BigDecimal todaySellMoney;
    /**
     * Null until set; calling getters through it without a check then throws NullPointerException.
     */
    private HardwareReceivingAddressBean hardwareReceivingAddress;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAdminAvatar() {
        return adminAvatar;
    }

    public void setAdminAvatar(String adminAvatar) {
        this.adminAvatar = adminAvatar;
    }

    public String getAdminNickname() {
        return adminNickname;
    }

    public void setAdminNickname(String adminNickname) {
        this.adminNickname = adminNickname;
    }

    public String getAdminContactNumber() {
        return adminContactNumber;
    }

    public void setAdminContactNumber(String adminContactNumber) {
        this.adminContactNumber = adminContactNumber;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isRecharge() {
        return recharge;
    }

    public void setRecharge(boolean recharge) {
        this.recharge = recharge;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public String getVipExpiresDate() {
        return vipExpiresDate;
    }

    public void setVipExpiresDate(String vipExpiresDate) {
        this.vipExpiresDate = vipExpiresDate;
    }

    public BigDecimal getDiamond() {
        return diamond;
    }

    public void setDiamond(BigDecimal diamond) {
        this.diamond = diamond;
    }

    public BigDecimal getTodaySellMoney() {
        return todaySellMoney;
    }

    public void setTodaySellMoney(BigDecimal todaySellMoney) {
        this.todaySellMoney = todaySellMoney;
    }

    public HardwareReceivingAddressBean getHardwareReceivingAddress() {
        return hardwareReceivingAddress;
    }

    public void setHardwareReceivingAddress(HardwareReceivingAddressBean hardwareReceivingAddress) {
        this.hardwareReceivingAddress = hardwareReceivingAddress;
    }

    /**
     * A delivery address split into province, city and area, each as a name plus a String id, with
     * the remaining street part in detailAddress; none of the parts are checked against each
     * other.
     */
    public static class HardwareReceivingAddressBean {

        private String name;
        private String phoneX;
        private String province;
        private String provinceId;
        private String city;
        private String cityId;
        private String area;
        private String areaId;
        private String detailAddress;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneX() {
            return phoneX;
        }

        public void setPhoneX(String phoneX) {
            this.phoneX = phoneX;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }
    }
}
