/*
 * Holds one scan result: the device, RSSI and scan mode fixed at construction, plus a name,
 * advertising text and beacon readings that setters fill in later and toString joins into one
 * line.
 */
package com.feasycom.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A device seen in a scan, with what its advertising record told.
 */
public class BluetoothDeviceWrapper {

    /** Found by a Bluetooth LE scan. */
    public static final int BLE_MODE = 2;

    /**
     * Must not be null, since toString reads its address.
     */
    private final BluetoothDevice device;
    private final int rssi;
    private final int mode;
    /**
     * Stays null when the record carried no name; toString then prints "null".
     */
    private String name;
    private String advData;
    private String monitor;
    private String iBeacon;
    private String gBeacon;
    private String altBeacon;
    private String feasyBeacon;

    public BluetoothDeviceWrapper(BluetoothDevice device, int rssi, int mode) {
        this.device = device;
        this.rssi = rssi;
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAdvData(String advData) {
        this.advData = advData;
    }

    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    public void setiBeacon(String iBeacon) {
        this.iBeacon = iBeacon;
    }

    public void setgBeacon(String gBeacon) {
        this.gBeacon = gBeacon;
    }

    public void setAltBeacon(String altBeacon) {
        this.altBeacon = altBeacon;
    }

    public void setFeasyBeacon(String feasyBeacon) {
        this.feasyBeacon = feasyBeacon;
    }

    @Override
    public String toString() {
        // Each beacon reading is left out while null, but name and advData print as "null". The
        // output order is iBeacon, AltBeacon, gBeacon, monitor, then FeasyBeacon, which is not the
        // field order.
        return device.getAddress() + " " + name + " rssi=" + rssi + " mode=" + mode + " adv=" + advData
                + (iBeacon != null ? " " + iBeacon : "") + (altBeacon != null ? " " + altBeacon : "")
                + (gBeacon != null ? " " + gBeacon : "") + (monitor != null ? " " + monitor : "")
                + (feasyBeacon != null ? " " + feasyBeacon : "");
    }
}
