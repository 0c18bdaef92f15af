package com.feasycom.util;

import android.bluetooth.BluetoothDevice;

/**
 * AltBeacon frame: manufacturer data (any company id) starting with the code 0xBE 0xAC, then a
 * 20-byte beacon id (16-byte id, two 2-byte ids), the reference RSSI and one reserved byte.
 */
public class AltBeaconParser {

    /**
     * The frame as "AltBeacon id1=.. id2=.. id3=.. refRssi=.. rssi=..", or null.
     */
    public static String parse(BluetoothDevice device, int rssi, byte[] scanRecord) {
        for (byte[] ad : FeasycomUtil.adStructures(scanRecord)) {
            if ((ad[0] & 0xFF) == FeasycomUtil.AD_MANUFACTURER && ad.length >= 27
                    && (ad[3] & 0xFF) == 0xBE && (ad[4] & 0xFF) == 0xAC) {
                return "AltBeacon id1=" + FeasycomUtil.uuid(ad, 5) + " id2=" + FeasycomUtil.u16be(ad, 21)
                        + " id3=" + FeasycomUtil.u16be(ad, 23) + " refRssi=" + ad[25] + " rssi=" + rssi;
            }
        }
        return null;
    }
}
