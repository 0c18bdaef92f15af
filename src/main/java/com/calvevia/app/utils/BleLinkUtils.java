/*
 * Keeps one process-wide Bluetooth LE link to a peripheral and forwards its events to a single
 * listener. All state lives in static fields: the central API object, the target MAC (persisted
 * under "code_address"), the context and the link flag. Building the singleton loads the saved
 * address and, if it is non-empty, registers callbacks and connects; set_Address and set_Address1
 * start later connections. On a disconnect the saved address is cleared when no matching bonded
 * device carries it, then a reconnect is attempted.
 */
package com.calvevia.app.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.text.TextUtils;

import com.feasycom.controler.FscBleCentralApiImp;
import com.feasycom.controler.FscBleCentralCallbacksImp;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Set;

public class BleLinkUtils {

    /**
     * Created lazily in setCallBacks and set to null by disconnectDevice; both connect methods do
     * nothing while it is null.
     */
    public static FscBleCentralApiImp mFscBleCentralApi;
    public static BleLinkUtils instance;
    public static String mac = "";
    /**
     * Replaced on every getInstance call, so setCallBacks uses the most recently passed context.
     */
    public static Context mActivity;
    public static boolean ble_link; //蓝牙连接状态
    /**
     * Reset to 0 by getInstance and incremented once per disconnect callback.
     */
    public static int link_page;
    public static boolean mStatus;

    /**
     * Only the first call constructs and possibly connects. Later calls just reset link_page, swap
     * the stored context and return the existing instance.
     */
    public synchronized static BleLinkUtils getInstance(Context context) {
        link_page = 0;
        mActivity = context;
        if (instance == null) {
            instance = new BleLinkUtils(context);
        }
        return instance;
    }

    /**
     * A single shared listener: a later setLIck call replaces the earlier one for every callback.
     */
    public static OnScanSuccessListener mOnScanSuccessListener;

    public void setLIck(OnScanSuccessListener scanSuccessListener) {
        mOnScanSuccessListener = scanSuccessListener;
    }

    public static void setStauts(boolean b) {
        mStatus = b;
    }

    public BleLinkUtils(Context context) {

        mActivity = context;
        mac = RxSPTool.getString(context, "code_address");
        if (!TextUtils.isEmpty(mac)) {
            setCallBacks();
            connectDevice();
        }
    }

    /**
     * Stores the address in memory only, without persisting it. It does not call setCallBacks, so
     * if the API object is null (never created, or cleared by disconnectDevice), nothing connects.
     */
    public static void set_Address(String address) {
        mac = address;
        if (!TextUtils.isEmpty(mac)) {
            connectDevice();
        }
    }

    /**
     * Creates the API if needed and connects to this address, but leaves mac unchanged. The
     * automatic reconnect after a disconnect therefore targets the stored mac, not this address.
     */
    public static void set_Address1(String address) {
        if (!TextUtils.isEmpty(address)) {
            setCallBacks();
            connectDevice1(address);
        }
    }

    //获取蓝牙连接状态
    public boolean getBleStatus() {
        return ble_link;
    }


    /**
     * 连接设备
     */
    public static void connectDevice() {
        if (mFscBleCentralApi != null && !TextUtils.isEmpty(mac)) {
            mFscBleCentralApi.connect(mac);//连接设备
        }
    }

    /**
     * 连接设备
     */
    public static void connectDevice1(String mac) {
        if (mFscBleCentralApi != null && !TextUtils.isEmpty(mac)) {
            mFscBleCentralApi.connect(mac);//连接设备
        }
    }

    /**
     * Drops the API object after disconnecting, so setCallBacks must run again before any connect
     * call has an effect.
     */
    public static void disconnectDevice() {
        if (mFscBleCentralApi != null) {
            mFscBleCentralApi.disconnect();//断开连接
        }
        ble_link = false;
        mFscBleCentralApi = null;
    }

