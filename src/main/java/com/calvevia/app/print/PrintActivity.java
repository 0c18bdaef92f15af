/*
 * Shows a print preview of an order passed in the Intent as a PrintBean and sends it to a printer
 * held in slot id of DeviceConnFactoryManager. initData reads the order and the saved
 * PrintUtilsBean row flagged print_sel_show = 1. It then runs initView, which builds two filtered
 * copies of the item list and both adapters, and opens a Bluetooth connection to the saved
 * address. Next it asks the presenter for PrintBeanTwo data, which arrives in loadData to fill the
 * second template and the selected code list. The state read at print time is shared across
 * handlers: the label texts of mTvLink and tv_seting_paper, which of mRv1 or mRv2 is visible, the
 * checkboxes, and which derived list mPrint_list currently holds. A tap on tv_save picks print_esc
 * or print_tsp by the printer's command mode, and the broadcast receiver updates the connection
 * label and drives repeated copies through sendContinuityPrint.
 */
package com.calvevia.app.print;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerPrintTestComponent;
import com.calvevia.app.di.module.PrintTestModule;
import com.calvevia.app.mvp.contract.PrintTestContract;
import com.calvevia.app.mvp.presenter.PrintTestPresenter;
import com.calvevia.app.print.adapter.CustomizePreviewAdapter;
import com.calvevia.app.print.adapter.PrintAdapter_template_one_1;
import com.calvevia.app.print.adapter.PrintAdapter_template_two_1;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.ScrollInterceptScrollView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.socks.library.KLog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * ================================================
 * 打印界面
 * ================================================
 */
