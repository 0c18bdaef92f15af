package com.feasycom.util;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

/**
 * Google's beacon frames in service data of UUID 0xFEAA: UID (type 0x00: tx power, 10-byte
 * namespace, 6-byte instance) and URL (type 0x10: tx power, scheme byte, encoded URL).
 * The telemetry frame (0x20) is read by {@link MonitorParser}.
 */
public class GBeaconParser {

    static final int SERVICE_UUID = 0xFEAA;
    private static final String[] SCHEMES = {"http://www.", "https://www.", "http://", "https://"};
    private static final String[] EXPANSIONS = {".com/", ".org/", ".edu/", ".net/", ".info/", ".biz/", ".gov/",
            ".com", ".org", ".edu", ".net", ".info", ".biz", ".gov"};

    /**
     * "UID namespace=.. instance=.. txPower=.. rssi=.." or "URL url=.. txPower=.. rssi=..", or null.
     */
    public static String parse(BluetoothDevice device, int rssi, byte[] scanRecord) {
        byte[] d = FeasycomUtil.serviceData16(scanRecord, SERVICE_UUID);
        if (d == null || d.length < 2) {
            return null;
        }
        if (d[0] == 0x00 && d.length >= 18) {
            return "UID namespace=" + FeasycomUtil.hex(d, 2, 12) + " instance=" + FeasycomUtil.hex(d, 12, 18)
                    + " txPower=" + d[1] + " rssi=" + rssi;
        }
        if (d[0] == 0x10 && d.length >= 3 && (d[2] & 0xFF) < SCHEMES.length) {
            StringBuilder url = new StringBuilder(SCHEMES[d[2]]);
            for (int i = 3; i < d.length; i++) {
                int c = d[i] & 0xFF;
                if (c < EXPANSIONS.length) {
                    url.append(EXPANSIONS[c]);
                } else {
                    url.append(new String(d, i, 1, StandardCharsets.US_ASCII));
                }
            }
            return "URL url=" + url + " txPower=" + d[1] + " rssi=" + rssi;
        }
        return null;
    }
}
