/*
 * Hosts the customer and supplier lists as tabs of a view pager, built from two BookClientFragment
 * instances with types "1" and "2". initData trims the tabs according to the authority string and
 * connects the pager to the sliding tab layout. It tracks which list is on screen in type, which
 * the add button passes to AddClientActivity.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.mvp.ui.activity.AddClientActivity;
import com.calvevia.app.mvp.ui.activity.ClientCountActivity;
import com.calvevia.app.mvp.ui.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookFragment extends BaseFragment {
    SlidingTabLayout mTablayout;
    ViewPager mViewpager;
    private BookClientFragment mBookClientFragment;
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Kept index-aligned with mFragments; each branch below replaces the titles and the fragment
     * list together.
     */
    private String[] mTitles = {"客    户", "供应商"};
    /**
     * 1 for the customer tab and 2 for the supplier tab, kept in step with the visible page.
     */
    private int type = 1;

    public static BookFragment newInstance() {
        BookFragment fragment = new BookFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化 UI
        mBookClientFragment = BookClientFragment.newInstance("1");
        BookClientFragment supplierFragment = BookClientFragment.newInstance("2");
        String authority = BaseActivity.getAuthority(getActivity());

        mFragments.add(mBookClientFragment);
        mFragments.add(supplierFragment);
        // Trace: an authority containing only "100" leaves [customer], and one containing only
        // "110" leaves [supplier]. With both, remove(1) then remove(0) empties the list and the
        // third branch restores both tabs; with neither, both tabs stay.
        if (authority.contains("100")) {
            mTitles = new String[]{"客    户"};
            mFragments.remove(1);
        }
        if (authority.contains("110")) {
            mTitles = new String[]{"供应商"};
            mFragments.remove(0);
        }
        if (authority.contains("100") && authority.contains("110")) {
            mTitles = new String[]{"客    户", "供应商"};
            mFragments.clear();
            mFragments.add(mBookClientFragment);
            mFragments.add(supplierFragment);
        }
        // type starts from whichever fragment is now first, so the add button uses the right type
        // before any page change.
        type = mFragments.get(0) == mBookClientFragment ? 1 : 2;
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        // The limit equals the tab count, 1 or 2, so every remaining tab stays alive while
        // switching.
        mViewpager.setOffscreenPageLimit(mTitles.length);//设置页数
        mViewpager.setAdapter(adapter);

        mTablayout.setViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // type starts from the first tab and changes on page selection: the customer
                // page gives 1, any other page gives 2.
                if (mFragments.get(i) == mBookClientFragment) {
                    type = 1;//客户
                } else {
                    type = 2;//供应商
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Only add and count are handled here; add passes type, so the new record matches the visible
     * tab.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ck_add:
                AddClientActivity.open(getActivity(), type);
                break;
            case R.id.tv_ck_count:
                ArmsUtils.startActivity(ClientCountActivity.class);
                break;
        }
    }

    public void hideKey() {
        // This always targets the customer tab. If authority removed that tab from the pager, its
        // views are never bound, so the null check in its hideKey makes this call do nothing.
        mBookClientFragment.hideKey();
    }
}
