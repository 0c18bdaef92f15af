/*
 * Lets the user pick a paired Bluetooth device as either the printer or the scanner; the "title"
 * extra (打印机 or 扫码枪) chooses the mode. get_ble() rebuilds the list from the bonded devices on
 * start, on resume, on pull-to-refresh and when the Bluetooth-on broadcast arrives, and it marks
 * the stored choice as selected. In printer mode a tap records the choice in LitePal
 * PrintUtilsBean rows. In scanner mode a tap starts a connection through BleLinkUtils, and that
 * callback reports success to mHandler, which saves the device under the code_* preference keys.
 * mPosition, mStatus and page carry the tapped row and the attempt from the click to these
 * callbacks.
 */
package com.calvevia.app.mvp.ui.activity.ble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.feasycom.controler.FscBleCentralApiImp;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.mvp.model.bean.BluetoothBean;
import com.calvevia.app.mvp.ui.adapter.BleLinkAdapter;
import com.calvevia.app.print.PrintUtilsBean;
import com.calvevia.app.print.Utils;
import com.calvevia.app.utils.BleLinkUtils;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.ToastTip;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.litepal.LitePal;

public class BleLinkActivity extends BaseActivity {
    /**
     * True once Bluetooth is known to be on. Pull-to-refresh rescans only while it is set, and the
     * state receiver changes it.
     */
    private boolean ble_status = false;
    private BleLinkUtils mBleLinkUtils;
    /**
     * The string is sent as the "title" extra and decides the mode. initData() calls equals on it,
     * so the extra must be present.
     */
    public static void open(Activity mActivity, String bean) {

        Intent intent = new Intent(mActivity, BleLinkActivity.class);
        intent.putExtra("title", bean);
        mActivity.startActivity(intent);
    }

    private String mTitle;
    private BleLinkAdapter mLinkAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ble_link;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mTitle = getIntent().getStringExtra("title");
        // Only these two titles get a top-bar label. Any other title leaves initTopBar uncalled,
        // but the list is still built.
        if (mTitle.equals("打印机")) {
            initTopBar(mTopbar, "选择" + mTitle);
        }
        if (mTitle.equals("扫码枪")) {
            initTopBar(mTopbar, "选择" + mTitle);
        }
        // The adapter receives the mode title as well as the row layout.
        mLinkAdapter = new BleLinkAdapter(R.layout.item_ble_link, mTitle);

