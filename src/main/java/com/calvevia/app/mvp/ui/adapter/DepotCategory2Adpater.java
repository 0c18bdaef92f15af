/*
 * Binds the level-2 rows of the category tree, and each row holds its own collapsible list of
 * level-3 categories. The level-1 id and name given at construction prefix any pick made at level
 * 3. Such a pick is saved through RxSPTool before the hosting activity is finished. Level-3
 * menu-icon clicks are relayed to the OnListener, which DepotCategory1Adpater forwards further up.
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

public class DepotCategory2Adpater extends BaseQuickAdapter<DepotCategoryBean.GoodsCategoryLevel2VOListBean, BaseViewHolder> {
    private DepotCategoryActivity mActivity;
    /**
     * Id and name of the level-1 parent; they form the first segment of the saved path for level-3
     * picks.
     */
    private int mId;
    private String mName;
    private OnListener onListener;

    public DepotCategory2Adpater(int layoutResId, DepotCategoryActivity mActivity, int p_Id, String p_Name) {
        super(layoutResId);
        this.mActivity = mActivity;
        this.mId = p_Id;
        this.mName = p_Name;
    }

    public void setListener(OnListener onListener) {
        this.onListener = onListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotCategoryBean.GoodsCategoryLevel2VOListBean item) {
        helper.setText(R.id.tv_title, item.getCategoryName());
        RecyclerView rv_sanji = helper.getView(R.id.rv_sanji);
        ImageView iv_yiji = helper.getView(R.id.iv_yiji);

        // A null level-3 list and an empty one both make a leaf row with no arrow and no nested
        // list.
        if (item.getGoodsCategoryLevel3VOList() != null && !item.getGoodsCategoryLevel3VOList().isEmpty()) {
            //有子类
            helper.setVisible(R.id.iv_yiji, true);
            // Built afresh on each bind, like the level-2 adapter above it.
            DepotCategory3Adpater mDepotCategory3Adpater = new DepotCategory3Adpater(R.layout.item_depot_category3);
            RecyclerViewHelper.initRecyclerViewV(mContext, rv_sanji, mDepotCategory3Adpater);
            mDepotCategory3Adpater.setNewData(item.getGoodsCategoryLevel3VOList());

            //三级点击事件
            helper.setOnClickListener(R.id.iv_yiji, view1 -> {
                // Same toggle as level 1: a visible list goes with the arrow at 180 degrees, a
                // gone list with the arrow at 0.
                if (rv_sanji.getVisibility() == View.VISIBLE) {
                    rv_sanji.setVisibility(View.GONE);
                    iv_yiji.setRotation(0);
                } else {
                    rv_sanji.setVisibility(View.VISIBLE);
                    iv_yiji.setRotation(180);
                }
            });

            mDepotCategory3Adpater.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                    // Joins three ids with "-": parent 5, this row 12 and tapped child 30 give
                    // "5-12-30", and the names follow the same order.
                    RxSPTool.putString(mContext, "categoryId", mId + "-" + item.getId() + "-" + mDepotCategory3Adpater.getData().get(p).getId());
                    RxSPTool.putString(mContext, "categoryName", mName + "-" + item.getCategoryName() + "-" + mDepotCategory3Adpater.getData().get(p).getCategoryName());
                    mActivity.finish();
                }
            });

            mDepotCategory3Adpater.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int p) {
                    // Without a listener, the level-3 menu click is ignored.
                    if (onListener != null) {
                        onListener.onItemClick(p, mDepotCategory3Adpater);
                    }
                }
            });
        } else {
            // Resets the arrow rotation and hides the nested list, because a recycled row may
            // still be expanded from a row that had children.
            helper.setVisible(R.id.iv_yiji, false);
            iv_yiji.setOnClickListener(null);
            iv_yiji.setRotation(0);
            rv_sanji.setVisibility(View.GONE);
        }

        // Level-2 menu-icon taps go to DepotCategory1Adpater's child-click handler, which relays
        // them together with rv_erji.
        helper.addOnClickListener(R.id.iv_show_menu);
    }

    public interface OnListener {
        void onItemClick(int p, DepotCategory3Adpater mDepotCategory3Adpater);
    }
}
