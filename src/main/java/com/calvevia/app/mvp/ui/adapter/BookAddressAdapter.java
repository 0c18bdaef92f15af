/*
 * Binds address rows, joining province, city, area and street into the first line and the location
 * into the second, and exposes edit and delete as child clicks.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.AddAddressBean;

/*
 *  @描述：    地址管理列表适配器
 */
public class BookAddressAdapter extends BaseQuickAdapter<AddAddressBean,BaseViewHolder> {
    public BookAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddAddressBean item) {
        // The joined first line is hidden when province is empty; getProvince() must not return
        // null, or isEmpty throws.
        if (item.getProvince().isEmpty()){
            helper.setGone(R.id.tv_address1,false);
        }else {
            helper.setGone(R.id.tv_address1,true);
        }
        helper.setText(R.id.tv_address1,item.getProvince()+item.getCity()+item.getArea()+item.getStreet())
                .setText(R.id.tv_address2,item.getLocation())
        .addOnClickListener(R.id.ll_edit)
        .addOnClickListener(R.id.ll_del);
    }
}
