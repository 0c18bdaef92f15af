/*
 * Shows one row per size, each holding a nested vertical list of TabCkStatusBean records that
 * LitePal loads for that size name. Taps in any nested list go to a single OnListener, along with
 * the nested adapter and the position, so the caller can read or change that row's data.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TabCkStatusBean;
import com.calvevia.app.mvp.model.bean.TabSizeBean;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.List;

import org.litepal.LitePal;

public class SelectTabSizeAdapter extends BaseQuickAdapter<TabSizeBean, com.chad.library.adapter.base.BaseViewHolder> {

    public SelectTabSizeAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Optional; while it is null, taps in the nested lists are ignored.
     */
    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabSizeBean item) {
        helper.setText(R.id.tv_name, item.getSize_name());
        RecyclerView rv3 = helper.getView(R.id.rv3);
        // The query runs on every bind, so a row shows the database state at the moment it is
        // bound; size_name must match exactly.
        List<TabCkStatusBean> list = LitePal.where("size_name = ? ", item.getSize_name()).find(TabCkStatusBean.class);
        SelectTabCkSizeAdapter tagAdapter1 = new SelectTabCkSizeAdapter(R.layout.item_tab_ck_size);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv3, tagAdapter1);
        tagAdapter1.setOnItemClickListener((adapter, view, position) -> {
            if (onListener != null) {
                // Passes the nested adapter rather than this one, so position indexes into the
                // per-size list.
                onListener.onItemClick(tagAdapter1, position);
            }
        });
        tagAdapter1.setNewData(list);
    }

    public interface OnListener {
        void onItemClick(SelectTabCkSizeAdapter adapter, int position);
    }
}
