/*
 * Holds one print bill as plain getter/setter data with no logic, in the no-argument JavaBean
 * shape that JSON binding such as fastjson fills property by property. The top level pairs an int
 * code and msg text with the list of goods rows and one shop block. Each DataBean keeps its grid
 * as two label lists plus a JSONObject keyed by their pairs, alongside counts and BigDecimal
 * totals; TempBean nests CodeListBean entries. Getters return the stored objects themselves, so
 * editing a returned list edits the bean.
 */
package com.calvevia.app.print;

import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.util.List;

/**
 * A bill as print/getPrintData renders it: goods rows with their colour x size grid, and the shop's
 * name, phone and QR entries (temp).
 */
public class PrintBeanTwo {

    /**
     * Primitive, so it reads 0 when never set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs; the given list is stored as is, not copied.
     */
    private List<DataBean> data;
    private TempBean temp;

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

    public TempBean getTemp() {
        return temp;
    }

    public void setTemp(TempBean temp) {
        this.temp = temp;
    }

    /**
     * One goods row: colorList and sizeList are the grid axes, and a cell is read from specMap by
     * joining its labels, e.g. colour "Red" with size "M" gives key "Red-M".
     */
    public static class DataBean {

        private String goodsNo;
        private String goodsName;
        private List<String> colorList;
        private List<String> sizeList;
        private JSONObject specMap;  //"colour-size" -> quantity
        /**
         * Plain int, so a missing value reads as 0, while the BigDecimal fields beside it stay
         * null.
         */
        private int goodsNumCount;
        /**
         * BigDecimal keeps prices as exact decimals, with no binary rounding of values such as
         * 0.1.
         */
        private BigDecimal goodsUnitPrice;
        private BigDecimal goodsUnitPriceCount;
        private BigDecimal goodsAllPriceCount;
        private String unSelect;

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

        public List<String> getColorList() {
            return colorList;
        }

        public void setColorList(List<String> colorList) {
            this.colorList = colorList;
        }

        public List<String> getSizeList() {
            return sizeList;
        }

        public void setSizeList(List<String> sizeList) {
            this.sizeList = sizeList;
        }

        public JSONObject getSpecMap() {
            return specMap;
        }

        public void setSpecMap(JSONObject specMap) {
            this.specMap = specMap;
        }

        public int getGoodsNumCount() {
            return goodsNumCount;
        }

        public void setGoodsNumCount(int goodsNumCount) {
            this.goodsNumCount = goodsNumCount;
        }

        public BigDecimal getGoodsUnitPrice() {
            return goodsUnitPrice;
        }

        public void setGoodsUnitPrice(BigDecimal goodsUnitPrice) {
            this.goodsUnitPrice = goodsUnitPrice;
        }

        public BigDecimal getGoodsUnitPriceCount() {
            return goodsUnitPriceCount;
        }

        public void setGoodsUnitPriceCount(BigDecimal goodsUnitPriceCount) {
            this.goodsUnitPriceCount = goodsUnitPriceCount;
        }

        public BigDecimal getGoodsAllPriceCount() {
            return goodsAllPriceCount;
        }

        public void setGoodsAllPriceCount(BigDecimal goodsAllPriceCount) {
            this.goodsAllPriceCount = goodsAllPriceCount;
        }

        public String getUnSelect() {
            return unSelect;
        }

        public void setUnSelect(String unSelect) {
            this.unSelect = unSelect;
        }
    }

    public static class TempBean {

        private String businessName;
        private String contactNumber;
        /**
         * Null until setCodeList runs; stored as given, so entry order is the caller's.
         */
        private List<CodeListBean> codeList;

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public List<CodeListBean> getCodeList() {
            return codeList;
        }

        public void setCodeList(List<CodeListBean> codeList) {
            this.codeList = codeList;
        }

        public static class CodeListBean {

            private String codeContent;
            private String codeDepict;
            /**
             * Primitive flag, false when never set.
             */
            private boolean isSelect;

            public String getCodeContent() {
                return codeContent;
            }

            public void setCodeContent(String codeContent) {
                this.codeContent = codeContent;
            }

            public String getCodeDepict() {
                return codeDepict;
            }

            public void setCodeDepict(String codeDepict) {
                this.codeDepict = codeDepict;
            }

            /**
             * Named isIsSelect so JavaBean rules derive the property isSelect, matching the field
             * and setIsSelect; a getter named isSelect() would give a property called select.
             */
            public boolean isIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
