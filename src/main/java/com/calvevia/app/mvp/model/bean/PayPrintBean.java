/*
 * Holds a reply whose data is a bare list of printer offers, each with name, image, current and
 * original price, plus a selection flag; values pass through the getters and setters unchanged.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * Printers offered for sale.
 */
public class PayPrintBean {

    private int code;
    private String msg;
    /**
     * Null until set; unlike the paged replies there is no total, so the list size is the only
     * count.
     */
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

        private String printerName;
        private String img;
        /**
         * Prices are Strings kept as given; any sum or comparison first needs parsing, which fails
         * on text that is not a number.
         */
        private String currentPrice;
        private String originalCost;
        /**
         * False until setStatus_sel is called; nothing here clears the flag on other rows when one
         * row is set true.
         */
        private boolean status_sel;

        public String getPrinterName() {
            return printerName;
        }

        public void setPrinterName(String printerName) {
            this.printerName = printerName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public boolean isStatus_sel() {
            return status_sel;
        }

        public void setStatus_sel(boolean status_sel) {
            this.status_sel = status_sel;
        }
    }
}