    public static void setCallBacks() {
        KLog.e("setCallBacks");
        // An existing API object is reused, but the callbacks are replaced and initialize runs
        // again on every call.
        if (mFscBleCentralApi == null) {
            mFscBleCentralApi = FscBleCentralApiImp.getInstance(mActivity);
        }
        mFscBleCentralApi.setCallbacks(new FscBleCentralCallbacksImp() {

            @Override
            public void characteristicForService(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service, BluetoothGattCharacteristic characteristicForService) {
                KLog.e("characteristicForService");
            }

            /**
             * 返回服务列表
             */
            @Override
            public void servicesFound(BluetoothGatt gatt, BluetoothDevice device, ArrayList<BluetoothGattService> services) {
                KLog.e("servicesFound");
            }

            @Override
            public void blePeripheralConnected(BluetoothGatt bluetoothGatt, BluetoothDevice device) {
                KLog.e("uiHandlerDeviceConnected: 连接成功");
                // The flag is set before the listener is notified, so a listener calling
                // getBleStatus already sees true.
                ble_link = true;
                if (mOnScanSuccessListener != null) {
                    mOnScanSuccessListener.on_link_success(true);
                }
            }

            @Override
            public void blePeripheralDisonnected(BluetoothGatt bluetoothGatt, BluetoothDevice device) {
                KLog.e("blePeripheralDisonnected: 连接失败");

                // The listener gets on_link_success(false) here and on_Scan_erroe further down, in
                // that order.
                if (mOnScanSuccessListener != null) {
                    mOnScanSuccessListener.on_link_success(false);
                }
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                KLog.e(mBluetoothAdapter);
                if (mBluetoothAdapter != null) {
                    Set<BluetoothDevice> set = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                    KLog.e(set.size());
                    // The loop counts bonded devices whose name contains the fixed substring and
                    // whose address equals mac. For example, two matching bonded devices with
                    // other addresses give n = 0, so the address is wiped in memory and in
                    // preferences and the API is dropped. With no bonded devices at all, the
                    // address is kept.
                    if (set.size() > 0) {
                        // 已配对的扫码枪中没有保存的地址时，清除保存的地址
                        int n = 0;
                        for (BluetoothDevice mBluetoothDevice : set) {
                            String name = mBluetoothDevice.getName();
                            if (name != null && name.contains("EY-017")) {
                                KLog.e(mBluetoothDevice.getAddress());
                                KLog.e(mac);
                                if (mBluetoothDevice.getAddress().equals(mac)) {
                                    n++;
                                }
                            }
                        }
                        if (n == 0) {
                            mac = "";
                            RxSPTool.putString(mActivity, "code_address", "");
                            disconnectDevice();
                        }
                    }
                }
                link_page++;
                if (mOnScanSuccessListener != null) {
                    mOnScanSuccessListener.on_Scan_erroe();
                }
                ble_link = false;
                // Retries the stored mac. After the clearing branch, mac is empty and the API is
                // null, so this call then does nothing.
                connectDevice();
            }

            @Override
            public void sendPacketProgress(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattCharacteristic tx, int completedCommands, byte[] command) {
            }

            /*********************************************************************************************
             * 一个完整的数据包被接收了
             **********************************************************************************************/
            @Override
            public void packetReceived(BluetoothGatt gatt, BluetoothDevice device,
                                       BluetoothGattService tx, BluetoothGattCharacteristic rx,
                                       String data, String address, final byte[] rssi,
                                       final String packet) {
                // Leading and trailing whitespace and control characters are trimmed before the
                // data is logged and passed on.
                KLog.e("packetReceived: 扫码完成:" + data.trim());
                if (mOnScanSuccessListener != null) {
                    mOnScanSuccessListener.on_Scan_Success(data.trim());
                }
            }


        });
        mFscBleCentralApi.initialize();

    }

    /**
     * All three methods have empty default bodies, so a listener overrides only the events it
     * cares about.
     */
    public interface OnScanSuccessListener {

        //蓝牙连接结果
        default void on_link_success(boolean bluetoothGatt) {

        }

        default void on_Scan_Success(String code) {

        }


        default void on_Scan_erroe() {

        }

    }


}