public class PrintActivity extends BaseActivity<PrintTestPresenter> implements PrintTestContract.View {
    /**
     * Request code for ActivityCompat.requestPermissions; onActivityResult separately uses 1 for
     * the device list screen and 2 for the Bluetooth enable prompt.
     */
    private static final int REQUEST_CODE = 4;//权限申请号
    private static final String TAG = PrintActivity.class.getSimpleName();
    private static final int CONN_MOST_DEVICES = 17;
    /**
     * Handler message that shows the "connect a printer" toast.
     */
    private static final int CONN_PRINTER = 18;
    /**
     * Sent by the receiver when the detached USB device is the one held in slot id; the handler
     * then closes that port if it is still connected.
     */
    private static final int CONN_STATE_DISCONN = 0x007;
    /**
     * Sent from the print task when the printer's current command mode is none of ESC, TSC or
     * CPCL.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Template one list; when it is visible, the print methods use the template one layouts.
     */
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_add1)
    TextView mTvAdd1;
    /**
     * Shows the copy count held in the print field.
     */
    @BindView(R.id.tv_add_num)
    TextView mTvAddNum;
    @BindView(R.id.tv_add2)
    TextView mTvAdd2;
    @BindView(R.id.tv_price1)
    TextView mTvPrice1;
    @BindView(R.id.tv_price2)
    TextView mTvPrice2;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Connection label; tv_save and the paper width dialog compare its text with the connected,
     * connecting and disconnect string resources, so its text acts as the connection state for
     * those gates.
     */
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.ll_moling)
    LinearLayout ll_moling;
    @BindView(R.id.llt_show)
    LinearLayout llt_show;
    /**
     * Detail checkbox, made visible only for 110mm paper; checking it reveals ck_all_size2 and
     * btn_two.
     */
    @BindView(R.id.ck_all_size1)
    CheckBox ck_all_size1;
    @BindView(R.id.lv_item1)
    LinearLayout mLltItem1;
    @BindView(R.id.lv_item2)
    LinearLayout mLltItem2;
    @BindView(R.id.ck_show_name)
    CheckBox mCkShowName;
    @BindView(R.id.ck_show_phone)
    CheckBox mCkShowPhone;
    /**
     * Format checkbox; when checked, the preview and mPrint_list use mPrintList_no_num instead of
     * mPrintList_num.
     */
    @BindView(R.id.ck_all_size2)
    CheckBox ck_all_size2;
    @BindView(R.id.tv_print_time)
    TextView tv_print_time;
    @BindView(R.id.tv_link2)
    TextView tv_link2;
    /**
     * Its text holds the chosen paper width, for example "纸张宽度:80mm"; the print methods test it
     * with contains("80mm") or contains("110mm"), and the exact text "设置纸张宽度" means no width is
     * set.
     */
    @BindView(R.id.tv_seting_paper)
    TextView tv_seting_paper;
    @BindView(R.id.tv_ck_link)
    TextView tv_ck_link;
    @BindView(R.id.sc)
    ScrollInterceptScrollView mScrollView;
    /**
     * Template two list; when visible, printing uses mDataBeans and refuses rows with more than 9
     * sizes.
     */
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.btn_two)
    ImageView btn_two;
    @BindView(R.id.tv_total_price1)
    TextView tv_total_price1;
    @BindView(R.id.tv_total_price2)
    TextView tv_total_price2;
    /**
     * Preview card whose measured height is scaled and passed to the 110mm TSC label builders.
     */
    @BindView(R.id.card_view)
    CardView card_view;
    @BindView(R.id.tv_shifu)
    TextView tv_shifu;
    @BindView(R.id.tv_customize_info)
    TextView tv_customize_info;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Two-column grid of selected custom codes, shown only for sales orders.
     */
    @BindView(R.id.rv_code)
    RecyclerView rv_code;
    @BindView(R.id.business_name)
    TextView mBusinessName;
    @BindView(R.id.business_phone)
    TextView mBusinessPhone;

    private PrintAdapter_template_one_1 mPrintAdapter1;
    private PrintAdapter_template_two_1 mPrintAdapter_template_two_1;
    private CustomizePreviewAdapter mAdapter;
    /**
     * Copy count, kept at 1 or more by tv_add1; 1 prints once, larger values start the repeat
     * cycle driven by counts and the query-state broadcast.
     */
    private int print = 1;
    /**
     * Order read from the "print_list" extra; its item list is replaced with mPrintList_num or
     * mPrintList_no_num as the checkboxes change, and the PrintContent builders receive it.
     */
    private PrintBean mPrint_list;
    /**
     * Per item, every spec group with its selected children first and unselected ones after.
     */
    private List<PrintBean.ListBean> mPrintList_no_num;
    /**
     * Per item, only children with a non-zero selectNum, and only spec groups left with at least
     * one such child.
     */
    private List<PrintBean.ListBean> mPrintList_num;
    /**
     * Holds the ThreadPool instance used for openPort and print tasks; it stays null until a
     * connection is first attempted, which the reconnect paths check before stopping it.
     */
    private ThreadPool threadPool;
    private UsbManager usbManager;
    /**
     * Slot index into the DeviceConnFactoryManager array; every connect, print and close call in
     * this class uses slot 0.
     */
    private int id = 0;
    /**
     * True while a multi-copy run is in progress; the query-state broadcast only counts and
     * announces copies while it is set.
     */
    private boolean continuityprint = false;
    /**
     * Copies still to send in a multi-copy run; each scheduled round lowers it by 1 before
     * printing.
     */
    private int counts;
    /**
     * Copies reported so far in the current run, shown in a toast after each query-state
     * broadcast.
     */
    private int printcount = 0;
    private byte[] esc = new byte[]{0x10, 0x04, 0x02};
    private byte[] cpcl = new byte[]{0x1B, 0x68};
    private byte[] tsc = new byte[]{0x1B, 0x21, 0x3F};
    /**
     * Permissions checked in initData; any that are not yet granted are collected into per and
     * requested together.
     */
    private String[] permissions = new String[]{Manifest.permission.BLUETOOTH};
    /**
     * Permissions found missing by checkPermission, passed as one array to requestPermission.
     */
    ArrayList<String> per = new ArrayList<>();
    private boolean print_link = false;
    /**
     * Detail flag read from the saved row; passed to initView as ck1.
     */
    private boolean mPrint_detail_show = false;
    /**
     * Format flag read from the saved row; passed to initView as ck2.
     */
    private boolean mPrint_format_show = false;
    /**
     * Paper width text from the saved row, for example "110mm"; null when no row exists, which
     * makes initView show the selected-only list.
     */
    private String mSetingPaper;
    private String mTitle;

    /**
     * Every code from the template with its selection flag, handed to CustomizeInfoActivity as a
     * Serializable list.
     */
    private List<CustomizeInfoBean> mCustomizeInfoBeans;
    /**
     * Template two rows from loadData; both print methods scan their size lists before sending
     * template two.
     */
    private List<PrintBeanTwo.DataBean> mDataBeans;
    /**
     * Starts empty, so a print issued before loadData passes no codes; loadData replaces it with
     * only the selected codes, and a size of exactly 2 triggers the ESC warning dialog.
     */
    private List<PrintBeanTwo.TempBean.CodeListBean> mCodeList = new ArrayList<>();
    /**
     * Template header from loadData, supplying the business name and phone for the custom info
     * screen; it is null until loadData runs.
     */
    private PrintBeanTwo.TempBean mBeansTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view of PrintTestModule and
        // injects mPresenter.
        DaggerPrintTestComponent
                .builder()
                .appComponent(appComponent)
                .printTestModule(new PrintTestModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "print_list" extra must be present; every later step in this method and in initView
        // dereferences it.
        mPrint_list = (PrintBean) getIntent().getSerializableExtra("print_list");
        usbManager = (UsbManager) this.getSystemService(Context.USB_SERVICE);
        // Top bar title is the order title followed by "打印预览".
        initTopBar(mTopbar, mPrint_list.getOrder_title() + "打印预览");
        // Sales orders show the custom info entry and the code grid; the return and purchase check
        // at the end of this method hides them again when the title also matches those words.
        if (mPrint_list.getOrder_title().contains("销售")) {
            tv_customize_info.setVisibility(View.VISIBLE);
            rv_code.setVisibility(View.VISIBLE);
        }
        initBroadcast();
        // The saved printer settings live in the first row whose print_sel_show column is "1"; if
        // none exists, no Bluetooth connection is opened and initView receives false, false and
        // null.
        List<PrintUtilsBean> print_sel_show = LitePal.where("print_sel_show = ?", "1").find(PrintUtilsBean.class);
        if (!print_sel_show.isEmpty()) {
            tv_link2.setText(print_sel_show.get(0).getPrint_name());
            mSetingPaper = print_sel_show.get(0).getPrint_paper_width();
            mPrint_detail_show = print_sel_show.get(0).isPrint_detail_show();
            // Checking the box only through setChecked does not trigger the @OnClick handler, so
            // the list swap for this flag is done by initView instead.
            ck_all_size1.setChecked(mPrint_detail_show);
            if (mPrint_detail_show) {
                ck_all_size2.setVisibility(View.VISIBLE);
                btn_two.setVisibility(View.VISIBLE);
            }
            mPrint_format_show = print_sel_show.get(0).isPrint_format_show();
            ck_all_size2.setChecked(mPrint_format_show);
            // Only a 110mm width shows the detail checkbox; any other saved width hides the format
            // checkbox and the template toggle even if the detail flag showed them just above.
            if (!TextUtils.isEmpty(mSetingPaper)) {
                tv_seting_paper.setText("纸张宽度:" + mSetingPaper);
                if (mSetingPaper.equals("110mm")) {
                    ck_all_size1.setVisibility(View.VISIBLE);
                } else {
                    ck_all_size2.setVisibility(View.INVISIBLE);
                    btn_two.setVisibility(View.INVISIBLE);
                }
            }
            boolean print_user_name_show = print_sel_show.get(0).isPrint_user_name_show();
            mCkShowName.setChecked(print_user_name_show);
            boolean print_user_phone_show = print_sel_show.get(0).isPrint_user_phone_show();
            mCkShowPhone.setChecked(print_user_phone_show);
            // The permission check must run first so that requestPermission has the missing ones
            // collected in per.
            checkPermission();
            requestPermission();
            // Opens the saved printer address; the stored address must not be null, since
            // initBluetooth calls isEmpty on it.
            initBluetooth(print_sel_show.get(0).getPrint_address());
            boolean print_template_show = print_sel_show.get(0).isPrint_template_show();
            // A saved template choice shows template two in place of template one.
            if (print_template_show) {
                mRv2.setVisibility(View.VISIBLE);
                mRv1.setVisibility(View.GONE);
            }
        }
        // initView creates both adapters, so it must run before the presenter request whose
        // result, in loadData, fills the template two adapter.
        initView(mPrint_detail_show, mPrint_format_show, mSetingPaper);
        // Checks that Bluetooth exists and is on; if off, the enable prompt returns with request
        // code 2.
        initBluetooth();
        // Fetches template data for the "id" extra and "type" extra (0 when absent); the result
        // arrives in loadData.
        mPresenter.getData(getIntent().getStringExtra("id"), getIntent().getIntExtra("type", 0));
        // Return and purchase orders hide the custom info entry, the code grid and the format
        // checkbox, overriding the sales check above.
        if (mPrint_list.getOrder_title().contains("退货") || mPrint_list.getOrder_title().contains("采购")) {
            tv_customize_info.setVisibility(View.GONE);
            rv_code.setVisibility(View.GONE);
            ck_all_size2.setVisibility(View.GONE);
        }
    }

    /**
     * ck1 and ck2 are the saved detail and format flags and paper is the saved width, or null when
     * nothing is saved.
     */
    public void initView(boolean ck1, boolean ck2, String paper) {
        mTvTitle.setText(mPrint_list.getOrder_title());
        // Sales orders label the name and phone rows as the customer, purchase orders as the
        // supplier.
        if (mPrint_list.getOrder_title().contains("销售") || mPrint_list.getOrder_title().contains("采购")) {
            mLltItem1.setVisibility(View.VISIBLE);
            mLltItem2.setVisibility(View.VISIBLE);
            mTvName.setText((mPrint_list.getOrder_title().contains("销售") ? "客户姓名: " : "供应商姓名: ") + mPrint_list.getClient_name());
            mTvPhone.setText((mPrint_list.getOrder_title().contains("销售") ? "客户电话: " : "供应商电话: ") + mPrint_list.getClient_phone());
            llt_show.setVisibility(View.VISIBLE);
            // A checked show-name or show-phone box means hide; INVISIBLE keeps the row's space in
            // the layout.
            if (mCkShowName.isChecked()) {
                mTvName.setVisibility(View.INVISIBLE);
            }
            if (mCkShowPhone.isChecked()) {
                mTvPhone.setVisibility(View.INVISIBLE);
            }
        }
        if (mPrint_list.getOrder_title().contains("销售")) {
            tv_shifu.setText("实收");
        }
        // Return orders label the paid amount as a refund and hide the wipe-off row.
        if (mPrint_list.getOrder_title().contains("退货")) {
            tv_shifu.setText("退款");
            ll_moling.setVisibility(View.GONE);
            llt_show.setVisibility(View.VISIBLE);
        }
        // Stock-in orders reuse the name row for the warehouse and hide the name checkbox, since
        // that row is not a person.
        if (mPrint_list.getOrder_title().contains("入库")) {
            mTvName.setText("入库仓库:" + mPrint_list.getClient_name());
            mLltItem1.setVisibility(View.VISIBLE);
            mCkShowName.setVisibility(View.INVISIBLE);
        }
        // Transfer orders reuse the name and phone rows for the source and target warehouses.
        if (mPrint_list.getOrder_title().contains("调拨")) {
            mTvName.setText("调出仓库:" + mPrint_list.getClient_name());
            mTvPhone.setText("调入仓库:" + mPrint_list.getClient_phone());
            mLltItem1.setVisibility(View.VISIBLE);
            mLltItem2.setVisibility(View.VISIBLE);
            mCkShowName.setVisibility(View.INVISIBLE);
            mCkShowPhone.setVisibility(View.INVISIBLE);
        }

        mTvOrderNum.setText(mPrint_list.getOrder_title() + "号: " + mPrint_list.getOrder_num());
        mTvTime.setText("业务时间: " + mPrint_list.getBusiness_time());
        tv_total_price1.setText(mPrint_list.getTotal_count() + "");
        // getTotal_price and getWipeoff must be non-null here, since toString is called on them
        // directly.
        tv_total_price2.setText("¥" + mPrint_list.getTotal_price().toString());
        mTvPrice1.setText("¥" + mPrint_list.getWipeoff().toString());
        mTvPrice2.setText("¥" + mPrint_list.getAmountReal());
        // Business name and phone come from shared preferences and are shown only when the stored
        // text is non-empty.
        if (!RxSPTool.getString(this, "business_name").isEmpty()) {
            mBusinessName.setVisibility(View.VISIBLE);
            mBusinessName.setText("商家名称: " + RxSPTool.getString(this, "business_name"));
        }
        if (!RxSPTool.getString(this, "business_phone").isEmpty()) {
            mBusinessPhone.setVisibility(View.VISIBLE);
            mBusinessPhone.setText("商家电话: " + RxSPTool.getString(this, "business_phone"));
        }

        // Toggling these boxes only changes visibility; the checked state itself is read again
        // when saving settings and when building each printout.
        mCkShowName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//不显示
                    mTvName.setVisibility(View.INVISIBLE);
                } else {//显示
                    mTvName.setVisibility(View.VISIBLE);
                }
            }
        });
        mCkShowPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//不显示
                    mTvPhone.setVisibility(View.INVISIBLE);
                } else {//显示
                    mTvPhone.setVisibility(View.VISIBLE);
                }
            }
        });
        // The print time is stamped once, when the preview is built, not when a copy is actually
        // sent.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        tv_print_time.setText("打印时间: " + formatter.format(date));

        // Both derived lists are built from new ListBean objects, so setShow on them leaves the
        // original items untouched, but their child objects are shared with the source. Example: a
        // spec group with children S(selectNum 2), M(0), L(1) becomes S, L in mPrintList_num and
        // S, L, M in mPrintList_no_num.
        mPrintList_num = new ArrayList<>();
        mPrintList_no_num = new ArrayList<>();
        List<PrintBean.ListBean> list = mPrint_list.getList();
        for (PrintBean.ListBean listBean : list) {
            PrintBean.ListBean listBean1 = new PrintBean.ListBean();
            List<PrintBean.ListBean.SpecListBean> specListBeans = new ArrayList<>();
            for (PrintBean.ListBean.SpecListBean specListBean : listBean.getSpecList()) {
                List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
                for (PrintBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                    if (childrenListBean.getSelectNum() != 0) {
                        childrenListBeans.add(childrenListBean);
                    }
                }
                // Drops a spec group whose children all have selectNum 0, so an item with nothing
                // selected keeps an empty spec list.
                if (!childrenListBeans.isEmpty()) {
                    specListBeans.add(new PrintBean.ListBean.SpecListBean(specListBean.getParentName(), childrenListBeans));
                }
            }
            listBean1.setSpecList(specListBeans);
            listBean1.setShow(listBean.isShow());
            listBean1.setOrder_total(listBean.getOrder_total());
            listBean1.setOrder_prcie(listBean.getOrder_prcie());
            listBean1.setOrder_count(listBean.getOrder_count());
            listBean1.setOrder_num(listBean.getOrder_num());
            listBean1.setOrder_name(listBean.getOrder_name());
            mPrintList_num.add(listBean1);
        }
        for (PrintBean.ListBean listBean : list) {
            PrintBean.ListBean listBean1 = new PrintBean.ListBean();
            List<PrintBean.ListBean.SpecListBean> specListBeans = new ArrayList<>();
            for (PrintBean.ListBean.SpecListBean specListBean : listBean.getSpecList()) {
                List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans_max = new ArrayList<>();
                List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans = new ArrayList<>();
                List<PrintBean.ListBean.SpecListBean.ChildrenListBean> childrenListBeans_min = new ArrayList<>();
                for (PrintBean.ListBean.SpecListBean.ChildrenListBean childrenListBean : specListBean.getChildrenList()) {
                    if (childrenListBean.getSelectNum() != 0) {
                        childrenListBeans.add(childrenListBean);
                    } else {
                        childrenListBeans_min.add(childrenListBean);
                    }
                }
                // Selected children are placed first and unselected after, keeping their original
                // order within each part.
                childrenListBeans_max.addAll(childrenListBeans);
                childrenListBeans_max.addAll(childrenListBeans_min);
                // Here a group is dropped only when it had no children at all.
                if (!childrenListBeans_max.isEmpty()) {
                    specListBeans.add(new PrintBean.ListBean.SpecListBean(specListBean.getParentName(), childrenListBeans_max));
                }
            }
            listBean1.setSpecList(specListBeans);
            listBean1.setShow(listBean.isShow());
            listBean1.setOrder_total(listBean.getOrder_total());
            listBean1.setOrder_prcie(listBean.getOrder_prcie());
            listBean1.setOrder_count(listBean.getOrder_count());
            listBean1.setOrder_num(listBean.getOrder_num());
            listBean1.setOrder_name(listBean.getOrder_name());
            mPrintList_no_num.add(listBean1);
        }

        // Both adapters receive the order title, and each is attached as a vertical list.
        mPrintAdapter1 = new PrintAdapter_template_one_1(R.layout.item_print1, mPrint_list.getOrder_title());
        RecyclerViewHelper.initRecyclerViewV(this, mRv1, false, mPrintAdapter1);
        mPrintAdapter_template_two_1 = new PrintAdapter_template_two_1(R.layout.item_print1_two, mPrint_list.getOrder_title());
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, false, mPrintAdapter_template_two_1);

        // Picks the first list shown. At 110mm, a true ck1 shows mPrintList_num expanded; a true
        // ck2 then switches to mPrintList_no_num expanded, so with both true the second wins. With
        // neither, or with any other or missing width, mPrintList_num is shown with its copied
        // show flags.
        if (paper != null) {
            if (paper.equals("110mm")) {
                if (ck1) {
                    for (PrintBean.ListBean listBean : mPrintList_num) {
                        listBean.setShow(true);
                    }
                    mPrint_list.setList(mPrintList_num);
                    mPrintAdapter1.setNewData(mPrintList_num);
                }
                if (ck2) {
                    for (PrintBean.ListBean listBean : mPrintList_no_num) {
                        listBean.setShow(true);
                    }
                    mPrint_list.setList(mPrintList_no_num);
                    mPrintAdapter1.setNewData(mPrintList_no_num);
                }
                if (!ck1 && !ck2) {
                    mPrintAdapter1.setNewData(mPrintList_num);
                }
            } else {
                mPrintAdapter1.setNewData(mPrintList_num);
            }
        } else {
            mPrintAdapter1.setNewData(mPrintList_num);
        }
        // Custom code preview is a two-column grid, stocked later by loadData.
        mAdapter = new CustomizePreviewAdapter(R.layout.item_customize_preview);
        RecyclerViewHelper.initRecyclerViewG(this, rv_code, mAdapter, 2);
    }

    /**
     * Registers a Bluetooth connection for slot id with the given address, then opens the port on
     * the thread pool so the open does not block the UI thread; an empty address does nothing.
     */
    public void initBluetooth(String address) {
        if (!address.isEmpty()) {
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(address)
                    .build();
            //打开端口
            threadPool = ThreadPool.getInstantiation();
            threadPool.addSerialTask(new Runnable() {
                @Override
                public void run() {
                    // The port is looked up by slot id after build(), so the builder must have run
                    // first for this lookup to return the new connection.
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].openPort();
                }
            });
        }
    }

    @OnClick({R.id.tv_link2, R.id.tv_add1, R.id.tv_add2, R.id.tv_save, R.id.tv_seting_paper, R.id.ck_all_size1, R.id.ck_all_size2, R.id.tv_ck_link, R.id.btn_del,
            R.id.btn_two, R.id.tv_customize_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_link2:
                // Device list result arrives in onActivityResult with request code 1.
                Intent intent = new Intent(this, BluetoothDeviceList.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_save:
                // Printing needs the connected label, a chosen width, and a width other than 58mm;
                // each failed check shows a toast and stops.
                if (mTvLink.getText().toString().trim().equals(getString(R.string.str_conn_state_connected))) {
                    if (tv_seting_paper.getText().toString().equals("设置纸张宽度")) {
                        ToastTip.show(this, "请设置纸张宽度");
                        return;
                    }
                    if (tv_seting_paper.getText().toString().contains("58mm")) {
                        ToastTip.show(this, "暂不支持58mm纸张宽度");
                        return;
                    }
                    // The current checkbox and template choices are saved to the print_sel_show =
                    // 1 row before printing, when that row exists.
                    List<PrintUtilsBean> print_sel_show = LitePal.where("print_sel_show = ?", "1").find(PrintUtilsBean.class);
                    // Saves the current checkbox and template choices so the next visit restores
                    // them in initData.
                    ContentValues content = new ContentValues();
                    content.put("print_detail_show", ck_all_size1.isChecked());
                    content.put("print_format_show", ck_all_size2.isChecked());
                    content.put("print_user_name_show", mCkShowName.isChecked());
                    content.put("print_user_phone_show", mCkShowPhone.isChecked());
                    content.put("print_template_show", mRv2.getVisibility() == View.VISIBLE);
                    if (!print_sel_show.isEmpty()) {
                        LitePal.update(PrintUtilsBean.class, content, print_sel_show.get(0).getId());
                    }
                    if (print == 1) {//设置打印.如果纸张宽度不同,打印也是不同的
                        // The label check above is not enough, so the slot must also exist and
                        // report a live connection.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id]!=null&&DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id].getConnState()) {
                            if (tv_seting_paper.getText().toString().equals("设置纸张宽度")) {
                                ToastTip.show(this, "请选择纸张宽度");
                                return;
                            }
                            threadPool = ThreadPool.getInstantiation();
                            // The mode is read and the receipt sent on a pool thread; any dialog
                            // or toast needed goes back through mHandler to the UI thread.
                            threadPool.addSerialTask(new Runnable() {
                                @Override
                                public void run() {
                                    KLog.e(DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].getCurrentPrinterCommand());
                                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                        // In ESC mode, exactly two selected codes first raise the
                                        // 777 dialog, and its confirm button calls print_esc on
                                        // the main thread. Any other count prints straight away.
                                        // mCodeList stays empty until loadData fills it from the
                                        // presenter's data.
                                        if (!mCodeList.isEmpty()) {
                                            // The size must be exactly 2; one code or three or
                                            // more print at once without the dialog.
                                            if (mCodeList.size() == 2) {
                                                mHandler.obtainMessage(777).sendToTarget();
                                            } else {
                                                print_esc();
                                            }
                                        } else {
                                            print_esc();
                                        }
                                    } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                                        print_tsp();
                                    } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].getCurrentPrinterCommand() == PrinterCommand.CPCL) {
                                        // CPCL mode is refused with the message 888 toast ("this
                                        // print mode is not supported yet").
                                        mHandler.obtainMessage(888).sendToTarget();
                                    } else {
                                        mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                                    }
                                }
                            });

                        } else {//连接打印机
                            ToastTip.show(this, getString(R.string.str_cann_printer));
                        }
                    } else {//设置连续打印
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id]!=null&&DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id].getConnState()) {
                            //发送连读打印信息
                            counts = print;
                            // Resets the run before the first round: with print at 3, counts
                            // starts at 3 and printcount at 0.
                            printcount = 0;
                            continuityprint = true;
                            sendContinuityPrint();
                        } else {//连接打印机
                            ToastTip.show(this, getString(R.string.str_cann_printer));
                        }
                    }
                } else if (mTvLink.getText().toString().trim().equals(getString(R.string.str_conn_state_connecting))) {
                    // Connecting state asks the user to wait; any other label text asks them to
                    // connect first.
                    Toast.makeText(this, "打印机连接中,请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "请先连接打印机", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_seting_paper:
                // The width dialog is offered only when the label is neither disconnected nor
                // connecting.
                if (!mTvLink.getText().toString().trim().equals(getString(R.string.str_conn_state_disconnect))
                        && !mTvLink.getText().toString().trim().equals(getString(R.string.str_conn_state_connecting))) {
                    final String[] items = new String[]{"58mm", "80mm", "110mm"};
                    final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(PrintActivity.this);
                    //按当前纸张宽度设置默认选中项
                    if (tv_seting_paper.getText().toString().contains("58mm")) {
                        // Preselects the current width; "110mm" does not contain "80mm", so at
                        // most one of these three checks matches.
                        builder.setCheckedIndex(0);
                    }
                    if (tv_seting_paper.getText().toString().contains("80mm")) {
                        builder.setCheckedIndex(1);
                    }
                    if (tv_seting_paper.getText().toString().contains("110mm")) {
                        builder.setCheckedIndex(2);
                    }
                    builder.setTitle("请选择")
                            .addItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Tapping an item only records the choice; nothing changes
                                    // until the confirm action.
                                    builder.setCheckedIndex(which);
                                }
                            })
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Index -1 means nothing was chosen, so confirm just closes
                                    // the dialog.
                                    if (builder.getCheckedIndex() != -1) {
                                        List<PrintUtilsBean> print_sel_show_list = LitePal.where("print_sel_show = ?", "1").find(PrintUtilsBean.class);
                                        ContentValues content = new ContentValues();
                                        // The narrower widths cannot use the detail or format
                                        // views, so those saved flags are cleared with the width.
                                        if (items[builder.getCheckedIndex()].equals("58mm") || items[builder.getCheckedIndex()].equals("80mm")) {
                                            content.put("print_detail_show", false);
                                            content.put("print_format_show", false);
                                        }
                                        content.put("print_paper_width", items[builder.getCheckedIndex()]);
                                        // Without a saved row, the width is shown on screen but
                                        // not stored.
                                        if (!print_sel_show_list.isEmpty()) {
                                            LitePal.update(PrintUtilsBean.class, content, print_sel_show_list.get(0).getId());
                                        }
                                        tv_seting_paper.setText("纸张宽度:" + items[builder.getCheckedIndex()]);
                                        // At 110mm, both checkboxes are cleared and the detail box
                                        // is shown, but the list shown and mPrint_list are left as
                                        // they were. Any other width resets the preview to the
                                        // collapsed mPrintList_num on template one and hides the
                                        // extras.
                                        if (items[builder.getCheckedIndex()].equals("110mm")) {
                                            ck_all_size1.setChecked(false);
                                            ck_all_size1.setVisibility(View.VISIBLE);
                                            ck_all_size2.setChecked(false);
                                        } else {
                                            mPrintAdapter1.setNewData(mPrintList_num);
                                            for (PrintBean.ListBean listBean : mPrintAdapter1.getData()) {
                                                listBean.setShow(false);
                                            }
                                            mPrintAdapter1.notifyDataSetChanged();
                                            ck_all_size1.setChecked(false);
                                            ck_all_size1.setVisibility(View.INVISIBLE);
                                            ck_all_size2.setChecked(false);
                                            btn_two.setVisibility(View.INVISIBLE);
                                            ck_all_size2.setVisibility(View.INVISIBLE);
                                            mRv1.setVisibility(View.VISIBLE);
                                            mRv2.setVisibility(View.GONE);
                                        }
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(this, "请先连接打印机", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_add1:
                // Floor of 1: at 1 it stays 1 with a toast, at 3 it becomes 2.
                if (print <= 1) {
                    print = 1;
                    Toast.makeText(this, "打印数量最少为1", Toast.LENGTH_SHORT).show();
                } else {
                    print--;
                }
                mTvAddNum.setText(print + "");
                break;
            case R.id.tv_add2:
                // No upper limit on copies.
                print++;
                mTvAddNum.setText(print + "");
                break;
            case R.id.ck_all_size1:
                // A CheckBox toggles its state before its click listener runs, so isChecked here
                // is the new state. Either branch shows mPrintList_num on template one and
                // unchecks the format box; checked expands every item and reveals the format box
                // and template toggle, unchecked collapses them and hides both.
                mPrintAdapter1.setNewData(mPrintList_num);
                if (ck_all_size1.isChecked()) {//显示详细
                    for (PrintBean.ListBean listBean : mPrintAdapter1.getData()) {
                        listBean.setShow(true);
                    }
                    ck_all_size2.setChecked(false);
                    btn_two.setVisibility(View.VISIBLE);
                    ck_all_size2.setVisibility(View.VISIBLE);
                    mPrintAdapter1.notifyDataSetChanged();
                    btn_two.setVisibility(View.VISIBLE);
                    mRv1.setVisibility(View.VISIBLE);
                    mRv2.setVisibility(View.GONE);
                } else {//不显示详细
                    mPrintAdapter1.setNewData(mPrintList_num);
                    for (PrintBean.ListBean listBean : mPrintAdapter1.getData()) {
                        listBean.setShow(false);
                    }
                    ck_all_size2.setChecked(false);
                    btn_two.setVisibility(View.INVISIBLE);
                    ck_all_size2.setVisibility(View.INVISIBLE);
                    mPrintAdapter1.notifyDataSetChanged();
                    mRv1.setVisibility(View.VISIBLE);
                    mRv2.setVisibility(View.GONE);
                    btn_two.setVisibility(View.GONE);
                }
                // Keeps the printed list in step with the preview, which is now mPrintList_num.
                mPrint_list.setList(mPrintList_num);

                break;
            case R.id.ck_all_size2:
                // Both lists are expanded, so switching between them keeps the detail view.
                for (PrintBean.ListBean listBean : mPrintList_no_num) {
                    listBean.setShow(true);
                }
                for (PrintBean.ListBean listBean : mPrintList_num) {
                    listBean.setShow(true);
                }
                if (ck_all_size2.isChecked()) {//显示简洁
                    // Checked format uses mPrintList_no_num, unchecked uses mPrintList_num, in
                    // both the printed order and the preview.
                    mPrint_list.setList(mPrintList_no_num);
                    mPrintAdapter1.setNewData(mPrintList_no_num);
                } else {//显示详细
                    mPrintAdapter1.setNewData(mPrintList_num);
                    mPrint_list.setList(mPrintList_num);
                }
                break;
            case R.id.tv_ck_link:
                // Reconnects to the saved address; nothing happens when no saved row exists.
                List<PrintUtilsBean> print_sel_show = LitePal.where("print_sel_show = ?", "1").find(PrintUtilsBean.class);
                if (!print_sel_show.isEmpty()) {
                    // Stops the old pool and unregisters the receiver before tearing down the
                    // port, then re-registers it once the port is closed.
                    if (threadPool != null) {
                        threadPool.stopThreadPool();
                        unregisterReceiver(receiver);
                    }
                    DeviceConnFactoryManager[] deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this);
                    if (deviceConnFactoryManagers != null) {
                        if (deviceConnFactoryManagers[id] != null) {
                            deviceConnFactoryManagers[id].closePort(id);
                        }
                        initBroadcast();
                    }
                    String address = print_sel_show.get(0).getPrint_address();
                    KLog.e(address);
                    // Registers a fresh Bluetooth connection for slot id and opens it on a newly
                    // obtained pool.
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(address)
                            .build();
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].openPort();
                        }
                    });
                }
                break;
            case R.id.btn_del:
                // Deletes every saved printer row, so later lookups of print_sel_show find nothing
                // until a device is chosen again.
                LitePal.deleteAll(PrintUtilsBean.class);
                break;
            case R.id.btn_two:
                // Swaps the visible template; printing and the saved template flag both follow
                // whichever list is visible.
                if (mRv1.getVisibility() == View.VISIBLE) {
                    mRv2.setVisibility(View.VISIBLE);
                    mRv1.setVisibility(View.GONE);
                } else {
                    mRv1.setVisibility(View.VISIBLE);
                    mRv2.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_customize_info://跳转自定义信息汇总
                Intent intent_info = new Intent(this, CustomizeInfoActivity.class);
                // mBeansTemp is set only by loadData, so this entry relies on the presenter result
                // having arrived.
                intent_info.putExtra("name", mBeansTemp.getBusinessName());
                intent_info.putExtra("phone", mBeansTemp.getContactNumber());
                intent_info.putExtra("list", (Serializable) mCustomizeInfoBeans);
                startActivity(intent_info);
                break;
        }
    }

    /**
     * 热敏打印机
     */
    private void print_esc() {
        // Width comes from the label text: 80mm uses the 80mm receipt; 110mm uses template one or
        // two according to which list is visible; 58mm or no width sends nothing. The code list is
        // sent only for sales titles, an empty list otherwise.
        if (tv_seting_paper.getText().toString().contains("80mm")) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id].sendDataImmediately(PrintContent.getReceipt_80(this, mPrint_list, mCkShowName.isChecked(), mCkShowPhone.isChecked(), mPrint_list.getOrder_title().contains("销售") ? mCodeList : new ArrayList<>()));
        }
        if (tv_seting_paper.getText().toString().contains("110mm")) {
            if (mRv1.getVisibility() == View.VISIBLE) {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id].sendDataImmediately(PrintContent.getReceipt_110_template1(this, mPrint_list, ck_all_size1.isChecked(), mCkShowName.isChecked(), mCkShowPhone.isChecked(), mPrint_list.getOrder_title().contains("销售") ? mCodeList : new ArrayList<>()));
            }
            if (mRv2.getVisibility() == View.VISIBLE) {
                // Counts rows whose size list has more than 9 entries; any such row, for example
                // rows with 5 and 10 sizes giving z = 1, blocks template two with the message 999
                // toast and sends nothing.
                int z = 0;
                for (PrintBeanTwo.DataBean dataBean : mDataBeans) {
                    KLog.e(dataBean.getSizeList().size());
                    if (dataBean.getSizeList().size() > 9) {
                        z++;
                    }
                }
                if (z > 0) {
                    mHandler.obtainMessage(999).sendToTarget();
                } else {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id].sendDataImmediately(PrintContent.getReceipt_110_template2(this, mPrint_list, mDataBeans, mCkShowName.isChecked(), mCkShowPhone.isChecked(), mPrint_list.getOrder_title().contains("销售") ? mCodeList : new ArrayList<>()));
                }
            }
        }
    }

    /**
     * 标签打印机
     */
    private void print_tsp() {
        // Same width and template routing as print_esc, but with the label builders.
        if (tv_seting_paper.getText().toString().contains("80mm")) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id].sendDataImmediately(PrintContent.getLabel80(this, mPrint_list, mCkShowName.isChecked(), mCkShowPhone.isChecked(), mPrint_list.getOrder_title().contains("销售") ? mCodeList : new ArrayList<>()));
        }
        if (tv_seting_paper.getText().toString().contains("110mm")) {
            if (mRv1.getVisibility() == View.VISIBLE) {
                // The first adapter item's show flag decides detailed or plain output, so the
                // adapter must hold at least one item.
                if (mPrintAdapter1.getData().get(0).isShow()) {
                    // Preview height is scaled as height / 1.3 / 10 and truncated; for example
                    // 1300 px gives 1000 then 100.
                    int measuredHeight = card_view.getMeasuredHeight();
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id].sendDataImmediately(PrintContent.getLabel110_detail_template1(this, mPrint_list, ck_all_size2.isChecked(), (int) (measuredHeight / 1.3 / 10), mCkShowName.isChecked(), mCkShowPhone.isChecked(), mPrint_list.getOrder_title().contains("销售") ? mCodeList : new ArrayList<>()));
                } else
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id].sendDataImmediately(PrintContent.getLabel110(this, mPrint_list, mCkShowName.isChecked(), mCkShowPhone.isChecked(), mPrint_list.getOrder_title().contains("销售") ? mCodeList : new ArrayList<>()));
            }
            if (mRv2.getVisibility() == View.VISIBLE) {
                int z = 0;
                for (PrintBeanTwo.DataBean dataBean : mDataBeans) {
                    if (dataBean.getSizeList().size() > 9) {
                        z++;
                    }
                }
                // Same more-than-9 sizes rule as print_esc; the detail template also receives the
                // format checkbox state.
                if (z > 0) {//某个尺码的规格超过9个不支持打印
                    mHandler.obtainMessage(999).sendToTarget();
                } else {
                    int measuredHeight = card_view.getMeasuredHeight();
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers(this)[id].sendDataImmediately(PrintContent.getLabel110_detail_template2(this, mPrint_list, mDataBeans, ck_all_size2.isChecked(), (int) (measuredHeight / 1.3 / 10), mCkShowName.isChecked(), mCkShowPhone.isChecked(), mPrint_list.getOrder_title().contains("销售") ? mCodeList : new ArrayList<>()));
                }
            }
        }
    }

    /**
     * usb广播处理
     */
    private void initBroadcast() {
        // Register receiver for USB permission and printer state
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        // One receiver handles USB permission, attach and detach, printer state queries and
        // connection state; each registration is paired with one unregisterReceiver in onDestroy
        // or in the reconnect paths.
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(DeviceConnFactoryManager.ACTION_QUERY_PRINTER_STATE);
        filter.addAction(DeviceConnFactoryManager.ACTION_CONN_STATE);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(receiver, filter);

    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_print;
    }

    @Override
    public void loadData(PrintBeanTwo printBean) {
        // Called with the presenter's result; both code lists are rebuilt from scratch on each
        // call, so a refetch from onResume replaces the previous ones.
        mCodeList = new ArrayList<>();
        mCustomizeInfoBeans = new ArrayList<>();
        mDataBeans = printBean.getData();
        mBeansTemp = printBean.getTemp();
        // getTemp().getCodeList() must be non-null; isEmpty is called on it directly.
        mPrintAdapter_template_two_1.setNewData(printBean.getData());
        if (!printBean.getTemp().getCodeList().isEmpty()) {
            for (PrintBeanTwo.TempBean.CodeListBean listBean : printBean.getTemp().getCodeList()) {
                // Only selected codes go to mCodeList for printing, while every code goes to
                // mCustomizeInfoBeans with its flag.
                if (listBean.isIsSelect())
                    mCodeList.add(listBean);
                mCustomizeInfoBeans.add(new CustomizeInfoBean(listBean.getCodeContent(), listBean.getCodeDepict(), listBean.isIsSelect()));
            }
        }
        //设置自定义信息，只有一条时在前面补一条空数据
        List<CustomizeInfoBean> list = new ArrayList<>();
        // Preview entries are only selected codes; the isIsSelect check repeats the filter already
        // applied to mCodeList.
        if (!mCodeList.isEmpty()) {
            for (PrintBeanTwo.TempBean.CodeListBean codeListBean : mCodeList) {
                if (codeListBean.isIsSelect()) {
                    list.add(new CustomizeInfoBean(codeListBean.getCodeContent(), codeListBean.getCodeDepict(), codeListBean.isIsSelect()));
                }
            }
        }
        // With exactly one code, a blank entry is placed first, so in the two-column grid the code
        // appears in the second cell: [A] becomes [blank, A].
        if (list.size() == 1) {
            list.add(0, new CustomizeInfoBean("", "", false));
        }
        mAdapter.setNewData(list);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int what;
            // Maps the action to a small code first: 0 USB permission, 1 USB detached, 2
            // connection state, 3 printer state query; anything else is ignored.
            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    what = 0;
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    what = 1;
                    break;
                case DeviceConnFactoryManager.ACTION_QUERY_PRINTER_STATE:
                    what = 3;
                    break;
                case DeviceConnFactoryManager.ACTION_CONN_STATE:
                    what = 2;
                    break;
                default:
                    what = -1;
                    break;
            }
            switch (what) {
                case 0:
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        // A denied USB permission is only logged; no connection is attempted.
                        if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            KLog.e(TAG, "No access to USB");
                        }
                    }
                    break;
                case 1:
                    // Only a detach of the USB device held in slot id triggers the disconnect
                    // message.
                    UsbDevice usb = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id] != null && usb.equals(DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].usbDevice())) {
                        mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
                    }
                    break;
                case 2:
                    // Both extras default to -1 when absent; a state of -1 matches no case and
                    // changes nothing.
                    int state = intent.getIntExtra(DeviceConnFactoryManager.STATE, -1);
                    int deviceId = intent.getIntExtra(DeviceConnFactoryManager.DEVICE_ID, -1);
                    KLog.e(state);
                    switch (state) {
                        // A failed connection updates the label for any device id, while a
                        // disconnect updates it only when the id matches slot id.
                        case DeviceConnFactoryManager.CONN_STATE_FAILED://连接失败
                            KLog.e("连接失败");
                            mTvLink.setText(getString(R.string.str_conn_state_disconnect));
                            tv_ck_link.setVisibility(View.VISIBLE);
                            break;
                        case DeviceConnFactoryManager.CONN_STATE_DISCONNECT://断开连接
                            if (id == deviceId) {
                                mTvLink.setText(getString(R.string.str_conn_state_disconnect));
                                tv_ck_link.setVisibility(View.VISIBLE);
                            }
                            break;
                        case DeviceConnFactoryManager.CONN_STATE_CONNECTING://连接中
                            KLog.e("连接中");
                            mTvLink.setText(getString(R.string.str_conn_state_connecting));
                            tv_ck_link.setVisibility(View.GONE);
                            break;
                        case DeviceConnFactoryManager.CONN_STATE_CONNECTED://连接成功
                            KLog.e("连接成功");
                            mTvLink.setText(getString(R.string.str_conn_state_connected));
                            tv_ck_link.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 3:
                    // The query-state broadcast drives multi-copy printing. During a run each one
                    // counts and announces a copy, then queues another round while counts is
                    // non-zero; at 0 it clears continuityprint. Outside a run counts is 0, so a
                    // broadcast only clears the already false flag.
                    if (counts >= 0) {
                        if (continuityprint) {
                            printcount++;
                            ToastTip.show(PrintActivity.this,getString(R.string.str_continuityprinter) + " " + printcount);
                        }

                        if (counts != 0) {
                            sendContinuityPrint();
                        } else {
                            continuityprint = false;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 权限检查
     */
    private void checkPermission()
    {
        // Adds each permission in permissions that is not granted to per.
        for(String per : permissions)
        {
            if(ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED)
            {
                this.per.add(per);
            }
        }
    }

    /**
     * 申请未授予的权限
     */
    private void requestPermission()
    {
        // Requests only when something is missing; the result is not handled in this class.
        if (per.size() > 0)
        {
            String[] per1 = new String[per.size()];
            //第二个参数是一个字符串数组，里面是你需要申请的权限 可以设置申请多个权限
            ActivityCompat.requestPermissions(this, per.toArray(per1), REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 with a result other than OK means the user declined to enable Bluetooth;
        // request 1 with OK means a device was picked.
        KLog.e(requestCode);
        KLog.e(resultCode);
        if (resultCode != RESULT_OK && requestCode == 2) {
            Toast.makeText(this, R.string.bluetooth_is_not_enabled, Toast.LENGTH_SHORT).show();
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Reloads the saved row after a device is picked and rebuilds the checkboxes and
            // preview from it.
            List<PrintUtilsBean> print_sel_show_list = LitePal.where("print_sel_show = ?", "1").find(PrintUtilsBean.class);
            //先隐藏3个选择框
            ck_all_size1.setVisibility(View.INVISIBLE);
            // The format checkbox and template toggle are hidden first and shown again only for a
            // saved 110mm width with the detail flag set.
            ck_all_size2.setVisibility(View.INVISIBLE);
            btn_two.setVisibility(View.INVISIBLE);
            if (!print_sel_show_list.isEmpty()) {
                tv_link2.setText(print_sel_show_list.get(0).getPrint_name());
                mSetingPaper = print_sel_show_list.get(0).getPrint_paper_width();
                // The saved width must be non-null, since isEmpty is called on it directly; an
                // empty width opens the width dialog below.
                if (!mSetingPaper.isEmpty()) {
                    tv_seting_paper.setText("纸张宽度:" + mSetingPaper);
                    if (mSetingPaper.equals("110mm")) {
                        ck_all_size1.setVisibility(View.VISIBLE);
                        ck_all_size1.setChecked(print_sel_show_list.get(0).isPrint_detail_show());
                        ck_all_size2.setChecked(print_sel_show_list.get(0).isPrint_format_show());
                        if (print_sel_show_list.get(0).isPrint_detail_show()) {
                            btn_two.setVisibility(View.VISIBLE);
                            ck_all_size2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ck_all_size1.setVisibility(View.INVISIBLE);
                        ck_all_size2.setVisibility(View.INVISIBLE);
                        btn_two.setVisibility(View.INVISIBLE);
                    }
                    //处理3个选框以外的信息
                    mCkShowName.setChecked(print_sel_show_list.get(0).isPrint_user_name_show());
                    // Restores the hide-name and hide-phone boxes; the rows' visibility is
                    // reapplied only in the 110mm branch below.
                    mCkShowPhone.setChecked(print_sel_show_list.get(0).isPrint_user_phone_show());
                    if (mSetingPaper.equals("110mm")) {
                        // At 110mm, detail and format together show the expanded
                        // mPrintList_no_num; any other combination shows the collapsed
                        // mPrintList_num. Other widths show the collapsed mPrintList_num as well.
                        if (print_sel_show_list.get(0).isPrint_detail_show() && print_sel_show_list.get(0).isPrint_format_show()) {
                            mPrint_list.setList(mPrintList_no_num);
                            for (PrintBean.ListBean listBean : mPrintList_no_num) {
                                listBean.setShow(true);
                            }
                            mRv1.setVisibility(View.VISIBLE);
                            mRv2.setVisibility(View.GONE);
                            mPrintAdapter1.setNewData(mPrintList_no_num);
                        } else {
                            mPrint_list.setList(mPrintList_num);
                            for (PrintBean.ListBean listBean : mPrintList_num) {
                                listBean.setShow(false);
                            }
                            mRv1.setVisibility(View.VISIBLE);
                            mRv2.setVisibility(View.GONE);
                            mPrintAdapter1.setNewData(mPrintList_num);
                        }
                        if (print_sel_show_list.get(0).isPrint_user_name_show()) {
                            mTvName.setVisibility(View.INVISIBLE);
                        } else {
                            mTvName.setVisibility(View.VISIBLE);
                        }
                        if (print_sel_show_list.get(0).isPrint_user_phone_show()) {
                            mTvPhone.setVisibility(View.INVISIBLE);
                        } else {
                            mTvPhone.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mPrint_list.setList(mPrintList_num);
                        for (PrintBean.ListBean listBean : mPrintList_num) {
                            listBean.setShow(false);
                        }
                        mRv1.setVisibility(View.VISIBLE);
                        mRv2.setVisibility(View.GONE);
                        mPrintAdapter1.setNewData(mPrintList_num);
                    }
                    // A saved template choice switches to template two after the list choice
                    // above.
                    if (print_sel_show_list.get(0).isPrint_template_show()) {
                        mRv2.setVisibility(View.VISIBLE);
                        mRv1.setVisibility(View.GONE);
                    }
                } else {
                    //纸张宽度没有设置过
                    tv_seting_paper.setText("设置纸张宽度");
                    // Same width choices as the paper width dialog; the confirm action stores the
                    // width in the saved row, which exists in this branch.
                    final String[] items = new String[]{"58mm", "80mm", "110mm"};
                    final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(PrintActivity.this);
                    builder.setTitle("请选择")
                            .addItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    builder.setCheckedIndex(which);
                                }
                            })
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    if (builder.getCheckedIndex() != -1) {
                                        tv_seting_paper.setText("纸张宽度:" + items[builder.getCheckedIndex()]);
                                        mRv1.setVisibility(View.VISIBLE);
                                        mRv2.setVisibility(View.GONE);
                                        // At 110mm, only the detail box is reset and shown; other
                                        // widths collapse the current items and hide every extra
                                        // control.
                                        if (items[builder.getCheckedIndex()].equals("110mm")) {
                                            ck_all_size1.setChecked(false);
                                            ck_all_size1.setVisibility(View.VISIBLE);
                                        } else {
                                            for (PrintBean.ListBean listBean : mPrintAdapter1.getData()) {
                                                listBean.setShow(false);
                                            }
                                            ck_all_size1.setChecked(false);
                                            ck_all_size1.setVisibility(View.INVISIBLE);
                                            ck_all_size2.setChecked(false);
                                            btn_two.setVisibility(View.INVISIBLE);
                                            ck_all_size2.setVisibility(View.INVISIBLE);
                                            mPrintAdapter1.notifyDataSetChanged();
                                        }
                                        ContentValues content = new ContentValues();
                                        content.put("print_paper_width", items[builder.getCheckedIndex()]);
                                        LitePal.update(PrintUtilsBean.class, content, print_sel_show_list.get(0).getId());
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            } else {
                // With no saved row, only a log entry is written; the reconnect below still runs
                // with the returned address.
                KLog.e("11111");
            }
            // Tears down any current connection, then registers a Bluetooth connection to the
            // "address" extra from the device list and opens it on the pool.
            if (threadPool != null) {
                threadPool.stopThreadPool();
                unregisterReceiver(receiver);
            }
            DeviceConnFactoryManager[] deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this);
            if (deviceConnFactoryManagers != null) {
                if (deviceConnFactoryManagers[id] != null) {
                    deviceConnFactoryManagers[id].closePort(id);
                }
                initBroadcast();
            }
            String address = data.getStringExtra("address");
            KLog.e(address);
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(address)
                    .build();
            threadPool = ThreadPool.getInstantiation();
            threadPool.addSerialTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].openPort();
                }
            });
        }
    }

    /**
     * A Handler made with no Looper argument is bound to the thread that creates it, here the UI
     * thread, so toasts and dialogs requested from pool threads are shown safely from there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            KLog.e(msg.what);
            switch (msg.what) {
                case 9:
                    // Message 9 connects over Wi-Fi with "Ip" and "Port" from its bundle; Port
                    // must parse as an integer or parseInt throws.
                    String Ip = msg.getData().getString("Ip");
                    String Port = msg.getData().getString("Port");
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp(Ip)
                            .setId(id)
                            .setPort(Integer.parseInt(Port))
                            .build();
                    threadPool = ThreadPool.getInstantiation();
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].openPort();
                        }
                    });
                    break;
                case 16:
                    // Message 16 shows the text carried in msg.obj.
                    String obj = (String) msg.obj;
                    ToastTip.show(PrintActivity.this, obj);
                    break;
                case CONN_PRINTER:
                    ToastTip.show(PrintActivity.this, getString(R.string.str_cann_printer));
                    KLog.e("123456");
                    break;
                case CONN_STATE_DISCONN:
                    // Closes the slot id port only if it exists and still reports a live
                    // connection.
                    DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id];
                    if (deviceConnFactoryManager != null) {
                        if (deviceConnFactoryManager.getConnState()) {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].closePort(id);
                        }
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    ToastTip.show(PrintActivity.this, getString(R.string.str_choice_printer_command));
                    break;
                case 888:
                    ToastTip.show(PrintActivity.this, "暂不支持此打印模式");
                    break;
                case 999:
                    ToastTip.show(PrintActivity.this, "该模版无法打印，原因：尺码超过9个，请切换模版后重新打印");
                    break;
                case 777:
                    // The ESC warning dialog: confirm prints through print_esc on the UI thread,
                    // cancel only closes it.
                    new QMUIDialog.MessageDialogBuilder(PrintActivity.this)
                            .setCanceledOnTouchOutside(true)
                            .setCancelable(true)
                            .setMessage("打印机当前模式为【ESC】，只支持打印一个二维码，如需打印更多二维码请将打印机调为【TSPL】模式")
                            .addAction("确认打印", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    print_esc();
                                    dialog.dismiss();
                                }
                            })
                            .addAction("取消打印", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    break;
                default://其他消息按WiFi方式连接打印机
                    // Any message without its own case, including CONN_MOST_DEVICES, connects slot
                    // id over Wi-Fi to a fixed host and port through the existing pool.
                    new DeviceConnFactoryManager.Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp("192.168.2.227")
                            .setId(id)
                            .setPort(9100)
                            .build();
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].openPort();
                        }
                    });
                    break;

            }
        }
    };

    /**
     * 添加连续发送打印信息的timer定时器
     */
    private void sendContinuityPrint() {
        // Each call queues a check of slot id. When that slot is connected, it schedules a task
        // 1000 ms later that lowers counts by 1 and sends one copy. With print set to 3, counts goes 3, 2, 1, 0 over
        // three rounds, provided each query-state broadcast comes after that round's decrement.
        // The broadcast that finds counts at 0 then clears continuityprint.
        ThreadPool.getInstantiation().addSerialTask(new Runnable() {
            @Override
            public void run() {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id]!=null&&DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].getConnState()) {
                    ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder("MainActivity_sendContinuity_Timer");
                    // A new single-thread scheduler is made each round; shutdown right after
                    // scheduling still lets the delayed task run, since a
                    // ScheduledThreadPoolExecutor by default keeps delayed tasks queued before
                    // shutdown.
                    ScheduledExecutorService scheduledThreadPool = new ScheduledThreadPoolExecutor(1, threadFactoryBuilder);
                    // The Thread from newThread is used only as a Runnable; the scheduler calls
                    // its run, which runs the inner task on the scheduler's own thread, and that
                    // Thread is never started.
                    scheduledThreadPool.schedule(threadFactoryBuilder.newThread(new Runnable() {
                        @Override
                        public void run() {
                            counts -= 1;
                            // Only ESC and TSC modes print; in any other mode counts still drops
                            // by 1 but nothing is sent.
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                KLog.e("11");
                                print_esc();
                            } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                                KLog.e("22");
                                print_tsp();
                            } else {
                                KLog.e("33");
                            }
                        }

                    }), 1000, TimeUnit.MILLISECONDS);
                    scheduledThreadPool.shutdown();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DeviceConnFactoryManager[] deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this);
        // Scans slots 0 to 3, so the manager array must have at least four entries. The label ends
        // as connected if any slot is connected; for example, if only slot 2 is connected, slots 0
        // and 1 set disconnected and slot 2 sets connected and stops the loop.
        for (int i = 0; i < 4; i++) {
            if (deviceConnFactoryManagers[i] != null && deviceConnFactoryManagers[i].getConnState()) {
                mTvLink.setText(getString(R.string.str_conn_state_connected));
                break;
            } else {
                mTvLink.setText(getString(R.string.str_conn_state_disconnect));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the slot id port only when it exists and is connected, then unregisters the
        // receiver registered in initData.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].getConnState()) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers(PrintActivity.this)[id].closePort(id);
        }
        unregisterReceiver(receiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored "print_code" of "1" triggers a fresh presenter fetch, and the value is reset to
        // "0" so the fetch happens once per time it is set.
        if (RxSPTool.getString(this,"print_code").equals("1")){
            mPresenter.getData(getIntent().getStringExtra("id"), getIntent().getIntExtra("type", 0));
        }
        RxSPTool.putString(this,"print_code","0");
    }

    /**
     * 初始化蓝牙设置
     */
    private void initBluetooth() {
        // No default adapter means the device has no Bluetooth; the user is told so and nothing
        // more is done.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Utils.toast(this, "Bluetooth is not supported by the device");
            return;
        }
        // A disabled adapter triggers the system enable prompt; a declined prompt returns to
        // onActivityResult with request code 2 and shows a toast.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 2);
        }
    }

}
