package com.feasycom.util;

import android.bluetooth.BluetoothDevice;

/**
 * iBeacon frame: manufacturer data of company 0x004C with type 0x02, length 0x15, then the
 * proximity UUID (16 bytes), major and minor (big-endian) and the measured power at 1 m.
 */
public class IBeaconParser {

    /**
     * The frame as "iBeacon uuid=.. major=.. minor=.. txPower=.. rssi=..", or null.
     */
    public static String parse(BluetoothDevice device, int rssi, byte[] scanRecord) {
        for (byte[] ad : FeasycomUtil.adStructures(scanRecord)) {
            if ((ad[0] & 0xFF) == FeasycomUtil.AD_MANUFACTURER && ad.length >= 26
                    && (ad[1] & 0xFF) == 0x4C && ad[2] == 0x00 && ad[3] == 0x02 && ad[4] == 0x15) {
                return "iBeacon uuid=" + FeasycomUtil.uuid(ad, 5) + " major=" + FeasycomUtil.u16be(ad, 21)
                        + " minor=" + FeasycomUtil.u16be(ad, 23) + " txPower=" + ad[25] + " rssi=" + rssi;
            }
        }
        return null;
    }
}
