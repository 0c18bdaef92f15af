/*
 * Builds a stock transfer bill: the user picks an out depot and an in depot, a date and a remark,
 * adds goods by picker or barcode scanner, and then submits. Goods lines live in the LitePal
 * TransferBean table, filtered by goods_del "0" and by the type string in mText_type. onResume
 * reloads them into the adapter, and setNum recomputes the totals from each row's depot JSON.
 * Depot picks come back through onActivityResult with request codes 10 and 20 into id2 and id1.
 * The goods-select, submit and scan paths each require both ids to be nonzero and different.
 * Scanner callbacks from BleLinkUtils reach onScanSuccess, which asks the presenter for goods, and
 * loadCodeData then opens either the goods list or the quantity screen.
 */
package com.calvevia.app.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerTransferComponent;
import com.calvevia.app.di.module.TransferModule;
import com.calvevia.app.mvp.contract.TransferContract;
import com.calvevia.app.mvp.model.bean.SelectGoodsBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.model.bean.TransferBean;
import com.calvevia.app.mvp.model.bean.TransferDetailsBean;
import com.calvevia.app.mvp.model.bean.TransferEditNew1Bean;
import com.calvevia.app.mvp.model.bean.TransferEditOldBean;
import com.calvevia.app.mvp.model.bean.TransferHistoryBean;
import com.calvevia.app.mvp.presenter.TransferPresenter;
import com.calvevia.app.mvp.ui.adapter.TransferAddAdapter;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.DateUtil;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

public class TransferAddActivity extends BaseActivity<TransferPresenter> implements TransferContract.View {

