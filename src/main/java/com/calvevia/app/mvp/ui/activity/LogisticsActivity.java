/*
 * Lists the logistics entries stored in the local LitePal database and lets the user delete, edit
 * or add them. initData loads every row into a LogisticsAdapter. Item-child clicks either delete a
 * row from both the database and the adapter, or open a LogisticsPopup for that row; onViewClicked
 * opens the same popup for a new entry. After each change the list is re-read from the database,
 * and setNoData switches between the list and the empty placeholder.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.LogisticsBean;
import com.calvevia.app.mvp.ui.adapter.LogisticsAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.LogisticsPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

import org.litepal.LitePal;

/**
 * 物流方管理
 */
public class LogisticsActivity extends BaseActivity {

    /**
     * Filled in by the view binding that ButterKnife.bind runs.
     */
    QMUITopBar mTopbar;
    RecyclerView mRv;
    TextView mTvAddLogistcs;
    LinearLayout mLlNoData;

    private LogisticsAdapter mAdapter;
    /**
     * Replaced each time an edit or add popup opens, so only the latest popup is referenced.
     */
    private LogisticsPopup mPopup;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initTopBar(mTopbar, "新建物流");
        // Reads every LogisticsBean row; an empty table gives an empty list, which setNoData turns
        // into the placeholder.
        List<LogisticsBean> all = LitePal.findAll(LogisticsBean.class);
        mAdapter = new LogisticsAdapter(R.layout.item_lodistics, all);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        setNoData();
        // position indexes the adapter's current data, so the row id must be read before remove
        // shifts the later rows.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Deletes by id in the database first, then removes the same position from the
                    // adapter, keeping both in step without a reload. For example, id 7 gives the
                    // where clause "id = ?" with the argument "7".
                    case R.id.del:
                        //删除物流
                        LitePal.deleteAll(LogisticsBean.class, "id = ?", mAdapter.getData().get(position).getId() + "");
                        mAdapter.remove(position);
                        ToastTip.show(LogisticsActivity.this, "删除物流成功");
                        setNoData();
                        break;
                    case R.id.ll_ck:
                        //编辑物流
                        mPopup = new LogisticsPopup(LogisticsActivity.this, mAdapter.getData().get(position).getId(), mAdapter.getData().get(position).getName());
                        // Stops the back key from dismissing the popup, so it closes only through
                        // its own controls.
                        mPopup.setBackPressEnable(false);
                        mPopup.setListener(new LogisticsPopup.OnListener() {
                            @Override
                            public void onItemClick(String name, String tel) {
                                // The callback's name and tel are unused; the whole table is
                                // re-read, so the list shows whatever the popup saved.
                                List<LogisticsBean> all = LitePal.findAll(LogisticsBean.class);
                                mAdapter.setNewData(all);
                                setNoData();
                            }
                        });
                        mPopup.showPopupWindow();
                        break;
                }
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Click handler of tv_add_logistcs, wired by the view binding; it opens the popup with id 0
     * and an empty name.
     */
    public void onViewClicked() {
        mPopup = new LogisticsPopup(LogisticsActivity.this, 0, "");
        mPopup.setBackPressEnable(false);
        mPopup.setListener(new LogisticsPopup.OnListener() {
            @Override
            public void onItemClick(String name, String tel) {
                List<LogisticsBean> all = LitePal.findAll(LogisticsBean.class);
                mAdapter.setNewData(all);
                setNoData();
            }
        });
        mPopup.showPopupWindow();
    }

    /**
     * Must run after every change to the adapter's data; it keeps exactly one of the placeholder
     * and the list visible.
     */
    private void setNoData() {
        if (mAdapter.getData().isEmpty()) {
            mLlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
        }
    }
}
