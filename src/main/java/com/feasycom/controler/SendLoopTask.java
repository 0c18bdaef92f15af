/*
 * Background loop that drains FeasycomUtil.sendQueue while api.running is true. Before each chunk
 * taken with pollSendData(chunkSize) it pauses sendInterval ms, or 6 ms when that value is outside
 * 1 to 1000, then passes the chunk to sendBytes. With flow control it also waits for a positive
 * credit count, spends one credit per chunk and pauses again.
 */
package com.feasycom.controler;

import com.feasycom.util.FeasycomUtil;

class SendLoopTask implements Runnable {

    private final FscBleCentralApiImp api;

    SendLoopTask(FscBleCentralApiImp api) {
        this.api = api;
    }

    @Override
    public void run() {
        FscBleCentralApiImp.log("send interval " + api.sendInterval);
        while (api.running) {

            // While the queue is empty and sendComplete is set, 101 is reported on every pass.
            // That value lies above the 0 to 100 range that ChunkSendTask reports.
            if(FeasycomUtil.sendQueue.size() == 0 && api.sendComplete) {
                api.reportProgress(101, null);
            }

            try {
                if (FeasycomUtil.sendQueue.size() > 0) {
                    if (api.sendInterval > 0 && api.sendInterval <= 1000) {
                        Thread.sleep(api.sendInterval);       // 如果有数据
                    } else {
                        Thread.sleep(6);       // 如果有数据
                    }
                    if (api.flowControl) {
                        byte[] buf = FeasycomUtil.pollSendData(api.chunkSize);
                        if (buf != null) {
                            // Credits are checked every 300 ms. This wait does not check running,
                            // so it lasts until credits are raised elsewhere.
                            while (api.credits <= 0){//无credit时等待
                                Thread.sleep(300);
                            }
                            api.sendBytes(buf, 0x0F);
                            api.credits = api.credits - 1;
                        }
                        if (api.sendInterval > 0 && api.sendInterval <= 1000) {
                            Thread.sleep(api.sendInterval);       // 如果有数据
                        } else {
                            Thread.sleep(6);       // 如果有数据
                        }
                    } else {
                        byte[] buf = FeasycomUtil.pollSendData(api.chunkSize);
                        if (buf != null) {
                            api.sendBytes(buf, 0x0F);    // 发送数据给蓝牙
                        }
                    }
                }

            } catch (InterruptedException e) {
                // An interrupt is printed and the loop goes on, so only clearing running ends it.
                e.printStackTrace();
            }
        }
    }
}
