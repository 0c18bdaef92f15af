/*
 * Builds a stock-check bill. The screen lists the depots the presenter returns and lets the user
 * pick one, then lists goods rows stored locally with LitePal as TransferBean records and totals
 * their size quantities. Every query keeps only rows whose goods_del is "0" and whose type equals
 * the saved text_type value. onResume, setNum, the delete dialog, submit and exit all re-read the
 * database rather than the adapter. Submit sends remark, date text, depot id, total and check task
 * id to the presenter, and leaving either keeps the stored rows or deletes every row of that type.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerCheckComponent;
import com.calvevia.app.di.module.CheckModule;
import com.calvevia.app.mvp.contract.CheckContract;
import com.calvevia.app.mvp.model.bean.CheckListBean;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.ProfitLossResultBean;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.presenter.CheckPresenter;
import com.calvevia.app.mvp.ui.adapter.TransferAddAdapter;
import com.calvevia.app.mvp.ui.adapter.WarehousDepotAdpater;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class CheckAddActivity extends BaseActivity<CheckPresenter> implements CheckContract.View {


    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.ll_ck_sel)
    LinearLayout mLlCkSel;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_ck_time)
    LinearLayout mLlCkTime;
    @BindView(R.id.et_node)
    EditText mEtNode;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_ck_sumbit)
    TextView mTvCkSumbit;
    @BindView(R.id.tv_ck_name)
    TextView tv_ck_name;
    /**
     * Shows the pending goods rows; onResume fills it newest first, and removals happen only after
     * the matching database row is deleted.
     */
    private TransferAddAdapter mtAdapter;
    /**
     * Zero means no depot is chosen, and both guards in onViewClicked test for it. initData sets
     * it from the intent, and a tap on a depot overwrites it.
     */
    private int warehouseId = 0;
    private WarehousDepotAdpater mwAdpater;
    /**
     * Type value read from shared preferences under "text_type"; every LitePal query and delete in
     * this class filters on it, so it scopes which stored rows belong to this screen.
     */
    private String mText_type;
    private String mStorehouseId;
    /**
     * Passed unchanged as the last argument of addcheckBill; it is null when the intent carries no
     * "checkTaskId" extra.
     */
    private String mCheckTaskId;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // inject(this) supplies mPresenter, which initData uses right away to request the depot
        // list.
        DaggerCheckComponent
                .builder()
                .appComponent(appComponent)
                .checkModule(new CheckModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        initTopBar(mTopbar, "添加盘点单");
        Button rightChangeButton = mTopbar.addRightTextButton("盘点列表", R.id.topbar_right_change_button);
        rightChangeButton.setTextColor(ArmsUtils.getColor(CheckAddActivity.this, R.color.color_6));
        rightChangeButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rightChangeButton.setTextSize(14);
        // Finishes directly, without going through cancelData, so stored rows are kept and no
        // prompt appears.
        rightChangeButton.setOnClickListener((v) -> {
            finish();
        });

        //时间
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        // Calendar months are zero-based, so MONTH 2 is written as "-3-"; day and month are not
        // zero-padded.
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        String str = mYear + "-" + (mMonth + 1) + "-" + (mDay);
        mTvTime.setText(str);
        // Today's date parsed back with the same pattern; the date listener rejects any pick whose
        // parsed value is greater than this.
        mStringToDate = DateUtil.getStringToDate(str, "yyyy-MM-dd");

        mtAdapter = new TransferAddAdapter(R.layout.item_transfer_add);
        mCheckTaskId = getIntent().getStringExtra("checkTaskId");
        //跳转相见多少数量
        mtAdapter.setOnItemClickListener((adapter, view, position) -> {
            go_number(position, mtAdapter);
        });

        mStorehouseId = getIntent().getStringExtra("storehouseId");
        // Integer.valueOf throws NumberFormatException when the extra is missing or not an
        // integer, so callers must always pass "storehouseId".
        warehouseId = Integer.valueOf(mStorehouseId);


        String name = getIntent().getStringExtra("name");
        tv_ck_name.setText(name);
        //调货查询参数
        mText_type = RxSPTool.getString(this, "text_type");

        RecyclerViewHelper.initRecyclerViewV(this, mRv2, true, mtAdapter);

        //添加删除事件
        mtAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            new QMUIDialog.MessageDialogBuilder(CheckAddActivity.this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setMessage("确定删除商品?")
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The database row is deleted first so that setNum's fresh query no
                            // longer counts it. The adapter row is then removed by the same
                            // position.
                            LitePal.deleteAll(TransferBean.class, "id = ? and type = ?", mtAdapter.getData().get(position).getId() + "", mText_type);
                            mtAdapter.remove(position);
                            setNum();
                            dialog.dismiss();
                        }
                    })
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        });

        //获取仓库
        mPresenter.storeHouseList();
        mwAdpater = new WarehousDepotAdpater(R.layout.item_warehous_depot);
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mwAdpater, 3);
        // Single selection: all depots are cleared and only the tapped one is marked, and its id
        // replaces warehouseId.
        mwAdpater.setOnItemClickListener(((adapter, view, position) -> {
            warehouseId = mwAdpater.getData().get(position).getId();
            for (InventoryBean datum : mwAdpater.getData()) {
                datum.setStatus_sel(false);
            }
            mwAdpater.getData().get(position).setStatus_sel(true);
            mwAdpater.notifyDataSetChanged();
        }));

    }

    /**
     * Opens the quantity screen for one row with type "2" and the row's goods fields as extras. It
     * rebuilds the row's stored depot JSON into the spec list that screen takes.
     */
    private void go_number(int position, TransferAddAdapter adapter) {
        Intent intent = new Intent(CheckAddActivity.this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "2");
        intent.putExtra("goods_id", "" + adapter.getData().get(position).getGoods_id());
        intent.putExtra("goodsNo", "" + adapter.getData().get(position).getGoods_code());
        intent.putExtra("goodsName", adapter.getData().get(position).getGoods_name());
        intent.putExtra("levelMoney", "" + adapter.getData().get(position).getGoods_price());
        intent.putExtra("goodsMainImg", adapter.getData().get(position).getGoods_img());
        intent.putExtra("colorIsTop", adapter.getData().get(position).isColorIsTop());
        StockBean content = new Gson().fromJson(adapter.getData().get(position).getDepot(), StockBean.class);
        List<SelectGoodsBean.ListBean.SpecListBean> speclist = new ArrayList<>();
        // Each size parent becomes one spec entry, and each of its sizes becomes a child carrying
        // id, name, enable flag, quantity and selected flag in that order. For example, a parent
        // with sizes S and M yields one spec with two children.
        for (StockBean.SizeParentListBean sizeParentListBean : content.getSizeParentList()) {
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean childrenListBean = new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect());
                childrenListBeans.add(childrenListBean);
            }
            SelectGoodsBean.ListBean.SpecListBean specListBean = new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), childrenListBeans);
            speclist.add(specListBean);
        }
        intent.putExtra("specList", (Serializable) speclist);
        startActivity(intent);
    }


    /**
     * Date the picker opens on; initData sets it to today and the date listener overwrites it with
     * each pick.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Epoch value of today's date from initData, used as the latest date the picker accepts.
     */
    private long mStringToDate;

    //  通过重写OnDateSetListener类就可以获得所要的时间
    private DatePickerDialog.OnDateSetListener mDatelistener = new DatePickerDialog.OnDateSetListener() {
        // mYear, mMonth and mDay are stored before the check. The dialog therefore next opens on
        // the picked date even when the pick is rejected.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            //这里就是选择时间之后的工作
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // Builds the same unpadded text as initData and compares the parsed values; a later
            // day shows a toast and leaves mTvTime unchanged.
            if (DateUtil.getStringToDate(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth), "yyyy-MM-dd") > mStringToDate) {
                ToastTip.show(CheckAddActivity.this, "选择日期不可超过今天");
                return;
            }
            mTvTime.setText(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth) + "");
        }
    };

    @OnClick({R.id.ll_ck_sel, R.id.ll_ck_time, R.id.tv_ck_sumbit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_ck_sel:
                // Depot selection is required before goods can be chosen; SelectGoods2Activity is
                // started without extras.
                if (warehouseId == 0) {
                    ToastTip.show(this, "请选择盘点仓库");
                    return;
                }
                ArmsUtils.startActivity(SelectGoods2Activity.class);
                break;
            case R.id.ll_ck_time:
                //盘点时间
                new DatePickerDialog(this, mDatelistener, mYear, mMonth, mDay).show();
                break;
            case R.id.tv_ck_sumbit:
                // Read before the guards, so a submit with no depot still runs this query before
                // the toast.
                List<TransferBean> deliveryGoodsBeans = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);

                if (warehouseId == 0) {
                    ToastTip.show(this, "请选择盘点仓库");
                    return;
                }
                if (deliveryGoodsBeans.isEmpty()) {
                    ToastTip.show(this, "请选择商品");
                    return;
                }

                // The total is recovered from the label by stripping its prefix, so "盘点共计: 12" is
                // sent as "12"; this depends on setNum always writing that exact prefix.
                mPresenter.addcheckBill(mEtNode.getText().toString(), mTvTime.getText().toString(), warehouseId + "", mTvNum.getText().toString().replaceAll("盘点共计: ", ""), mCheckTaskId);


                break;
        }
    }

    @Override
    public void loadDepotData(List<InventoryBean> data) {
        // Keeps only depots whose status flag is true. An empty reply leaves the grid as it was.
        if (!data.isEmpty()) {
            List<InventoryBean> list = new ArrayList<>();
            for (InventoryBean datum : data) {
                if (datum.isStatus()) {
                    list.add(datum);
                }
            }
            mwAdpater.setNewData(list);

        }
    }

    /**
     * Recomputes the total from the database: it sums every size quantity in each row's depot
     * JSON. Two rows with sizes 2, 0, 3 and 5 give 10. With no rows it hides the list, greys the
     * submit button and shows 0.
     */
    private void setNum() {

        List<TransferBean> deliveryGoodsBeans = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
        int allNum = 0;
        if (deliveryGoodsBeans.isEmpty()) {
            mLlData.setVisibility(View.GONE);
            mTvCkSumbit.setBackgroundColor(getResources().getColor(R.color.color_b2));
        } else {
            for (TransferBean goodsBean : deliveryGoodsBeans) {

                Double price = Double.valueOf(goodsBean.getGoods_price());

                StockBean content = new Gson().fromJson(goodsBean.getDepot(), StockBean.class);
                for (StockBean.SizeParentListBean sizeParentListBean : content.getSizeParentList()) {
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                        if (sizeListBean.getNum() != 0) {
                            //尺码
                            int num = sizeListBean.getNum();
                            allNum += num;
                        }
                    }
                }

            }

        }
        // The "盘点共计: " prefix must match the one stripped on submit.
        mTvNum.setText("盘点共计: " + allNum);
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    /**
     * Presenter messages produce no visible output on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * The list and detail callbacks of the shared contract have no role on this add screen and are
     * left empty.
     */
    @Override
    public void loadData(List<CheckListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadMoreData(List<CheckListBean.DataBean.ListBean> data) {

    }

    @Override
    public void loadDetailsData(List<ProfitLossResultBean> data) {

    }

    @Override
    public void loadDetails(TransferDetailsBean detailsBean, String msg) {

    }

    @Override
    public void initTopBar(QMUITopBar mTopbar, String str) {
        // Without a top bar there is nothing to title, and no back arrow is added.
        if (mTopbar == null) {
            return;
        }
        mTopbar.setTitle(str);

        // The back arrow goes through cancelData, the same path as the hardware back key.
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancelData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and attaches the onViewClicked
        // listeners through CheckAddActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read each time the screen comes to the front, newest first, so the list matches the
        // stored rows. Only a non-empty result turns on the list and the accent colour; setNum
        // then handles the empty case.
        List<TransferBean> deliveryGoodsBeans = LitePal.where("goods_del = ? and type = ?", "0", mText_type).order("id desc").find(TransferBean.class);

        if (!deliveryGoodsBeans.isEmpty()) {
            mTvCkSumbit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            mLlData.setVisibility(View.VISIBLE);
            mtAdapter.setNewData(deliveryGoodsBeans);
        }
        setNum();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The back key is consumed on key up and routed to cancelData, so the screen never closes
        // without the save prompt when rows exist.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            cancelData();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 退出当前页面
     */
    private void cancelData() {
        // With no pending rows the screen just finishes. Otherwise the user chooses between
        // keeping the stored rows for the next visit and deleting them.
        List<TransferBean> deliveryGoodsBeans = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
        if (deliveryGoodsBeans.isEmpty()) finish();
        else {
            new QMUIDialog.MessageDialogBuilder(CheckAddActivity.this)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(false)
                    .setMessage("是否保存当前已录入的数据?")
                    .addAction("保存并退出", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .addAction("取消订单", (dialog, index) -> {
                        // Deletes every row of this type, including rows whose goods_del is not
                        // "0", before finishing.
                        LitePal.deleteAll(TransferBean.class, "type = ?", mText_type);
                        finish();
                    })
                    .show();
        }
    }
}
