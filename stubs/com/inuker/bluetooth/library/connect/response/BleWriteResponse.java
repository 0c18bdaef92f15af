package com.inuker.bluetooth.library.connect.response;

/**
 * Replacement for BluetoothKit's write response, written from the app's calls (utils/ble):
 * code 0 when the write was confirmed, else -1.
 */
public interface BleWriteResponse {
    void onResponse(int code);
}
