/*
 * Closes the current GATT connection and opens a new one to the same device, sharing retryCount
 * with the other retry path. After more than ten retries it stops running, reports the
 * disconnection and calls disconnectAfter(120) instead.
 */
package com.feasycom.controler;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

class GattReconnectTask implements Runnable {

    private final GattTaskContext holder;

    GattReconnectTask(GattTaskContext holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.api.closeGatt();

        if (holder.api.retryCount > 10) {
            holder.api.running = false;

            holder.api.mUiCallback.blePeripheralDisonnected(holder.api.gatt, holder.api.mBluetoothDevice);
            holder.api.disconnectAfter(120);

            return;
        }
        holder.api.retryCount++;
        // From API 23 (M) the LE transport is requested explicitly; older versions lack that
        // connectGatt overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            holder.api.gatt = holder.api.mBluetoothDevice.connectGatt(FscBleCentralApiImp.context, false, holder.api.gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            holder.api.gatt = holder.api.mBluetoothDevice.connectGatt(FscBleCentralApiImp.context, false, holder.api.gattCallback);
        }
    }
}
