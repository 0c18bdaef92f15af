/*
 * Turns each spec entry of a warehouse table into its own vertical list of TabAdapter3 cells. The
 * list is built anew on every bind from the entry's specMap.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotTabBean;
import com.calvevia.app.utils.RecyclerViewHelper;

public class TabAdapter2 extends BaseQuickAdapter<DepotTabBean.ListBean, BaseViewHolder> {
    public TabAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotTabBean.ListBean item) {
        RecyclerView rv2 = helper.getView(R.id.rv2);
        TabAdapter3 tabAdapter3 = new TabAdapter3(R.layout.item_tab3);
        DepotTabBean.ListBean.SpecMapBean specMapBean = new DepotTabBean.ListBean.SpecMapBean();
        specMapBean.setName(item.getName());
        specMapBean.setNum(0);
        specMapBean.setSize_name("");
        specMapBean.setSize_id(0);
        // The data is set before the adapter is attached. TabAdapter3 shows the first specMap
        // element's name as the column heading.
        tabAdapter3.setNewData(item.getSpecMap());
        RecyclerViewHelper.initRecyclerViewV(mContext, rv2, tabAdapter3);

    }
}
