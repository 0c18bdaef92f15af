package com.calvevia.app.mvp.model.bean;

/**
 * The stock grid of one goods item (colour rows with their size cells), the same shape as
 * PurchaseInfoBean; StockBean.SizeParentListBean and .SizeListBean are PurchaseInfoBean's.
 */
public class StockBean extends PurchaseInfoBean {
}
