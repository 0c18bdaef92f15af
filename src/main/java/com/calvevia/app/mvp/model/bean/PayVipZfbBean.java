package com.calvevia.app.mvp.model.bean;

/**
 * Reply to an order (pay/createOrder, hardware/createOrder): data is the Alipay order string or
 * the WeChat pay parameters as JSON text; temp is the order number, or null when the order was
 * paid with diamonds alone.
 */
public class PayVipZfbBean {

    private int code;
    private String msg;
    private String data;
    private Object temp;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Object getTemp() {
        return temp;
    }

    public void setTemp(Object temp) {
        this.temp = temp;
    }
}
