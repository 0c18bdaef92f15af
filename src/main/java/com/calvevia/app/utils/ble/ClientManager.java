package com.calvevia.app.utils.ble;

import com.calvevia.app.base.BaseApplication;
import com.inuker.bluetooth.library.BluetoothClient;

/**
 * The one BluetoothClient of the app, made on first use with the application context.
 */
public class ClientManager {

    private static BluetoothClient mClient;

    public static BluetoothClient getClient() {
        if (mClient == null) {
            synchronized (ClientManager.class) {
                if (mClient == null) {
                    mClient = new BluetoothClient(BaseApplication.getContext2());
                }
            }
        }
        return mClient;
    }
}
