/*
 * Lists Bluetooth devices with name, address and a select button whose click reaches the host as a
 * child click; deviceType is fixed at construction.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.BluetoothBean;

public class BleLinkAdapter extends BaseQuickAdapter<BluetoothBean,BaseViewHolder> {
    private String deviceType ;
    public BleLinkAdapter(int layoutResId,String deviceType) {
        super(layoutResId);
        this.deviceType = deviceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothBean item) {
        // A getBle() value of 12 prefixes the name with the paired marker; any other value
        // prefixes a space.
        helper.setText(R.id.tv_name,(item.getBle()==12?"[已配对]  ":" ")+item.getName())
                .setText(R.id.tv_address,"地址:"+item.getAddress());

        if (deviceType.equals("打印机")) {
            helper.setText(R.id.tv_link, !item.isStatus() ? "选择" : "取消选择");
        } else {
            helper.setText(R.id.tv_link, !item.isStatus() ? "选择" : "取消选择");
        }

        helper.addOnClickListener(R.id.tv_link);
    }
}
