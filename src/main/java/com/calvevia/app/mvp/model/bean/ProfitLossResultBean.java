package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * A goods line of a handled profit and loss: ProfitLossBean with the per colour and size counts
 * as a list.
 */
public class ProfitLossResultBean extends ProfitLossBean {

    private List<GoodsDetailListBean> goodsDetailList;

    public List<GoodsDetailListBean> getGoodsDetailList() {
        return goodsDetailList;
    }

    public void setGoodsDetailList(List<GoodsDetailListBean> goodsDetailList) {
        this.goodsDetailList = goodsDetailList;
    }

    /**
     * The counts of one colour and size: CheckTask3Bean.
     */
    public static class GoodsDetailListBean extends CheckTask3Bean {
    }
}
