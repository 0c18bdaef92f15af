/*
 * Row of bill figures that LitePal can persist, since it extends LitePalSupport, and that can also
 * go through Java serialization. Every money and count value is a String, so any arithmetic needs
 * the caller to parse it first. Only billId and sales_id are ints.
 */
package com.calvevia.app.mvp.model.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class SalesAddBean extends LitePalSupport implements Serializable {

    /**
     * sales_id :编号id
     * billNo : 单号
     * unOverMoney : 待退款/待收款/待付款
     * billId : 账单b_id
     * sellOrPurchaseMoney: 退货总金额,销售退货开单/采购退货开单
     * sellOrPurchaseNum : 总数量
     * amountReal : 实付
     * preferential : 优惠
     */

    private int sales_id;
    private String billNo;
    private String unOverMoney;
    private int billId;
    /**
     * Kept as a String like the other amounts, so a null or non-numeric value is stored as is. No
     * range or format is checked here.
     */
    private String sellOrPurchaseMoney;
    private String sellOrPurchaseNum;
    private String amountReal;
    private String preferential;

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public String getSellOrPurchaseMoney() {
        return sellOrPurchaseMoney;
    }

    public void setSellOrPurchaseMoney(String sellOrPurchaseMoney) {
        this.sellOrPurchaseMoney = sellOrPurchaseMoney;
    }

    public String getSellOrPurchaseNum() {
        return sellOrPurchaseNum;
    }

    public void setSellOrPurchaseNum(String sellOrPurchaseNum) {
        this.sellOrPurchaseNum = sellOrPurchaseNum;
    }

    public String getAmountReal() {
        return amountReal;
    }

    public void setAmountReal(String amountReal) {
        this.amountReal = amountReal;
    }

    public String getPreferential() {
        return preferential;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    public int getSales_id() {
        return sales_id;
    }

    public void setSales_id(int sales_id) {
        this.sales_id = sales_id;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getUnOverMoney() {
        return unOverMoney;
    }

    public void setUnOverMoney(String unOverMoney) {
        this.unOverMoney = unOverMoney;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so a null field prints as 'null'
        // and an empty one as ''. For example, billNo "B1" and billId 7 give billNo='B1',
        // billId=7.
        return "SalesAddBean{" +
                "sales_id=" + sales_id +
                ", billNo='" + billNo + '\'' +
                ", unOverMoney='" + unOverMoney + '\'' +
                ", billId=" + billId +
                ", sellOrPurchaseMoney='" + sellOrPurchaseMoney + '\'' +
                ", sellOrPurchaseNum='" + sellOrPurchaseNum + '\'' +
                ", amountReal='" + amountReal + '\'' +
                ", preferential='" + preferential + '\'' +
                '}';
    }
}
