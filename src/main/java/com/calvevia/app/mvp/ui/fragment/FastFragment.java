/*
 * Hosts four DraftFragment pages, one per draft category, in a pager linked to a sliding tab
 * strip. initData creates the pages with type codes "1" to "4" in the same order as the tab titles
 * and hands both lists to one pager adapter, then links the tabs to the pager.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.mvp.ui.adapter.MyPagerAdapter;
import com.calvevia.app.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class FastFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;

    public static FastFragment newInstance() {
        FastFragment mFragment = new FastFragment();
        return mFragment;
    }

    private String[] mTitles = {"销售", "销售退货", "采购", "采购退货"};
    private List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fast, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        DraftFragment f1 = DraftFragment.newInstance("1");
        DraftFragment f2 = DraftFragment.newInstance("2");
        DraftFragment f3 = DraftFragment.newInstance("3");
        DraftFragment f4 = DraftFragment.newInstance("4");

        mFragments.add(f1);
        mFragments.add(f2);
        mFragments.add(f3);
        mFragments.add(f4);

        //创建适配器
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        // The limit equals the page count, so once built all four pages stay created and each
        // keeps its own list and date filter.
        mViewpager.setOffscreenPageLimit(mTitles.length);
        //给ViewPager设置适配器
        mViewpager.setAdapter(mPagerAdapter);
        //将ViewPager和TabLayout绑定在一起
        mTablayout.setViewPager(mViewpager);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Nothing is injected, so this fragment has no presenter and only hosts the pages.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
