/*
 * Shows a paged list of stock statistics for one grouping, chosen by the "extra_item" argument,
 * with pull-to-refresh, load-more and a tappable stock-number header that flips the sort
 * direction. The first page is requested from initData, from onRefresh and from onViewClicked,
 * each with the same filter ids, type and current sort string. The presenter answers through
 * loadData, which replaces the rows and shows the stock total, or through loadMoreData, which
 * appends a page. Failures and empty results come back through showMessage and are matched by
 * their exact text. The views used by initData must already be bound in onCreateView.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerDepotStatisticalComponent;
import com.calvevia.app.di.module.DepotStatisticalModule;
import com.calvevia.app.mvp.contract.DepotStatisticalContract;
import com.calvevia.app.mvp.model.bean.DepotStatistiBean;
import com.calvevia.app.mvp.presenter.DepotStatisticalPresenter;
import com.calvevia.app.mvp.ui.activity.CategoryLevelActivity;
import com.calvevia.app.mvp.ui.activity.DepotAnalysisActivity;
import com.calvevia.app.mvp.ui.adapter.DepotStatisticalAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.List;

public class DepotStatisticalFragment extends BaseFragment<DepotStatisticalPresenter> implements DepotStatisticalContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by the view binding created in onCreateView and set back to null in onDestroyView,
     * so they are only usable between those two calls.
     */
    TextView mTvName1;
    ImageView mIvUp1;
    ImageView mIvDown1;
    LinearLayout mLlCkStockNum;
    TextView mTvNum;
    RelativeLayout mRlNoData;
    RecyclerView mRv;
    SwipeRefreshLayout mSwiperefresh;
    private DepotStatisticalAdapter mAdapter;

    private String mType;
    Unbinder unbinder;
    /**
     * Filter ids sent with every presenter request; this class never assigns them, so they go out
     * as null unless set from elsewhere in the package.
     */
    String brandId;
    String categoryLevel1Id;
    String categoryLevel2Id;
    String categoryLevel3Id;
    /**
     * Sent unchanged to the presenter; onViewClicked switches it between "all_stock desc" and
     * "all_stock asc", and it starts descending.
     */
    String sort="all_stock desc";

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDepotStatisticalComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .depotStatisticalModule(new DepotStatisticalModule(this))
                .build()
                .inject(this);
    }

    /**
     * initData reads the type back through getArguments(), which would be null for an instance
     * created without this factory.
     */
    public static DepotStatisticalFragment newInstance(String type) {
        DepotStatisticalFragment fragment = new DepotStatisticalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_depot_statistical, container, false);
    }

    /**
     * Sort direction of the header: 1 means the current sort is descending, 2 ascending, matching
     * the initial value of sort.
     */
    int type1=1;
    @Override
    public void initData(Bundle savedInstanceState) {
        mSwiperefresh.setOnRefreshListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        // The type is read before the adapter is built because the adapter and every request take
        // it.
        mType = getArguments().getString("extra_item");
        mAdapter = new DepotStatisticalAdapter(R.layout.item_depot_statistical, mType);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), mRv, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                 // Next page with the same filters and sort, so appended rows continue the current
                 // ordering; results arrive in loadMoreData or showMessage.
                 mPresenter.getMoreList(brandId,categoryLevel1Id, categoryLevel2Id,categoryLevel3Id,mType,sort);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), DepotAnalysisActivity.class);
                String id="";
                String name="";
                // Type "1" uses the supplier, "2" the brand and "3" the level-1 category of the
                // row; for example, type "2" with brand name X gives id = brandId and name "品牌:
                // X". Any other type starts the activity with an empty id and name.
                switch (mType){
                    case "1":
                        id=mAdapter.getData().get(position).getSuppliersId();
                        name="供应商: "+mAdapter.getData().get(position).getSuppliersName();
                        break;
                    case "2":
                        id=mAdapter.getData().get(position).getBrandId();
                        name="品牌: "+mAdapter.getData().get(position).getBrandName();
                        break;
                    case "3":
                        id=mAdapter.getData().get(position).getCategoryLevel1Id();
                        name="类别: "+mAdapter.getData().get(position).getCategoryLevel1Name();
                        break;
                }
                intent.putExtra("id",id);
                intent.putExtra("type",mType);
                intent.putExtra("name",name);
                ArmsUtils.startActivity(intent);
            }
        });
        // Whatever mType is, a child click opens the category screen with type "4" for the row's
        // level-1 category.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), CategoryLevelActivity.class);
                intent.putExtra("type","4");
                intent.putExtra("categoryLevelId", mAdapter.getData().get(position).getCategoryLevel1Id());
                intent.putExtra("categoryLevelName", mAdapter.getData().get(position).getCategoryLevel1Name());
                intent.putExtra("title", mAdapter.getData().get(position).getCategoryLevel1Name());
                ArmsUtils.startActivity(intent);
            }
        });
        mPresenter.getList(brandId,categoryLevel1Id, categoryLevel2Id,categoryLevel3Id,mType,sort);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        // Only these four texts change the UI and any other message is ignored; the two load-more
        // cases tell the adapter to stop its footer as failed or finished.
        switch (message){
            case "网络连接不可用":
                mSwiperefresh.setRefreshing(false);
                break;
            case "接口没有返回数据":
                mRlNoData.setVisibility(View.VISIBLE);
                mSwiperefresh.setRefreshing(false);
                break;
            case "加载更多数据连接网络失败":
                mAdapter.loadMoreFail();
                break;
            case "没有更多数据":
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getList(brandId,categoryLevel1Id, categoryLevel2Id,categoryLevel3Id,mType,sort);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after super so the inflated view exists; the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call would throw from the binding.
        unbinder.unbind();
    }

    /**
     * Called by the binding's click listener on the stock-number header. Starting from type1 = 1,
     * the first tap sets type1 = 2 and sort "all_stock asc" and selects the up arrow; the next tap
     * restores descending, then the first page is reloaded.
     */
    public void onViewClicked() {
        // The header colour is set on every tap and is never reset here.
        mTvName1.setTextColor(getResources().getColor(R.color.colorAccent));
        if(type1==1){
            type1=2;
            sort="all_stock asc";
            mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up_sel));
            mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down));
        }else{
            type1=1;
            sort="all_stock desc";
            mIvUp1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_up));
            mIvDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_jt_down_sel));
        }
        mPresenter.getList(brandId,categoryLevel1Id, categoryLevel2Id,categoryLevel3Id,mType,sort);
    }

    @Override
    public void loadData(DepotStatistiBean bean) {
        // Shows the stock total, as the category and goods screens of the same statistics do.
        mTvNum.setText("库存量: "+bean.getStockCount());
        // Stops the spinner started by a pull-to-refresh; a harmless call when none is running.
        mSwiperefresh.setRefreshing(false);
        if(bean.getPageInfo().getList().isEmpty()){
            mRlNoData.setVisibility(View.VISIBLE);
        }else{
            mRlNoData.setVisibility(View.GONE);
        }
        // The list is replaced even when empty, so rows from an earlier sort or refresh are
        // cleared.
        mAdapter.setNewData(bean.getPageInfo().getList());
    }

    @Override
    public void loadMoreData(List<DepotStatistiBean.PageInfoBean.ListBean> list) {
        // The footer is marked complete before the rows are appended so another load-more can be
        // triggered.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }
}
