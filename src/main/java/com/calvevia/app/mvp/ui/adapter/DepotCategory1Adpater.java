/*
 * Shows the top level of a three-level goods category tree and builds the lower levels inside each
 * row. Every bind creates a fresh DepotCategory2Adpater for the row's level-2 list in rv_erji, and
 * that adapter in turn builds DepotCategory3Adpater rows. Tapping a level-2 row stores the chosen
 * id and name path through RxSPTool and finishes the hosting DepotCategoryActivity. Menu-icon taps
 * from levels two and three are relayed upward to the one OnListener set on this adapter.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.ui.activity.DepotCategoryActivity;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;

import java.util.ArrayList;
import java.util.List;

public class DepotCategory1Adpater extends BaseQuickAdapter<DepotCategoryBean, BaseViewHolder> {
    /**
     * Passed down to each level-2 adapter and finished once a category has been stored.
     */
    private DepotCategoryActivity mActivity;
    /**
     * Receives relayed menu-icon clicks from the nested levels; while it is null those clicks are
     * dropped.
     */
    private OnListener onListener;

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public DepotCategory1Adpater(int layoutResId, DepotCategoryActivity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotCategoryBean item) {
        helper.setText(R.id.tv_title, item.getCategoryName());
        ImageView iv_yiji = helper.getView(R.id.iv_yiji);
        RecyclerView rv_erji = helper.getView(R.id.rv_erji);

        // The level-2 list must be non-null here; an empty list makes a leaf row with no arrow and
        // no nested list.
        if (!item.getGoodsCategoryLevel2VOList().isEmpty()) {
            //有子类
            helper.setVisible(R.id.iv_yiji, true);
            final List<DepotCategoryBean.GoodsCategoryLevel2VOListBean> list = new ArrayList<>();

            // A new nested adapter is made on every bind, carrying this row's id and name so that
            // level-3 picks can build a full three-part path.
            DepotCategory2Adpater mDepotCategory2Adpater = new DepotCategory2Adpater(R.layout.item_depot_category2, mActivity, item.getId(), item.getCategoryName());
            RecyclerViewHelper.initRecyclerViewV(mContext, rv_erji, mDepotCategory2Adpater);
            mDepotCategory2Adpater.setNewData(item.getGoodsCategoryLevel2VOList());

            //二级点击事件
            helper.setOnClickListener(R.id.iv_yiji, view -> {
                // The arrow tap toggles the nested list; the arrow turns to 180 degrees when
                // expanded and back to 0 when collapsed.
                if (rv_erji.getVisibility() == View.VISIBLE) {
                    rv_erji.setVisibility(View.GONE);
                    iv_yiji.setRotation(0);
                } else {
                    rv_erji.setVisibility(View.VISIBLE);
                    iv_yiji.setRotation(180);
                }
            });

            mDepotCategory2Adpater.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                    // Saves the pick as parent and child joined by "-": level-1 id 5 with level-2
                    // id 12 gives categoryId "5-12", and the names are joined the same way. The
                    // child is read from the nested adapter's data at the tapped position.
                    RxSPTool.putString(mContext, "categoryId", item.getId() + "-" + mDepotCategory2Adpater.getData().get(p).getId());
                    RxSPTool.putString(mContext, "categoryName", item.getCategoryName() + "-" + mDepotCategory2Adpater.getData().get(p).getCategoryName());
                    // Both keys are written before finish, so they are already stored when the
                    // activity closes.
                    mActivity.finish();
                }
            });

            mDepotCategory2Adpater.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int p) {
                    if (onListener != null) {
                        // Level-2 menu-icon clicks go out with rv_erji, the position and the
                        // nested adapter, so the listener can act on that sublist.
                        onListener.onItemClick(rv_erji, p, mDepotCategory2Adpater);
                    }
                }
            });

            // Level-3 menu clicks arrive here from DepotCategory2Adpater and are passed on through
            // the second OnListener overload.
            mDepotCategory2Adpater.setListener(new DepotCategory2Adpater.OnListener() {
                @Override
                public void onItemClick(int p, DepotCategory3Adpater mDepotCategory3Adpater) {
                    if (onListener != null) {
                        onListener.onItemClick(p, mDepotCategory3Adpater);
                    }
                }
            });

            list.addAll(item.getGoodsCategoryLevel2VOList());
        } else {
            // Clearing the click listener and the adapter keeps a recycled row from reusing the
            // previous row's expand toggle and level-2 items.
            helper.setVisible(R.id.iv_yiji, false);
            iv_yiji.setOnClickListener(null);
            rv_erji.setAdapter(null);
        }
        
        // Registers the menu icon as a child view, so its taps reach this adapter's own
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_show_menu);
    }

    /**
     * The two overloads tell the levels apart: the first carries a level-2 menu click with its
     * container, the second a level-3 menu click.
     */
    public interface OnListener {
        void onItemClick(RecyclerView recyclerView, int p, DepotCategory2Adpater mDepotCategory2Adpater);

        void onItemClick(int p, DepotCategory3Adpater mDepotCategory3Adpater);
    }
}
