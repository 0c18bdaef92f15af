package com.calvevia.app.devices;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calvevia.app.R;
import butterknife.internal.DebouncingOnClickListener;
import com.calvevia.app.mvp.model.bean.LoginBean;
import com.calvevia.app.mvp.presenter.LoginPresenter;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.MyScanActivity;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.utils.BleLinkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.common.BitMatrix;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.Json;
import backend.Rec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support of the devices part: sign-in through the app's own LoginPresenter.saveLogin, data
 * made through the backend's own endpoints, and the device ends: bonded Bluetooth devices on
 * Robolectric's adapter and a printer that answers on the shadow socket.
 */
final class Rig {
    static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    static final Charset GB = Charset.forName("GB18030");
    private static int phones;

    private Rig() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A new owner account signed in on the app (what LoginPresenter stores after a login); its
     * token. The device is used by touch, as a phone is (no view takes focus by itself).
     */
    static String signIn() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Rec login = TestBackend.register("139" + String.format("%08d", (System.nanoTime() / 1000 + ++phones) % 100000000));
        LoginBean bean = new Gson().fromJson(Json.write(login), LoginBean.class);
        LoginPresenter.saveLogin(app(), bean, false);
        return bean.getTokenInfo().getAccess_token();
    }

    /** calls the backend as the app does (header "token"); returns data, failing on a non-zero code */
    static Object call(String token, String method, String path, Object json) {
        return reply(token, method, path, json).get("data");
    }

    /** the whole reply {code, msg, data, temp} of a call that must succeed */
    static Rec reply(String token, String method, String path, Object json) {
        try {
            Request.Builder b = new Request.Builder().url(TestBackend.start() + path).header("token", token);
            RequestBody body = json == null ? null
                    : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Json.write(json));
            b.method(method, body);
            try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
                Rec reply = new Rec((Map<String, ?>) Json.parse(r.body().string()));
                assertTrue(path + ": " + reply, reply.intv("code") == 0);
                return reply;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps a view: ButterKnife's click listeners take one tap until a posted reset runs, so the
     * main looper runs before and after (a reset left unrun by an earlier test is made here).
     */
    static void click(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** runs the main looper until done holds (the app's requests answer on other threads) */
    static void idleUntil(BooleanSupplier done) {
        com.calvevia.app.support.Ui.until("the condition", done);
    }

    /** two goods of the signed-in account, with barcodes */
    static void twoGoods(String token) {
        for (String[] g : new String[][]{{"A100", "棉T恤", "6901234567892"}, {"A200", "牛仔裤", "6909876543210"}}) {
            call(token, "PUT", "goods", Rec.of("goodsNo", g[0], "goodsName", g[1], "goodsBarCode", g[2],
                    "colorList", Arrays.asList(Rec.of("colorName", "黑")), "sizeList", Arrays.asList(Rec.of("sizeName", "M"))));
        }
    }

    /** Home on its goods tab (position 1) once the tab has listed n goods; the tab's goods list */
    static RecyclerView goodsTab(HomeActivity home, int n) {
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        tabs.getTabAt(1).select();
        idleUntil(() -> ReflectionHelpers.getField(home, "mCommodityFragment") != null
                && ((Fragment) ReflectionHelpers.getField(home, "mCommodityFragment")).getView() != null);
        Fragment goodsTab = ReflectionHelpers.getField(home, "mCommodityFragment");
        RecyclerView list = goodsTab.getView().findViewById(R.id.rv);
        idleUntil(() -> rows(list).size() == n);
        // the tab asks for its list more than once, each request starting on an io thread: let every
        // answer land (no call running for half a second) before the next step
        com.calvevia.app.support.Ui.settled(500);
        return list;
    }

    /** the rows of a list screen's adapter */
    static List<?> rows(RecyclerView list) {
        return list.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** a 640 x 480 camera preview frame (YUV 4:2:0, the luminance plane first) showing the code */
    static byte[] frame(BitMatrix code) {
        byte[] yuv = new byte[640 * 480 * 3 / 2];
        Arrays.fill(yuv, 0, 640 * 480, (byte) 0xFF);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    yuv[(y + (480 - code.getHeight()) / 2) * 640 + x + (640 - code.getWidth()) / 2] = 0;
                }
            }
        }
        return yuv;
    }

    /** the capture screen (started for result) shown the code by its camera; the result it returns */
    static Intent scan(Intent started, BitMatrix code) {
        MyScanActivity scan = Robolectric.buildActivity(MyScanActivity.class, started).setup().get();
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        shadowOf(camera).invokePreviewCallback(frame(code));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        return shadowOf(scan).getResultIntent();
    }

    /** Bluetooth on, with these devices bonded ({name, address} pairs) */
    static BluetoothDevice[] bond(String... nameAddress) {
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Set<BluetoothDevice> bonded = new HashSet<>();
        BluetoothDevice[] out = new BluetoothDevice[nameAddress.length / 2];
        for (int i = 0; i < out.length; i++) {
            BluetoothDevice d = adapter.getRemoteDevice(nameAddress[2 * i + 1]);
            shadowOf(d).setName(nameAddress[2 * i]);
            shadowOf(d).setBondState(BluetoothDevice.BOND_BONDED);
            shadowOf(d).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                    ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
            bonded.add(d);
            out[i] = d;
        }
        shadowOf(adapter).setBondedDevices(bonded);
        return out;
    }

    /** the BLE scanner link of BleLinkUtils starts anew in each test (it is all static) */
    static void resetScanner() {
        BleLinkUtils.instance = null;
        BleLinkUtils.mFscBleCentralApi = null;
        BleLinkUtils.mOnScanSuccessListener = null;
        BleLinkUtils.mac = "";
        BleLinkUtils.ble_link = false;
    }

    /**
     * A Bluetooth printer at the other end of the serial port socket: it keeps every byte the app
     * sends and answers the status query of its command language (ESC: DLE EOT 2, TSC: ESC ! ?).
     */
    static final class Printer extends Thread {
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private final InputStream sink;
        private final OutputStream feeder;
        private final byte[] query;

        Printer(BluetoothDevice device, boolean esc) throws Exception {
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            ShadowBluetoothSocket shadow = shadowOf(socket);
            sink = shadow.getOutputStreamSink();
            feeder = shadow.getInputStreamFeeder();
            query = esc ? new byte[]{0x10, 0x04, 0x02} : new byte[]{0x1B, 0x21, 0x3F};
            setDaemon(true);
            start();
        }

        @Override
        public void run() {
            try {
                for (int b; (b = sink.read()) >= 0; ) {
                    synchronized (received) {
                        received.write(b);
                        byte[] all = received.toByteArray();
                        if (endsWith(all, query)) {
                            feeder.write(0x12);
                            feeder.flush();
                        }
                    }
                }
            } catch (java.io.IOException e) {
                // the app closed the link
            }
        }

        String text() {
            synchronized (received) {
                return new String(received.toByteArray(), GB);
            }
        }

        /** the printer goes off: the app reads the end of its link */
        void off() throws java.io.IOException {
            feeder.close();
        }

        private static boolean endsWith(byte[] all, byte[] tail) {
            if (all.length < tail.length) {
                return false;
            }
            for (int i = 0; i < tail.length; i++) {
                if (all[all.length - tail.length + i] != tail[i]) {
                    return false;
                }
            }
            return true;
        }
    }
}
