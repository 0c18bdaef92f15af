/*
 * Holds one page of report rows that mix customer, supplier, goods, brand, category and sell or
 * purchase figures. CompositeBean wraps a PageInfoBean, which has a total and a list of ListBean
 * rows. Most ListBean getters turn stored values into display text. Object fields give "" for null
 * and their toString otherwise, empty names give a placeholder, sell numbers lose a trailing ".0",
 * and sell money is formatted through RxStTool.Twoplaces. Code reading these rows therefore gets
 * Strings, even for fields that were set as numbers.
 */
package com.calvevia.app.mvp.model.bean;

import com.calvevia.app.utils.RxStTool;

import java.util.List;

public class CompositeBean {

    private PageInfoBean pageInfo;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfoBean {

        /**
         * total is a separate count from list.size(), and the two are not kept in step here.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int customerId;
            private String customerName;
            /**
             * The fields typed Object accept any value. Their getters return "" for null and
             * toString() otherwise, so a stored 5 reads back as "5".
             */
            private Object suppliersId;
            private Object suppliersName;
            private String goodsNo;
            private String goodsName;
            private String goodsMainImg;
            private Object brandId;
            private String brandName;
            private Object categoryLevel1Id;
            private String categoryLevel1Name;
            private Object billNo;
            private Object sellNum;
            private Object sellMoney;
            private Object purchaseNum;
            private Object purchaseMoney;
            private Object auditTime;
            private boolean status;

            /**
             * Returns the opposite of the stored flag. After setStatus(true), isStatus() gives
             * false, and a new row with the default false gives true.
             */
            public boolean isStatus() {
                return !status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getAuditTime() {
                return auditTime == null ? "" : auditTime.toString();
            }

            public void setAuditTime(Object auditTime) {
                this.auditTime = auditTime;
            }

            public int getCustomerId() {
                return customerId;
            }

            public void setCustomerId(int customerId) {
                this.customerId = customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getSuppliersId() {
                return suppliersId == null ? "" : suppliersId.toString();
            }

            public void setSuppliersId(Object suppliersId) {
                this.suppliersId = suppliersId;
            }

            public String getSuppliersName() {
                return suppliersName == null ? "" : suppliersName.toString();
            }

            public void setSuppliersName(Object suppliersName) {
                this.suppliersName = suppliersName;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public void setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsMainImg() {
                return goodsMainImg;
            }

            public void setGoodsMainImg(String goodsMainImg) {
                this.goodsMainImg = goodsMainImg;
            }

            public String getBrandId() {
                return brandId == null ? "" : brandId.toString();
            }

            public void setBrandId(Object brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                // A null or empty name is shown as "无".
                return brandName == null || brandName.equals("") ? "无" : brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getCategoryLevel1Id() {
                return categoryLevel1Id == null ? "" : categoryLevel1Id.toString();
            }

            public void setCategoryLevel1Id(Object categoryLevel1Id) {
                this.categoryLevel1Id = categoryLevel1Id;
            }

            public String getCategoryLevel1Name() {
                // Same rule as getBrandName: a null or empty value becomes "无".
                return categoryLevel1Name == null || categoryLevel1Name.equals("") ? "无" : categoryLevel1Name;
            }

            public void setCategoryLevel1Name(String categoryLevel1Name) {
                this.categoryLevel1Name = categoryLevel1Name;
            }

            public String getBillNo() {
                return billNo == null ? "" : billNo.toString();
            }

            public void setBillNo(Object billNo) {
                this.billNo = billNo;
            }

            public String getSellNum() {

                // Deletes a trailing ".0" from the text, so a stored 12.0 reads "12". An Integer from
                // setSellNum has no ".0" and comes back unchanged.
                return sellNum != null ? sellNum.toString().replaceAll("\\.0$", "") : "";
            }

            public void setSellNum(int sellNum) {
                this.sellNum = sellNum;
            }

            /**
             * The value goes through its text and Double.parseDouble before formatting, so a value
             * from setSellMoney(25) is passed on as 25.0. If the stored value's text is not a
             * number, parseDouble throws NumberFormatException.
             */
            public String getSellMoney() {
                return sellMoney == null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(sellMoney.toString())));
            }

            /**
             * Stores a boxed Integer in the Object field; getSellMoney reads it back by parsing
             * its text, not by a cast.
             */
            public void setSellMoney(int sellMoney) {
                this.sellMoney = sellMoney;
            }

            /**
             * Unlike getSellNum, this removes no trailing ".0", so a stored 12.0 reads "12.0".
             */
            public String getPurchaseNum() {
                return purchaseNum == null ? "" : purchaseNum.toString();
            }

            public void setPurchaseNum(Object purchaseNum) {
                this.purchaseNum = purchaseNum;
            }

            /**
             * Returns the raw text with no two-place formatting, unlike getSellMoney.
             */
            public String getPurchaseMoney() {
                return purchaseMoney == null ? "" : purchaseMoney.toString();
            }

            public void setPurchaseMoney(Object purchaseMoney) {
                this.purchaseMoney = purchaseMoney;
            }
        }
    }
}
