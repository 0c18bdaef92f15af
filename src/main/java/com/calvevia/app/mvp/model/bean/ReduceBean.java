/*
 * Plain data holder for one bill row: identifiers, customer and salesperson names, a double
 * amountReal, date strings and five *Pay amounts. The *Pay amounts are kept as Object and only
 * turned into text on read. Each of their getters blanks an exact "0" and otherwise parses the
 * value's text as a double and hands it to RxStTool.Twoplaces. Every other getter returns its
 * field exactly as it was set.
 */
package com.calvevia.app.mvp.model.bean;

import com.calvevia.app.utils.RxStTool;

public class ReduceBean {

    private String createTime;
    private int id;
    private String billNo;
    private int userId;
    private int customerId;
    private String customerName;
    private double amountReal;
    private String moneyDate;
    /**
     * The five *Pay fields are Object. The int setters box into Integer, whose text for zero is
     * exactly "0", which is the only text the getters blank. If a field holds a Double zero, its
     * text is "0.0" and it is formatted instead.
     */
    private Object wxPay;
    private Object aliPay;
    private Object bankPay;
    private Object cashPay;
    private Object otherPay;
    private String billRemark;
    private int salesPeoperId;
    private String salesPeoperName;
    private String auditTime;

    private String suppliersName;

    public String getSuppliersName() {
        return suppliersName;
    }

    public void setSuppliersName(String suppliersName) {
        this.suppliersName = suppliersName;
    }

    // A zero amount is shown as an empty string, otherwise formatted to two decimal places
    public String getOtherPay() {
        // otherPay must be set before this runs, since its toString is called directly. A value
        // whose text is not a number makes Double.parseDouble throw NumberFormatException.
        if (otherPay.toString().equals("0")) {
            return "";
        }
        return RxStTool.Twoplaces(Double.parseDouble(otherPay.toString()));
    }

    /**
     * Unlike the other four *Pay setters, this one accepts any Object, so the value's text, not
     * its type, decides which branch the getter takes.
     */
    public void setOtherPay(Object otherPay) {
        this.otherPay = otherPay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public double getAmountReal() {
        return amountReal;
    }

    public void setAmountReal(double amountReal) {
        this.amountReal = amountReal;
    }

    public String getMoneyDate() {
        return moneyDate;
    }

    public void setMoneyDate(String moneyDate) {
        this.moneyDate = moneyDate;
    }

    public String getWxPay() {
        // Example: after setWxPay(0) the text is "0" and the result is "". After setWxPay(25) the
        // text "25" is parsed to 25.0 and passed to RxStTool.Twoplaces.
        if (wxPay.toString().equals("0")) {
            return "";
        }
        return RxStTool.Twoplaces(Double.parseDouble(wxPay.toString()));
    }

    /**
     * Takes an int, so a fractional amount cannot enter through this setter.
     */
    public void setWxPay(int wxPay) {
        this.wxPay = wxPay;
    }

    public String getAliPay() {
        if (aliPay.toString().equals("0")) {
            return "";
        }
        return RxStTool.Twoplaces(Double.parseDouble(aliPay.toString()));
    }

    public void setAliPay(int aliPay) {
        this.aliPay = aliPay;
    }

    public String getBankPay() {
        if (bankPay.toString().equals("0")) {
            return "";
        }
        return RxStTool.Twoplaces(Double.parseDouble(bankPay.toString()));
    }

    public void setBankPay(int bankPay) {
        this.bankPay = bankPay;
    }

    public String getCashPay() {
        if (cashPay.toString().equals("0")) {
            return "";
        }
        return RxStTool.Twoplaces(Double.parseDouble(cashPay.toString()));
    }

    public void setCashPay(int cashPay) {
        this.cashPay = cashPay;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public int getSalesPeoperId() {
        return salesPeoperId;
    }

    public void setSalesPeoperId(int salesPeoperId) {
        this.salesPeoperId = salesPeoperId;
    }

    public String getSalesPeoperName() {
        return salesPeoperName;
    }

    public void setSalesPeoperName(String salesPeoperName) {
        this.salesPeoperName = salesPeoperName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }
}
