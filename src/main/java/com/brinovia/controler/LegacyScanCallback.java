package com.brinovia.controler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.brinovia.bean.BluetoothDeviceWrapper;
import com.brinovia.util.AltBeaconParser;
import com.brinovia.util.BrinoviaUtil;
import com.brinovia.util.FileUtil;
import com.brinovia.util.GBeaconParser;
import com.brinovia.util.IBeaconParser;
import com.brinovia.util.MonitorParser;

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
        

        if (api.scanListener != null) {
            api.scanListener.blePeripheralFound(btDeviceWrapper, rssi, scanRecord);
            return;
        }
        btDeviceWrapper.setAdvData(FileUtil.bytesToHex(scanRecord, scanRecord.length));
        
        BrinoviaUtil.parseScanRecord(btDeviceWrapper, scanRecord);

        btDeviceWrapper.setMonitor(MonitorParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setiBeacon(IBeaconParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setgBeacon(GBeaconParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setAltBeacon(AltBeaconParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setFeasyBeacon(BrinoviaUtil.parseFeasyBeacon(device, rssi, scanRecord));


        api.mUiCallback.blePeripheralFound(btDeviceWrapper, rssi, scanRecord);
    }
}
