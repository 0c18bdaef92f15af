package com.jess.arms.http.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Replacement for MVPArms' ImageLoader, written from the app's calls (it is injected into the
 * presenters): loads an image into a view through Glide.
 */
public class ImageLoader {
    public void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }
}
