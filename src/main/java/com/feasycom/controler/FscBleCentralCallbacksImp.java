package com.feasycom.controler;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.feasycom.bean.BluetoothDeviceWrapper;

import java.util.ArrayList;

/**
 * Callbacks of {@link FscBleCentralApiImp}, each doing nothing: a caller overrides the ones it
 * wants. The API calls them on the main thread.
 */
public class FscBleCentralCallbacksImp {

    /**
     * 扫描到设备
     */
    public void blePeripheralFound(BluetoothDeviceWrapper device, int rssi, byte[] scanRecord) {
    }

    /**
     * 连接成功
     */
    public void blePeripheralConnected(BluetoothGatt gatt, BluetoothDevice device) {
    }

    /**
     * 连接断开，或重连多次仍未连上
     */
    public void blePeripheralDisonnected(BluetoothGatt gatt, BluetoothDevice device) {
    }

    /**
     * 返回服务列表
     */
    public void servicesFound(BluetoothGatt gatt, BluetoothDevice device, ArrayList<BluetoothGattService> services) {
    }

    /**
     * 服务下的每个特征
     */
    public void characteristicForService(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service,
                                         BluetoothGattCharacteristic characteristic) {
    }

    /**
     * 一个完整的数据包被接收了: its text (UTF-8), its hex, its bytes and the time it was complete.
     */
    public void packetReceived(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattService service,
                               BluetoothGattCharacteristic characteristic, String text, String hex,
                               byte[] data, String time) {
    }

    /**
     * 发送进度: 0..100 percent of the payload, 101 when the send queue is empty again.
     */
    public void sendPacketProgress(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattCharacteristic characteristic,
                                   int progress, byte[] data) {
    }
}
