/*
 * Stores one log line as action text, time, operator and an int type, plus two change ids. Every
 * field is a plain value with a getter and a setter, and none refers to another class.
 */
package com.calvevia.app.mvp.model.bean;

/**
 * One line of the operation log of a bill or goods item.
 */
public class LogBean {

    private String action;
    private String createTime;
    private int logType;
    private String operator;
    /**
     * purchaseBillChangeId and sellBillChangeId are separate ints. An id that is never set reads
     * 0, which cannot be told apart from a real id of 0.
     */
    private int purchaseBillChangeId;
    private int sellBillChangeId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getPurchaseBillChangeId() {
        return purchaseBillChangeId;
    }

    public void setPurchaseBillChangeId(int purchaseBillChangeId) {
        this.purchaseBillChangeId = purchaseBillChangeId;
    }

    public int getSellBillChangeId() {
        return sellBillChangeId;
    }

    public void setSellBillChangeId(int sellBillChangeId) {
        this.sellBillChangeId = sellBillChangeId;
    }
}
