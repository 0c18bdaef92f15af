/*
 * Builds the byte frames sent to the Bluetooth module and checks the frames it sends back. Each
 * built frame starts with 0x55, then a second byte that is fixed or, for content, 5 plus the chunk
 * length, then a command byte (01 size, 02 packet count, 03 content, 04 check, 05 sampling rate,
 * 06 play). A one-byte sum from sumCheck closes every frame, and crcCheckResult applies the same
 * sum to replies. The little-endian readers pull ints and shorts out of replies, and
 * calculateCrc16 folds a running CRC over successive data chunks.
 */
package com.calvevia.app.utils.ble;

import android.util.Log;

import com.inuker.bluetooth.library.utils.ByteUtils;

import java.util.Arrays;

/**
 * 数据包格式化
 */
public class BleDataUtil {
    static String TAG = "blueTest+BleDataUtil";

    /**
     * @param payload_length    文件总长度
     * @return 首包
     */
    public static byte[] getFileSizeByte(int payload_length) {
        // The size field's byte layout is whatever ByteUtils.fromInt returns, and the frame length
        // follows it: 3 header bytes, the field, then the checksum slot.
        byte[] len = ByteUtils.fromInt(payload_length);
        int packSize = 3 + len.length + 1;
        byte[] byteArray = new byte[packSize];
        byteArray[0] = (byte) 0x55;
        byteArray[1] = (byte) 0x07;
        byteArray[2] = (byte) 0x01;
        for (int i = 0; i < len.length; i++) {
            byteArray[3 + i] = len[i];
        }
        //累加校验
        byteArray[packSize - 1] = sumCheck(byteArray);
        Log.e(TAG, "getFileSizeByte:" + ByteUtils.byteToString(byteArray));
        return byteArray;
    }


    /**
     * @param packSize 包数量信息
     */
    public static byte[] getPackageSize(int packSize) {
        Log.e(TAG, "packSize" + packSize);
        byte[] packSizeByte = ByteUtils.fromInt(packSize);
        Log.e(TAG, "packSize bytes:" + Arrays.toString(packSizeByte));
        int packageCount = 3 + packSizeByte.length + 1;
        byte[] bytes = new byte[packageCount];
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0x07;
        bytes[2] = (byte) 0x02;
        for (int i = 0; i < packSizeByte.length; i++) {
            bytes[3 + i] = packSizeByte[i];
        }
        //累加校验
        bytes[3 + packSizeByte.length] = sumCheck(bytes);
        Log.e(TAG, "getPackageSize:" + ByteUtils.byteToString(bytes));
        return bytes;
    }


    /**
     * 包内容 55 XX 03 XXXX
     * @param packSize  每包大小
     * @param position  包位置信息-包下标
     * @param contents  包体
     * @return  数据帧
     */
    public static byte[] getPackageContent(int packSize, short position, byte[] contents) {
        // The frame is 5 header bytes (0x55, size byte, 0x03, two position bytes), the body, then
        // the checksum: a full 64-byte chunk gives 70 bytes, a 10-byte last chunk gives 16.
        int packageCount = 5 + contents.length + 1;
        byte[] bytes = new byte[packageCount];
        bytes[0] = (byte) 0x55;
        // Holds 5 plus the chunk length cast to a byte: 64 gives 0x45, 10 gives 0x0F, and lengths
        // above 250 wrap past 0xFF.
        bytes[1] = (byte) (0x05 + packSize);
        bytes[2] = (byte) 0x03;
        byte[] packPosition = ByteUtils.fromShort(position);
        bytes[3] = packPosition[0];
        bytes[4] = packPosition[1];
        for (int i = 0; i < contents.length; i++) {
            bytes[5 + i] = contents[i];
        }
        //累加校验
        bytes[packageCount - 1] = sumCheck(bytes);
        Log.e(TAG, "getPackageContent:" + ByteUtils.byteToString(bytes));
        return bytes;
    }


    /**
     * 累加校验
     * @param fileCheck DWORD类型 累加和(字节)
     * @return 累加校验
     */
    public static byte[] getFinishCheckCode(int fileCheck) {
        byte[] len = ByteUtils.fromInt(fileCheck);
        byte[] byteArray = new byte[6];
        byteArray[0] = (byte) 0x55;
        byteArray[1] = (byte) 0x05;
        byteArray[2] = (byte) 0x04;
        // Only the first two bytes returned by fromInt go into the frame, so it stays 6 bytes
        // whatever the int's value.
        byteArray[3] = len[0];
        byteArray[4] = len[1];
        //累加校验
        byteArray[5] = sumCheck(byteArray);
        Log.e(TAG, "getFinishCheckCode:" + ByteUtils.byteToString(byteArray));
        return byteArray;
    }

