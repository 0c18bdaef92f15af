package com.feasycom.util;

import android.bluetooth.BluetoothDevice;

import com.feasycom.bean.BluetoothDeviceWrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The send queue of the link and the reading of advertising records.
 */
public class FeasycomUtil {

    /** Bytes waiting to go out over the link, taken a chunk at a time by the send loop. */
    public static final LinkedBlockingQueue<Byte> sendQueue = new LinkedBlockingQueue<>();

    static final int AD_SHORT_NAME = 0x08;
    static final int AD_COMPLETE_NAME = 0x09;
    static final int AD_SERVICE_DATA_16 = 0x16;
    static final int AD_MANUFACTURER = 0xFF;

    /**
     * Takes up to {@code max} bytes from the send queue; null when it is empty.
     */
    public static byte[] pollSendData(int max) {
        int n = Math.min(max, sendQueue.size());
        if (n <= 0) {
            return null;
        }
        byte[] out = new byte[n];
        int i = 0;
        Byte b;
        while (i < n && (b = sendQueue.poll()) != null) {
            out[i++] = b;
        }
        if (i == 0) {
            return null;
        }
        if (i < n) {
            byte[] part = new byte[i];
            System.arraycopy(out, 0, part, 0, i);
            return part;
        }
        return out;
    }

    /**
     * Reads the device name (complete, else shortened local name) from the record into the wrapper.
     */
    public static void parseScanRecord(BluetoothDeviceWrapper wrapper, byte[] scanRecord) {
        String shortName = null;
        for (byte[] ad : adStructures(scanRecord)) {
            int type = ad[0] & 0xFF;
            if (type == AD_COMPLETE_NAME) {
                wrapper.setName(new String(ad, 1, ad.length - 1, StandardCharsets.UTF_8));
                return;
            }
            if (type == AD_SHORT_NAME) {
                shortName = new String(ad, 1, ad.length - 1, StandardCharsets.UTF_8);
            }
        }
        if (shortName != null) {
            wrapper.setName(shortName);
        }
    }

    /**
     * The module's own broadcast: manufacturer-specific data that is neither an iBeacon nor an
     * AltBeacon frame, given as its company id and payload; null when there is none.
     */
    public static String parseFeasyBeacon(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (IBeaconParser.parse(device, rssi, scanRecord) != null || AltBeaconParser.parse(device, rssi, scanRecord) != null) {
            return null;
        }
        for (byte[] ad : adStructures(scanRecord)) {
            if ((ad[0] & 0xFF) == AD_MANUFACTURER && ad.length >= 3) {
                int company = (ad[1] & 0xFF) | (ad[2] & 0xFF) << 8;
                return String.format("company=%04X data=%s rssi=%d", company, hex(ad, 3, ad.length), rssi);
            }
        }
        return null;
    }

    /**
     * Splits an advertising record into its AD structures; each entry holds the AD type at [0] and
     * the structure's data after it. Stops at the first zero length or at a structure running past
     * the end.
     */
    static List<byte[]> adStructures(byte[] record) {
        List<byte[]> out = new ArrayList<>();
        if (record == null) {
            return out;
        }
        int i = 0;
        while (i < record.length) {
            int len = record[i] & 0xFF;
            if (len == 0 || i + 1 + len > record.length) {
                break;
            }
            byte[] ad = new byte[len];
            System.arraycopy(record, i + 1, ad, 0, len);
            out.add(ad);
            i += 1 + len;
        }
        return out;
    }

    /**
     * The data of the first service-data structure for the 16-bit service UUID, without the UUID;
     * null when there is none.
     */
    static byte[] serviceData16(byte[] record, int uuid16) {
        for (byte[] ad : adStructures(record)) {
            if ((ad[0] & 0xFF) == AD_SERVICE_DATA_16 && ad.length >= 3 && ((ad[1] & 0xFF) | (ad[2] & 0xFF) << 8) == uuid16) {
                byte[] data = new byte[ad.length - 3];
                System.arraycopy(ad, 3, data, 0, data.length);
                return data;
            }
        }
        return null;
    }

    static String hex(byte[] b, int from, int to) {
        byte[] part = new byte[to - from];
        System.arraycopy(b, from, part, 0, part.length);
        return FileUtil.bytesToHex(part, part.length);
    }

    static String uuid(byte[] b, int from) {
        String h = hex(b, from, from + 16);
        return h.substring(0, 8) + "-" + h.substring(8, 12) + "-" + h.substring(12, 16) + "-" + h.substring(16, 20) + "-" + h.substring(20);
    }

    static int u16be(byte[] b, int i) {
        return (b[i] & 0xFF) << 8 | (b[i + 1] & 0xFF);
    }
}
