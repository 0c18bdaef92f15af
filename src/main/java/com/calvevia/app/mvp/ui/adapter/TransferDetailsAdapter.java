/*
 * Shows the goods lines of a saved document, each with a detail list that can be expanded. The
 * header text comes from the item and the text_type preference. Tapping ll_show flips the item's
 * show flag and redraws the whole list, and the next bind shows or hides rv_show and swaps the
 * label and arrow. The detail list keeps only spec groups that have a child with a non-zero
 * selectNum, and TransferTab1Adapter renders it using the item's colour-first setting.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;

import java.util.ArrayList;
import java.util.List;

public class TransferDetailsAdapter
        extends BaseQuickAdapter<TransferDetailsBean.DataBean.GoodsMainListBean, BaseViewHolder> {
    public TransferDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(
            final BaseViewHolder helper, final TransferDetailsBean.DataBean.GoodsMainListBean item) {
        BaseActivity.set_image(mContext, item.getGoodsMainImg(), helper.getView(R.id.iv_img));
        // A status of true shows the deleted overlay and its label.
        helper.setGone(R.id.v_del, item.isStatus());
        helper.setGone(R.id.tv_del_show, item.isStatus());
        helper.setText(R.id.tv_title, "货号: " + item.getGoodsNo()).setText(R.id.tv_name, item.getGoodsName());
        String text_type = RxSPTool.getString(mContext, "text_type");
        if (text_type.contains("入库")) {
            helper.setText(R.id.tv_number, "数量:" + item.getGoodsCount()).setText(R.id.tv_price, "");
        }
        if (text_type.contains("调拨")) {
            // RetailPrice and GoodsSellMoney are cast to Double, so any other boxed type stored
            // there throws ClassCastException.
            helper.setText(R.id.tv_number, "¥" + RxStTool.Twoplaces((Double) item.getRetailPrice()) + " X " + item.getGoodsCount())
                    .setText(R.id.tv_price, "¥" + RxStTool.Twoplaces((Double) item.getGoodsSellMoney()));
        }
        if (text_type.contains("盘点")) {
            helper.setText(R.id.tv_number, "已盘: " + item.getCheckNum()).setText(R.id.tv_price, "");
        }

        // The show flag drives both the toggle text and the arrow image, so they match the panel's
        // visibility set below.
        if (item.isShow()) {
            helper.setText(R.id.tv_show, "收起明细");
            helper.setImageResource(R.id.iv_show, R.drawable.ic_address_xl1);
        } else {
            helper.setText(R.id.tv_show, "展开明细");
            helper.setImageResource(R.id.iv_show, R.drawable.ic_address_xl);
        }
        helper.setOnClickListener(
                R.id.ll_show,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setShow(!item.isShow());
                        // The click only updates the model; the full refresh makes convert run
                        // again and apply the new visibility.
                        notifyDataSetChanged();
                    }
                });
        RecyclerView rv_show = helper.getView(R.id.rv_show);
        if (item.isShow()) {
            rv_show.setVisibility(View.VISIBLE);
        } else {
            rv_show.setVisibility(View.GONE);
        }
        // Groups are filtered, not children: a group that stays keeps its whole children list. For
        // example, children {0,2,0} keep the group with all three entries.
        List<TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean> mTab1 = new ArrayList<>();
        for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean specListBean : item.getSpecList()) {
            List<TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean> tab2 = new ArrayList<>();
            for (TransferDetailsBean.DataBean.GoodsMainListBean.SpecListBean.ChildrenListBean child :
                    specListBean.getChildrenList()) {
                if (child.getSelectNum() != 0) {
                    tab2.add(child);
                }
            }
            if (!tab2.isEmpty()) {
                mTab1.add(specListBean);
            }
        }
        TransferTab1Adapter tagAdapter1 =
                new TransferTab1Adapter(R.layout.item_transfer_tab1, mTab1, item.isColorIsTop());
        RecyclerViewHelper.initRecyclerViewV(mContext, rv_show, false, tagAdapter1);
    }
}
