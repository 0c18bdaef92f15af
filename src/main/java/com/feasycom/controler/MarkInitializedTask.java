/*
 * Sets the api's initialized flag to true when run and leaves it unchanged if already set; the
 * body matches EnableInitFlagTask.
 */
package com.feasycom.controler;

/**
 * 初始化完成
 */
class MarkInitializedTask implements Runnable {

    private final FscBleCentralApiImp api;

    MarkInitializedTask(FscBleCentralApiImp api) {
        this.api = api;
    }

    @Override
    public void run() {
        if (!api.initialized) {
            api.initialized = true;
        }
    }
}
