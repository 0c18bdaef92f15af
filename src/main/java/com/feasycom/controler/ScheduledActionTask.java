/*
 * Runnable adapter that calls the api's runScheduledAction each time it is run.
 */
package com.feasycom.controler;

class ScheduledActionTask implements Runnable {
    private final FscBleCentralApiImp api;

    ScheduledActionTask(FscBleCentralApiImp api) {
        this.api = api;
    }
    @Override
    public void run() {
        api.runScheduledAction();
    }
}
