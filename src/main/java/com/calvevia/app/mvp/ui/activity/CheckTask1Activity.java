/*
 * Shows the stock-check task list as two swipeable tabs, each a CheckTaskFragment created with the
 * key "1" or "2". Users whose authority string contains "1601" or "ALL" see a top-bar button that
 * opens a CheckTask1Popup. The type chosen in the popup goes to the presenter's checkTask, and the
 * presenter's later showMessage call reloads the first tab. Apart from showMessage, every contract
 * view callback is empty on this screen.
 */
package com.calvevia.app.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerCheckTaskComponent;
import com.calvevia.app.di.module.CheckTaskModule;
import com.calvevia.app.mvp.contract.CheckTaskContract;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.CheckTask1Bean;
import com.calvevia.app.mvp.model.bean.CheckTask2Bean;
import com.calvevia.app.mvp.model.bean.CheckTask3Bean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse1Bean;
import com.calvevia.app.mvp.model.bean.ProfitBrowse2Bean;
import com.calvevia.app.mvp.presenter.CheckTaskPresenter;
import com.calvevia.app.mvp.ui.adapter.MyPagerAdapter;
import com.calvevia.app.mvp.ui.fragment.CheckTaskFragment;
import com.calvevia.app.widget.CheckTask1Popup;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class CheckTask1Activity extends BaseActivity<CheckTaskPresenter> implements CheckTaskContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * The titles line up with mFragments by index, and the title count also sets the ViewPager's
     * off-screen page limit.
     */
    String[] mTitles = {"进行中", "已完成"};
    List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Kept in a field because showMessage reloads this fragment after setup.
     */
    private CheckTaskFragment mTaskFragment1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCheckTaskComponent
                .builder()
                .appComponent(appComponent)
                .checkTaskModule(new CheckTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "盘点任务列表");
        String authority = getAuthority(this);
        Button button = mTopbar.addRightTextButton("+创建任务", R.id.topbar_right_change_button);
        button.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setTextSize(14);
        mTaskFragment1 = CheckTaskFragment.newInstance("1");
        final CheckTaskFragment mTaskFragment2 = CheckTaskFragment.newInstance("2");
        // The listener is attached even when the button later stays hidden, and each tap builds a
        // new popup.
        button.setOnClickListener(v -> {
            CheckTask1Popup checkTask1Popup = new CheckTask1Popup(CheckTask1Activity.this);
            checkTask1Popup.setItemListener(new CheckTask1Popup.OnItemListener() {
                @Override
                public void onItemClick(int type) {
                    // The popup's integer type reaches the presenter as a string; for example, 1
                    // becomes "1".
                    mPresenter.checkTask(type + "");
                }
            });
            checkTask1Popup.showPopupWindow();
        });
        // The button starts hidden. The substring check shows it when the authority string
        // contains "1601" anywhere or contains "ALL"; for example, "1601,1602" matches.
        button.setVisibility(View.GONE);
        if (authority.contains("1601") || authority.contains("ALL")) {
            button.setVisibility(View.VISIBLE);
        }
        // Order matters: index 0 is the first title's page, and it is the fragment that
        // showMessage reloads.
        mFragments.add(mTaskFragment1);
        mFragments.add(mTaskFragment2);
        MyPagerAdapter fragmentPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // With two titles the limit is 2, which is more than the number of pages on either side,
        // so both fragments stay alive while the user switches tabs.
        mViewpager.setOffscreenPageLimit(mTitles.length);
        mViewpager.setAdapter(fragmentPagerAdapter);
        // The tab layout reads the titles and page count from the pager's adapter, so the adapter
        // must be set first.
        mTablayout.setViewPager(mViewpager);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_task1;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message text is ignored. Any message from the presenter reloads only the first tab's
        // data, and the second tab is not refreshed.
        mTaskFragment1.getData();
    }

    /**
     * This and the remaining contract callbacks are empty, so data sent through them has no effect
     * on this screen.
     */
    @Override
    public void loadData(List<CheckTask1Bean.DataBean.ListBean> data) {

    }

    @Override
    public void loadData1(List<CheckListBean.DataBean.ListBean> data1) {

    }

    @Override
    public void loadMoreData1(List<CheckListBean.DataBean.ListBean> data1) {

    }

    @Override
    public void loadData2(CheckTask2Bean fourBean) {

    }

    @Override
    public void loadMoreData2(List<CheckTask2Bean.PageInfoBean.ListBean> data2) {

    }

    @Override
    public void loadMoreData(List<CheckTask1Bean.DataBean.ListBean> moreData) {

    }

    @Override
    public void loadDepotData(List<InventoryBean> datas) {

    }

    @Override
    public void checkTaskData(CheckTask1Bean.DataBean dataBean) {

    }

    @Override
    public void checkTaskDetail(List<CheckTask3Bean> data) {

    }

    @Override
    public void makeProfitAndLoss(ProfitBrowse1Bean.DataBean data) {

    }

    @Override
    public void ProfitLossDetail(ProfitBrowse2Bean browse2Bean) {

    }
}
