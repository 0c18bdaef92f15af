/*
 * Each outer row hosts an inner tile list backed by RvRvAdapter. A bind builds a new list holding
 * one 加一个 tile and gives it to RecyclerViewHelper with the argument 5. Tapping the last tile
 * inserts a new tile in front of it, and tapping any other tile toggles its selection. The list
 * lives only as long as this binding, so rebinding the row starts again from the single tile.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.TabBean;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class RvHorAdapter extends BaseQuickAdapter<ArrayList<TabBean>, BaseViewHolder> {
    public RvHorAdapter(int layoutResId, List<ArrayList<TabBean>> list) {
        super(layoutResId, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, ArrayList<TabBean> item) {

        RecyclerView r = helper.getView(R.id.rvrv);

        // Declared final so the anonymous click listener below can capture it and change it.
        final ArrayList<TabBean> bases = new ArrayList<>();
        bases.add(new TabBean("加一个", "", false));

        final RvRvAdapter adapter = new RvRvAdapter(R.layout.item_rv_hor, bases);

        RecyclerViewHelper.initRecyclerViewG(mContext, r, adapter, 5);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last tile acts as the add button. Inserting at its position pushes it back
                // to the end, e.g. tapping position 0 of ["加一个"] gives ["新增的数据", "加一个"].
                if (position == bases.size()-1) {
                    bases.add(position,new TabBean("新增的数据", "", false));
                }else {
                    bases.get(position).setSelect(!bases.get(position).isSelect());
                }

                // A full refresh is needed because the insert shifts positions, and RvRvAdapter
                // styles tiles by whether they are last.
                adapter.notifyDataSetChanged();
            }
        });

    }
}
