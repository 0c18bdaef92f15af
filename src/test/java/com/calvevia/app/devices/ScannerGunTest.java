/*
 * Bonds a BLE scanner gun and a printer on Robolectric's Bluetooth adapter before each test. The
 * tests drive the link screen BleLinkActivity and check what it lists, what it stores and how it
 * answers the gun's link. A link is played out by connect: the app's tap opens a GATT client on
 * the device. The test gives that client a notify service, reports it connected, and waits until
 * the address is saved under code_address in RxSPTool. Barcodes are then pushed through the
 * client's own callback as characteristic changes, always on the newest client the app opened on
 * the gun.
 */
package com.calvevia.app.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.BluetoothBean;
import com.calvevia.app.mvp.model.bean.CommodityBean;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.ble.BleLinkActivity;
import com.calvevia.app.mvp.ui.activity.ble.BleSelectActivity;
import com.calvevia.app.print.PrintUtilsBean;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.utils.RxSPTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "EY-017" scanner gun linked from Mine → Bluetooth → 扫码枪 over BLE; a barcode it sends
 * reaches the goods tab's search through HomeActivity's listener. Then the rules of the link screen
 * and of the stored scanner address.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerGunTest {
    /**
     * Bonded in devices as EY-017-A1B2 and GP-L80 Printer; the scanner list shows only the first
     * address and the printer list only the second.
     */
    static final String GUN = "AA:BB:CC:DD:EE:01";
    static final String PRINTER = "00:11:22:33:44:55";
    /**
     * The gun's notify service and characteristic; CONFIG is the standard client characteristic
     * configuration descriptor, through which notifications are switched on.
     */
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Bonded anew before each test; gatt() and send() look up the GATT clients the app opened on
     * it.
     */
    private BluetoothDevice gun;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void devices() {
        Rig.resetScanner();
        // Rig.bond sets the adapter's bonded set whole, so a test that bonds again replaces this
        // pair rather than adding to it.
        gun = Rig.bond("EY-017-A1B2", GUN, "GP-L80 Printer", PRINTER)[0];
    }

    @Test
    public void gunBarcodeSearchesTheGoodsTab() {
        Rig.twoGoods(Rig.signIn());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((TabLayout) home.get().findViewById(R.id.bottom_tab_layout)).getTabAt(2).select();
        Rig.idleUntil(() -> home.get().findViewById(R.id.ll_ck_ble) != null);
        Rig.click(home.get().findViewById(R.id.ll_ck_ble));
        // The entry starts BleSelectActivity through the application, so the intent is read from
        // the app's shadow rather than Home's.
        Intent select = shadowOf(Rig.app()).getNextStartedActivity();
        assertEquals(BleSelectActivity.class.getName(), select.getComponent().getClassName());
        // Home is paused and stopped while the Bluetooth screens are up, as it would be behind
        // them; it is restarted before the barcode is sent.
        home.pause().stop();
        BleSelectActivity bleSelect = Robolectric.buildActivity(BleSelectActivity.class, select).setup().get();
        // llt_item2 is the scanner gun entry: the link screen it opens lists only the gun, not the
        // printer.
        Rig.click(bleSelect.findViewById(R.id.llt_item2));
        BleLinkActivity link = open(shadowOf(bleSelect).getNextStartedActivity());
        List<BluetoothBean> rows = rows(link);
        assertEquals(1, rows.size());
        assertEquals(GUN, rows.get(0).getAddress());

        BluetoothGattCharacteristic notify = connect(link, 0);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertEquals(GUN, RxSPTool.getString(Rig.app(), "code_address"));
        assertTrue(rows.get(0).isStatus());

        // Back on Home with the gun linked, both goods must be listed first, so a single remaining
        // row proves the search ran.
        home.restart().resume();
        RecyclerView goods = Rig.goodsTab(home.get(), 2);
        // The gun's reading ends with CR LF; the search must still find the goods by the bare
        // 13-digit code.
        send(notify, "6909876543210\r\n");
        Rig.idleUntil(() -> Rig.rows(goods).size() == 1);
        assertEquals("牛仔裤", ((CommodityBean.PageInfoBean.ListBean) Rig.rows(goods).get(0)).getGoodsName());
    }

    @Test
    public void printerListLeavesTheGunOutAndKeepsTheChoice() {
        Rig.signIn();
        // The title extra picks the kind of device: with 打印机, the gun is left off the list even
        // though it is bonded.
        BleLinkActivity link = open(new Intent(Rig.app(), BleLinkActivity.class).putExtra("title", "打印机"));
        List<BluetoothBean> rows = rows(link);
        assertEquals(1, rows.size());
        assertEquals(PRINTER, rows.get(0).getAddress());

        // The first tap chooses the printer and stores one LitePal row marked shown, with this
        // address and an empty paper width. A second tap on the same row takes the choice back and
        // clears the row's status.
        tap(link, 0);
        List<PrintUtilsBean> saved = LitePal.where("print_sel_show = ?", "1").find(PrintUtilsBean.class);
        assertEquals(1, saved.size());
        assertEquals(PRINTER, saved.get(0).getPrint_address());
        assertEquals("", saved.get(0).getPrint_paper_width());
        tap(link, 0);
        assertTrue(LitePal.where("print_sel_show = ?", "1").find(PrintUtilsBean.class).isEmpty());
        assertFalse(rows.get(0).isStatus());
    }

    @Test
    public void aBondedDeviceWithoutANameIsLeftOut() {
        Rig.signIn();
        // Rebonds a named printer and a device with a null name; only the printer's row may
        // remain.
        Rig.bond("GP-L80 Printer", PRINTER, null, "AA:BB:CC:DD:EE:09");
        BleLinkActivity link = open(new Intent(Rig.app(), BleLinkActivity.class).putExtra("title", "打印机"));
        assertEquals(1, rows(link).size());
        assertEquals(PRINTER, rows(link).get(0).getAddress());
    }

    @Test
    public void aSecondGunWaitsUntilTheFirstIsLetGo() {
        Rig.signIn();
        // Both names carry the EY-017 prefix. The list order is not assumed: the row holding GUN
        // is found first, and the other gun is at 1 - first.
        Rig.bond("EY-017-A1B2", GUN, "EY-017-C3D4", "AA:BB:CC:DD:EE:02");
        BleLinkActivity link = open(new Intent(Rig.app(), BleLinkActivity.class).putExtra("title", "扫码枪"));
        int first = GUN.equals(rows(link).get(0).getAddress()) ? 0 : 1;
        connect(link, first);

        // While one gun is linked, choosing the other is refused with a toast and its row stays
        // unchosen.
        tap(link, 1 - first);
        assertEquals("请先取消选择", ShadowToast.getTextOfLatestToast());
        assertFalse(rows(link).get(1 - first).isStatus());

        // Tapping the linked gun again lets it go: the stored address becomes empty and its row
        // loses its status.
        tap(link, first);
        assertEquals("", RxSPTool.getString(Rig.app(), "code_address"));
        assertFalse(rows(link).get(first).isStatus());
    }

    @Test
    public void bluetoothBackOnRelinksTheStoredGun() {
        Rig.signIn();
        // A gun address saved beforehand, as after an earlier link; no GATT client exists on the
        // gun until Bluetooth is reported on.
        RxSPTool.putString(Rig.app(), "code_address", GUN);
        ActivityController<BleSelectActivity> screen = Robolectric.buildActivity(BleSelectActivity.class).setup();
        assertTrue(shadowOf(gun).getBluetoothGatts().isEmpty());

        // A state-change broadcast with STATE_ON must make the open select screen relink the
        // stored gun, seen when a GATT client appears on it.
        Rig.app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        Rig.idleUntil(() -> !shadowOf(gun).getBluetoothGatts().isEmpty());
        screen.destroy();
    }

    @Test
    public void aDroppedGunNoLongerPairedIsForgotten() {
        Rig.signIn();
        BleLinkActivity link = open(new Intent(Rig.app(), BleLinkActivity.class).putExtra("title", "扫码枪"));
        connect(link, 0);
        assertEquals(GUN, RxSPTool.getString(Rig.app(), "code_address"));

        // The gun is dropped from the bonded set, leaving only the printer, before the link
        // breaks. The app must then forget the stored address and show a failure toast.
        HashSet<BluetoothDevice> onlyPrinter = new HashSet<>();
        onlyPrinter.add(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(onlyPrinter);
        // Reports the disconnection on the newest GATT client the app opened on the gun.
        gatt().notifyDisconnection(GUN);
        Rig.idleUntil(() -> RxSPTool.getString(Rig.app(), "code_address").isEmpty());
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
    }

    private static BleLinkActivity open(Intent intent) {
        // Checks that the intent targets the link screen, then builds the screen through setup, so
        // its list is ready to read.
        assertEquals(BleLinkActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BleLinkActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<BluetoothBean> rows(BleLinkActivity link) {
        RecyclerView list = link.findViewById(R.id.ble_rv);
        return ((BaseQuickAdapter<BluetoothBean, ?>) list.getAdapter()).getData();
    }

    /** taps the "选择" / "取消选择" of a row */
    private static void tap(BleLinkActivity link, int row) {
        RecyclerView list = link.findViewById(R.id.ble_rv);
        // Under Robolectric a RecyclerView has no child views until it is measured and laid out;
        // 1000 x 2000 gives room for the rows tapped here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        Rig.click(list.getChildAt(row).findViewById(R.id.tv_link));
        Rig.idleUntil(() -> true);
    }

    /** taps a gun's row and lets the gun accept the link; the characteristic it notifies barcodes on */
    private BluetoothGattCharacteristic connect(BleLinkActivity link, int row) {
        // The device is looked up by the row's address, so the GATT clients the tap opens on it
        // can be watched.
        String address = rows(link).get(row).getAddress();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        tap(link, row);
        Rig.idleUntil(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        // The newest GATT client is taken, since a device may hold more than one.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(shadowOf(device).getBluetoothGatts().size() - 1);
        // The gun's service: one notify characteristic under SERVICE, carrying the CONFIG
        // descriptor, made discoverable and allowed to notify through the shadow.
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // The connection is reported only once the service is in place, so the app finds the
        // service when it looks afterwards.
        shadowOf(gatt).notifyConnection(address);
        // The app stores the address once the link succeeds; waiting for it marks the end of the
        // handshake.
        Rig.idleUntil(() -> address.equals(RxSPTool.getString(Rig.app(), "code_address")));
        return notify;
    }

    private org.robolectric.shadows.ShadowBluetoothGatt gatt() {
        List<BluetoothGatt> gatts = shadowOf(gun).getBluetoothGatts();
        // The shadow of the newest GATT client on the gun.
        return shadowOf(gatts.get(gatts.size() - 1));
    }

    /** the gun notifies what it read */
    private void send(BluetoothGattCharacteristic notify, String text) {
        // Calls the app's own GATT callback with the text as UTF-8 bytes, on the newest client
        // opened on the gun.
        BluetoothGatt g = shadowOf(gun).getBluetoothGatts().get(shadowOf(gun).getBluetoothGatts().size() - 1);
        shadowOf(g).getGattCallback().onCharacteristicChanged(g, notify, text.getBytes(StandardCharsets.UTF_8));
    }
}
