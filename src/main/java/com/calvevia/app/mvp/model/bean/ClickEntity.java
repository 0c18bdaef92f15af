/*
 * Carries one row for a list that shows several row layouts, such as points entries and bill
 * entries, through the adapter library's MultiItemEntity contract. The adapter asks getItemType
 * for the layout key, which comes from the public Type field that the constructor sets. showType
 * is a second int kept beside it, with its own getter and setter. Bill rows may also hold a list
 * of RelevanceBillListBean entries for linked bills.
 */
package com.calvevia.app.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

public class ClickEntity implements MultiItemEntity {
    /**
     * These are the candidate values for Type, which getItemType hands to the adapter to pick a
     * layout; the constructor does not check that the value passed is one of these three.
     */
    public static final int CLICK_ITEM_VIEW = 1;
    public static final int CLICK_ITEM_CHILD_VIEW = 2;
    public static final int CLICK_ITEM_CHILD_VIEW1 = 3;

    /**
     * This field is public and capitalised and is read only through getItemType. It has no setter,
     * so it is written either by the constructor or by direct field access.
     */
    public int Type;
    /**
     * showType is kept apart from Type, so changing it does not change what getItemType returns.
     */
    public int showType;
    private String day;              //日期
    private String year;             //年份
    private int accumulativeType;             //积分类型（正负）
    /**
     * Points and money are BigDecimal, so they keep exact decimal digits; any of them is null if
     * null is passed to the constructor.
     */
    private BigDecimal accumulativeAccount;         //积分
    private int billId;
    private String billNo;
    private int billType;
    private int sellOrPurchaseNum;
    private BigDecimal sellOrPurchaseMoney;
    private BigDecimal amountReal;
    private BigDecimal preferential;
    private List<RelevanceBillListBean> relevanceBillList;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * This is the only constructor, so every row is built with all fourteen values. type goes into
     * Type and showType comes last; for example, new ClickEntity(CLICK_ITEM_VIEW, ..., 0) makes
     * getItemType() return 1.
     */
    public ClickEntity(int type, String day, String year, int accumulativeType, BigDecimal accumulativeAccount, int billId, String billNo, int billType, int sellOrPurchaseNum, BigDecimal sellOrPurchaseMoney, BigDecimal amountReal, BigDecimal preferential, List<RelevanceBillListBean> relevanceBillList, int showType) {
        this.Type = type;
        this.day = day;
        this.year = year;
        this.accumulativeType = accumulativeType;
        this.accumulativeAccount = accumulativeAccount;
        this.billId = billId;
        this.billNo = billNo;
        this.billType = billType;
        this.sellOrPurchaseNum = sellOrPurchaseNum;
        this.sellOrPurchaseMoney = sellOrPurchaseMoney;
        this.amountReal = amountReal;
        this.preferential = preferential;
        this.relevanceBillList = relevanceBillList;
        this.showType = showType;
    }

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    /**
     * Required by MultiItemEntity; it returns Type unchanged, and that value is the key the
     * adapter uses to choose the row layout.
     */
    @Override
    public int getItemType() {
        return Type;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getAccumulativeType() {
        return accumulativeType;
    }

    public void setAccumulativeType(int accumulativeType) {
        this.accumulativeType = accumulativeType;
    }

    public BigDecimal getAccumulativeAccount() {
        return accumulativeAccount;
    }

    public void setAccumulativeAccount(BigDecimal accumulativeAccount) {
        this.accumulativeAccount = accumulativeAccount;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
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

    public List<RelevanceBillListBean> getRelevanceBillList() {
        return relevanceBillList;
    }

    public void setRelevanceBillList(List<RelevanceBillListBean> relevanceBillList) {
        this.relevanceBillList = relevanceBillList;
    }

    /**
     * One bill linked to this row's bill, held in relevanceBillList.
     */
    public static class RelevanceBillListBean {

        private String relevanceBillId;
        private boolean relevanceBillIsOver;
        private String relevanceBillNo;
        private int relevanceBillType;


        public String getRelevanceBillId() {
            return relevanceBillId;
        }

        public void setRelevanceBillId(String relevanceBillId) {
            this.relevanceBillId = relevanceBillId;
        }

        /**
         * This constructor does not take relevanceBillId, so the id is null until
         * setRelevanceBillId is called.
         */
        public RelevanceBillListBean(boolean relevanceBillIsOver, String relevanceBillNo, int relevanceBillType) {
            this.relevanceBillIsOver = relevanceBillIsOver;
            this.relevanceBillNo = relevanceBillNo;
            this.relevanceBillType = relevanceBillType;
        }

        public int getRelevanceBillType() {
            return relevanceBillType;
        }

        public void setRelevanceBillType(int relevanceBillType) {
            this.relevanceBillType = relevanceBillType;
        }

        public boolean isRelevanceBillIsOver() {
            return relevanceBillIsOver;
        }

        public void setRelevanceBillIsOver(boolean relevanceBillIsOver) {
            this.relevanceBillIsOver = relevanceBillIsOver;
        }

        public String getRelevanceBillNo() {
            return relevanceBillNo;
        }

        public void setRelevanceBillNo(String relevanceBillNo) {
            this.relevanceBillNo = relevanceBillNo;
        }
    }
}
