/*
 * Shows each goods line of a document being added: image, code, name and a piece total summed from
 * its depot JSON. Rows whose status is true show the v_del overlay and the tv_del_show text. The
 * number and price fields change with the text_type preference, and taps on iv_del go to the
 * child-click listener.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;

import java.util.List;

public class TransferAddAdapter extends BaseQuickAdapter<TransferBean, BaseViewHolder> {
    public TransferAddAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, TransferBean item) {
        // Sums every size's num across all groups; for example, {1,0,2} and {4} give 7.
        int num = 0;
        String depot = item.getDepot();
        StockBean stockBean = new Gson().fromJson(depot, StockBean.class);
        List<StockBean.SizeParentListBean> sizeParentList = stockBean.getSizeParentList();
        for (StockBean.SizeParentListBean parentListBean : sizeParentList) {
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : parentListBean.getSizeList()) {
                if (sizeListBean.getNum() != 0) {
                    num += sizeListBean.getNum();
                }
            }
        }
        helper.setGone(R.id.v_del,item.isStatus());
        helper.setGone(R.id.tv_del_show,item.isStatus());
        BaseActivity.set_image(mContext, item.getGoods_img(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, "货号: " + item.getGoods_code()).
                setText(R.id.tv_name, item.getGoods_name()).
                addOnClickListener(R.id.iv_del);
        String text_type = RxSPTool.getString(mContext, "text_type");
        // The three keyword checks are independent contains tests. A text_type holding more than
        // one keyword runs each matching block in order, and the last one sets the shared fields.
        if (text_type.contains("入库")){
            // The price warning icon shows only when the cost is exactly the string "0.00" and
            // price_status is false; "0" or "0.0" do not match.
            if (item.getCostPrice().equals("0.00") && !item.isPrice_status()) {
                helper.setGone(R.id.iv_price_wh, true);
            } else {
                helper.setGone(R.id.iv_price_wh, false);
            }
            helper.setText(R.id.tv_number, "¥" + item.getCostPrice() + " X " + num).
                    setText(R.id.tv_price, "");
        }
        if (text_type.contains("调拨")){
            // The line total is num times goods_price parsed as a double, so 3 at "12.5" passes
            // 37.5 to Twoplaces. goods_price must be numeric text, or Double.valueOf throws
            // NumberFormatException.
            helper.setText(R.id.tv_number, "¥" + item.getGoods_price() + " X " + num).setText(R.id.tv_price,
                    "¥" + RxStTool.Twoplaces(num*Double.valueOf(item.getGoods_price())));
        }
        if (text_type.contains("盘点")){
            helper.setText(R.id.tv_number, "已盘: " + num).
                    setText(R.id.tv_price, "");
        }

    }
}
