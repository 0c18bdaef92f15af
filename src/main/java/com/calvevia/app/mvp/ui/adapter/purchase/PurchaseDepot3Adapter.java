/*
 * Renders one spec row: its parent name, the sum of selected quantities and a horizontal list of
 * the selected, enabled, nonzero children. The list is padded with "空" filler items to at least
 * six cells. colorIsTop decides whether the column headings read colour or size.
 */
package com.calvevia.app.mvp.ui.adapter.purchase;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.PurchaseDepotList1Bean;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

//仓库-规格适配器
public class PurchaseDepot3Adapter extends BaseQuickAdapter<PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean, BaseViewHolder> {

    /**
     * Fixed at construction and the same for every row of this adapter.
     */
    private boolean colorIsTop;

    public PurchaseDepot3Adapter(int layoutResId, List<PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean> data, boolean colorIsTop) {
        super(layoutResId, data);
        this.colorIsTop = colorIsTop;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean item) {

        //计算每行总数
        int sum = 0;
        // Zero quantities add nothing, so the total is simply the sum of selectNum. For example,
        // 2, 0 and 3 give "合计: 5".
        for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean sizeChildrenBean : item.getChildrenList()) {
            if (sizeChildrenBean.getSelectNum() != 0) {
                sum += sizeChildrenBean.getSelectNum();
            }
        }

        helper.setText(R.id.tv_name, item.getParentName())
                .setText(R.id.tv_num, "合计: " + sum);

        RecyclerView recyclerView = helper.getView(R.id.rv);

        List<PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean> list = new ArrayList<>();

        for (PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean childrenListBean : item.getChildrenList()) {
            // A child is shown only when it is selected, enabled and has a nonzero quantity; the
            // others are left out of the cells.
            if (childrenListBean.isSelect() && childrenListBean.isIsEnable() && childrenListBean.getSelectNum() != 0) {
                list.add(childrenListBean);
            }
        }

        // The count is captured before the loop because list.size() grows as fillers are added.
        // With 2 real cells, 4 fillers named "空" with quantity 0 are appended. With six or more
        // cells, nothing is added.
        if (list.size() < 6) {
            int size = list.size();
            for (int i = 0; i < 6 - size; i++) {
                list.add(new PurchaseDepotList1Bean.StorehouseListBean.GoodsListBean.SpecListBean.ChildrenListBean("空", 0));
            }
        }

        // When colorIsTop is false the first heading is "颜色"; otherwise it is "尺码". The second
        // heading is "数量" in both cases.
        if (colorIsTop == false) {
            helper.setText(R.id.tv_title1, "颜色").setText(R.id.tv_title2, "数量");
        } else {
            helper.setText(R.id.tv_title1, "尺码").setText(R.id.tv_title2, "数量");
        }

        PurchaseDepot4Adapter adapter = new PurchaseDepot4Adapter(R.layout.item_transfer_tab2, list);
        RecyclerViewHelper.initRecyclerViewH(mContext, recyclerView, false, adapter);

    }
}
