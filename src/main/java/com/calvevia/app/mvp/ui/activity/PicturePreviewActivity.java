/*
 * Reads a LocalMedia list and a start index from the intent and builds a ViewPager over them. Each
 * page is an ImageView created when the pager asks for it and filled by Glide from the item's
 * path. The top bar title shows the one-based page number over the list size, set once at start
 * and updated on each page change.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of picked or uploaded images, opened by BaseActivity.startPreview with the
 * "selectList" of LocalMedia and the "position" to show first; swiping pages through the list.
 */
public class PicturePreviewActivity extends BaseActivity {

    /**
     * Starts empty, so with no "selectList" extra the pager has no pages and the title reads
     * "1/0".
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * There is no injection here because this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_picture_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getSerializable("selectList") != null) {
            // The cast is unchecked, so an item that is not a LocalMedia fails only when its page
            // calls getPath.
            selectList = (List<LocalMedia>) extras.getSerializable("selectList");
        }
        // getInt gives 0 when "position" is absent.
        int position = extras == null ? 0 : extras.getInt("position");
        QMUITopBar topBar = findViewById(R.id.topbar);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Shows a one-based position: opening at index 2 of 5 images shows "3/5".
        initTopBar(topBar, (position + 1) + "/" + selectList.size());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return selectList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                // A new ImageView is made for each page the pager asks for. destroyItem removes it
                // again when the page leaves the pager's kept range.
                ImageView imageView = new ImageView(container.getContext());
                // If loading fails, ic_no_img is shown in place of the image.
                Glide.with(PicturePreviewActivity.this).load(selectList.get(index).getPath())
                        .apply(new RequestOptions().error(R.drawable.ic_no_img)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Uses the same format as the initial title, so swiping from index 0 to 1 with 4
                // images shows "2/4".
                topBar.setTitle((index + 1) + "/" + selectList.size());
            }
        });
        // The title already matches this page, so the display does not rely on onPageSelected
        // firing for this first move.
        viewPager.setCurrentItem(position);
    }
}
