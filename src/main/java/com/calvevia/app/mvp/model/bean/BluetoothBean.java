package com.calvevia.app.mvp.model.bean;

/**
 * A bonded Bluetooth device in the device list; ble is its bond state, status whether it is
 * the one chosen.
 */
public class BluetoothBean {

    private String name;
    private String address;
    private boolean status;
    private int ble;

    public BluetoothBean(String name, String address, boolean status, int ble) {
        this.name = name;
        this.address = address;
        this.status = status;
        this.ble = ble;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getBle() {
        return ble;
    }

    public void setBle(int ble) {
        this.ble = ble;
    }
}