        RecyclerViewHelper.initRecyclerViewV(this, mBleRv, mLinkAdapter);
        mLinkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved for mHandler, which reads this row once the scanner connection succeeds.
                mPosition = position;
                // In scanner mode only one device may be connected. Selecting an unselected row
                // while any row is marked is refused with a toast, so the user must deselect
                // first. For example, with rows [false, true], tapping row 0 counts num = 1 and
                // returns.
                if (!mLinkAdapter.getData().get(position).isStatus()) {
                    if (mTitle.equals("扫码枪")) {
                        int num = 0;
                        for (BluetoothBean bean : mLinkAdapter.getData()) {
                            if (bean.isStatus()) {
                                num++;
                            }
                        }
                        KLog.e(num);
                        if (num != 0) {
                            ToastTip.show(BleLinkActivity.this, "请先取消选择");
                            return;
                        }

                    }
                }
                // Selecting a new row first clears the mark on every row, so at most one row stays
                // marked. Tapping an already-selected row skips this step and leaves the other
                // rows unchanged.
                if (!mLinkAdapter.getData().get(position).isStatus()) {
                    for (BluetoothBean bean : mLinkAdapter.getData()) {
                        bean.setStatus(false);
                    }
                }
                if (mTitle.equals("打印机")) {
                    // The printer row toggles at once. Then every stored printer loses
                    // print_sel_show, so at most the tapped one can end up selected.
                    mLinkAdapter.getData().get(position).setStatus(!mLinkAdapter.getData().get(position).isStatus());
                    //隐藏其他数据的选择框
                    ContentValues values = new ContentValues();
                    values.put("print_sel_show", false);
                    LitePal.updateAll(PrintUtilsBean.class, values);

                    // Stored printers are matched by Bluetooth address. A new printer is saved
                    // with its name cut to 12 characters (a 15-character name keeps its first 12)
                    // and with every flag off except print_sel_show. A known printer only gets
                    // print_sel_show set to the new toggle state, which is false when the row was
                    // deselected.
                    List<PrintUtilsBean> printUtilsBeans = LitePal.where("print_address = ?", mLinkAdapter.getData().get(position).getAddress()).find(PrintUtilsBean.class);
                    if (printUtilsBeans.isEmpty()) {
                        PrintUtilsBean utilsBean = new PrintUtilsBean();
                        String printName = mLinkAdapter.getData().get(position).getName();
                        utilsBean.setPrint_name(printName.length() > 12 ? printName.substring(0, 12) : printName);
                        utilsBean.setPrint_address(mLinkAdapter.getData().get(position).getAddress());
                        utilsBean.setPrint_paper_width("");
                        utilsBean.setPrint_detail_show(false);
                        utilsBean.setPrint_format_show(false);
                        utilsBean.setPrint_sel_show(true);
                        utilsBean.setPrint_user_name_show(false);
                        utilsBean.setPrint_user_phone_show(false);
                        utilsBean.setPrint_template_show(false);

                        utilsBean.save();
                    } else {
                        ContentValues values1 = new ContentValues();
                        values1.put("print_sel_show", mLinkAdapter.getData().get(position).isStatus());
                        LitePal.update(PrintUtilsBean.class, values1, printUtilsBeans.get(0).getId());
                    }

                }
                if (mTitle.equals("扫码枪")) {
                    // Resets the failure counter, so only the first failure report after this tap
                    // shows a toast.
                    page = 0;
                    // mStatus holds the row's state before the tap: false means connect and true
                    // means disconnect. The row is not marked when connecting; mHandler marks it
                    // when the success callback arrives.
                    mStatus = mLinkAdapter.getData().get(position).isStatus();
                    KLog.e("连接状态:" + mStatus);
                    if (!mStatus) {
                        LoadingDialog.showLoadingDialog(BleLinkActivity.this, "连接中....");
                        KLog.e(mLinkAdapter.getData().get(position).getAddress());

                        BleLinkUtils.set_Address1(mLinkAdapter.getData().get(position).getAddress());
                    } else {
                        KLog.e("取消连接");

                        // A disconnect clears the stored scanner address and unmarks the row at
                        // once, so get_ble() no longer shows it as selected.
                        RxSPTool.putString(BleLinkActivity.this, "code_address", "");

                        mLinkAdapter.getData().get(position).setStatus(!mLinkAdapter.getData().get(position).isStatus());
                        if (mBleLinkUtils != null) {
                            BleLinkUtils.disconnectDevice();
                        }

                    }

                }
                mLinkAdapter.notifyDataSetChanged();
            }
        });

        // A refresh rescans only when Bluetooth is on. The spinner is stopped right away because
        // get_ble() runs synchronously.
        mBleSw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ble_status) {
                    get_ble();
                }
                mBleSw.setRefreshing(false);
            }
        });
        mBleSw.setColorSchemeResources(R.color.colorPrimary);

        // Runs after the adapter is created because initBluetooth may call get_ble(), which fills
        // mLinkAdapter.
        initBluetooth();

        // Registered here and unregistered in onDestroy, so the receiver is active for the
        // activity's whole life.
        regiestBroast();
        if (mTitle.equals("扫码枪")) {
            mBleLinkUtils = BleLinkUtils.getInstance(this);
            // The callback receives true on a connection and false on a failure or a lost link. A
            // success is posted to mHandler. For failures, page counts the reports: only the first
            // one after a tap (page == 0) cancels the dialog and shows a toast, which is 断开连接 if
            // the tap was a disconnect and 连接失败 otherwise. Later reports only increment page.
            BleLinkUtils.getInstance(this).setLIck(new BleLinkUtils.OnScanSuccessListener() {
                @Override
                public void on_link_success(boolean type) {
                    KLog.e(type);
                    if (type) {
                        mHandler.obtainMessage(0).sendToTarget();
                    } else {
                        if (page == 0) {
                            LoadingDialog.cancelLoadingDialog();
                            if (mStatus) {
                                ToastTip.show(BleLinkActivity.this, "断开连接");
                                RxSPTool.putString(BleLinkActivity.this, "code_address", "");
                            } else {
                                ToastTip.show(BleLinkActivity.this, "连接失败");
                            }
                        }
                        page++;
                    }
                }
            });
        }
        // Opens the system Bluetooth settings so the user can pair devices, since the list shows
        // bonded devices only.
        tv_ck_seting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        });
    }

    LinearLayout ll_no_data;
    RecyclerView mBleRv;
    SwipeRefreshLayout mBleSw;
    QMUITopBar mTopbar;
    TextView tv_ck_seting;
    private FscBleCentralApiImp mInstance;
    /**
     * There are three outcomes. With no adapter, a toast is shown. With Bluetooth off, the user is
     * asked to enable it (request code 2) and ble_status stays false until the state broadcast
     * reports Bluetooth on. With Bluetooth on, ble_status is set and the devices are listed at
     * once.
     */
    private void initBluetooth() {
        // 获取蓝牙实例
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Check device supports Bluetooth or not
        if (mBluetoothAdapter == null) {
            Utils.toast(this, "Bluetooth is not supported by the device");
        } else if (!mBluetoothAdapter.isEnabled()) {
            // If Bluetooth is not enabled, ask the user to enable it.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 2);
        } else {
            ble_status = true;
            get_ble();
        }
    }

    private void regiestBroast() {

        // 蓝牙状态监控广播
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, intentFilter);
    }

    private boolean mStatus;
    private int mPosition;
    /**
     * Builds a fresh list from bonded devices only. Printer mode keeps named devices whose name
     * lacks "EY-017", and scanner mode keeps named devices whose name contains it, so each device
     * appears in one mode at most. Devices with no name are skipped in both modes. A row starts
     * selected when its address matches the LitePal printer with print_sel_show = 1, or the
     * code_address preference in scanner mode.
     */
    public void get_ble() {

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return;
        }
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        List<BluetoothBean> beanList = new ArrayList<>();
        if (pairedDevices.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
            mBleRv.setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {

                BluetoothClass bluetoothClass = device.getBluetoothClass();
                int deviceClass = bluetoothClass.getDeviceClass();
                int majorDeviceClass = bluetoothClass.getMajorDeviceClass();
                KLog.e("deviceClass----" + deviceClass);
                KLog.e("majorDeviceClass----" + majorDeviceClass);
                KLog.e("getAddress----" + device.getAddress());
                KLog.e("getBondState----" + device.getBondState());
                KLog.e("getName----" + device.getName());
                KLog.e("getType----" + device.getType());

                if (mTitle.equals("打印机")) {
                    if (device.getName() != null && !device.getName().contains("EY-017")) {
                        // This query runs once for each device, and only the first selected
                        // printer row is compared.
                        List<PrintUtilsBean> printUtilsBeanList = LitePal.where("print_sel_show = ?", "1").find(PrintUtilsBean.class);
                        if (!printUtilsBeanList.isEmpty()) {
                            if (printUtilsBeanList.get(0).getPrint_address().equals(device.getAddress())) {
                                beanList.add(new BluetoothBean(device.getName(), device.getAddress(), true, device.getBondState()));
                            } else {
                                beanList.add(new BluetoothBean(device.getName(), device.getAddress(), false, device.getBondState()));
                            }
                        } else {
                            beanList.add(new BluetoothBean(device.getName(), device.getAddress(), false, device.getBondState()));
                        }
                    }


                }
                if (mTitle.equals("扫码枪")) {
                    String code_address = RxSPTool.getString(this,"code_address");
                    KLog.e(code_address);
                    if (device.getName() != null && device.getName().contains("EY-017")){
                        if (code_address.equals(device.getAddress())){
                            beanList.add(new BluetoothBean(device.getName(), device.getAddress(), true, device.getBondState()));
                        }else {
                            beanList.add(new BluetoothBean(device.getName(), device.getAddress(), false, device.getBondState()));
                        }
                    } 
                }
            }
            // Paired devices may all be filtered out, so the empty-state view is also shown in
            // that case.
            if (beanList.isEmpty()){
                ll_no_data.setVisibility(View.VISIBLE);
                mBleRv.setVisibility(View.GONE);
            }else {
                mLinkAdapter.setNewData(beanList);
            }
        } else {

            ll_no_data.setVisibility(View.VISIBLE);
            mBleRv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(stateChangeReceiver);
    }

    private int page = 0;

    @Override
    protected void onResume() {
        super.onResume();
        get_ble();
    }
    private boolean ble_link_status = false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            KLog.e(msg.what);
            if (msg.what == 0) {
                LoadingDialog.cancelLoadingDialog();

                RxSPTool.putString(BleLinkActivity.this, "code_address", mLinkAdapter.getData().get(mPosition).getAddress());
                RxSPTool.putString(BleLinkActivity.this, "code_name", mLinkAdapter.getData().get(mPosition).getName());
                RxSPTool.putInt(BleLinkActivity.this, "code_ble", mLinkAdapter.getData().get(mPosition).getBle());
                mLinkAdapter.getData().get(mPosition).setStatus(true);
                RxSPTool.putBoolean(BleLinkActivity.this, "code_status", mLinkAdapter.getData().get(mPosition).isStatus());
                ToastTip.show(BleLinkActivity.this, "连接成功");
                mLinkAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Tracks the Bluetooth switch. Off empties the list and blocks refresh; on re-enables refresh
     * and rescans. All other states, including the transitional ones, are ignored.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothDevice.ERROR);

                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        ble_status = false;
                        KLog.e("STATE_OFF 手机蓝牙关闭");
                        mLinkAdapter.setNewData(new ArrayList<>());
                        break;
                    case BluetoothAdapter.STATE_ON:
                        ble_status = true;
                        KLog.e("STATE_ON 手机蓝牙开启");
                        get_ble();
                        break;
                }

        }

    };


}
