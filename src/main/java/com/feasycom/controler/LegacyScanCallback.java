/*
 * Handles each advertisement from the legacy LeScanCallback API. The device is wrapped in BLE
 * mode, then either handed raw to a registered scan listener, or decoded into the wrapper and
 * passed to the UI callback.
 */
package com.feasycom.controler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.feasycom.bean.BluetoothDeviceWrapper;
import com.feasycom.util.AltBeaconParser;
import com.feasycom.util.FeasycomUtil;
import com.feasycom.util.FileUtil;
import com.feasycom.util.GBeaconParser;
import com.feasycom.util.IBeaconParser;
import com.feasycom.util.MonitorParser;

/**
 * 基于 BluetoothAdapter.LeScanCallback 的低功耗蓝牙扫描回调（旧版系统）
 */
class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {

    private final FscBleCentralApiImp api;

    LegacyScanCallback(FscBleCentralApiImp api) {
        this.api = api;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        

        BluetoothDeviceWrapper btDeviceWrapper = new BluetoothDeviceWrapper(device, rssi, BluetoothDeviceWrapper.BLE_MODE);
        

        // A scanListener takes over completely: it gets the unparsed record, and the built-in
        // decoding and the UI callback are skipped.
        if (api.scanListener != null) {
            api.scanListener.blePeripheralFound(btDeviceWrapper, rssi, scanRecord);
            return;
        }
        // The whole record is kept as hex first. Each parser below then gets the same device, RSSI
        // and bytes and fills one field of the wrapper.
        btDeviceWrapper.setAdvData(FileUtil.bytesToHex(scanRecord, scanRecord.length));
        
        FeasycomUtil.parseScanRecord(btDeviceWrapper, scanRecord);

        btDeviceWrapper.setMonitor(MonitorParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setiBeacon(IBeaconParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setgBeacon(GBeaconParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setAltBeacon(AltBeaconParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setFeasyBeacon(FeasycomUtil.parseFeasyBeacon(device, rssi, scanRecord));


        // Only this path reaches mUiCallback, and the wrapper it gets is already populated.
        api.mUiCallback.blePeripheralFound(btDeviceWrapper, rssi, scanRecord);
    }
}
