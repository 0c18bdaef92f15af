/*
 * Carries one payment bill: the party, totals split by payment channel, linked bills and audit
 * data. It also turns its money fields into display text. Amount fields are stored as untyped
 * Object, and each amount getter returns a String. That string is empty for null; otherwise the
 * value's toString is parsed as a double, passed to RxStTool.Twoplaces and prefixed with the yuan
 * sign. Both bill lists use the nested RelevancePurchaseBillListBean type, whose amounts stay
 * BigDecimal and are returned unformatted.
 */
package com.calvevia.app.mvp.model.bean;

import com.calvevia.app.utils.RxStTool;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PayMentBean implements Serializable {

    private int id;
    private String billNo;
    private int userId;
    private int suppliersId;
    private String suppliersName;
    private boolean isRelevancePurchaseBill;
    private String relevancePurchaseBillIds;
    private String relevancePurchaseBillNos;
    /**
     * Declared as Object so that either a number or numeric text can be stored. Any value whose
     * toString is not a valid double makes the matching getter throw NumberFormatException.
     */
    private Object amountReal;
    private String moneyDate;
    private Object wxPay;
    private Object aliPay;
    private Object bankPay;
    private Object cashPay;
    private Object otherPay;
    private Object preferential;
    private String billRemark;
    private int salesPeoperId;
    private String salesPeoperName;
    private String createTime;
    /**
     * Bills linked to this payment. receivablesSellBillList below uses the same element type, so
     * both lists expose the bill number, unsettled money, totals and discount the same way.
     */
    private List<RelevancePurchaseBillListBean> relevancePurchaseBillList;
    private List<RelevancePurchaseBillListBean> receivablesSellBillList;
    private String auditTime;

    private String customerName;

    /**
     * Example: otherPay set to the Double 35.0 gives "¥" followed by Twoplaces(35.0). Set to null,
     * it gives an empty string, so callers can display the result without a null check.
     */
    public String getOtherPay() {
        return otherPay==null?"":"¥"+RxStTool.Twoplaces(Double.parseDouble(otherPay.toString()));
    }

    public void setOtherPay(Object otherPay) {
        this.otherPay = otherPay;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public List<RelevancePurchaseBillListBean> getReceivablesSellBillList() {
        return receivablesSellBillList;
    }

    public void setReceivablesSellBillList(List<RelevancePurchaseBillListBean> receivablesSellBillList) {
        this.receivablesSellBillList = receivablesSellBillList;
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

    public int getSuppliersId() {
        return suppliersId;
    }

    public void setSuppliersId(int suppliersId) {
        this.suppliersId = suppliersId;
    }

    public String getSuppliersName() {
        return suppliersName;
    }

    public void setSuppliersName(String suppliersName) {
        this.suppliersName = suppliersName;
    }

    /**
     * The boolean accessors keep the field's is prefix and add another, giving
     * isIsRelevancePurchaseBill.
     */
    public boolean isIsRelevancePurchaseBill() {
        return isRelevancePurchaseBill;
    }

    public void setIsRelevancePurchaseBill(boolean isRelevancePurchaseBill) {
        this.isRelevancePurchaseBill = isRelevancePurchaseBill;
    }

    public String getRelevancePurchaseBillIds() {
        return relevancePurchaseBillIds;
    }

    public void setRelevancePurchaseBillIds(String relevancePurchaseBillIds) {
        this.relevancePurchaseBillIds = relevancePurchaseBillIds;
    }

    public String getRelevancePurchaseBillNos() {
        return relevancePurchaseBillNos;
    }

    public void setRelevancePurchaseBillNos(String relevancePurchaseBillNos) {
        this.relevancePurchaseBillNos = relevancePurchaseBillNos;
    }

    /**
     * Uses the same null-to-empty and ¥ formatting as otherPay. A BigDecimal value is first turned
     * into text and then into a double, so digits beyond double precision can be lost before
     * Twoplaces formats it.
     */
    public String getAmountReal() {
                        return amountReal==null?"":"¥"+ RxStTool.Twoplaces(Double.parseDouble(amountReal.toString()));
    }

    public void setAmountReal(Object amountReal) {
        this.amountReal = amountReal;
    }

    public String getMoneyDate() {
        return moneyDate;
    }

    public void setMoneyDate(String moneyDate) {
        this.moneyDate = moneyDate;
    }

    /**
     * Each channel getter from here down to preferential repeats the otherPay pattern, so a null
     * channel shows as empty text rather than a zero amount.
     */
    public String getWxPay() {
                return wxPay==null?"":"¥"+RxStTool.Twoplaces(Double.parseDouble(wxPay.toString()));
    }

    public void setWxPay(Object wxPay) {
        this.wxPay = wxPay;
    }

    public String getAliPay() {
        return aliPay==null?"":"¥"+RxStTool.Twoplaces(Double.parseDouble(aliPay.toString()));
    }

    public void setAliPay(Object aliPay) {
        this.aliPay = aliPay;
    }

    public String getBankPay() {
        return bankPay==null?"":"¥"+RxStTool.Twoplaces(Double.parseDouble(bankPay.toString()));
    }

    public void setBankPay(Object bankPay) {
        this.bankPay = bankPay;
    }

    public String getCashPay() {
        return cashPay==null?"":"¥"+RxStTool.Twoplaces(Double.parseDouble(cashPay.toString()));
    }

    public void setCashPay(Object cashPay) {
        this.cashPay = cashPay;
    }

    /**
     * The discount uses the same formatting. A stored string that already carries the ¥ sign fails
     * parsing, so values must be set unformatted.
     */
    public String getPreferential() {
        return preferential==null?"":"¥"+RxStTool.Twoplaces(Double.parseDouble(preferential.toString()));
    }

    public void setPreferential(Object preferential) {
        this.preferential = preferential;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<RelevancePurchaseBillListBean> getRelevancePurchaseBillList() {
        return relevancePurchaseBillList;
    }

    public void setRelevancePurchaseBillList(List<RelevancePurchaseBillListBean> relevancePurchaseBillList) {
        this.relevancePurchaseBillList = relevancePurchaseBillList;
    }

    /**
     * One linked bill. It implements Serializable itself, so serializing the outer bean, which
     * holds lists of it, does not fail on these elements.
     */
    public static class RelevancePurchaseBillListBean implements Serializable {

        private int billId;
        private String billNo;
        private BigDecimal unOverMoney;
        private BigDecimal sellOrPurchaseMoney;
        private int sellOrPurchaseNum;
        private BigDecimal amountReal;
        private BigDecimal preferential;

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

        /**
         * Unlike the outer bean, amounts here are returned as the stored BigDecimal, null
         * included, so callers must format them themselves.
         */
        public BigDecimal getUnOverMoney() {
            return unOverMoney;
        }

        public void setUnOverMoney(BigDecimal unOverMoney) {
            this.unOverMoney = unOverMoney;
        }

        public BigDecimal getSellOrPurchaseMoney() {
            return sellOrPurchaseMoney;
        }

        public void setSellOrPurchaseMoney(BigDecimal sellOrPurchaseMoney) {
            this.sellOrPurchaseMoney = sellOrPurchaseMoney;
        }

        public int getSellOrPurchaseNum() {
            return sellOrPurchaseNum;
        }

        public void setSellOrPurchaseNum(int sellOrPurchaseNum) {
            this.sellOrPurchaseNum = sellOrPurchaseNum;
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
    }
}
