/*
 * Once the AT command service binds, this marks it connected and keeps a weak reference to it in a
 * static field of FscBleCentralApiImp. It then starts saving that class's static parameters with
 * the auto-inquiry and auto-verify flags. Disconnection is ignored.
 */
package com.feasycom.controler;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.feasycom.service.AtCommandService;

import java.lang.ref.WeakReference;

final class AtCommandServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        FscBleCentralApiImp.log("onServiceConnected   parameterModifyServiceConnection");
        AtCommandService.atCommandServiceConnected = true;
        // The cast only succeeds when the service hands back its LocalBinder; any other binder
        // throws ClassCastException here.
        AtCommandService.LocalBinder binder = (AtCommandService.LocalBinder) service;
        FscBleCentralApiImp.atCommandService = new WeakReference<>(binder.getService());
        FscBleCentralApiImp.atCommandService.get().startSaveParameter(FscBleCentralApiImp.parameters, true, FscBleCentralApiImp.EN_AUTO_INQUERY, FscBleCentralApiImp.EN_AUTO_VERIFY);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
