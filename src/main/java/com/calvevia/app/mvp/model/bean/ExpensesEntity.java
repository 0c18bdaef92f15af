/*
 * Holds one bill row for a list that mixes several row layouts. The constructor fills every field
 * at once, and the public fields and setters allow later edits. getItemType hands the stored Type
 * back to the multi-item adapter so it can choose this row's view. Amounts are kept as BigDecimal
 * and are never checked or computed here, so a null passed to the constructor stays null.
 */
package com.calvevia.app.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;

public class ExpensesEntity implements MultiItemEntity {
    /**
     * Two fixed int codes, 1 and 2. Nothing in this class reads them, but a row whose Type equals
     * one of them reports that code from getItemType.
     */
    public static final int CLICK_ITEM_VIEW = 1;
    public static final int CLICK_ITEM_CHILD_VIEW = 2;

    /**
     * Layout code for the row. The field is public, so code that writes Type directly also changes
     * what getItemType returns without going through setType.
     */
    public int Type;
    public int billId;
    public String billNo;
    public String customerSuppliersId;
    public String customerSuppliersName;
    public int billType;
    public int sellOrPurchaseNum;
    public BigDecimal sellOrPurchaseMoney;
    public BigDecimal amountReal;
    public BigDecimal preferential;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getCustomerSuppliersId() {
        return customerSuppliersId;
    }

    public void setCustomerSuppliersId(String customerSuppliersId) {
        this.customerSuppliersId = customerSuppliersId;
    }

    public String getCustomerSuppliersName() {
        return customerSuppliersName;
    }

    public void setCustomerSuppliersName(String customerSuppliersName) {
        this.customerSuppliersName = customerSuppliersName;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public int getSellOrPurchaseNum() {
        return sellOrPurchaseNum;
    }

    public void setSellOrPurchaseNum(int sellOrPurchaseNum) {
        this.sellOrPurchaseNum = sellOrPurchaseNum;
    }

    public BigDecimal getSellOrPurchaseMoney() {
        return sellOrPurchaseMoney;
    }

    public void setSellOrPurchaseMoney(BigDecimal sellOrPurchaseMoney) {
        this.sellOrPurchaseMoney = sellOrPurchaseMoney;
    }

    public BigDecimal getAmountReal() {
        return amountReal;
    }

    public void setAmountReal(BigDecimal amountReal) {
        this.amountReal = amountReal;
    }

    public BigDecimal getPreferential() {
        return preferential;
    }

    public void setPreferential(BigDecimal preferential) {
        this.preferential = preferential;
    }

    /**
     * All ten arguments are positional, so order matters. The three BigDecimal arguments go to
     * sellOrPurchaseMoney, amountReal and preferential in that order, and swapping two of them
     * would still compile.
     */
    public ExpensesEntity(int type, int billId, String billNo, String customerSuppliersId, String customerSuppliersName, int billType, int sellOrPurchaseNum, BigDecimal sellOrPurchaseMoney, BigDecimal amountReal, BigDecimal preferential) {
        Type = type;
        this.billId = billId;
        this.billNo = billNo;
        this.customerSuppliersId = customerSuppliersId;
        this.customerSuppliersName = customerSuppliersName;
        this.billType = billType;
        this.sellOrPurchaseNum = sellOrPurchaseNum;
        this.sellOrPurchaseMoney = sellOrPurchaseMoney;
        this.amountReal = amountReal;
        this.preferential = preferential;
    }

    /**
     * Required by MultiItemEntity. It returns the same value as getType, so the two always agree
     * without any extra state.
     */
    @Override
    public int getItemType() {
        return Type;
    }
}
