/*
 * Banner page holder for image URLs. createView inflates the page and keeps its ImageView in a
 * field, and onBind loads each position's URL into that same view, so createView must run on an
 * instance before onBind.
 */
package com.calvevia.app.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ms.banner.holder.BannerViewHolder;
import com.calvevia.app.R;

public class  CustomViewHolder2 implements BannerViewHolder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item2, null);
        imageView = view.findViewById(R.id.image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // Null or empty data loads the ic_no_img drawable directly, with no request for a URL.
        if (TextUtils.isEmpty(data)) {
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_no_img)).into(imageView);
        } else {
            RequestOptions mRequestOptions = new RequestOptions();
            // SIZE_ORIGINAL on both axes asks Glide for the image at its own pixel size, and
            // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk; a failed
            // load shows ic_no_img.
            mRequestOptions.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            mRequestOptions.error(R.drawable.ic_no_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(data)
                    .apply(mRequestOptions)
                    .into(imageView);
        }
    }
}
