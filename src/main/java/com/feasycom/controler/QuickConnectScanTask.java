/*
 * On Lollipop and later, starts a low-latency scan aimed at the quick-connection target, adding
 * one ScanFilter for the name and one for the MAC when each is set. Older systems fall back to an
 * unfiltered legacy scan.
 */
package com.feasycom.controler;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;

import com.feasycom.bean.QuickConnectionParam;

import java.util.ArrayList;
import java.util.List;

class QuickConnectScanTask implements Runnable {
    private final FscBleCentralApiImp api;
    private final QuickConnectionParam param;

    QuickConnectScanTask(FscBleCentralApiImp api, QuickConnectionParam param) {
        this.api = api;
        this.param = param;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            // The filters are separate list entries, and the scanner reports a result that matches
            // any one of them, so either the name or the MAC is enough. With neither set, the list
            // is empty and the scan is unfiltered.
            List<ScanFilter> filters = new ArrayList<>();
            if (param.getName() != null) {
                filters.add(new ScanFilter.Builder().setDeviceName(param.getName()).build());
            }
            if (param.getMac() != null) {
                filters.add(new ScanFilter.Builder().setDeviceAddress(param.getMac()).build());
            }
            api.bluetoothAdapter.getBluetoothLeScanner().startScan(filters, settings, api.scanCallback);
        } else {
            api.bluetoothAdapter.startLeScan(api.leScanCallback);
        }
    }
}
