package com.feasycom.controler;

/**
 * What the connect retry tasks work on: the API whose link they retry.
 */
final class GattTaskContext {

    final FscBleCentralApiImp api;

    GattTaskContext(FscBleCentralApiImp api) {
        this.api = api;
    }
}
