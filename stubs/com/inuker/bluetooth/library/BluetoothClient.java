/*
 * Each device address gets a Link, made on first use and never removed from the map. The Link is
 * that device's GATT callback and its queue, whose requests run one at a time on the main thread.
 * next() connects when the link is not ready, service discovery sets ready and restarts the queue,
 * and each GATT callback finishes the current request. Unlike BluetoothKit's client, this one has
 * no connect, disconnect, search or read calls, so a link comes up only when a request is queued.
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Replacement for BluetoothKit's client, written from the app's calls (utils/ble: notify,
 * requestMtu and write, each by device address). A call connects to the device over Android's
 * GATT if no link is up, then runs after the calls before it for that device. The answer comes on
 * the main thread: code 0 done, -1 failed (no link, no such characteristic, refused, or no reply
 * within 10 s). A dropped link fails what is waiting and ends the notifications.
 */
public class BluetoothClient {

    private static final int SUCCESS = 0;
    /**
     * Every failure is reported as this one code, while BluetoothKit has further negative codes
     * for cases such as a timeout or Bluetooth being off.
     */
    private static final int FAILED = -1;
    private static final int TIMEOUT_MS = 10000;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();

    public BluetoothClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        submit(mac, new Request(Request.NOTIFY, service, character, null, 0, response));
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        submit(mac, new Request(Request.MTU, null, null, null, mtu, response));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        submit(mac, new Request(Request.WRITE, service, character, value != null ? value.clone() : null, 0, response));
    }

    private void submit(String mac, Request request) {
        main.post(() -> {
            Link link = links.get(mac);
            if (link == null) {
                link = new Link(mac);
                links.put(mac, link);
            }
            link.queue.add(request);
            link.next();
        });
    }

    private static final class Request {
        static final int NOTIFY = 1;
        static final int MTU = 2;
        static final int WRITE = 3;
        final int type;
        final UUID service;
        final UUID character;
        final byte[] value;
        final int mtu;
        final Object response;

        Request(int type, UUID service, UUID character, byte[] value, int mtu, Object response) {
            this.type = type;
            this.service = service;
            this.character = character;
            this.value = value;
            this.mtu = mtu;
            this.response = response;
        }

        void respond(int code, Integer data) {
            if (response instanceof BleNotifyResponse) {
                ((BleNotifyResponse) response).onResponse(code);
            } else if (response instanceof BleMtuResponse) {
                ((BleMtuResponse) response).onResponse(code, data);
            } else if (response instanceof BleWriteResponse) {
                ((BleWriteResponse) response).onResponse(code);
            }
        }
    }

    /**
     * The link to one device; its state is kept on the main thread.
     */
    private final class Link extends BluetoothGattCallback {
        final String mac;
        final ArrayDeque<Request> queue = new ArrayDeque<>();
        final Map<String, BleNotifyResponse> listeners = new HashMap<>();
        BluetoothGatt gatt;
        boolean ready;
        Request current;

        Link(String mac) {
            this.mac = mac;
        }

        void next() {
            if (current != null || queue.isEmpty()) {
                return;
            }
            if (!ready) {
                connect();
                return;
            }
            final Request r = queue.poll();
            current = r;
            main.postDelayed(() -> {
                if (current == r) {
                    finish(FAILED, null);
                }
            }, TIMEOUT_MS);
            boolean started;
            try {
                started = start(r);
            } catch (SecurityException e) {
                started = false;
            }
            if (!started && current == r) {
                finish(FAILED, null);
            }
        }

        void connect() {
            if (gatt != null) {
                return;
            }
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
            if (adapter != null && adapter.isEnabled() && BluetoothAdapter.checkBluetoothAddress(mac)) {
                try {
                    BluetoothDevice device = adapter.getRemoteDevice(mac);
                    gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE)
                            : device.connectGatt(context, false, this);
                } catch (SecurityException e) {
                    gatt = null;
                }
            }
            if (gatt == null) {
                dropped();
            }
        }

        boolean start(Request r) {
            if (r.type == Request.MTU) {
                return gatt.requestMtu(r.mtu);
            }
            BluetoothGattService service = gatt.getService(r.service);
            BluetoothGattCharacteristic ch = service != null ? service.getCharacteristic(r.character) : null;
            if (ch == null) {
                return false;
            }
            if (r.type == Request.NOTIFY) {
                if (!gatt.setCharacteristicNotification(ch, true)) {
                    return false;
                }
                BluetoothGattDescriptor d = ch.getDescriptor(CLIENT_CONFIG);
                if (d == null) {
                    finish(SUCCESS, null);
                    return true;
                }
                byte[] on = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
                if (Build.VERSION.SDK_INT >= 33) {
                    return gatt.writeDescriptor(d, on) == BluetoothStatusCodes.SUCCESS;
                }
                d.setValue(on);
                return gatt.writeDescriptor(d);
            }
            if (r.value == null) {
                return false;
            }
            int writeType = (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                    ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
            if (Build.VERSION.SDK_INT >= 33) {
                return gatt.writeCharacteristic(ch, r.value, writeType) == BluetoothStatusCodes.SUCCESS;
            }
            ch.setWriteType(writeType);
            ch.setValue(r.value);
            return gatt.writeCharacteristic(ch);
        }

        void finish(int code, Integer data) {
            Request r = current;
            current = null;
            if (r != null) {
                if (r.type == Request.NOTIFY && code == SUCCESS) {
                    listeners.put(key(r.service, r.character), (BleNotifyResponse) r.response);
                }
                r.respond(code, data);
            }
            next();
        }

        /** The link is down: what waits fails, notifications end. */
        void dropped() {
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (SecurityException ignored) {
                    // closing anyway
                }
            }
            gatt = null;
            ready = false;
            listeners.clear();
            Request r = current;
            current = null;
            if (r != null) {
                r.respond(FAILED, null);
            }
            while (!queue.isEmpty()) {
                queue.poll().respond(FAILED, null);
            }
        }

        private String key(UUID service, UUID character) {
            return service + "/" + character;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        if (g.discoverServices()) {
                            return;
                        }
                    } catch (SecurityException ignored) {
                        // fails below
                    }
                    dropped();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    dropped();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    ready = true;
                    next();
                } else {
                    dropped();
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            main.post(() -> {
                if (g == gatt && current != null && current.type == Request.MTU) {
                    finish(status == BluetoothGatt.GATT_SUCCESS ? SUCCESS : FAILED, mtu);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> {
                if (g == gatt && current != null && current.type == Request.NOTIFY) {
                    finish(status == BluetoothGatt.GATT_SUCCESS ? SUCCESS : FAILED, null);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            main.post(() -> {
                if (g == gatt && current != null && current.type == Request.WRITE) {
                    finish(status == BluetoothGatt.GATT_SUCCESS ? SUCCESS : FAILED, null);
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            changed(g, characteristic, value != null ? value.clone() : new byte[0]);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(g, characteristic, value != null ? value.clone() : new byte[0]);
        }

        private void changed(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            main.post(() -> {
                UUID service = ch.getService() != null ? ch.getService().getUuid() : null;
                BleNotifyResponse listener = g == gatt ? listeners.get(key(service, ch.getUuid())) : null;
                if (listener != null) {
                    listener.onNotify(service, ch.getUuid(), value);
                }
            });
        }
    }
}
