/*
 * Shows customer sales statistics as pager pages behind a sliding tab bar, and the user's
 * authority string decides which pages appear. initData builds the fragment list and a title array
 * of the same length. It hands both to one MyPagerAdapter, links the tab bar to the pager, and
 * opens the page given by the intent extra "item". The top bar title is the saved "sales_name"
 * value with a fixed suffix.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.mvp.ui.adapter.MyPagerAdapter;
import com.calvevia.app.mvp.ui.fragment.ClientOrderFragment;
import com.calvevia.app.mvp.ui.fragment.ClientSingleFragment;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.widget.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户销售统计
 */
public class ClientSalesActivity extends BaseActivity {
    /**
     * ClientSalesActivity_ViewBinding assigns these three views and sets them back to null on
     * unbind.
     */
    QMUITopBar mTopbar;
    SlidingTabLayout mTablayout;
    NoScrollViewPager mViewpager;

    /**
     * The adapter pairs titles with mFragments by index, so both must end with the same length:
     * one entry each without ALL, three each with it.
     */
    String[] mTitles = {"订单"};
    List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_client_sales;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, RxSPTool.getString(this, "sales_name") + "-客户销售统计");
        // Without ALL the only page is ClientOrderFragment with argument "1", and the tab bar
        // keeps the visibility set in the layout.
        if (!getAuthority(this).contains("ALL")) {
            mFragments.add(ClientOrderFragment.newInstance("1"));
        } else {
            mTablayout.setVisibility(View.VISIBLE);
            // Replaces the one-entry default so the three titles match the three fragments added
            // below, with arguments "2", "3" and "4".
            mTitles = new String[]{"单品", "品牌", "大类"};
            ClientSingleFragment fragment2 = ClientSingleFragment.newInstance("2");
            ClientSingleFragment fragment3 = ClientSingleFragment.newInstance("3");
            ClientSingleFragment fragment4 = ClientSingleFragment.newInstance("4");
            mFragments.add(fragment2);
            mFragments.add(fragment3);
            mFragments.add(fragment4);
        }
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // The limit equals the page count (1 or 3), so every page stays alive offscreen and
        // switching tabs does not recreate fragments.
        mViewpager.setOffscreenPageLimit(mTitles.length);
        mViewpager.setAdapter(pagerAdapter);
        mTablayout.setViewPager(mViewpager);
        // Falls back to page 0 when the caller sends no "item"; in the single-page case only index
        // 0 exists.
        mTablayout.setCurrentTab(getIntent().getIntExtra("item", 0));
    }


    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
