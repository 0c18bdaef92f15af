/*
 * One picker level as the server replies with it: a reply code and message, then that level's
 * places as code and name pairs.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * One level of the province / city / district / street picker.
 */
public class BookAddAddressBean {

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
         * Region codes are strings, unlike the int reply code above, so any leading zeros are kept
         * exactly.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
