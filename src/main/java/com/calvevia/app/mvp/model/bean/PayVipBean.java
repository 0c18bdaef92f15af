/*
 * Holds a reply listing VIP rate options. Each DataBean carries a numeric type, its description,
 * current and original price, discount, renewal and gift texts, a gift tag, a flag for showing the
 * discount tag, and a selection flag. All members are plain stored values with no logic between
 * them.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * The VIP rates on offer.
 */
public class PayVipBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so an unset type reads as 0 and cannot be told apart from a real type 0 when
         * compared.
         */
        private int type;
        private String typeDesc;
        private String currentPrice;
        private String originalCost;
        /**
         * Discount, renewal, gift and giftTag are free text stored as given; nothing here formats
         * or parses them, and each is null when unset.
         */
        private String discount;
        private String renewal;
        private String gift;
        private String giftTag;
        /**
         * Not derived from discount, so the flag can be true while discount is null.
         */
        private boolean showDiscountTag;
        /**
         * Starts false; setting it on one option does not touch the other options in the list.
         */
        private boolean status_sel;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getOriginalCost() {
            return originalCost;
        }

        public void setOriginalCost(String originalCost) {
            this.originalCost = originalCost;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getRenewal() {
            return renewal;
        }

        public void setRenewal(String renewal) {
            this.renewal = renewal;
        }

        public String getGift() {
            return gift;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }

        public String getGiftTag() {
            return giftTag;
        }

        public void setGiftTag(String giftTag) {
            this.giftTag = giftTag;
        }

        public boolean isShowDiscountTag() {
            return showDiscountTag;
        }

        public void setShowDiscountTag(boolean showDiscountTag) {
            this.showDiscountTag = showDiscountTag;
        }

        public boolean isStatus_sel() {
            return status_sel;
        }

        public void setStatus_sel(boolean status_sel) {
            this.status_sel = status_sel;
        }
    }
}
