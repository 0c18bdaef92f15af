/*
 * Shows profit-and-loss rows for one check task and storehouse, both read from the launching
 * intent. initData chooses one presenter request by the status extra: "1" loads a recorded result
 * and offers revoke, and any other value asks for a freshly computed result and offers processing.
 * The presenter answers through makeProfitAndLoss or ProfitLossDetail. Both fill the summary line
 * and feed ProfitBrowse1Adapter, and ProfitLossDetail also converts its goods into the adapter's
 * row type and keeps the record id that revoke sends. onViewClicked handles the revoke, process
 * and expand-all taps, and the other CheckTaskContract callbacks are empty here.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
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
import com.calvevia.app.mvp.ui.adapter.ProfitBrowse1Adapter;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 盈亏列表
 */
public class ProfitBrowseActivity extends BaseActivity<CheckTaskPresenter> implements CheckTaskContract.View {


    /**
     * View fields with no modifier, assigned by ProfitBrowseActivity_ViewBinding from the layout
     * ids.
     */
    QMUITopBar mTopbar;
    TextView mTvName;
    TextView mTvType;
    TextView mTvInfo;
    RecyclerView mRv;
    TextView mTvRevokeRes;
    TextView mTvCkRevoke;
    TextView mTvCkProcess;
    TextView mTvCkShow;
    /**
     * The task and storehouse ids from the intent. They are passed unchanged to the load, preview
     * and processing requests.
     */
    private String mCheckTaskId;
    private String mStorehouseId;
    /**
     * Id of the recorded result, set in ProfitLossDetail. It stays 0 until that response arrives,
     * and revoke sends it as a string.
     */
    private int mListId;
    /**
     * Remembers the last expand-all or collapse-all choice. It starts false and changes only on a
     * tv_ck_show tap, not on single-row taps.
     */
    private boolean flag=false;

