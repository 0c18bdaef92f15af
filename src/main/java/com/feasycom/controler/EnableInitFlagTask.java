/*
 * Sets the api's initialized flag when run; repeating it changes nothing, since the flag only goes
 * to true here.
 */
package com.feasycom.controler;

/**
 * 将初始化标志位 initialized 置为true
 */
class EnableInitFlagTask implements Runnable {

    private final FscBleCentralApiImp api;

    EnableInitFlagTask(FscBleCentralApiImp api) {
        this.api = api;
    }

    @Override
    public void run() {
        if (!api.initialized) {
            api.initialized = true;
        }
    }
}
