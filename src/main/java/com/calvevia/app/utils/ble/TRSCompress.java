/*
 * Turns a WAV file in a fixed external-storage folder into raw PCM for the Bluetooth transfer.
 * startCompress and decode2Pcm read the whole file with readFile and pass it to converToPCMFile.
 * That method finds the data chunk, replaces samples in the 0x8000 to 0x8028 range with 0x8028 and
 * appends a five-byte tail. Both return the PCM bytes together with the sample rate from the
 * header, and startCompress also writes the PCM to disk through saveFile. conver2PCMFile is a
 * variant that assumes a fixed 44-byte header; the two static streams are opened and closed within
 * each read or write call.
 */
package com.calvevia.app.utils.ble;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class TRSCompress {
    private static DataInputStream dis;
    private static BufferedOutputStream bis;
    /**
     * Every file name passed to this class is resolved under this folder on external storage.
     */
    private static final File directory = new File(
            Environment.getExternalStorageDirectory().getAbsolutePath(),
            "TRSCompress");

    public static File getDirectory() {
        return directory;
    }
    /**
     * 转化WAV至pcm文件
     * @param oldName   要转化的WAV名称
     * @param newName   生成pcm文件的命名
     * @return
     * @throws IOException
     */
    public static HashMap startCompress(String oldName, String newName)
            throws IOException {
        byte[] audiodata = null, pcmaudiodata = null;
        audiodata = readFile(oldName);
        // Files under 44 bytes return null, which DownAudioBinUtil reports as a failure; the same
        // test means converToPCMFile cannot return null here.
        if (audiodata != null && audiodata.length >= 44) {
            //转化wav为pcm
            pcmaudiodata = converToPCMFile(audiodata);
            //pcm数据写入文件
            saveFile(pcmaudiodata, newName);

            //新建HashMap
            HashMap<String, Object> map = new HashMap();
            // The sample rate is the little-endian int at header bytes 24-27: 40 1F 00 00 gives
            // 8000.
            int SampleRateL = audiodata[24] & 0xFF;
            int SampleRateH = audiodata[25] & 0xFF;
            int SampleRateHH = audiodata[26] & 0xFF;
            int SampleRateHHH = audiodata[27] & 0xFF;
            //采样率
            int SampleRate = SampleRateL + (SampleRateH << 8) + (SampleRateHH << 16) + (SampleRateHHH << 24);
            //将生成的pcm数据传给map并返回
            map.put("pcmData", pcmaudiodata);
            //将采样率放入map
            map.put("sampleRate", SampleRate);
            // The map holds a byte array under pcmData and an Integer under sampleRate; the call
            // in DownAudioBinUtil only checks it against null.
            return map;
        }
        //数据非法
        return null;
    }

    /**
     * 转换出pcm文件
     * @param filename
     * @return
     * @throws IOException
     */
    public static HashMap decode2Pcm(String filename) throws IOException {
        // Same steps as startCompress but nothing is written to disk; the PCM bytes exist only in
        // the returned map.
        byte[] audiodata = null, pcmaudiodata = null;
        //读取文件
        audiodata = readFile(filename);
        //判断数据的合法性
        if (audiodata != null && audiodata.length >= 44) {
            //转化wav为pcm
            pcmaudiodata = converToPCMFile(audiodata);
            //采样率
            int SampleRateL = audiodata[24] & 0xFF;
            int SampleRateH = audiodata[25] & 0xFF;
            int SampleRateHH = audiodata[26] & 0xFF;
            int SampleRateHHH = audiodata[27] & 0xFF;
            //采样率
            int SampleRate = SampleRateL + (SampleRateH << 8) + (SampleRateHH << 16) + (SampleRateHHH << 24);
            //新建HashMap
            HashMap<String, Object> map = new HashMap();
            //将生成的pcm数据传给map并返回
            map.put("pcmData", pcmaudiodata);
            //将采样率放入map
            map.put("sampleRate", SampleRate);
            return map;
        }
        //数据非法
        return null;
    }

    /**
     * 读取WAV文件
     * @param filename
     * @return
     * @throws IOException
     */
    public static byte[] readFile(String filename) throws IOException {
        //判断指定路径是否存在
        if (!directory.exists()) {
            //不存在才新建路径
            directory.mkdirs();
        }
        //指定路径下的文件
        File file = new File(directory, filename);
        //判断输入流
        if (dis == null) {
            //新建数据输入流
            dis = new DataInputStream(new FileInputStream(file));
        }
        //文件大小
        byte[] audiodata = new byte[dis.available()];
        //读取文件数据
        dis.read(audiodata);
        //关闭数据流
        dis.close();
        // Resetting to null makes the next call open the named file again; without it the null
        // check above would reuse a closed stream.
        dis = null;
        //返回文件数据
        return audiodata;
    }

    /**
     * 对转换的pcm文件命名
     * @param audiodata
     * @param filename
     * @throws IOException
     */
    public static void saveFile(byte[] audiodata, String filename)
            throws IOException {
        //pcm文件
        File pcmFile = new File(directory, filename);
        //判断是否存在
        if (pcmFile.exists()) {
            //存在就删除
            pcmFile.delete();
        }
        //重新新建
        pcmFile.createNewFile();
        //判断输出流位于不为空
        if (bis == null) {
            //新建
            bis = new BufferedOutputStream(new FileOutputStream(pcmFile));
        }
        //写入数据
        bis.write(audiodata, 0, audiodata.length);
        //立即写入文件，并清空缓存区
        bis.flush();
        //关闭输出流
        bis.close();
        // Same reset for the output stream, so the next saveFile opens its own file.
        bis = null;
    }
    //第一种方法进行转换
    public static byte[] conver2PCMFile(byte[] audiodata){
        //判断是否非法
        if (audiodata.length < 44) {
            return null;
        }
        //进行转换
        for (int i = 44; i < audiodata.length - 1; i += 2) {
            //低字节
            int a = audiodata[i] & 0x00FF;
            //高字节
            int b = (audiodata[i + 1] & 0x00FF) << 8;
            // Samples are little-endian 16-bit pairs from byte 44, and the input array is changed
            // in place: 10 80 is 0x8010, so it becomes 28 80.
            int tmpNoise = a + b;
            //如果数据是噪音无效数据
            if (tmpNoise >= 0x8000 && tmpNoise <= 0x8028) {
                //将数据置为0x8028
                audiodata[i] = 0X28;
                audiodata[i + 1] = (byte) 0X80;
            }
        }
        //头部40~43字节为数据长度
        int dataLengh = (audiodata[40] & 0xFF) + ((audiodata[41] & 0xFF) << 8)
                + ((audiodata[42] & 0xFF) << 16) + ((audiodata[43] & 0xFF) << 24);
        // A length field that is negative or larger than the bytes after the header is replaced by
        // everything after byte 44.
        if (dataLengh < 0 || dataLengh > audiodata.length - 44) {
            dataLengh = audiodata.length - 44;
        }
        //截尾字符
        byte[] data = new byte[]{0x00, (byte) 0x80, 0x00, 0x00, (byte) 0x80};
        // The output is the data bytes with the five tail bytes placed last.
        byte[] pcmData = new byte[dataLengh + data.length];
        System.arraycopy(audiodata, 44, pcmData, 0, dataLengh);
        System.arraycopy(data, 0, pcmData, pcmData.length - data.length, data.length);
        return pcmData;
    }

    //第二种方法进行转换
    public static byte[] converToPCMFile(byte[] audiodata) {
        //判断是否非法
        if (audiodata.length < 44) {
            return null;
        }
        boolean findPlace = false;
        int start = 0;
        int datalengh = 0;
        //循环查找data块标识，找到后读取数据长度
        for (start = 0; start < 500 && start + 7 < audiodata.length; start++) {
            // Only the first 500 offsets are searched, and start + 7 must stay in range so the
            // four length bytes after the marker can be read.
            if (audiodata[start] == 0x64 && audiodata[start + 1] == 0x61
                    && audiodata[start + 2] == 0x74 && audiodata[start + 3] == 0x61) {
                findPlace = true;
                int datalengthLowHigh = audiodata[start + 4] & 0X000000FF;
                int datalengthLow = (audiodata[start + 5] << 8) & 0X0000FF00;
                int datalengthHigh = (audiodata[start + 6] << 16) & 0X00FF0000;
                // Masking after each shift keeps only the intended byte and drops the sign
                // extension of negative bytes; 00 7D 00 00 gives 32000.
                int datalengthHighHigh = (audiodata[start + 7] << 24) & 0XFF000000;
                datalengh = datalengthLowHigh + datalengthLow + datalengthHigh
                        + datalengthHighHigh;
                // Moves past the marker and its length field so copying begins at the first
                // sample.
                start += 8;
                break;
            }
        }
        //未找到data块时从头开始，长度为0
        if (!findPlace) {
            // Without a marker datalengh stays 0, so the result is only the five tail bytes.
            start = 0;
        }
        // Clamps a negative or oversized length to the bytes that remain: a header claiming 100000
        // with 50000 bytes after start yields 50000.
        if (datalengh < 0 || datalengh > audiodata.length - start) {
            datalengh = audiodata.length - start;
        }
        //将噪音范围内的数据置为0x8028
        for (int i = start; i < start + datalengh - 1; i += 2) {
            // The i < start + datalengh - 1 bound leaves an odd final byte unchanged, and the
            // replacement is made in the caller's array.
            int a = audiodata[i] & 0x00FF;
            int b = (audiodata[i + 1] & 0x00FF) << 8;
            int tmpNoise = a + b;
            //数据非法时
            if (tmpNoise >= 0x8000 && tmpNoise <= 0x8028) {
                audiodata[i] = 0X28;
                audiodata[i + 1] = (byte) 0X80;
            }
        }
        //填写截尾字符
        byte[] tail = new byte[]{0x00, (byte) 0x80, 0x00, 0x00, (byte) 0x80};
        //根据原始数据大小新建数组
        byte[] pcmData = new byte[datalengh + tail.length];
        //复制并保存原始媒体数据
        System.arraycopy(audiodata, start, pcmData, 0, datalengh);
        //拷贝截尾字符到末尾
        System.arraycopy(tail, 0, pcmData, pcmData.length - tail.length, tail.length);

        // The result length is datalengh + 5, so 32000 data bytes give 32005.
        return pcmData;
    }
}
