/*
 * Shows a read-only preview of each item: a selected item gets its node text as the title and a QR
 * code of its link, generated at 400 dp converted to pixels; an unselected item gets a blank title
 * and a hidden image.
 */
package com.calvevia.app.print.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.print.CustomizeInfoBean;
import com.yxing.ScanCodeConfig;
import com.yxing.utils.SizeUtils;

public class CustomizePreviewAdapter extends BaseQuickAdapter<CustomizeInfoBean, BaseViewHolder> {

    public CustomizePreviewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomizeInfoBean item) {

        if(item.isSelected()){
            helper.setText(R.id.tv_title, item.getCode_node());
            //生成二维码,参数分别为二维码的内容和尺寸
            Bitmap bp = ScanCodeConfig.createQRCode(item.getCode_link(), SizeUtils.dp2px(mContext, 400));
            ImageView imageView = helper.getView(R.id.iv_img);
            imageView.setImageBitmap(bp);
            imageView.setVisibility(View.VISIBLE);
        }else{
            helper.setText(R.id.tv_title, "");
            ImageView imageView = helper.getView(R.id.iv_img);
            // INVISIBLE rather than GONE keeps the image's space, so selected and unselected rows
            // keep the same height.
            imageView.setVisibility(View.INVISIBLE);
        }



    }

}
