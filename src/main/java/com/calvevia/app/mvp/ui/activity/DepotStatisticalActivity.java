/*
 * Shows statistics in three tabs, each a DepotStatisticalFragment created with the key "1", "2" or
 * "3". The fragments are added in the same order as mTitles, so the fragment at index i sits
 * beside title i in the pager adapter. The activity has no presenter: setupActivityComponent
 * injects nothing, and initData only builds the top bar, the pager and its tabs.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.mvp.ui.adapter.MyPagerAdapter;
import com.calvevia.app.mvp.ui.fragment.DepotStatisticalFragment;
import com.calvevia.app.widget.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class DepotStatisticalActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    String[] mTitles = {"供应商", "品牌", "类别"};
    List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Left empty because the activity uses no injected presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_depot_statistical;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar,"统计分析");
        DepotStatisticalFragment fragmentOne = DepotStatisticalFragment.newInstance("1");
        DepotStatisticalFragment fragmentTwo = DepotStatisticalFragment.newInstance("2");
        DepotStatisticalFragment fragmentThree = DepotStatisticalFragment.newInstance("3");
        mFragments.add(fragmentOne);
        mFragments.add(fragmentTwo);
        mFragments.add(fragmentThree);

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // A limit equal to the tab count (3) keeps every page alive off screen, so switching tabs
        // does not rebuild fragments.
        mViewpager.setOffscreenPageLimit(mTitles.length);
        mViewpager.setAdapter(myPagerAdapter);
        // Must follow setAdapter, because the tab layout reads its pages from the pager's adapter.
        mTablayout.setViewPager(mViewpager);

    }
}
