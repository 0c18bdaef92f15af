/*
 * Runnable adapter that calls the api's stopScan each time it is run.
 */
package com.feasycom.controler;

class StopScanTask implements Runnable {
    private final FscBleCentralApiImp api;

    StopScanTask(FscBleCentralApiImp api) {
        this.api = api;
    }
    @Override
    public void run() {
        api.stopScan();
    }
}