    private ProfitBrowse1Adapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckTaskComponent
                .builder()
                .appComponent(appComponent)
                .checkTaskModule(new CheckTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mCheckTaskId=getIntent().getStringExtra("checkTaskId");
        mStorehouseId=getIntent().getStringExtra("storehouseId");
        String name = getIntent().getStringExtra("name");
        String type = getIntent().getStringExtra("type");
        mTvName.setText(name);
        mTvType.setText("盘点方式:"+type);

        // Rows are ProfitBrowse1Bean.DataBean.ListBean objects, so the detail response must be
        // converted into this type before display.
        mAdapter = new ProfitBrowse1Adapter(R.layout.item_profitloss4);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap flips only that row's show flag and redraws only that position, so it
                // opens or closes on its own, apart from the expand-all button.
                mAdapter.getData().get(position).setShow(!mAdapter.getData().get(position).isShow());
                mAdapter.notifyItemChanged(position);
            }

        });

        String status = getIntent().getStringExtra("status");
        // Status "1" loads the stored detail and shows only the revoke button. Any other value,
        // for example "0", calls makeProfitAndLoss and shows only the process button.
        if (status.equals("1")){
            initTopBar(mTopbar, "盈亏结果");
            mPresenter.getProfitLossDetail(mCheckTaskId, mStorehouseId);
            mTvCkRevoke.setVisibility(View.VISIBLE);
            mTvCkProcess.setVisibility(View.GONE);
        }else {
            initTopBar(mTopbar, "盈亏预览");
            mPresenter.makeProfitAndLoss(mCheckTaskId, mStorehouseId);
            mTvCkRevoke.setVisibility(View.GONE);
            mTvCkProcess.setVisibility(View.VISIBLE);
        }



    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_profit_browse; //设置 View 布局
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void makeProfitAndLoss(ProfitBrowse1Bean.DataBean bean) {
        // A positive total is drawn in colorPrimary, and a total of zero or less in color_fc. For
        // example, 2 is colorPrimary, while 0 and -3 are color_fc.
        if (bean.getAllProfitLossNum()>0){
            mTvInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else {
            mTvInfo.setTextColor(getResources().getColor(R.color.color_fc));
        }
        // The summary shows the stock, counted and difference totals, and setNewData replaces the
        // adapter's whole list with the response list.
        mTvInfo.setText("库存:"+bean.getAllStockNum()+"     实盘:"+bean.getAllCheckNum()+"    盈亏:"+bean.getAllProfitLossNum());
        mAdapter.setNewData(bean.getList());
    }

    @Override
    public void ProfitLossDetail(ProfitBrowse2Bean bean) {
        // Kept for the revoke dialog, which sends nothing while this is still 0.
        mListId= bean.getId();

        if (bean.getAllProfitLossNum()>0){
            mTvInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else {
            mTvInfo.setTextColor(getResources().getColor(R.color.color_fc));
        }
        mTvInfo.setText("库存:"+bean.getAllStockNum()+"     实盘:"+bean.getAllCheckNum()+"    盈亏:"+bean.getAllProfitLossNum());
        // Only the detail path shows tv_revoke_res, with the creation time and operator name.
        mTvRevokeRes.setVisibility(View.VISIBLE);
        mTvRevokeRes.setText("盈亏处理:"+bean.getCreateTime()+"  操作人:"+bean.getSalesPeoperName());

        // Copies each goods entry and its spec rows into ProfitBrowse1Bean types, so both response
        // shapes can use the same adapter and row layout.
        List<ProfitBrowse1Bean.DataBean.ListBean> datas=new ArrayList<>();

        for (ProfitBrowse2Bean.GoodsMainListBean goodsMainBean : bean.getGoodsMainList()) {
            ProfitBrowse1Bean.DataBean.ListBean listBean = new ProfitBrowse1Bean.DataBean.ListBean();
            List<ProfitBrowse1Bean.DataBean.ListBean.GoodsDetailListBean> goods=new ArrayList<>();

            for (ProfitBrowse2Bean.GoodsMainListBean.GoodsDetailListBean detailBean : goodsMainBean.getGoodsDetailList()) {
                // The constructor arguments go in this order: colour name, size name, then the
                // per-spec stock, counted and difference numbers.
                goods.add(new ProfitBrowse1Bean.DataBean.ListBean.GoodsDetailListBean(detailBean.getGoodsColorName(), detailBean.getGoodsSizeName(), detailBean.getSpecStockNum(), detailBean.getSpecCheckNum(), detailBean.getSpecProfitLossNum()));
            }

            listBean.setGoodsNo(goodsMainBean.getGoodsNo());
            listBean.setGoodsName(goodsMainBean.getGoodsName());
            listBean.setCheckNum( goodsMainBean.getCheckNum());
            listBean.setStockNum( goodsMainBean.getStockNum());
            listBean.setProfitLossNum( goodsMainBean.getProfitLossNum());
            listBean.setGoodsDetailList(goods);
            datas.add(listBean);
        }

        // An empty goodsMainList gives an empty list here, which clears the adapter.
        mAdapter.setNewData(datas);
    }

    @Override
    public void loadDepotData(List<InventoryBean> depotBean) {

    }

    @Override
    public void checkTaskData(CheckTask1Bean.DataBean bean) {

    }

    @Override
    public void loadData(List<CheckTask1Bean.DataBean.ListBean> list) {

    }

    @Override
    public void loadData2(CheckTask2Bean bean) {

    }

    @Override
    public void loadMoreData(List<CheckTask1Bean.DataBean.ListBean> list) {

    }

    @Override
    public void loadMoreData2(List<CheckTask2Bean.PageInfoBean.ListBean> list) {

    }

    @Override
    public void checkTaskDetail(List<CheckTask3Bean> list) {

    }

    @Override
    public void loadData1(List<CheckListBean.DataBean.ListBean> datas) {

    }

    @Override
    public void loadMoreData1(List<CheckListBean.DataBean.ListBean> datas) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the ButterKnife binding, which sets the view fields and connects the three action
        // buttons to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Called by the binding's listeners for tv_ck_revoke, tv_ck_process and tv_ck_show. Any other
     * id falls through the switch and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Revoke first asks for confirmation. The dialog cannot be closed by an outside touch
            // or by back, so only its two actions close it.
            case R.id.tv_ck_revoke:
                //撤销盈亏

                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定撤销盈亏?")
                        .addAction("确定", (dialog, index) -> {
                            // Sends the record id received in ProfitLossDetail, once it has arrived.
                            if (mListId != 0) {
                                mPresenter.cancelProfitAndLoss(mListId+"");
                            }
                            // The dialog closes whether or not a request was sent.
                            dialog.dismiss();
                        })
                        .addAction("取消", (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .show();


                break;
            // Processing asks for no confirmation and uses the same task and storehouse ids as the
            // first load.
            case R.id.tv_ck_process:
                //盈亏处理
                mPresenter.handleProfitAndLoss(mCheckTaskId, mStorehouseId);
                break;
            case R.id.tv_ck_show:
                //全部展开 全部收起

                if (flag){
                    mTvCkShow.setText("全部展开");
                    flag=false;
                    for (ProfitBrowse1Bean.DataBean.ListBean datum : mAdapter.getData()) {
                        datum.setShow(flag);
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    mTvCkShow.setText("全部收起");
                    flag=true;
                    for (ProfitBrowse1Bean.DataBean.ListBean datum : mAdapter.getData()) {
                        datum.setShow(flag);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                List<ProfitBrowse1Bean.DataBean.ListBean> data =mAdapter.getData();


                break;
        }
    }

}
