/*
 * Holds all the fields of one order in a single flat object: goods, payment split, courier,
 * recipient, logistics and refund state, and creation time. Money values are BigDecimal and start
 * as null, while status values are ints and start at 0. Nothing here links one figure to another,
 * so each keeps exactly the value it was given.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;

/**
 * One hardware order. refundZfbAmount is the Alipay account a refund goes to.
 */
public class LogisticsDetailsBean {

    private String orderNo;
    private String goodsName;
    private String goodsImg;
    /**
     * allAmount, diamondPayAmount and wxAliPayAmount are stored apart. A caller that expects the
     * two parts to add up to the whole, such as 50 plus 150 making 200, must check that itself
     * with BigDecimal.add.
     */
    private BigDecimal allAmount;
    private BigDecimal diamondPayAmount;
    private BigDecimal wxAliPayAmount;
    /**
     * courierNumber, recipients, recipientsPhone and shippingAddress are plain Strings, and no
     * format is enforced on them here.
     */
    private String courierNumber;
    private String recipients;
    private String recipientsPhone;
    private String shippingAddress;
    /**
     * logisticsStatus and refundStatus are int codes; this class does not define what their values
     * mean.
     */
    private int logisticsStatus;
    private int refundStatus;
    private String refundProof;
    /**
     * needRefundMoney is stored separately from allAmount and is not computed from it.
     */
    private BigDecimal needRefundMoney;
    private String refundZfbAmount;
    /**
     * createTime is text, so sorting orders by it compares characters rather than times.
     */
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public BigDecimal getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(BigDecimal allAmount) {
        this.allAmount = allAmount;
    }

    public BigDecimal getDiamondPayAmount() {
        return diamondPayAmount;
    }

    public void setDiamondPayAmount(BigDecimal diamondPayAmount) {
        this.diamondPayAmount = diamondPayAmount;
    }

    public BigDecimal getWxAliPayAmount() {
        return wxAliPayAmount;
    }

    public void setWxAliPayAmount(BigDecimal wxAliPayAmount) {
        this.wxAliPayAmount = wxAliPayAmount;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getRecipients() {
        return recipients;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public String getRecipientsPhone() {
        return recipientsPhone;
    }

    public void setRecipientsPhone(String recipientsPhone) {
        this.recipientsPhone = recipientsPhone;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundProof() {
        return refundProof;
    }

    public void setRefundProof(String refundProof) {
        this.refundProof = refundProof;
    }

    public BigDecimal getNeedRefundMoney() {
        return needRefundMoney;
    }

    public void setNeedRefundMoney(BigDecimal needRefundMoney) {
        this.needRefundMoney = needRefundMoney;
    }

    public String getRefundZfbAmount() {
        return refundZfbAmount;
    }

    public void setRefundZfbAmount(String refundZfbAmount) {
        this.refundZfbAmount = refundZfbAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
