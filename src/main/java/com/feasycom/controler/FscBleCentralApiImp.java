package com.feasycom.controler;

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
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.feasycom.service.AtCommandService;
import com.feasycom.util.FeasycomUtil;
import com.feasycom.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The SDK's Bluetooth LE central: one per process. It keeps one GATT link to a peripheral,
 * retries a connection that does not come up, finds the peripheral's serial characteristics
 * (the first one that notifies and the first one that takes writes, outside the two generic
 * services), turns notifications on, hands each complete packet to the callbacks and writes data
 * in chunks with flow control. Callbacks run on the main thread.
 */
public class FscBleCentralApiImp {

    private static final String TAG = "FscBleCentralApi";
    /** Time between two tries of a connection that has not come up. */
    static final int CONNECT_RETRY_MS = 3000;
    /** Wait before a fresh connection after a failed or dropped one. */
    static final int RECONNECT_DELAY_MS = 1000;
    /** How long after disconnect() the link is closed if Android reports nothing. */
    static final int CLOSE_AFTER_DISCONNECT_MS = 1000;
    /** A packet ends at CR or LF, or when no more data came for this long. */
    static final int PACKET_GAP_MS = 100;
    /** Longest wait for one chunk's write to be confirmed. */
    static final long WRITE_TIMEOUT_MS = 2000;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID GENERIC_ACCESS = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    private static final UUID GENERIC_ATTRIBUTE = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");

    private static FscBleCentralApiImp instance;
    static Context context;
    /** The AT command service once bound (see AtCommandServiceConnection). */
    static WeakReference<AtCommandService> atCommandService;
    /** AT commands the service stores in the module when it is bound. */
    static final ArrayList<String> parameters = new ArrayList<>();
    /** Query each parameter before it is set. */
    static final boolean EN_AUTO_INQUERY = true;
    /** Query each parameter again after it is set. */
    static final boolean EN_AUTO_VERIFY = true;

    final Handler handler = new Handler(Looper.getMainLooper());
    BluetoothAdapter bluetoothAdapter;
    ScanCallback scanCallback;
    BluetoothAdapter.LeScanCallback leScanCallback;
    FscBleCentralCallbacksImp mUiCallback = new FscBleCentralCallbacksImp();
    /** When set, scan results go here instead of to mUiCallback. */
    FscBleCentralCallbacksImp scanListener;
    BluetoothDevice mBluetoothDevice;
    volatile BluetoothGatt gatt;
    final BluetoothGattCallback gattCallback = new GattCallback();
    int retryCount;
    /** Tries the pending connection again while it has not come up; null once it has. */
    Runnable retryTask;
    /** A link is wanted: set by connect(), cleared by disconnect() or when the retries give up. */
    volatile boolean running;
    /** A chunked send may go on. */
    volatile boolean sending;
    /** All data was handed to the link; progress 101 is reported once the queue is empty. */
    volatile boolean sendComplete;
    /** Notifications are on: the link is ready. */
    volatile boolean initialized;
    /** Writes that may be outstanding under flow control; each confirmed write gives one back. */
    volatile int credits = 1;
    boolean flowControl = true;
    /** Pause between two queued chunks in ms; 6 ms when not in 1..1000. */
    int sendInterval;
    int chunkSize = 20;

    private boolean connected;
    private BluetoothGattCharacteristic txCharacteristic;
    private BluetoothGattCharacteristic rxCharacteristic;
    private final ByteArrayOutputStream packet = new ByteArrayOutputStream();
    private BluetoothGattCharacteristic packetCharacteristic;
    private final Object writeLock = new Object();
    private boolean writePending;
    private Thread sendThread;
    private final Runnable scheduledTask = new ScheduledActionTask(this);
    private final Runnable delayedTask = new DelayedActionTask(this);
    private Runnable reconnectTask;
    private final Runnable packetTask = this::deliverPacket;

    private FscBleCentralApiImp() {
    }

