/*
 * Runnable adapter that calls the api's runDelayedAction when run.
 */
package com.feasycom.controler;

class DelayedActionTask implements Runnable {

    private final FscBleCentralApiImp api;

    DelayedActionTask(FscBleCentralApiImp api) {
        this.api = api;
    }

    @Override
    public void run() {
        api.runDelayedAction();
    }
}
