/*
 * Shows size groups, each with a five-column grid of sizes in a nested DepotSize2Adapter that ends
 * in a "+新增" add entry. Every bind builds a fresh nested adapter, writes the list with the add
 * entry back into the group bean, and feeds that list to the grid. Taps and long presses on grid
 * cells become OnListener calls. Each call carries the nested adapter, so the listener can change
 * that grid.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotBean;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.ArrayList;

public class DepotSize1Adapter extends BaseQuickAdapter<DepotBean.SizeParentListBean, BaseViewHolder> {
    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public DepotSize1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotBean.SizeParentListBean item) {
        // The click listener below captures this list, and it is filled before any tap can happen,
        // so taps hand over the full list including the add entry.
        ArrayList<DepotBean.SizeParentListBean.SizeListBean> sizeListBeans = new ArrayList<>();

        RecyclerView rvFather = helper.getView(R.id.rv_father);
        DepotSize2Adapter mDepotSize2Adapter = new DepotSize2Adapter(R.layout.item_depot_color_size);
        RecyclerViewHelper.initRecyclerViewG(mContext, rvFather, mDepotSize2Adapter, 5);
        mDepotSize2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                // The last cell is the add entry, so a tap there reports "add" and any other tap
                // reports "default".
                if (p == mDepotSize2Adapter.getData().size() - 1)
                    onListener.onItemClick("add", p, sizeListBeans, mDepotSize2Adapter);
                else if (onListener != null)
                    onListener.onItemClick("default", p, sizeListBeans, mDepotSize2Adapter);

            }
        });

        mDepotSize2Adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int p) {
                // Reports the size name, the position in the grid, the group position and the size
                // id of the pressed cell.
                if (onListener != null)
                    onListener.onItemClick(mDepotSize2Adapter.getData().get(p).getSizeName(), p, helper.getAdapterPosition(), mDepotSize2Adapter.getData().get(p).getId(), mDepotSize2Adapter);

                // Returning false leaves the long press unconsumed, so the cell's normal click can
                // also fire on release.
                return false;
            }
        });

        if (item.getSizeList() != null) {
            sizeListBeans.addAll(item.getSizeList());
        }

        // the trailing "+新增" entry (id 0) is added once
        if (sizeListBeans.isEmpty() || sizeListBeans.get(sizeListBeans.size() - 1).getId() != 0)
            sizeListBeans.add(new DepotBean.SizeParentListBean.SizeListBean(0, 0, "+新增", false));

        // Storing the list back keeps the add entry in the bean, so the check above stops a second
        // one on rebind; for example, sizes with ids 3 and 4 become [3, 4, 0] once and then stay
        // that way.
        item.setSizeList(sizeListBeans);
        mDepotSize2Adapter.setNewData(item.getSizeList());

    }

    /**
     * The first overload is the long-press report; the second is the tap report tagged "add" or
     * "default".
     */
    public interface OnListener {
        void onItemClick(String name, int p, int p_p, int Id, DepotSize2Adapter mDepotSize2Adapter);

        void onItemClick(String type, int p, ArrayList<DepotBean.SizeParentListBean.SizeListBean> sizeListBeans, DepotSize2Adapter mDepotSize2Adapter);
    }
}