    @BindView(R.id.et_node)
    TextView mEtNode;
    @BindView(R.id.tv_ck_ck1)
    TextView mTvCkCk1;
    @BindView(R.id.tv_ck_ck2)
    TextView mTvCkCk2;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_num_1)
    TextView mTvNum1;
    @BindView(R.id.tv_price_1)
    TextView mTvPrice1;
    @BindView(R.id.tv_ck_sumbit)
    TextView mTvCkSumbit;
    @BindView(R.id.tv_num_2)
    TextView mTvNum2;
    @BindView(R.id.tv_price_2)
    TextView mTvPrice2;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    /**
     * The date shown in mTvTime, with mMonth zero-based as Calendar and DatePickerDialog use it.
     * onDateSet updates these before its future-date check, so a rejected pick still becomes the
     * next dialog's default.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private TransferAddAdapter mAdapter;
    /**
     * Today's date as returned by DateUtil.getStringToDate, set once in initData. It is the upper
     * bound that onDateSet compares picked dates against.
     */
    private long mStringToDate;
    /**
     * The remark dialog, kept so that onScanSuccess can dismiss it when a scan arrives.
     */
    private QMUIDialog mBuilder_phone_show;
    private BleLinkUtils mInstance;
    /**
     * The last non-empty scanned code. loadCodeData passes it to SelectGoods1Activity when the
     * lookup returns several goods.
     */
    private String mBarcode = "";
    /**
     * Scanner switch views. The text of tv_sw, "开" or "关", is the state that the scan callback and
     * the llt_ck_code toggle read.
     */
    ImageView iv_sw;
    TextView tv_num_count;
    TextView tv_sw;
    /**
     * The type key that filters every TransferBean query here. initData reads it from preferences,
     * and onResume writes a fixed value to the same key for later reads.
     */
    private String mText_type;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_transfer_add;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a TransferModule bound to this view, then injects
        // mPresenter.
        DaggerTransferComponent
                .builder()
                .appComponent(appComponent)
                .transferModule(new TransferModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar, "新增调拨单");

        // The right top-bar button opens the transfer history screen.
        Button topbarRightChangeButton = mTopbar.addRightTextButton("调拨历史", R.id.topbar_right_change_button);
        topbarRightChangeButton.setTextColor(ArmsUtils.getColor(TransferAddActivity.this, R.color.color_6));
        topbarRightChangeButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        topbarRightChangeButton.setTextSize(14);
        topbarRightChangeButton.setOnClickListener(v -> ArmsUtils.startActivity(TransferHistoryActivity.class));

        // Seeds the picker fields and the date label with today's date.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);

        mTvTime.setText(BaseActivity.getTime(mYear, mMonth, mDay));
        // Captured once, so a screen left open past midnight still uses the start day as its
        // limit.
        mStringToDate = DateUtil.getStringToDate(BaseActivity.getTime(mYear, mMonth, mDay), "yyyy-MM-dd");

        mAdapter = new TransferAddAdapter(R.layout.item_transfer_add);
        RecyclerViewHelper.initRecyclerViewV(TransferAddActivity.this, mRv, true, mAdapter);

        // Child clicks on a row (its delete control) ask for confirmation. The captured position
        // is used when the user confirms.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                QMUIDialog.MessageDialogBuilder builder_phone = new QMUIDialog.MessageDialogBuilder(TransferAddActivity.this)
                        .setCanceledOnTouchOutside(false).setCancelable(false)
                        // 提示消息
                        .setMessage("确定删除商品?");
                builder_phone.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Deletes the database row before removing it from the adapter, because
                        // setNum re-queries the table. If the row were deleted after setNum, it
                        // would still be counted in the totals.
                        LitePal.deleteAll(TransferBean.class, "id = ? and type = ?", mAdapter.getData().get(position).getId() + "", mText_type);
                        mAdapter.remove(position);
                        setNum();
                        dialog.dismiss();
                    }
                });
                builder_phone.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                builder_phone.show();
            }
        });

        // Tapping a row reopens the quantity editor for that goods line.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go_number(position, mAdapter);
            }
        });
        mText_type = RxSPTool.getString(this, "text_type");
    }

    /**
     * Opens SelectGoodsNumber1Activity in mode "2" for an existing row. It rebuilds the spec list
     * from the row's depot JSON, turning each StockBean parent into a SpecListBean and each size
     * into a ChildrenListBean with its id, name, enable, num and select. For example, a depot with
     * 2 parents of 3 sizes each yields 2 SpecListBeans of 3 children each.
     */
    private void go_number(int position, TransferAddAdapter adapter) {
        Intent intent = new Intent(TransferAddActivity.this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "2");
        intent.putExtra("goods_id", adapter.getData().get(position).getGoods_id() + "");
        intent.putExtra("goodsNo", adapter.getData().get(position).getGoods_code() + "");
        intent.putExtra("goodsName", adapter.getData().get(position).getGoods_name());
        intent.putExtra("levelMoney", adapter.getData().get(position).getGoods_price() + "");
        intent.putExtra("goodsMainImg", adapter.getData().get(position).getGoods_img());
        intent.putExtra("colorIsTop", adapter.getData().get(position).isColorIsTop());
        StockBean depot = new Gson().fromJson(adapter.getData().get(position).getDepot(), StockBean.class);

        List<SelectGoodsBean.ListBean.SpecListBean> specListBeanList = new ArrayList<>();
        for (StockBean.SizeParentListBean sizeParentListBean : depot.getSizeParentList()) {
            List<SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                childrenListBeans.add(new SelectGoodsBean.ListBean.SpecListBean.ChildrenListBean(sizeListBean.getId(), sizeListBean.getSizeName(), sizeListBean.isEnable(), sizeListBean.getNum(), sizeListBean.isSelect()));
            }
            specListBeanList.add(new SelectGoodsBean.ListBean.SpecListBean(sizeParentListBean.getId(), sizeParentListBean.getName(), childrenListBeans));
        }
        // An ArrayList is Serializable, so it can travel as one extra, provided its elements are
        // Serializable too.
        intent.putExtra("specList", (Serializable) specListBeanList);
        startActivity(intent);

    }

    /**
     * The back button runs saveData rather than finishing here; onKeyDown routes the hardware back
     * key the same way.
     */
    @Override
    public void initTopBar(QMUITopBar mTopbar, String title) {
        if (mTopbar == null) {
            return;
        }
        mTopbar.setTitle(title);
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
    }


    /**
     * These view callbacks are empty, so the showLoading call in the submit path has no visible
     * effect.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void loadMoreData(List<TransferHistoryBean.PageInfoBean.ListBean> list) {

    }

    @Override
    public void loadData(TransferHistoryBean transferHistoryBean) {

    }

    @Override
    public void loadDetailsData(TransferDetailsBean transferDetailsBean, String mRepertoryName) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after super.onCreate, so they are not available to code that runs before
        // this line.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 0 means no depot is chosen. id2 is the out depot (request 10, mTvCkCk1, "out_stock_id") and
     * id1 is the in depot (request 20, mTvCkCk2).
     */
    int id1 = 0;
    int id2 = 0;

    /**
     * Dispatches clicks by view id. Each case below checks its own preconditions before acting.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_node:
                // The remark dialog pre-fills the current remark, or nothing while the label still
                // shows its prompt text. Confirm refuses empty input and keeps the dialog open.
                final QMUIDialog.EditTextDialogBuilder builder_phone = new QMUIDialog.EditTextDialogBuilder(TransferAddActivity.this);
                mBuilder_phone_show = builder_phone.setTitle("备注信息")
                        .setPlaceholder("在此输入备注信息")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setDefaultText(mEtNode.getText().toString().equals("请输入备注信息") ? "" : mEtNode.getText().toString())
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence text = builder_phone.getEditText().getText();
                                if (text != null && text.length() > 0) {
                                    mEtNode.setText(text);
                                    dialog.dismiss();
                                } else {
                                    ToastTip.show(TransferAddActivity.this, "请输入备注信息");
                                }
                            }
                        })
                        .show();
                // Places the cursor after the existing remark.
                EditText editText = builder_phone.getEditText();
                if (editText != null && !mEtNode.getText().toString().equals("请输入备注信息")) {
                    editText.setSelection(mEtNode.getText().length());
                }
                editText.setTextSize(14);
                break;
            // Turning the scanner switch off is always allowed. Turning it on is allowed only when
            // BleLinkUtils reports a connection; otherwise a toast is shown.
            case R.id.llt_ck_code:
                if (tv_sw.getText().toString().equals("开")) {
                    iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                    tv_sw.setText("关");
                } else {
                    if (mInstance.getBleStatus()) {
                        iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
                        tv_sw.setText("开");
                    } else {
                        ToastTip.show(TransferAddActivity.this, "请连接扫码枪");
                    }
                }
                break;
            // Opens the goods list with an empty code, only after both depots are chosen and
            // differ.
            case R.id.ll_ck_sel:
                if (id2 == 0) {
                    ToastTip.show(this, "请选择调出仓库");
                } else {
                    if (id1 == 0) {
                        ToastTip.show(this, "请选择调入仓库");
                    } else {
                        if (id2 == id1) {
                            ToastTip.show(this, "调出调入仓库不可一致");
                        } else {
                            Intent intent = new Intent(TransferAddActivity.this, SelectGoods1Activity.class);
                            intent.putExtra("code", "");
                            ArmsUtils.startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.ll_ck_time:
                // The dialog starts at the currently held date. Any day after mStringToDate shows
                // a toast and leaves mTvTime unchanged.
                new DatePickerDialog(TransferAddActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        // 不可选择今天之后的日期
                        if (DateUtil.getStringToDate(year + "-" + (month + 1) + "-" + dayOfMonth, "yyyy-MM-dd") > mStringToDate) {
                            ToastTip.show(TransferAddActivity.this, "选择日期不可超过今天");
                            return;
                        }
                        mTvTime.setText(BaseActivity.getTime(mYear, mMonth, mDay));
                    }
                }, mYear, mMonth, mDay).show();
                break;
            case R.id.tv_ck_ck1:
                // Request code 10 passes the current out depot as the preselected one; the result
                // lands in id2.
                SelectDepotActivity.open(TransferAddActivity.this, id2, 10);
                break;
            case R.id.tv_ck_ck2:
                // Request code 20 does the same for the in depot, id1.
                SelectDepotActivity.open(TransferAddActivity.this, id1, 20);
                break;
            case R.id.tv_ck_add_goods:
                if (id2 == 0) {
                    ToastTip.show(this, "请选择调出仓库");
                } else {
                    // Saves the out depot's id and name in preferences before opening
                    // NewsDepotActivity. Only the out depot is required here.
                    RxSPTool.putString(this, "warehouse_id", id2 + "");
                    RxSPTool.putString(this, "warehouse_name", mTvCkCk1.getText().toString());
                    ArmsUtils.startActivity(NewsDepotActivity.class);
                }
                break;
            case R.id.tv_ck_sumbit:
                // This counts the stored, undeleted TransferBean rows of this screen's type.
                List<TransferBean> all1 = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
                // Checks run in order: out depot, in depot, distinct depots, then at least one
                // stored goods row.
                if (id2 == 0) {
                    ToastTip.show(this, "请选择调出仓库");
                } else {
                    if (id1 == 0) {
                        ToastTip.show(this, "请选择调入仓库");
                    } else {
                        if (id2 == id1) {
                            ToastTip.show(this, "调出调入仓库不可一致");
                        } else {
                            if (!all1.isEmpty()) {
                                showLoading();
                                // Passes the in id before the out id. Count and amount are parsed
                                // back from the labels that setNum wrote, so "总数量: 5" becomes "5"
                                // and "¥12.00" becomes "12.00".
                                mPresenter.transferBill(
                                        mEtNode.getText().toString(),
                                        mTvTime.getText().toString(),
                                        id1 + "",
                                        id2 + "",
                                        mTvNum2.getText().toString().replaceAll("总数量: ", ""),
                                        mTvPrice2.getText().toString().replace("¥", ""), view);
                                // Disabled so repeated taps cannot send the bill twice; the
                                // presenter receives this view.
                                view.setEnabled(false);
                            } else {
                                ToastTip.show(this, "请选择商品");
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null data Intent is handled, and resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case 10:
                    // The out depot id and name are also written to three preference keys that
                    // other screens read.
                    id2 = data.getIntExtra("id", 0);
                    RxSPTool.putString(TransferAddActivity.this, "out_stock_id", id2 + "");
                    mTvCkCk1.setText(data.getStringExtra("name"));
                    RxSPTool.putString(TransferAddActivity.this, "out_stock_name", data.getStringExtra("name"));
                    RxSPTool.putString(TransferAddActivity.this, "transfer_name1", data.getStringExtra("name"));
                    break;
                case 20:
                    // For the in depot, only the name is stored in preferences.
                    id1 = data.getIntExtra("id", 0);
                    mTvCkCk2.setText(data.getStringExtra("name"));
                    RxSPTool.putString(TransferAddActivity.this, "transfer_name2", data.getStringExtra("name"));
                    break;
            }
        }
    }

    /**
     * True between onResume and onPause. The scan and link callbacks check it so that a
     * backgrounded screen ignores them.
     */
    private boolean show_activity_status = true;

    @Override
    protected void onResume() {
        super.onResume();
        show_activity_status = true;
        // The listener is set on every resume, so the scanner's callbacks go to this screen while
        // it is visible.
        mInstance = BleLinkUtils.getInstance(this);
        mInstance.setLIck(new BleLinkUtils.OnScanSuccessListener() {
            @Override
            public void on_Scan_Success(String code) {
                KLog.e(code);
                // A scan is acted on only when the switch shows on and the screen is visible.
                if (tv_sw.getText().toString().equals("开")) {
                    if (show_activity_status) {
                        onScanSuccess(code);
                    }
                }
            }

            @Override
            public void on_link_success(boolean is_link) {
                if (show_activity_status) {
                    if (is_link) {
                        tv_sw.setText("开");
                        iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
                    } else {
                        tv_sw.setText("关");
                        iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
                    }
                }
            }

            @Override
            public void on_Scan_erroe() {
                tv_sw.setText("关");
            }
        });
        // Re-queries the table so that rows added or changed by the goods and quantity screens
        // appear.
        List<TransferBean> all = LitePal.where("goods_del = ? and type = ?", "0", mText_type).find(TransferBean.class);
        // An empty query clears the list.
        mAdapter.setNewData(all);

        if (mInstance.getBleStatus()) {
            tv_sw.setText("开");
            iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw2));
        } else {
            tv_sw.setText("关");
            iv_sw.setImageDrawable(getResources().getDrawable(R.drawable.ic_sw1));
        }
        // Totals are recomputed after the reload so they match the listed rows.
        setNum();
        // Stores this screen's type key and deletes rows of the "调拨-编辑" type from three tables, so
        // that edit-screen leftovers do not persist.
        RxSPTool.putString(this, "text_type", "调拨");
        LitePal.deleteAll(TransferBean.class, "type = ?", "调拨-编辑");
        LitePal.deleteAll(TransferEditOldBean.class, "type = ?", "调拨-编辑");
        LitePal.deleteAll(TransferEditNew1Bean.class, "type = ?", "调拨-编辑");
    }

    /**
     * Totals come from the database, not the adapter. Each row's size nums are summed from its
     * depot JSON and multiplied by the row's goods_price. For example, a row at 12.5 with sizes 2
     * and 3 adds 5 pieces and 62.5, and a row at 10 with one size of 1 brings the totals to 6 and
     * 72.5.
     */
    private void setNum() {
        int num = 0;
        double get_price_count = 0.0;
        Double get_price;
        List<TransferBean> data = LitePal.where("goods_del = ? and type = ?", "0", mText_type).order("id desc").find(TransferBean.class);
        if (!data.isEmpty()) {
            for (TransferBean paPayBean : data) {
                get_price = Double.valueOf(paPayBean.getGoods_price());

                int goods_price_count = 0;
                StockBean stockBean = new Gson().fromJson(paPayBean.getDepot(), StockBean.class);
                for (StockBean.SizeParentListBean sizeParentListBean : stockBean.getSizeParentList()) {
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                        if (sizeListBean.getNum() != 0) {
                            goods_price_count = goods_price_count + sizeListBean.getNum();
                            num = num + sizeListBean.getNum();
                        }
                    }
                }
                get_price_count = get_price_count + (get_price * goods_price_count);
            }
        }
        // The same count and amount fill three count labels and two price labels. mTvNum2 and
        // mTvPrice2 carry the prefixes that the submit path strips.
        tv_num_count.setText(num + "");
        mTvNum1.setText(num + "");
        mTvPrice1.setText("¥" + RxStTool.Twoplaces(get_price_count));

        mTvNum2.setText("总数量: " + num);
        mTvPrice2.setText("¥" + RxStTool.Twoplaces(get_price_count));
    }


    /**
     * The back key runs saveData instead of super.onKeyDown. Other keys also skip super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveData();
            return false;
        }
        return false;
    }

    //扫描成功后
    public void onScanSuccess(String barcode) {
        // Toasts go through mHandler, whose Looper belongs to the thread that built the activity,
        // so they show there whichever thread the scanner calls from.
        if (id2 == 0) {
            mHandler.obtainMessage(0).sendToTarget();
        } else {
            if (id1 == 0) {
                mHandler.obtainMessage(1).sendToTarget();
            } else {
                if (id2 == id1) {
                    mHandler.obtainMessage(2).sendToTarget();
                } else {
                    if (!barcode.isEmpty()) {
                        // Closes the remark dialog, if one was opened, before starting the lookup.
                        if (mBuilder_phone_show != null) {
                            mBuilder_phone_show.dismiss();
                        }
                        mBarcode = barcode;
                        //请求数据
                        mPresenter.getGoods("", barcode);
                    }
                }
            }
        }
    }

    /**
     * Codes 0, 1 and 2 match the three depot checks in onScanSuccess.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            KLog.e(msg.what);
            switch (msg.what) {
                case 0:
                    ToastTip.show(TransferAddActivity.this, "请选择调出仓库");
                    break;
                case 1:
                    ToastTip.show(TransferAddActivity.this, "请选择调入仓库");
                    break;
                case 2:
                    ToastTip.show(TransferAddActivity.this, "调出调入仓库不可一致");
                    break;
            }
        }
    };

    @Override
    public void loadCodeData(List<SelectGoodsBean.ListBean> list) {
        // More than one match opens the goods list filtered by mBarcode. Otherwise the first match
        // goes straight to the quantity screen.
        if (list.size() > 1) {
            Intent intent = new Intent(TransferAddActivity.this, SelectGoods1Activity.class);
            intent.putExtra("code", mBarcode);
            ArmsUtils.startActivity(intent);
        } else {
            go_number(list);
        }
    }

    /**
     * Opens SelectGoodsNumber1Activity in mode "1" for a newly scanned goods. levelMoney takes the
     * level-3 discount money, costPrice is added, and the spec list is passed as is.
     */
    private void go_number(List<SelectGoodsBean.ListBean> list) {
        Intent intent = new Intent(TransferAddActivity.this, SelectGoodsNumber1Activity.class);
        intent.putExtra("type", "1");
        intent.putExtra("goods_id", list.get(0).getId() + "");
        intent.putExtra("goodsNo", list.get(0).getGoodsNo());
        intent.putExtra("goodsName", list.get(0).getGoodsName());
        intent.putExtra("levelMoney", list.get(0).getLevel3DiscountMoney() + "");
        intent.putExtra("goodsMainImg", list.get(0).getGoodsMainImg());
        intent.putExtra("colorIsTop", list.get(0).isColorIsTop());
        intent.putExtra("costPrice", list.get(0).getCostPrice() + "");
        intent.putExtra("specList", (Serializable) list.get(0).getSpecList());
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, scan and link callbacks stop updating this screen.
        show_activity_status = false;
    }
}
