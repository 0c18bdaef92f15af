/*
 * Lists stock statistics for the subcategories of one category, using the intent extras type,
 * categoryLevelId, categoryLevelName and title. type decides which presenter argument carries the
 * category id: "4" puts it second and any other value third, for both the first page and later
 * pages. The sort field, toggled by the header controls, is resent with every request. Tapping a
 * row opens DepotAnalysisActivity for that subcategory, and tapping a row's child view opens this
 * activity again one level deeper. The presenter replies through loadData, loadMoreData and
 * showMessage.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerDepotStatisticalComponent;
import com.calvevia.app.di.module.DepotStatisticalModule;
import com.calvevia.app.mvp.contract.DepotStatisticalContract;
import com.calvevia.app.mvp.model.bean.DepotStatistiBean;
import com.calvevia.app.mvp.presenter.DepotStatisticalPresenter;
import com.calvevia.app.mvp.ui.adapter.DepotStatisticalAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class CategoryLevelActivity extends BaseActivity<DepotStatisticalPresenter> implements DepotStatisticalContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.iv_up1)
    ImageView mIvUp1;
    @BindView(R.id.iv_down1)
    ImageView mIvDown1;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    private DepotStatisticalAdapter mAdapter;
    private String mType;
    private String mCategoryLevelId;
    /**
     * Sort clause sent with every list request. It starts descending on all_stock and flips in
     * onViewClicked.
     */
    String sort = "all_stock desc";
    /**
     * 1 while the sort is descending and 2 while ascending. onViewClicked reads it to choose the
     * next order.
     */
    int type1 = 1;

    /**
     * Breadcrumb text for the current level, shown in mTvText and put in front of the names passed
     * to the next screen.
     */
    private String categoryLevelName;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDepotStatisticalComponent.builder().appComponent(appComponent)
                .depotStatisticalModule(new DepotStatisticalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mType = getIntent().getStringExtra("type");
        mCategoryLevelId = getIntent().getStringExtra("categoryLevelId");
        categoryLevelName = getIntent().getStringExtra("categoryLevelName");
        initTopBar(mTopbar, getIntent().getStringExtra("title"));

        mAdapter = new DepotStatisticalAdapter(R.layout.item_depot_statistical, mType);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging uses the same argument position and current sort as the first request, so
                // later pages continue the same list.
                if (mType.equals("4")) {
                    mPresenter.getMoreList("", mCategoryLevelId, "", "", mType, sort);
                } else {
                    mPresenter.getMoreList("", "", mCategoryLevelId, "", mType, sort);
                }

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CategoryLevelActivity.this, DepotAnalysisActivity.class);
                String name = "";
                String id = "";
                // Type "4" sends the row's level-2 id and name, and "5" sends its level-3 ones.
                // For "6", "7" or any other type, both stay empty strings. For example, with
                // categoryLevelName "A" and row name "B", name becomes "类别: A>B".
                switch (mType) {
                    case "4":
                        name = "类别: " + categoryLevelName + ">" + mAdapter.getData().get(position).getCategoryLevel2Name();

                        id = mAdapter.getData().get(position).getCategoryLevel2Id();
                        break;
                    case "5":
                        id = mAdapter.getData().get(position).getCategoryLevel3Id();
                        name = "类别: " + categoryLevelName + ">" + mAdapter.getData().get(position).getCategoryLevel3Name();

                        break;
                    case "6":
                    case "7":
                        break;
                }
                // listId is always the current category id, whatever the type.
                intent.putExtra("listId", mCategoryLevelId);
                // 需要传入的id

                intent.putExtra("id", id);
                intent.putExtra("type", mType);
                intent.putExtra("name", name);
                ArmsUtils.startActivity(intent);

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CategoryLevelActivity.this, CategoryLevelActivity.class);
                // The child click always opens type "5" with the row's level-2 id and name,
                // whatever the current type. The breadcrumb grows from mTvText's text, so "A" and
                // row "B" give "A>B".
                intent.putExtra("type", "5");
                intent.putExtra("categoryLevelId", mAdapter.getData().get(position).getCategoryLevel2Id());
                intent.putExtra("title", mAdapter.getData().get(position).getCategoryLevel2Name());
                intent.putExtra("categoryLevelName", mTvText.getText().toString() + ">" + mAdapter.getData().get(position).getCategoryLevel2Name());

                ArmsUtils.startActivity(intent);
            }
        });
        if (mType.equals("4")) {
            mPresenter.getList("", mCategoryLevelId, "", "", mType, sort);
        } else {
            mPresenter.getList("", "", mCategoryLevelId, "", mType, sort);
        }


        // Shows the breadcrumb after the first request is made; the presenter's reply fills the
        // list.
        mTvText.setText(categoryLevelName);

    }


    @Override
    public void showMessage(@NonNull String message) {

        // Status strings from the presenter drive paging: "no more data" ends load-more, a network
        // failure during load-more marks it failed, and an empty reply shows the no-data view.
        // "Network unavailable" and any other message change nothing.
        switch (message) {
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "网络连接不可用":
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_name1, R.id.iv_up1, R.id.iv_down1})
    public void onViewClicked() {


        // The highlight colour is set on every tap and is never reset.
        mTvName1.setTextColor(getResources().getColor(R.color.colorAccent));


        // Starting from type1 1, a tap switches to "all_stock asc" and highlights the up arrow;
        // the next tap goes back to descending and highlights the down arrow.
        if (type1 == 1) {
            type1 = 2;
            sort = "all_stock asc";
            mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up_sel));
            mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));

        } else {
            type1 = 1;
            sort = "all_stock desc";
            mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
            mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down_sel));

        }
        // Reloads the first page with the new sort; loadData then replaces the list.
        if (mType.equals("4")) {
            mPresenter.getList("", mCategoryLevelId, "", "", mType, sort);
        } else {
            mPresenter.getList("", "", mCategoryLevelId, "", mType, sort);
        }

    }

    @Override
    public void loadData(DepotStatistiBean data) {
        mTvNum.setText("库存量: " + data.getStockCount());
        // The no-data view follows the emptiness of this page, and setNewData replaces all rows,
        // so a sort change starts over from the first page.
        if (data.getPageInfo().getList().isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mRlNoData.setVisibility(View.GONE);
        }

        mAdapter.setNewData(data.getPageInfo().getList());


    }

    @Override
    public void loadMoreData(List<DepotStatistiBean.PageInfoBean.ListBean> listBeans) {
        // Ends the loading state, then appends the new page after the existing rows.
        mAdapter.loadMoreComplete();
        mAdapter.addData(listBeans);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_category_level;
    }
}
