/*
 * Shows the stock-count list as three tabs, each a fragment in a ViewPager driven by a sliding tab
 * strip, plus a top-bar button that opens CheckAddActivity. The "ProfitLoss" preference works as a
 * one-shot flag. When another screen sets it to 1, the next onResume jumps to the second tab, and
 * onResume always resets it to 0 afterwards.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.mvp.ui.adapter.MyPagerAdapter;
import com.calvevia.app.mvp.ui.fragment.CheckHandleFragment;
import com.calvevia.app.mvp.ui.fragment.CheckWaitFragment;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点
 */
public class CheckActivity extends BaseActivity {

    QMUITopBar mTopbar;
    SlidingTabLayout mTablayout;
    ViewPager mViewpager;
    /**
     * Passed to MyPagerAdapter together with mFragments. Its length also sets the offscreen page
     * limit, so adding a tab means adding a title here and a fragment in initData.
     */
    String[] mTitles = {"待处理", "已处理", "已撤销"};
    List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "盘点列表");
        mTopbar.addRightImageButton(R.drawable.ic_add_pd, R.id.topbar_right_change_button)
                .setOnClickListener(view -> {
                    ArmsUtils.startActivity(CheckAddActivity.class);
                });
        // The first tab uses CheckWaitFragment with argument 1; the other two share
        // CheckHandleFragment and differ only by arguments 2 and 3.
        CheckWaitFragment mCheckWaitFragment1 = CheckWaitFragment.newInstance("1");
        CheckHandleFragment mCheckHandleFragment2 = CheckHandleFragment.newInstance("2");
        CheckHandleFragment mCheckHandleFragment3 = CheckHandleFragment.newInstance("3");
        mFragments.add(mCheckWaitFragment1);
        mFragments.add(mCheckHandleFragment2);
        mFragments.add(mCheckHandleFragment3);

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        // A limit of 3 with three pages keeps every page alive, so switching tabs never recreates
        // a fragment.
        mViewpager.setOffscreenPageLimit(mTitles.length);
        mViewpager.setAdapter(myPagerAdapter);
        mTablayout.setViewPager(mViewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Example: ProfitLoss of 1 selects index 1, the 已处理 tab; any other value leaves the
        // current tab unchanged.
        if(RxSPTool.getString(this,"ProfitLoss").equals("1")){
            mViewpager.setCurrentItem(1);
        }
        // Written on every resume, so each time the flag is set it causes at most one jump.
        RxSPTool.putString(this,"ProfitLoss","0");
    }
}
