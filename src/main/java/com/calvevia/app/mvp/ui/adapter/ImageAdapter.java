/*
 * Shows one image per row by loading each item's URL string with Glide into iv_img.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide keeps both the source and the transformed image in its disk cache
        // (DiskCacheStrategy.ALL), and shows ic_no_img when the load fails or the model is null.
        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions()
                        .error(R.drawable.ic_no_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存
                )
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
