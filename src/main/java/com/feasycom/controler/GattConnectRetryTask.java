/*
 * Retries connect on the existing GATT handle, counting attempts in the shared retryCount. It does
 * nothing without a handle.
 */
package com.feasycom.controler;

class GattConnectRetryTask implements Runnable {

    private final GattTaskContext holder;

    GattConnectRetryTask(GattTaskContext holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.api.gatt == null) return;

        // The count is checked before it grows, so a count starting at 0 allows eleven connect
        // calls before the failure is reported.
        if (holder.api.retryCount > 10) {
            holder.api.retryTask = null;
            holder.api.running = false;

            holder.api.mUiCallback.blePeripheralDisonnected(holder.api.gatt, holder.api.mBluetoothDevice);
            holder.api.disconnectAfter(120);

            return;
        }
        holder.api.retryCount++;
        holder.api.gatt.connect();
    }
}
