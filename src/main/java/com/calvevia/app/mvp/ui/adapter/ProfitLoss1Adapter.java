/*
 * Binds each goods of a profit-loss result to a row with its number, its name and a totals line,
 * then rebuilds a colour-by-size grid from JSON fields held on the bean. The colour and size name
 * arrays are crossed, and each pair is looked up in the goods detail map. The values are copied
 * into TransferTabBean rows that ProfitLoss2Adapter renders, with one nested list per colour
 * holding ProfitLoss3Adapter cells.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.ProfitLossBean;
import com.calvevia.app.mvp.model.bean.TransferTabBean;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProfitLoss1Adapter extends BaseQuickAdapter<ProfitLossBean, BaseViewHolder> {

    public ProfitLoss1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitLossBean item) {

        helper.setText(R.id.tv_goodsNo, item.getGoodsNo())
                .setText(R.id.tv_goodsname, item.getGoodsName());
        // The totals line gets colorAccent for a gain, color_9 for zero and color_fc for a loss.
        // Its text is set afterwards, which does not change the colour.
        if (item.getProfitLossNum() > 0) {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.colorAccent));
        }
        if (item.getProfitLossNum() == 0) {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_9));
        }
        if (item.getProfitLossNum() < 0) {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_fc));
        }
        RecyclerView rv2 = helper.getView(R.id.rv2);
        helper.setText(R.id.tv_num, "库存：" + item.getStockNum() + "   实盘：" + item.getCheckNum() + "   盈亏：" + item.getProfitLossNum());
        JSONObject goodsDetailMap = item.getGoodsDetailMap();
        //颜色尺码
        List<String> goodsColorNames = JSON.parseArray(item.getGoodsColorNames(), String.class);
        List<String> goodsSizeNames = JSON.parseArray(item.getGoodsSizeNames(), String.class);
        TransferTabBean transferTabBean = new TransferTabBean();
        List<TransferTabBean.ListBean> list1 = new ArrayList<>();
        for (int i = 0; i < goodsColorNames.size(); i++) {
            TransferTabBean.ListBean listBean = new TransferTabBean.ListBean();
            StringBuilder name = new StringBuilder();
            name.append(goodsColorNames.get(i));
            listBean.setName(name.toString());
            List<TransferTabBean.ListBean.SizeListBean> sizeList = new ArrayList<>();
            for (int j = 0; j < goodsSizeNames.size(); j++) {
                TransferTabBean.ListBean.SizeListBean sizeListBean = new TransferTabBean.ListBean.SizeListBean();
                name = new StringBuilder();
                // The map key joins colour and size with a hyphen, as in "Red-M", so the map must
                // hold an entry for every colour-size pair.
                name.append(goodsColorNames.get(i)).append("-").append(goodsSizeNames.get(j));
                JSONObject jsonObject = goodsDetailMap.getJSONObject(name.toString());
                // Each id is turned into a string and passed through BigDecimal.toPlainString, so
                // exponent notation such as "1E+3" becomes "1000" before Integer.parseInt. The
                // plain form must have no fraction part.
                int goodsColorId = Integer.parseInt(new BigDecimal("" + jsonObject.get("goodsColorId")).toPlainString());// 获得的字符串,去e;
                int goodsSizeId = Integer.parseInt(new BigDecimal("" + jsonObject.get("goodsSizeId")).toPlainString());

                sizeListBean.setGoodsColorId(goodsColorId);
                sizeListBean.setGoodsColorName((String) jsonObject.get("goodsColorName"));
                sizeListBean.setGoodsSizeId(goodsSizeId);
                sizeListBean.setGoodsSizeName((String) jsonObject.get("goodsSizeName"));
                // These three counts must be stored as Double in the map, or the cast throws
                // ClassCastException. intValue drops any fraction, so 4.0 becomes 4.
                sizeListBean.setGoodsSpecCount(((Double) jsonObject.get("specStockNum")).intValue());
                sizeListBean.setSpecCheckNum(((Double) jsonObject.get("specCheckNum")).intValue());
                sizeListBean.setSpecProfitLossNum(((Double) jsonObject.get("specProfitLossNum")).intValue());
                name = new StringBuilder();
                name.append(goodsColorNames.get(i));
                sizeList.add(sizeListBean);
            }
            listBean.setSizeList(sizeList);
            list1.add(listBean);
        }
        transferTabBean.setList(list1);

        // A new nested adapter is created on each bind from the list just built, so the grid
        // always matches the current item.
        ProfitLoss2Adapter adapters = new ProfitLoss2Adapter(R.layout.item_transfer_tab1, transferTabBean.getList());
        RecyclerViewHelper.initRecyclerViewV(mContext, rv2, true, adapters);
    }
}
