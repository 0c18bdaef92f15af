package com.calvevia.app.mvp.model.bean;

/**
 * The server's reply wrapper: code (0 = success), msg, data and temp. After a bill is saved temp
 * carries the new bill's id and number. Replies to pay/createOrder, whose temp is the order number
 * string, are read into PayVipZfbBean instead.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public TempBean getTemp() {
        return temp;
    }

    public void setTemp(TempBean temp) {
        this.temp = temp;
    }

    public static class TempBean {
        private String billId;
        private String billNo;

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }
    }
}