    public static synchronized FscBleCentralApiImp getInstance(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        if (instance == null) {
            instance = new FscBleCentralApiImp();
        }
        return instance;
    }

    static void log(String msg) {
        Log.d(TAG, msg);
    }

    public void setCallbacks(FscBleCentralCallbacksImp callbacks) {
        mUiCallback = callbacks != null ? callbacks : new FscBleCentralCallbacksImp();
    }

    /**
     * Takes the adapter and makes the scan callbacks; false when the device has no Bluetooth.
     */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            log("Bluetooth not supported");
            return false;
        }
        if (scanCallback == null) {
            scanCallback = new ModernScanCallback(this);
        }
        if (leScanCallback == null) {
            leScanCallback = new LegacyScanCallback(this);
        }
        return true;
    }

    /**
     * Connects to the peripheral with this address, dropping any link before. False when the
     * address is not valid, Bluetooth is off or Android refuses.
     */
    public boolean connect(String mac) {
        if (!initialize()) {
            return false;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac) || !bluetoothAdapter.isEnabled()) {
            log("connect refused: " + mac);
            return false;
        }
        stopScan();
        cancelTimers();
        closeGatt();
        retryCount = 0;
        credits = 1;
        mBluetoothDevice = bluetoothAdapter.getRemoteDevice(mac);
        running = true;
        try {
            gatt = connectGatt();
        } catch (SecurityException e) {
            log("connect: " + e);
        }
        if (gatt == null) {
            running = false;
            return false;
        }
        retryTask = new GattConnectRetryTask(new GattTaskContext(this));
        handler.postDelayed(scheduledTask, CONNECT_RETRY_MS);
        return true;
    }

    /**
     * Ends the link; blePeripheralDisonnected follows when Android reports it down.
     */
    public void disconnect() {
        running = false;
        sending = false;
        retryTask = null;
        cancelTimers();
        FeasycomUtil.sendQueue.clear();
        BluetoothGatt g = gatt;
        if (g == null) {
            return;
        }
        if (connected) {
            try {
                g.disconnect();
            } catch (SecurityException e) {
                log("disconnect: " + e);
            }
            disconnectAfter(CLOSE_AFTER_DISCONNECT_MS);
        } else {
            closeGatt();
        }
    }

    public void stopScan() {
        scanListener = null;
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return;
        }
        try {
            BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null && scanCallback != null) {
                scanner.stopScan(scanCallback);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && leScanCallback != null) {
                bluetoothAdapter.stopLeScan(leScanCallback);
            }
        } catch (SecurityException e) {
            log("stopScan: " + e);
        }
    }

    /**
     * Sends data over the link. With flow control it joins the send queue, which the send loop
     * hands out a chunk per credit; without, one task writes it chunk by chunk, each after the last
     * was confirmed. False while the link is not ready.
     */
    public boolean send(byte[] data) {
        if (!initialized || data == null || data.length == 0) {
            return false;
        }
        if (flowControl) {
            for (byte b : data) {
                FeasycomUtil.sendQueue.offer(b);
            }
            sendComplete = true;
            if (sendThread == null || !sendThread.isAlive()) {
                sendThread = new Thread(new SendLoopTask(this), "ble-send");
                sendThread.start();
            }
        } else {
            sending = true;
            new Thread(new ChunkSendTask(this, data), "ble-chunk").start();
        }
        return true;
    }

    /**
     * Writes one chunk to the peripheral, trying again up to {@code retries} times while Android is
     * busy. Under flow control a failed chunk gives its credit back.
     */
    public boolean sendBytes(byte[] data, int retries) {
        BluetoothGatt g = gatt;
        BluetoothGattCharacteristic tx = txCharacteristic;
        if (g != null && tx != null && data != null) {
            int type = (tx.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                    ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
            for (int i = 0; i <= retries; i++) {
                if (write(g, tx, data, type)) {
                    return true;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        if (flowControl) {
            credits = credits + 1;
        }
        return false;
    }

    private static boolean write(BluetoothGatt g, BluetoothGattCharacteristic tx, byte[] data, int type) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                return g.writeCharacteristic(tx, data, type) == BluetoothStatusCodes.SUCCESS;
            }
            tx.setWriteType(type);
            tx.setValue(data);
            return g.writeCharacteristic(tx);
        } catch (SecurityException e) {
            log("write: " + e);
            return false;
        }
    }

    /**
     * Writes one chunk and waits until Android confirms it (at most WRITE_TIMEOUT_MS).
     */
    void writeChunk(byte[] chunk) {
        byte[] data = chunk.clone();
        synchronized (writeLock) {
            writePending = true;
            if (!sendBytes(data, 0x0F)) {
                writePending = false;
                return;
            }
            long deadline = System.nanoTime() + WRITE_TIMEOUT_MS * 1_000_000L;
            while (writePending) {
                long left = (deadline - System.nanoTime()) / 1_000_000L;
                if (left <= 0) {
                    break;
                }
                try {
                    writeLock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            writePending = false;
        }
    }

    /**
     * Tells the callbacks how far a send is: percent, or 101 once the queue is empty again.
     */
    void reportProgress(final int progress, byte[] data) {
        if (progress == 101) {
            sendComplete = false;
        }
        final byte[] copy = data != null ? data.clone() : null;
        final BluetoothGatt g = gatt;
        final BluetoothGattCharacteristic tx = txCharacteristic;
        handler.post(() -> mUiCallback.sendPacketProgress(g, mBluetoothDevice, tx, progress, copy));
    }

    /**
     * Closes the link after this many ms unless a new one was asked for meanwhile.
     */
    void disconnectAfter(int ms) {
        handler.removeCallbacks(delayedTask);
        handler.postDelayed(delayedTask, ms);
    }

    void runDelayedAction() {
        if (!running) {
            closeGatt();
        }
    }

    /**
     * Connect watchdog: while the connection has not come up, tries it again every CONNECT_RETRY_MS
     * (GattConnectRetryTask gives up after 10 tries).
     */
    void runScheduledAction() {
        if (retryTask == null || connected) {
            return;
        }
        retryTask.run();
        if (retryTask != null && !connected) {
            handler.postDelayed(scheduledTask, CONNECT_RETRY_MS);
        }
    }

    void closeGatt() {
        BluetoothGatt g = gatt;
        gatt = null;
        connected = false;
        initialized = false;
        txCharacteristic = null;
        rxCharacteristic = null;
        packet.reset();
        handler.removeCallbacks(packetTask);
        if (g != null) {
            try {
                g.close();
            } catch (SecurityException e) {
                log("close: " + e);
            }
        }
    }

    BluetoothGatt connectGatt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return mBluetoothDevice.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        }
        return mBluetoothDevice.connectGatt(context, false, gattCallback);
    }

    private void cancelTimers() {
        handler.removeCallbacks(scheduledTask);
        handler.removeCallbacks(delayedTask);
        if (reconnectTask != null) {
            handler.removeCallbacks(reconnectTask);
            reconnectTask = null;
        }
    }

    private void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (g != gatt) {
            return;
        }
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            connected = true;
            retryCount = 0;
            retryTask = null;
            cancelTimers();
            mUiCallback.blePeripheralConnected(g, mBluetoothDevice);
            try {
                g.discoverServices();
            } catch (SecurityException e) {
                log("discoverServices: " + e);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            boolean wasConnected = connected;
            connected = false;
            initialized = false;
            sending = false;
            if (!running) {
                closeGatt();
                mUiCallback.blePeripheralDisonnected(g, mBluetoothDevice);
                return;
            }
            if (wasConnected) {
                mUiCallback.blePeripheralDisonnected(g, mBluetoothDevice);
            }
            // The callback may have asked for a new link already.
            if (running && g == gatt) {
                retryTask = null;
                cancelTimers();
                reconnectTask = new GattReconnectTask(new GattTaskContext(this));
                handler.postDelayed(reconnectTask, RECONNECT_DELAY_MS);
            }
        }
    }

    private void onServicesDiscovered(BluetoothGatt g, int status) {
        if (g != gatt || status != BluetoothGatt.GATT_SUCCESS) {
            return;
        }
        ArrayList<BluetoothGattService> services = new ArrayList<>(g.getServices());
        mUiCallback.servicesFound(g, mBluetoothDevice, services);
        BluetoothGattCharacteristic rx = null;
        BluetoothGattCharacteristic tx = null;
        for (BluetoothGattService service : services) {
            boolean generic = GENERIC_ACCESS.equals(service.getUuid()) || GENERIC_ATTRIBUTE.equals(service.getUuid());
            for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                mUiCallback.characteristicForService(g, mBluetoothDevice, service, ch);
                int p = ch.getProperties();
                if (!generic && rx == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    rx = ch;
                }
                if (!generic && tx == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    tx = ch;
                }
            }
        }
        rxCharacteristic = rx;
        txCharacteristic = tx;
        if (rx == null || !enableNotification(g, rx)) {
            handler.post(new EnableInitFlagTask(this));
        }
    }

    /**
     * Turns notifications (or indications) of rx on; true when a descriptor write is under way,
     * whose confirmation marks the link ready.
     */
    private boolean enableNotification(BluetoothGatt g, BluetoothGattCharacteristic rx) {
        try {
            g.setCharacteristicNotification(rx, true);
            BluetoothGattDescriptor d = rx.getDescriptor(CLIENT_CONFIG);
            if (d == null) {
                return false;
            }
            byte[] value = (rx.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
            if (Build.VERSION.SDK_INT >= 33) {
                return g.writeDescriptor(d, value) == BluetoothStatusCodes.SUCCESS;
            }
            d.setValue(value);
            return g.writeDescriptor(d);
        } catch (SecurityException e) {
            log("enableNotification: " + e);
            return false;
        }
    }

    private void onData(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
        if (g != gatt || value == null) {
            return;
        }
        packet.write(value, 0, value.length);
        packetCharacteristic = ch;
        handler.removeCallbacks(packetTask);
        byte last = value.length > 0 ? value[value.length - 1] : 0;
        if (last == '\r' || last == '\n') {
            deliverPacket();
        } else {
            handler.postDelayed(packetTask, PACKET_GAP_MS);
        }
    }

    private void deliverPacket() {
        byte[] data = packet.toByteArray();
        packet.reset();
        if (data.length == 0 || gatt == null) {
            return;
        }
        BluetoothGattCharacteristic ch = packetCharacteristic;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        mUiCallback.packetReceived(gatt, mBluetoothDevice, ch != null ? ch.getService() : null, ch,
                new String(data, StandardCharsets.UTF_8), FileUtil.bytesToHex(data, data.length), data, time);
    }

    private void onWriteDone() {
        synchronized (writeLock) {
            writePending = false;
            writeLock.notifyAll();
        }
        if (flowControl) {
            credits = credits + 1;
        }
    }

    /**
     * Android's GATT events; all but write confirmations are handled on the main thread.
     */
    private final class GattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> FscBleCentralApiImp.this.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> FscBleCentralApiImp.this.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (CLIENT_CONFIG.equals(descriptor.getUuid())) {
                // Without notifications the link still takes writes.
                handler.post(status == BluetoothGatt.GATT_SUCCESS ? new MarkInitializedTask(FscBleCentralApiImp.this)
                        : new EnableInitFlagTask(FscBleCentralApiImp.this));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            onWriteDone();
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            final byte[] copy = value != null ? value.clone() : null;
            handler.post(() -> onData(g, characteristic, copy));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            final byte[] copy = value != null ? value.clone() : null;
            handler.post(() -> onData(g, characteristic, copy));
        }
    }
}
