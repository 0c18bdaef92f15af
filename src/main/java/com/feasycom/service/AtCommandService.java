package com.feasycom.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.feasycom.controler.FscBleCentralApiImp;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Bound service that stores parameters in the connected module with AT commands, sent over the
 * link of {@link FscBleCentralApiImp}; the module's answers come back as received packets.
 */
public class AtCommandService extends Service {

    /** True while a client is bound. */
    public static boolean atCommandServiceConnected;

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public AtCommandService getService() {
            return AtCommandService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        atCommandServiceConnected = false;
        return super.onUnbind(intent);
    }

    /**
     * Sends each command ("AT+NAME=value"); with {@code inquiry} the query form (the part before
     * '=') goes first, with {@code verify} it follows, so the module answers with the old and the
     * new value. With {@code crlf} every command ends in CR LF. False when the link is not ready.
     */
    public boolean startSaveParameter(List<String> commands, boolean crlf, boolean inquiry, boolean verify) {
        FscBleCentralApiImp api = FscBleCentralApiImp.getInstance(this);
        String end = crlf ? "\r\n" : "";
        StringBuilder out = new StringBuilder();
        for (String command : commands) {
            int eq = command.indexOf('=');
            String query = eq > 0 ? command.substring(0, eq) : null;
            if (inquiry && query != null) {
                out.append(query).append(end);
            }
            out.append(command).append(end);
            if (verify && query != null) {
                out.append(query).append(end);
            }
        }
        return out.length() > 0 && api.send(out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