    /**
     * 设置采样率 55-07-05-01-00-XXXX
     */
    public static byte[] getSamplingRate() {
        // The rate is the constant 8000, not the sampleRate that TRSCompress reads from the WAV
        // header.
        byte[] sampling = ByteUtils.fromShort((short) 8000);
        int packSize = 5 + sampling.length + 1;
        byte[] mock_payload = new byte[packSize];
        mock_payload[0] = (byte) 0x55;
        mock_payload[1] = (byte) 0x07;
        mock_payload[2] = (byte) 0x05;
        mock_payload[3] = (byte) 0x01;//指定播放通道
        mock_payload[4] = (byte) 0x00;
        for (int i = 0; i < sampling.length; i++) {
            mock_payload[5 + i] = sampling[i];//采样率
        }
        //累加校验
        mock_payload[packSize - 1] = sumCheck(mock_payload);
        Log.e(TAG, "getSamplingRate:" + ByteUtils.byteToString(mock_payload));
        return mock_payload;
    }

    /**
     * 播放命令 55-07-06-XX-XXXX
     */
    public static byte[] getPlay() {
        // The checksum is already in place: 0x55+0x07+0x06+0x01+0x00+0x01+0x00 sums to 0x64, the
        // last byte, so changing any byte here means recomputing the last one.
        byte[] mock_payload = new byte[]{(byte) 0x55, (byte) 0x07, (byte) 0x06, (byte) 0x01, (byte) 0x00, (byte) 0x01, (byte) 0x00, (byte) 0x64};
        Log.e(TAG, "getPlay:" + ByteUtils.byteToString(mock_payload));
        return mock_payload;
    }

    /**
     * 累加和(字节) 先加上 55 再与后续所有字节累加后再与FF进行AND运算截取低8位,得到CRC值;
     * @param bytes
     */
    private static byte sumCheck(byte[] bytes) {
        // Adds every byte but the last in byte arithmetic, so the sum wraps modulo 256; for 55 07
        // 01 plus a checksum slot, 0x55+0x07+0x01 gives 0x5D. Skipping the last slot lets the same
        // routine build outgoing frames and check received ones.
        byte result = 0x00;
        for (int i = 0; i < bytes.length - 1; i++) {
            result += bytes[i];
        }
        return (byte) result;
    }

    /**
     * 累加和校验
     * @param packet
     */
    public static boolean crcCheckResult(byte[] packet) {
        // Recomputes the sum over all but the final byte and compares it with that byte; an empty
        // array fails at the length - 1 index, and checkNotifyContent only passes replies longer
        // than 3 bytes.
        byte checkByte = sumCheck(packet);
        byte sumCheck = packet[packet.length - 1];
        return checkByte == sumCheck;
    }


    public static int bytesToInt(byte[] bytes, int startByte) {
        // Little-endian: the byte at startByte is lowest, so 00 10 00 00 gives 4096; four bytes
        // from startByte must exist.
        return (bytes[startByte] & 0xFF) | (bytes[startByte + 1] & 0xFF) << 8 | (bytes[startByte + 2] & 0xFF) << 16 | (bytes[startByte + 3] & 0xFF) << 24;
    }


    public static short bytesToShort(byte[] b, int startByte) {
        // Little-endian two-byte read: 01 00 gives 1, while 00 80 becomes -32768 after the cast to
        // short.
        return (short) ((b[startByte] & 0xFF) | (b[startByte + 1] & 0xFF) << 8);
    }

    /**
     * CRC16校验
     * @param data
     * @param poly 初始值
     */
    public static int calculateCrc16(byte[] data, int poly) {
        // The poly argument is the starting register, not the polynomial; passing a previous
        // result continues the CRC over the next chunk, as getFileCrc does from 0xFFFF. Each byte
        // is XORed into the low bits, then shifted right eight times, XORing in 0xA001 whenever
        // the bit shifted out was 1.
        int crc = poly;
        for (byte byteValue : data) {
            crc ^= byteValue & 0xFF;
            for (int i = 0; i < 8; i++) {
                if ((crc & 1) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return crc;
    }

}
