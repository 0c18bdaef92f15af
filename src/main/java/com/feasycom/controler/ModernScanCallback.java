/*
 * Scan callback for the android.bluetooth.le scanner. Each result is split into device, RSSI and
 * raw record bytes and wrapped in BLE mode. The wrapper is passed untouched to a registered scan
 * listener, or else decoded by the record and beacon parsers and delivered to the UI callback.
 * Batch results and scan failures are only logged.
 */
package com.feasycom.controler;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.feasycom.bean.BluetoothDeviceWrapper;
import com.feasycom.util.AltBeaconParser;
import com.feasycom.util.FeasycomUtil;
import com.feasycom.util.FileUtil;
import com.feasycom.util.GBeaconParser;
import com.feasycom.util.IBeaconParser;
import com.feasycom.util.MonitorParser;

import java.util.List;

class ModernScanCallback extends ScanCallback {

    private final FscBleCentralApiImp api;

    ModernScanCallback(FscBleCentralApiImp api) {
        this.api = api;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);

        BluetoothDevice device = result.getDevice();
        int rssi = result.getRssi();
        byte[] scanRecord = result.getScanRecord().getBytes();
        



        BluetoothDeviceWrapper btDeviceWrapper = new BluetoothDeviceWrapper(device, rssi, BluetoothDeviceWrapper.BLE_MODE);

        // 用户需要自己处理蓝牙返回的数据
        if (api.scanListener != null) {
            api.scanListener.blePeripheralFound(btDeviceWrapper, rssi, scanRecord);
            return;
        }

        // This path also sets the name advertised in the scan record, which the legacy callback
        // does not do.
        btDeviceWrapper.setName(result.getScanRecord().getDeviceName());

        // The hex copy of the full record is stored before parsing. Each parser then reads the
        // same bytes and fills its own wrapper field.
        btDeviceWrapper.setAdvData(FileUtil.bytesToHex(scanRecord, scanRecord.length));

        FeasycomUtil.parseScanRecord(btDeviceWrapper, scanRecord);

        btDeviceWrapper.setMonitor(MonitorParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setiBeacon(IBeaconParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setgBeacon(GBeaconParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setAltBeacon(AltBeaconParser.parse(device, rssi, scanRecord));
        btDeviceWrapper.setFeasyBeacon(FeasycomUtil.parseFeasyBeacon(device, rssi, scanRecord));


        api.mUiCallback.blePeripheralFound(btDeviceWrapper, rssi, scanRecord);
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        // Batch results arrive only when the scanner uses a report delay; here they are logged and
        // not forwarded, so no device is reported from them.
        super.onBatchScanResults(results);
        FscBleCentralApiImp.log("5.0 onBatchScanResults");
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        // errorCode is one of the ScanCallback.SCAN_FAILED_* values; the failure is only logged,
        // and no listener hears of it.
        FscBleCentralApiImp.log("5.0 onScanFailed" + errorCode);
    }
}
