/*
 * Writes a payload through the api in chunkSize pieces and reports percentage progress after each
 * piece. The last piece, at most chunkSize bytes, is written on its own, then sendComplete is set
 * and 100 is reported. Clearing api.sending stops the loop early with the progress reached so far.
 */
package com.feasycom.controler;

import com.feasycom.util.FileUtil;

class ChunkSendTask implements Runnable {

    private final FscBleCentralApiImp api;
    private final byte[] payload;

    ChunkSendTask(FscBleCentralApiImp api, byte[] payload) {
        this.api = api;
        this.payload = payload;
    }

    @Override
    public void run() {
        byte[] temp = new byte[api.chunkSize];
        int off = 0;
        // The test is strict, so with chunkSize 20 a 40-byte payload sends one chunk here and the
        // second 20 bytes as the tail.
        while (payload.length - off > api.chunkSize) {
            if (api.sending) {
                System.arraycopy(payload, off, temp, 0, api.chunkSize);
                api.writeChunk(temp);
                off += api.chunkSize;
            } else {
                api.reportProgress(100 * off / payload.length, null);
                return;
            }
            api.reportProgress(100 * off / payload.length, temp);
        }
        int left = payload.length - off;
        // A zero-length payload returns here and never sets sendComplete.
        if (left <= 0) return;
        byte[] tail = new byte[left];
        System.arraycopy(payload, off, tail, 0, left);
        api.writeChunk(tail);
        api.sendComplete = true;
        api.reportProgress(100, tail);
        FscBleCentralApiImp.log("send" + new String(payload));
        FscBleCentralApiImp.log("send" + FileUtil.bytesToHex(payload, payload.length));
    }
}
