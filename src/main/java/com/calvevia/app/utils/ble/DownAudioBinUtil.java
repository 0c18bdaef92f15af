/*
 * Downloads a WAV file over HTTP with OkHttp, saves it in TRSCompress's folder, converts it to PCM
 * and reports each stage to a Handler. startDownload queues the request; the callback streams the
 * body to disk while posting percentages, then convertToPCM runs TRSCompress.startCompress on the
 * saved file. The Handler receives 0x01 with an error text on failure, 0x02 with progress and 0x03
 * with the PCM file path on success. The callbacks run on an OkHttp worker thread, and the Handler
 * carries the results to its own thread.
 */
package com.calvevia.app.utils.ble;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownAudioBinUtil {
    String TAG="DownAudioBinUtil";
    Handler mHandler;
    /**
     * Fixed names, so each download overwrites the previous WAV and PCM in the same folder.
     */
    String wavFilename = "sh_audio.wav";
    String pcmFilename = "sh_audio.pcm";

    public DownAudioBinUtil(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * 开始从网络地址下载wav音频文件 并转成pcm文件后返回pcm文件地址
     */
    public void startDownload(String url) {
        // A new client is built for each call; enqueue returns at once and the outcome arrives in
        // the callback.
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //失败处理
                Message message=Message.obtain();
                // Connection-level failures arrive here before any file is created.
                message.what=0x01;/*FailDown*/
                message.obj=e.getMessage();
                mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status or a missing body takes the else branch and is reported as
                    // a 0x01 failure.
                    if (response.isSuccessful() && response.body() != null) {
                        is = response.body().byteStream();
                        long total = response.body().contentLength();
                        if (!TRSCompress.getDirectory().exists()) {
                            TRSCompress.getDirectory().mkdirs();
                        }
                        // Any old copy is deleted and the file recreated before the body is
                        // written.
                        File file = new File(TRSCompress.getDirectory(), wavFilename);
                        if (file.exists()) {
                            file.delete();
                        }
                        file.createNewFile();
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        // Copies the body in 2048-byte reads, counting bytes for the progress
                        // message.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Example: 1024 of 4096 bytes gives 25. contentLength() is -1 when the
                            // server sends no length, so no progress is reported then.
                            if (total > 0) {
                                int progress = (int) (sum * 1.0f / total * 100);
                                //下载中更新进度条
                                Message message=Message.obtain();
                                message.what=0x02;
                                message.obj=progress;
                                mHandler.sendMessage(message);
                            }
                        }
                        // Conversion then runs inside this try, before the finally block closes
                        // the streams, and reads the saved file back by name.
                        fos.flush();
                        //下载完成
                        convertToPCM();
                    }else {
                        //失败处理
                        Message message=Message.obtain();
                        message.what=0x01;/*FailDown*/
                        message.obj="下载失败";
                        mHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // Exceptions here are logged and reported to the handler as a failure.
                    e.printStackTrace();
                    Log.e(TAG, e.getMessage() + " " + e.toString());
                    Message message=Message.obtain();
                    message.what=0x01;/*FailDown*/
                    message.obj=e.getMessage();
                    mHandler.sendMessage(message);
                } finally {
                    try {
                        // Streams close whether the copy succeeded, failed or never started; the
                        // null checks cover branches that never opened them.
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, e.getMessage() + " " + e.toString());
                    }
                }
            }
        });

    }

    /**
     * 下载并转成pcm文件成功
     */
    private void convertToPCM() {
        try {
            // startCompress returns null when the saved file has fewer than 44 bytes; a missing
            // file throws IOException and lands in the catch below.
            if (TRSCompress.startCompress(wavFilename, pcmFilename) == null) {
                Message message=Message.obtain();
                message.what=0x01;/*FailDown*/
                message.obj="下载失败";
                mHandler.sendMessage(message);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Message message=Message.obtain();
            message.what=0x01;/*FailDown*/
            message.obj=e.getMessage();
            mHandler.sendMessage(message);
            return;
        }
        // 0x03 is sent only when conversion succeeded.
        Message message=Message.obtain();
        message.what=0x03;
        // Joins the same folder and file name that saveFile wrote to.
        message.obj=TRSCompress.getDirectory()+"/"+pcmFilename;
        mHandler.sendMessage(message);
    }

}
