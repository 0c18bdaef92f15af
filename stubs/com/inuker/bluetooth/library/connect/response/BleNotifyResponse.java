package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/**
 * Replacement for BluetoothKit's notify response, written from the app's calls (utils/ble):
 * onResponse(0) once notifications are on (-1 if they could not be), then onNotify for each value.
 */
public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
