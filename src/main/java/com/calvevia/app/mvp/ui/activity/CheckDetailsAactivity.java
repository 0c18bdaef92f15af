/*
 * Shows the details of one check bill: the presenter is asked for the bill using the "id" extra,
 * and loadDetails fills the header views and the goods list from the response. The bill is
 * requested in initData and again on every onResume, so the first launch fetches it twice and
 * returning from a launched screen reloads it. The response's data is kept in mData, which the
 * click handler needs to list operations, delete and edit; until it arrives, only the
 * expand/collapse toggle responds. The other CheckContract.View callbacks have empty bodies here.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerCheckComponent;
import com.calvevia.app.di.module.CheckModule;
import com.calvevia.app.mvp.contract.CheckContract;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.presenter.CheckPresenter;
import com.calvevia.app.mvp.ui.adapter.TransferDetailsAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.litepal.LitePal;

public class CheckDetailsAactivity extends BaseActivity<CheckPresenter> implements CheckContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_cz_time)
    TextView mTvCzTime;
    @BindView(R.id.tv_yw_time)
    TextView mTvYwTime;
    @BindView(R.id.tv_ck_all_show)
    TextView mTvCkAllShow;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_number_on)
    TextView mTvNumberOn;
    @BindView(R.id.tv_operating)
    TextView mTvOperating;
    @BindView(R.id.tv_node)
    TextView mTvNode;

    /**
     * Only made visible in initData, when the authority string contains "1602" or equals "ALL";
     * nothing here hides it, so its starting visibility comes from the layout.
     */
    @BindView(R.id.llt_show)
    LinearLayout llt_show;
    /**
     * Holds the goods rows of the current bill; loadDetails replaces its list, and the toggle
     * changes the row beans in place.
     */
    private TransferDetailsAdapter mAdapter;

    /**
     * "id" selects the bill to load; "checkTaskId" is not used by this screen except to forward it
     * to the edit screen.
     */
    public static void open(Activity activity, String id, String checkTaskId) {
        Intent intent = new Intent(activity, CheckDetailsAactivity.class);
        intent.putExtra("id", id);
        intent.putExtra("checkTaskId", checkTaskId);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter; CheckModule receives this activity, which implements
        // CheckContract.View.
        DaggerCheckComponent
                .builder()
                .appComponent(appComponent)
                .checkModule(new CheckModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_details;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "盘点单明细");

        // The authority string must be non-null, because contains and equals are called on it
        // below.
        String authority = getAuthority(this);
        mPresenter.CheckBillDetails(getIntent().getStringExtra("id"));

        // Removes every stored TransferBean row from the LitePal database each time this screen
        // initialises, whatever bill is shown.
        LitePal.deleteAll(TransferBean.class);
        mAdapter = new TransferDetailsAdapter(R.layout.item_transfer_details);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, mAdapter);

        if (authority.contains("1602") || authority.equals("ALL")) {
            llt_show.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Re-requests the same bill on every resume, so values changed on the edit screen appear
        // when the user comes back.
        super.onResume();
        mPresenter.CheckBillDetails(getIntent().getStringExtra("id"));

    }

    /**
     * Null until the first loadDetails; onViewClicked checks it before any action that needs the
     * bill id.
     */
    private TransferDetailsBean.DataBean mData;

    @Override
    public void loadDetails(TransferDetailsBean b, String msg) {
        // Each call overwrites the cached bill, so actions always use the most recently loaded
        // data.
        mData = b.getData();

        mTvOperating.setText(mData.getStorehouseName());
        mTvCzTime.setText("创建时间: " + mData.getCreateTime());
        mTvYwTime.setText("业务时间: " + mData.getBusinessTime());
        // Concatenating with an empty string makes setText receive text; passing an int would make
        // TextView treat it as a resource id.
        mTvNum.setText("" + mData.getCheckAllCount());
        mTvNumberOn.setText(mData.getBillNo());
        // An empty remark is shown as the placeholder "无" instead of a blank line.
        mTvNode.setText(mData.getBillRemark().equals("") ? "无" : mData.getBillRemark());

        mAdapter.setNewData(mData.getGoodsMainList());
    }

    @Override
    public void loadData(List<CheckListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMoreData(List<CheckListBean.DataBean.ListBean> data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler once the base class's onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_ck_list, R.id.tv_ck_all_show, R.id.tv_ck_del, R.id.tv_ck_edit})
    public void onViewClicked(View view) {
        // Every case except the toggle reads mData, so those clicks are ignored until the details
        // have loaded.
        if (mData == null && view.getId() != R.id.tv_ck_all_show) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_ck_list://操作列表
                OperatingActivity.open(this, "盘点单", ""+mData.getId());
                break;
            case R.id.tv_ck_all_show://展开收起全部
                // The button's own text holds the state: if it reads "展开全部商品明细", every row is
                // marked shown and the text becomes "收起全部商品明细"; otherwise every row is hidden and
                // the text flips back. notifyDataSetChanged redraws all rows.
                List<TransferDetailsBean.DataBean.GoodsMainListBean> data = mAdapter.getData();
                for (TransferDetailsBean.DataBean.GoodsMainListBean bean : data) {
                    bean.setShow(true);
                }
                if (mTvCkAllShow.getText().toString().equals("展开全部商品明细")) {
                    for (TransferDetailsBean.DataBean.GoodsMainListBean bean : data) {
                        bean.setShow(true);
                    }
                    mTvCkAllShow.setText("收起全部商品明细");
                } else {
                    for (TransferDetailsBean.DataBean.GoodsMainListBean bean : data) {
                        bean.setShow(false);
                    }
                    mTvCkAllShow.setText("展开全部商品明细");
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_ck_del: //删除
                // The dialog cannot be dismissed by touching outside or pressing back, so it
                // closes only through one of its two actions; only the confirm action calls
                // delCheckBill.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setMessage("确定删除盘点单?")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                mPresenter.delCheckBill(""+mData.getId());
                                dialog.dismiss();
                            }
                        }).addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_ck_edit: //编辑
                // Saves the mode text under "text_type" in shared preferences before the edit
                // screen opens, and forwards this screen's own checkTaskId extra.
                RxSPTool.putString(this,"text_type","盘点-编辑");
                CheckEditActivity.open(this, ""+mData.getId(),getIntent().getStringExtra("checkTaskId"));
                break;
        }
    }

    /**
     * Part of CheckContract.View; this screen does nothing with depot or result data.
     */
    @Override
    public  void loadDepotData(List<InventoryBean> data){

    }

    @Override
    public void loadDetailsData(List<ProfitLossResultBean> data) {

    }
}
