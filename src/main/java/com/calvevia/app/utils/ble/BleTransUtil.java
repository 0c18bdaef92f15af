/*
 * Sends a local audio file to a Bluetooth module packet by packet and then starts playback,
 * reporting to a page Handler. init stores the MAC, file path and Handler and resets the packet
 * index; startTrans opens notifications, whose success requests the MTU, whose success sends the
 * file size. From then on each step is triggered by a module notification in checkNotifyContent:
 * size reply leads to packet count, count reply to the first packet, each ack to the next packet,
 * end of file to the sampling rate, its reply to the play command. The Handler gets 0x04 with
 * failure text, 0x05 with percent progress and 0x06 once play is acknowledged.
 */
package com.calvevia.app.utils.ble;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.utils.ByteUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class BleTransUtil {
    /**
     * 73 leaves 70 bytes per write after the 3-byte ATT header, exactly one full content frame of
     * 64 data bytes plus 6 framing bytes.
     */
    static final int MTU = 73;//最大传输单元
    /**
     * One shared instance holds all transfer state, so calling init again replaces the MAC, file
     * and Handler used by any callbacks still arriving.
     */
    static BleTransUtil instance;
    private UUID serviceUUID = UUID.fromString("0000F2F0-0000-1000-8000-00805F9B34FB");//服务
    private UUID writeCharacterUUID = UUID.fromString("0000F2F6-0000-1000-8000-00805F9B34FB");//写
    private UUID notifyCharacterUUID = UUID.fromString("0000F2F7-0000-1000-8000-00805F9B34FB");//通知
    private String mMac;
    /**
     * Set from the module's size reply, sent back in the 02 frame and used as the denominator of
     * the progress percentage.
     */
    int packSize;//总包数量
    Handler mHandler;
    private String fileName;

    public static BleTransUtil getInstance() {
        if (instance == null) {
            synchronized (BleTransUtil.class) {
                if (instance == null) {
                    instance = new BleTransUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 绑定页面数据
     * @param mac    用于查找设备的蓝牙mac地址
     * @param name   想要转换成pcm文件的本地音频文件路径
     * @param Value  用于页面消息传递的handler
     */

    public void init(String mac, String name, Handler Value) {
        this.fileName = name;
        this.mMac = mac;
        this.mHandler = Value;
        // Restarting at packet 0 matters because the same instance is reused for every transfer.
        this.pack_position = 0;
    }

    /**
     * 开始传送
     */
    public void startTrans() {
        openNotify();
    }

    /**
     * 设置mtu
     */
    private void setMTU() {
        // Called only after notifications are on, so replies to the frames that follow can be
        // received.
        ClientManager.getClient().requestMtu(mMac, MTU, mMtuResponse);
    }

    /**
     * 通知服务
     */
    public void openNotify() {
        ClientManager.getClient().notify(mMac, serviceUUID, notifyCharacterUUID, mNotifyRsp);
    }

    /**
     * 确认蓝牙传送结果
     */
    private final BleWriteResponse mWriteRsp = new BleWriteResponse() {

        @Override
        public void onResponse(int code) {
            if (code == 0) {
                Log.e(TAG, "write success");
            } else {
                Log.e(TAG, "write failed");
                sendFailedMessage("写入失败");
            }
        }
    };

    /**
     * 监听回传数据
     */
    private final BleNotifyResponse mNotifyRsp = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            Log.e(TAG, "notify string:" + String.format("%s", ByteUtils.byteToString(value)));
            checkNotifyContent(value);
        }

        @Override
        public void onResponse(int code) {
            if (code == 0) {
                Log.e(TAG, "Notify success");
                // Continues the chain: the MTU is requested only after notifications succeed.
                setMTU();
            } else {
                Log.e(TAG, "Notify failed");
                sendFailedMessage("通知打开失败");

            }
        }
    };

    /**
     * mtu 监听
     */
    private final BleMtuResponse mMtuResponse = new BleMtuResponse() {

        @Override
        public void onResponse(int code, Integer data) {
            if (code == 0) {
                Log.e(TAG, "request mtu success,mtu = " + data);
                // The file size is sent only after the MTU request succeeds; the granted value in
                // data is logged, not checked.
                sendFileSize();
            } else {
                Log.e(TAG, "request mtu failed");
                sendFailedMessage("MTU设置失败");
            }
        }
    };
    String TAG = "blueTest";

    /**
     * 传送文件大小
     */
    void sendFileSize() {
        try {
            is = new FileInputStream(fileName);
            // available() on a freshly opened local file stream is taken as the whole file length;
            // this stream is closed right after, and sendFileContent reopens the file for each
            // packet.
            fileTotalByteSize = is.available();//包总长度
            Log.e(TAG, "fist cmd total:" + fileTotalByteSize);
            write(BleDataUtil.getFileSizeByte(fileTotalByteSize));
            is.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "FileNotFoundException" + e.getMessage());
            sendFailedMessage("FileNotFoundException" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "IOException" + e.getMessage());
            sendFailedMessage("IOException" + e.getMessage());
        }
    }

    InputStream is = null;
    int fileTotalByteSize;
    /**
     * Index of the next packet to send; it both seeks the file and labels the frame, and as a
     * short it stays valid up to 32767 packets, about 2 MB at 64 bytes each.
     */
    short pack_position = 0;//包的位置
    /**
     * Used both to count packets and to seek in sendFileContent; a full frame is this plus 6
     * bytes, which is why 64 fits the 73-byte MTU.
     */
    final int BYTES_PER_PACKET = 64;    // 每包64字节

    /**
     * 得到并判断回传内容
     * @param value
     */
    void checkNotifyContent(byte[] value) {
        // Replies of four bytes or fewer are ignored; byte 2 names the step the module is
        // answering.
        if (value != null && value.length > 3) {
            short cmd = value[2];
            switch (cmd) {
                case 0x01:
                    if (BleDataUtil.crcCheckResult(value)) {
                        //1.处理开始响应
                        //取4字节int
                        int acceptByteSize = BleDataUtil.bytesToInt(value, 3);
                        Log.e(TAG, "total:" + acceptByteSize);
                        //总大小除以每包64(BYTES_PER_PACKET)个字节，得到共多少包。有余数则再加一包，存放剩下的不足64字节的数据
                        packSize = (acceptByteSize % BYTES_PER_PACKET == 0) ? (acceptByteSize / BYTES_PER_PACKET) : (acceptByteSize / BYTES_PER_PACKET + 1);
                        //回复总包数给蓝牙模块
                        write(BleDataUtil.getPackageSize(packSize));
                    } else {
                        sendFailedMessage("CMD：" + cmd + "通知返回校验内容不对");
                        Log.e(TAG, "CMD：" + cmd + "通知返回校验内容不对");
                    }
                    break;
                case 0x02:
                    //2.处理包组信息响应
                    if (BleDataUtil.crcCheckResult(value)) {
                        sendFileContent();
                    } else {
                        sendFailedMessage("CMD：" + cmd + "通知返回校验内容不对");
                        Log.e(TAG, "CMD：" + cmd + "通知返回校验内容不对");
                    }
                    break;
                case 0x03:
                    // Ack layout is packet position at bytes 3-4 and result at bytes 5-6, both
                    // little-endian; this case runs no checksum test.
                    short acceptPosition = BleDataUtil.bytesToShort(value, 3);
                    short acceptResult = BleDataUtil.bytesToShort(value, 5);
                    if (acceptResult == 0x0000) {
                        //接收成功
                        pack_position++;
                        sendFileContent();
                        //通知界面进度
                        Message message = Message.obtain();
                        message.what = 0x05;
                        // Percent of packets acknowledged: 32 of 64 gives 50, and the last ack
                        // gives 100.
                        message.obj = (int) ((pack_position * 1.0f / packSize) * 100);
                        mHandler.sendMessage(message);
                    } else {
                        //接收失败，按蓝牙模块回传的位置同步后重发
                        pack_position = acceptPosition;
                        sendFileContent();
                    }
                    break;
                case 0x04:
                    //CMD：04 结果：00 则校验包发送成功
                    short res = BleDataUtil.bytesToShort(value, 3);
                    if (res == (short) 0x0000) {
                        Log.e(TAG, "CMD：" + cmd + "校验发送成功");
                        // A 0000 result sends the same sampling-rate frame as the end-of-file
                        // path; any other result is only logged.
                        write(BleDataUtil.getSamplingRate());
                    } else {
                        Log.e(TAG, "CMD：" + cmd + "校验失败");
                    }
                    break;
                case 0x05:
                    //采样率设置响应后发送播放命令
                    write(BleDataUtil.getPlay());
                    break;
                case 0x06:
                    //播放命令响应，通知界面
                    mHandler.sendEmptyMessage(0x06);
                    break;
            }
        }
    }

    /**
     * 传送包内容
     */
    private void sendFileContent() {
        byte[] buffer = new byte[BYTES_PER_PACKET];
        try {
            is = new FileInputStream(fileName);
            // Reopens the file for every packet and seeks to its offset: position 3 skips 192
            // bytes.
            int byteSkipped = pack_position * BYTES_PER_PACKET;
            is.skip(byteSkipped);
            int length = is.read(buffer);
            if (length != -1) {
                // A short read is the last chunk; it is copied to an exact-length array so the
                // frame's size byte and body match the real data.
                if (length < BYTES_PER_PACKET) {
                    byte[] newBytes = new byte[length];
                    System.arraycopy(buffer, 0, newBytes, 0, length);
                    write(BleDataUtil.getPackageContent(length, pack_position, newBytes));
                } else {
                    write(BleDataUtil.getPackageContent(length, pack_position, buffer));
                }
            } else {
                //传送结束
                write(BleDataUtil.getSamplingRate());
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取得文件Crc
     */
    private int getFileCrc() {
        // Reads the file in 2096-byte chunks and folds each into a running CRC starting at 0xFFFF;
        // partial chunks are copied so only bytes actually read are counted, and if the file
        // cannot be opened the result is 0xFFFF.
        byte[] buffer = new byte[16 * 131];
        int crc = 0xFFFF;
        try {
            is = new FileInputStream(fileName);
            int length;
            while ((length = is.read(buffer)) != -1) {
                if (length < buffer.length) {
                    byte[] newBytes = new byte[length];
                    System.arraycopy(buffer, 0, newBytes, 0, length);
                    crc = BleDataUtil.calculateCrc16(newBytes, crc);
                } else {
                    crc = BleDataUtil.calculateCrc16(buffer, crc);
                }
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return crc;
    }

    private void write(byte[] context) {
        // Every frame goes to the same write characteristic with mWriteRsp, so any failed write
        // reaches the page as a 0x04 message.
        ClientManager.getClient().write(mMac, serviceUUID, writeCharacterUUID, context, mWriteRsp);
    }


    /**
     * 验证失败
     */
    void sendFailedMessage(String msg) {
        // what 0x04 carries the failure text in obj; mHandler must already have been set by init.
        Message message = Message.obtain();
        message.what = 0x04;/*FailCheck*/
        message.obj = msg;
        mHandler.sendMessage(message);
    }
}
