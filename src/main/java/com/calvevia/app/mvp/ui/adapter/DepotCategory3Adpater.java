/*
 * Binds a leaf category row by setting its title and registering its menu icon. Menu taps are
 * relayed upward by DepotCategory2Adpater's child-click handler. Plain row taps are also handled
 * there, and they save the three-part path.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;

public class DepotCategory3Adpater extends BaseQuickAdapter<DepotCategoryBean.GoodsCategoryLevel2VOListBean.GoodsCategoryLevel3VOListBean, BaseViewHolder> {

    public DepotCategory3Adpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotCategoryBean.GoodsCategoryLevel2VOListBean.GoodsCategoryLevel3VOListBean item) {
        helper.setText(R.id.tv_title, item.getCategoryName());
        helper.addOnClickListener(R.id.iv_show_menu);
    }
}
