package com.feasycom.util;

import android.bluetooth.BluetoothDevice;

/**
 * The beacon's telemetry frame (service data of UUID 0xFEAA, type 0x20, version 0): battery in mV,
 * temperature in 8.8 fixed point (0x8000 = none), frames sent and time since power-on in 0.1 s.
 */
public class MonitorParser {

    /**
     * "TLM battery=..mV temp=.. advCount=.. uptime=..s rssi=..", or null.
     */
    public static String parse(BluetoothDevice device, int rssi, byte[] scanRecord) {
        byte[] d = FeasycomUtil.serviceData16(scanRecord, GBeaconParser.SERVICE_UUID);
        if (d == null || d.length < 14 || d[0] != 0x20 || d[1] != 0x00) {
            return null;
        }
        int battery = FeasycomUtil.u16be(d, 2);
        int rawTemp = FeasycomUtil.u16be(d, 4);
        String temp = rawTemp == 0x8000 ? "none" : String.valueOf(((short) rawTemp) / 256.0);
        long advCount = (long) FeasycomUtil.u16be(d, 6) << 16 | FeasycomUtil.u16be(d, 8);
        long tenths = (long) FeasycomUtil.u16be(d, 10) << 16 | FeasycomUtil.u16be(d, 12);
        return "TLM battery=" + battery + "mV temp=" + temp + " advCount=" + advCount
                + " uptime=" + (tenths / 10) + "s rssi=" + rssi;
    }
}
