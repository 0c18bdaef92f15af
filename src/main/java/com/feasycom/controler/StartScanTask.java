/*
 * Starts an unfiltered BLE scan: from API 23 (M) through the BluetoothLeScanner with scanCallback,
 * and otherwise through the adapter's legacy startLeScan with leScanCallback.
 */
package com.feasycom.controler;

import android.os.Build;

class StartScanTask implements Runnable {
    private final FscBleCentralApiImp api;

    StartScanTask(FscBleCentralApiImp api) {
        this.api = api;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            api.bluetoothAdapter.getBluetoothLeScanner().startScan(api.scanCallback);
        } else {
            api.bluetoothAdapter.startLeScan(api.leScanCallback);
        }
    }
}
