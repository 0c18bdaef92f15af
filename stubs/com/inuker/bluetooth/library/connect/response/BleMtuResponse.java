package com.inuker.bluetooth.library.connect.response;

/**
 * Replacement for BluetoothKit's MTU response, written from the app's calls (utils/ble):
 * code 0 and the MTU in effect, or -1.
 */
public interface BleMtuResponse {
    void onResponse(int code, Integer data);
}
