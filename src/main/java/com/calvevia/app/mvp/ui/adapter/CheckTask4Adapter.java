/*
 * Shows each string item as a one-line notice whose suffix and colour depend on the type given at
 * construction: type "1" appends a note that profit-and-loss handling has not been done, in
 * color_6, and any other type appends a note that counting has not been done, in color_fc.
 */
package com.calvevia.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.socks.library.KLog;

import java.util.List;

public class CheckTask4Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Compared with "1" on every bind, so a null type throws there.
     */
    private String mtype;

    public CheckTask4Adapter(int layoutResId, List<String> data, String type) {
        super(layoutResId, data);
        mtype = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        KLog.e(item);
        if (mtype.equals("1")) {
            helper.setText(R.id.text1, item + "未进行盈亏处理")
                    .setTextColor(R.id.text1, mContext.getResources().getColor(R.color.color_6));
        } else {
            helper.setText(R.id.text1, item + "未进行盘点")
                    .setTextColor(R.id.text1, mContext.getResources().getColor(R.color.color_fc));
        }
    }
}
