/*
 * Registers logging callbacks with the BLE central API and initializes it, then detaches them when
 * the activity is destroyed. initData only calls setCallBacks. That method obtains the API
 * instance and installs an anonymous callback object that logs connection, service-discovery and
 * packet events, calling initialize last. The instance is kept in a field so that onDestroy can
 * clear the callbacks later.
 */
package com.calvevia.app.test;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.os.Handler;

import com.feasycom.controler.FscBleCentralApiImp;
import com.feasycom.controler.FscBleCentralCallbacksImp;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Set;

public class TestBleActivity extends BaseActivity {

    private FscBleCentralApiImp mFscBleCentralApi;

    /**
     * Static and created when the class is initialized, so it binds to the Looper of the thread
     * that first loads this class and throws if that thread has none.
     */
    public static Handler handler = new Handler();

    public String mac = "DC:0D:30:03:A1:26";

    BluetoothAdapter bluetoothAdapter;
    Set<BluetoothDevice> pairedDevices;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * 返回一个用于显示界面的布局id
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        // Reuses the same layout as TestActivity; none of its views are accessed here.
        return R.layout.activity_test;
    }

    /**
     * 初始化页面
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        setCallBacks();
    }

    public void setCallBacks() {
        KLog.e("setCallBacks");
        // Obtained with this activity as context and stored so onDestroy can reach the same
        // instance.
        mFscBleCentralApi = FscBleCentralApiImp.getInstance(TestBleActivity.this);
        mFscBleCentralApi.setCallbacks(new FscBleCentralCallbacksImp() {

            @Override
            public void characteristicForService(BluetoothGatt gatt,
                                                 BluetoothDevice device, BluetoothGattService service,
                                                 BluetoothGattCharacteristic character) {

                KLog.e("characteristicForService");
            }

            @Override
            public void servicesFound(BluetoothGatt gatt, BluetoothDevice device,
                                      ArrayList<BluetoothGattService> gattServices) {
                KLog.e("servicesFound");
            }

            @Override
            public void blePeripheralConnected(BluetoothGatt gatt, BluetoothDevice device) {
                KLog.e("uiHandlerDeviceConnected: 连接成功");
            }

            @Override
            public void blePeripheralDisonnected(BluetoothGatt gatt, BluetoothDevice device) {
                KLog.e("blePeripheralDisonnected: 连接失败");
            }

            @Override
            public void packetReceived(BluetoothGatt gatt, BluetoothDevice device,
                                       BluetoothGattService service,
                                       BluetoothGattCharacteristic character, String serviceUuid,
                                       String characteristicUuid, byte[] packetData,
                                       String err) {
                // Only a fixed message and the service UUID are logged; packetData and err are
                // ignored.
                KLog.e("packetReceived: 扫码完成");
                KLog.e(serviceUuid);
            }

            // Write progress is not handled.
            @Override
            public void sendPacketProgress(BluetoothGatt gatt, BluetoothDevice device,
                                           BluetoothGattCharacteristic character, int current,
                                           byte[] packetData) {
            }
        });
        // initialize is called after setCallbacks, so the logging callbacks are already installed
        // when the API starts.
        mFscBleCentralApi.initialize();
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData ran; replacing the callbacks with null
        // detaches the anonymous object, which holds a reference to this activity.
        if (mFscBleCentralApi != null) {
            mFscBleCentralApi.setCallbacks(null);
        }
        super.onDestroy();
    }
}
