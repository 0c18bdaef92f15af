/*
 * Lets the user tick suppliers from a list and saves the choice to shared preferences: the ids go
 * under "supplier_id" as a JSON array and the names under "supplier_name" joined by "、". The
 * presenter is injected through Dagger in setupActivityComponent. The list is fetched through
 * getMySimpleSuppliersList on every onResume and on pull-to-refresh, and the results arrive in
 * loadSuppliersList, the only view callback here with a body. That method restores ticks from the
 * saved ids and from rows already shown. Tapping tv_ck_sel writes the ticked rows back and closes
 * the screen.
 */
package com.calvevia.app.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerNewsDepotComponent;
import com.calvevia.app.di.module.NewsDepotModule;
import com.calvevia.app.mvp.contract.NewsDepotContract;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.model.bean.DepotBean;
import com.calvevia.app.mvp.model.bean.DepotColorBean;
import com.calvevia.app.mvp.model.bean.DepotDetailsBean;
import com.calvevia.app.mvp.presenter.NewsDepotPresenter;
import com.calvevia.app.mvp.ui.adapter.SupplierAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.List;

public class SupplierActivity extends BaseActivity<NewsDepotPresenter> implements NewsDepotContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    /**
     * Holds the CustomerBean rows. The status flag on each row is the selection state that
     * onViewClicked reads.
     */
    private SupplierAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNewsDepotComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .newsDepotModule(new NewsDepotModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_supplier;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTopBar(mTopbar, "选择供应商");
        mAdapter = new SupplierAdapter(R.layout.item_goods_supplires2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, mAdapter);

        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh reuses the same presenter call as onResume, and loadSuppliersList stops
        // the spinner.
        mSwiperefresh.setOnRefreshListener(() ->
                mPresenter.getMySimpleSuppliersList());

        Button btnDone = mTopbar.addRightTextButton("添加供应商", R.id.topbar_right_change_button);
        btnDone.setTextColor(ArmsUtils.getColor(this, R.color.color_6));
        btnDone.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnDone.setTextSize(14);
        // Opens AddClientActivity. When the user comes back, onResume fetches the list again, so a
        // supplier added there shows up.
        btnDone.setOnClickListener(v -> {
            AddClientActivity.open(this,2);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch is done here rather than in initData so the list reloads every time the screen
        // comes to the front.
        mPresenter.getMySimpleSuppliersList();
    }

    @Override
    public void loadData(DepotBean bean) {

    }

    @Override
    public void loadDetailsData(DepotDetailsBean bean, String supplier_json) {

    }

    @Override
    public void loadSearchList(List<String> bean) {

    }

    @Override
    public void loadNewSizeGroup(List<DepotColorBean> bean) {

    }

    @Override
    public void loadNewColor(int fitId, String colourName) {

    }

    @Override
    public void loadNewSize(int fitId, int sizeId, String suppliersId) {

    }

    @Override
    public void loadDelSize() {

    }

    @Override
    public void loadDelColor() {

    }

    @Override
    public void loadEditColor(String supplier_json) {

    }

    @Override
    public void loadEditSize(String supplier_json) {

    }

    @Override
    public void loadGoodsNum(String goodsNum) {

    }

    @Override
    public void loadImgList(List<String> bean) {

    }

    @Override
    public void loadSuppliersList(List<CustomerBean> bean) {
        // The spinner is stopped before the branch so it ends for both empty and non-empty
        // results.
        mSwiperefresh.setRefreshing(false);
        // With no suppliers the placeholder replaces the list. The adapter keeps its previous
        // rows, since setNewData runs only in the other branch.
        if (bean.isEmpty()) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            KLog.e(RxSPTool.getString(this, "supplier_id"));
            // For example, a saved value of "[3,7]" marks the rows with ids 3 and 7 as selected.
            // Ids are compared by int value.
            List<Integer> ids = JSONObject.parseArray(RxSPTool.getString(this, "supplier_id"), Integer.class);
            // mark the previously saved suppliers as selected
            if(ids != null && !ids.isEmpty()){
                for (Integer id : ids) {
                    for (CustomerBean customerBean : bean) {
                        if(id.intValue() == customerBean.getId()){
                            customerBean.setStatus(true);
                        }
                    }
                }
            }

            mRlNoData.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);

            // keep the selection state of the items already shown
            for (CustomerBean data : mAdapter.getData()) {
                for (CustomerBean datum : bean) {
                    if(data.getId() == datum.getId()){
                        datum.setStatus(data.isStatus());
                    }
                }
            }
            // The fresh beans, now carrying their merged status, replace the adapter's list.
            mAdapter.setNewData(bean);
        }
    }


    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_ck_sel)
    public void onViewClicked() {
        // Ticked rows are collected into two forms: names joined by "、" and ids in a JSON array.
        StringBuilder stringBuilder = new StringBuilder();
        JSONArray jsonArray = new JSONArray();

        for (CustomerBean datum : mAdapter.getData()) {
            if (datum.isStatus()) {
                stringBuilder.append(datum.getSuppliersName());
                stringBuilder.append("、");

                jsonArray.add(datum.getId());
            }
        }

        KLog.e(jsonArray.toString());

        // An empty builder means no row was ticked, so both keys are cleared.
        if(TextUtils.isEmpty(stringBuilder)){
            RxSPTool.putString(this,"supplier_name","");
            RxSPTool.putString(this,"supplier_id","");
        }else{
            // Drops the trailing separator, so "A、B、" is stored as "A、B".
            RxSPTool.putString(this, "supplier_name", stringBuilder.toString().substring(0, stringBuilder.length() - 1));
        }

        // The id array settles the final state. Nothing ticked clears both keys, otherwise the ids
        // are stored, for example "[3,7]".
        if (jsonArray.isEmpty()){
            RxSPTool.putString(this, "supplier_id", "");
            RxSPTool.putString(this,"supplier_name","");
        }else{
            RxSPTool.putString(this, "supplier_id", jsonArray.toString());
        }

        finish();
    }
}
