/*
 * Binds each goods of a check task page to an expandable row. Its nested list holds a summary row
 * followed by one row per storehouse, rendered by ProfitBrowse4Adapter. Tapping a nested row opens
 * ProfitBrowseDetailActivity with the check task id given at construction, the goods number, name
 * and id, and the tapped row's storehouse name and id. Rows whose profit-loss value is "未盘" do not
 * open it.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CheckTask2Bean;
import com.calvevia.app.mvp.ui.activity.ProfitBrowseDetailActivity;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 盈亏浏览适配器
 */
public class ProfitBrowse3Adapter extends BaseQuickAdapter<CheckTask2Bean.PageInfoBean.ListBean, BaseViewHolder> {

    /**
     * The same for every row; it is only forwarded as an extra to the detail screen.
     */
    private int checkTaskId;

    public ProfitBrowse3Adapter(int layoutResId, int checkTaskId) {
        super(layoutResId);
        this.checkTaskId = checkTaskId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckTask2Bean.PageInfoBean.ListBean item) {
        //货号
        helper.setText(R.id.tv_num, item.getGoodsNo())
                .setText(R.id.tv_name, item.getGoodsName());
        RecyclerView rv = helper.getView(R.id.rv);
        helper.setGone(R.id.ll_layout, item.isShow());
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Expanded rows turn the arrow icon 180 degrees, and collapsed rows reset it to 0 so
        // recycled views don't keep the old angle.
        if (item.isShow()) {
            iv_img.setRotation(180);
        } else {
            iv_img.setRotation(0);
        }
        List<CheckTask2Bean.PageInfoBean.ListBean.StorehouseDetailListBean> mDates = new ArrayList<>();
        // Position 0 is this summary built from the goods totals; the remaining positions follow
        // the order of getStorehouseDetailList.
        mDates.add(new CheckTask2Bean.PageInfoBean.ListBean.StorehouseDetailListBean("汇总", item.getStockNum(), item.getCheckNum(), item.getProfitLossNum()));
        mDates.addAll(item.getStorehouseDetailList());
        ProfitBrowse4Adapter profitLossAdapter = new ProfitBrowse4Adapter(R.layout.item_profitloss5, mDates);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv, true, profitLossAdapter);

        // A new adapter and listener are made on every bind, so the listener reads the data and
        // goods item of this bind only.
        profitLossAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String num = profitLossAdapter.getData().get(position).getProfitLossNum();
                // The summary row at position 0 also launches the screen unless its own value is
                // "未盘".
                if (!num.equals("未盘")) {
                    Intent intent = new Intent(mContext, ProfitBrowseDetailActivity.class);
                    intent.putExtra("checkTaskId", checkTaskId);
                    intent.putExtra("warehouse", profitLossAdapter.getData().get(position).getStorehouseName());
                    intent.putExtra("number", item.getGoodsNo());
                    intent.putExtra("name", item.getGoodsName());
                    intent.putExtra("goods_id", item.getGoodsId());
                    intent.putExtra("storehouseId", profitLossAdapter.getData().get(position).getStorehouseId());
                    ArmsUtils.startActivity(intent);
                }
            }
        });
    }

}
