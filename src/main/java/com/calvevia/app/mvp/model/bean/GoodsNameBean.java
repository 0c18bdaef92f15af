package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * A reply whose data is a list of strings (uploaded image URLs, goods names).
 */
public class GoodsNameBean {

    private int code;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
