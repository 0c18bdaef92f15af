/*
 * Creates purchase and sale bills through the backend's REST calls, opens their detail screens,
 * follows the print button into the print screen and checks what a simulated printer received. The
 * simulated printer is either a bonded Bluetooth device wrapped by Rig.Printer or a loopback
 * socket for the Wi-Fi link. Before each test the static connection managers are emptied and a new
 * account is signed in, so saved printers and links do not carry over. openPrint waits for the
 * detail bean and then for the print screen's mBeansTemp before returning, so every later click
 * acts on loaded print data. The checks cover the printed text, the LitePal PrintUtilsBean rows
 * and the server's print data.
 */
package com.calvevia.app.devices;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseDetailActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.print.BluetoothDeviceList;
import com.calvevia.app.print.CustomizeInfoActivity;
import com.calvevia.app.print.CustomizePreviewActivity;
import com.calvevia.app.print.DeviceConnFactoryManager;
import com.calvevia.app.print.adapter.CustomizePreviewAdapter;
import com.calvevia.app.utils.RxSPTool;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.QRCodeWriter;
import org.robolectric.util.ReflectionHelpers;
import com.calvevia.app.print.PrintActivity;
import com.calvevia.app.print.PrintUtilsBean;
import com.calvevia.app.support.TestBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A stored purchase bill printed from its detail screen on a bonded Bluetooth printer; what
 * the printer received holds the bill's lines. Then the rules of the print screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {
    /**
     * The Bluetooth address both of the bonded device and of the printer rows saved by
     * savePrinter, so a saved row matches the bonded device.
     */
    static final String PRINTER = "00:11:22:33:44:55";
    /**
     * Bearer of the account signed in for the current test; bill() and the print-data query send
     * it with every REST call.
     */
    private String token;

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** each test with a new account and none of the printer links (static) of an earlier test */
    @Before
    public void account() {
        // Nulls every slot of the static manager array, so a port left connected by an earlier
        // test is not found as already linked.
        Rig.resetScanner();
        java.util.Arrays.fill(DeviceConnFactoryManager.getDeviceConnFactoryManagers(Rig.app()), null);
        token = Rig.signIn();
    }

    @Test
    public void purchaseBillPrintsOnTheBluetoothPrinter() throws Exception {
        // The second constructor argument is true for the receipt printers in this class and false
        // for the label printer, whose output is expected as TSPL commands.
        Rig.Printer printer = new Rig.Printer(Rig.bond("GP-L80 Printer", PRINTER)[0], true);
        // No printer row is saved here, so the printer is picked through the device list. The
        // width dialog that choose answers is then confirmed with 80mm.
        PrintActivity print = openPrint();
        pickPrinter(print);
        choose("80mm");
        Rig.idleUntil(() -> linkText(print).equals("已连接"));
        // A predicate that is true at once only lets the queued main-looper work run before the
        // save click.
        Rig.idleUntil(() -> true);
        Rig.click(print.findViewById(R.id.tv_save));
        Rig.idleUntil(() -> printer.text().contains("牛仔裤"));

        String sent = printer.text();
        // The bill title, both goods numbers and both goods names must all reach the printer in
        // one job.
        for (String line : new String[]{"采购单", "A100", "棉T恤", "A200", "牛仔裤"}) {
            assertTrue(line + " in " + sent, sent.contains(line));
        }
        // Picking and printing leave one row flagged as selected, holding the chosen width and the
        // printer's address.
        List<PrintUtilsBean> saved = LitePal.where("print_sel_show = ?", "1").find(PrintUtilsBean.class);
        assertEquals("80mm", saved.get(0).getPrint_paper_width());
        assertEquals(PRINTER, saved.get(0).getPrint_address());
    }

    @Test
    public void paperWidthMustBeChosenAndWiderThan58mm() throws Exception {
        Rig.Printer printer = new Rig.Printer(Rig.bond("GP-L80 Printer", PRINTER)[0], true);
        // A saved row with an empty width still links on open. The save click is then refused with
        // a toast asking for a width.
        savePrinter("");
        PrintActivity print = openPrint();
        Rig.idleUntil(() -> linkText(print).equals("已连接"));
        Rig.click(print.findViewById(R.id.tv_save));
        assertEquals("请设置纸张宽度", ShadowToast.getTextOfLatestToast());

        Rig.click(print.findViewById(R.id.tv_seting_paper));
        choose("58mm");
        Rig.idleUntil(() -> true);
        Rig.click(print.findViewById(R.id.tv_save));
        assertEquals("暂不支持58mm纸张宽度", ShadowToast.getTextOfLatestToast());
        // 58mm is refused for printing yet is still written to the saved row, and none of the bill
        // reaches the printer.
        assertEquals("58mm", LitePal.findAll(PrintUtilsBean.class).get(0).getPrint_paper_width());
        assertFalse(printer.text().contains("棉T恤"));
    }

    @Test
    public void aLabelPrinterGetsTheBillAsTspl() throws Exception {
        Rig.Printer printer = new Rig.Printer(Rig.bond("GP-3120 Label", PRINTER)[0], false);
        savePrinter("80mm");
        PrintActivity print = openPrint();
        Rig.idleUntil(() -> linkText(print).equals("已连接"));
        Rig.click(print.findViewById(R.id.tv_save));
        Rig.idleUntil(() -> printer.text().contains("PRINT 1,1"));
        String sent = printer.text();
        // The label job is sized from the 80mm row, and the goods are numbered in bill order,
        // starting from 1.
        assertTrue(sent, sent.contains("SIZE 80 mm,") && sent.contains("1.棉T恤") && sent.contains("2.牛仔裤"));
    }

    @Test
    public void twoCopiesSendTheBillToThePrinter() throws Exception {
        Rig.Printer printer = new Rig.Printer(Rig.bond("GP-L80 Printer", PRINTER)[0], true);
        savePrinter("80mm");
        PrintActivity print = openPrint();
        Rig.idleUntil(() -> linkText(print).equals("已连接"));
        // Raises the copy count before saving. Only the bill's content is checked here, not how
        // many copies arrive.
        Rig.click(print.findViewById(R.id.tv_add2));
        Rig.click(print.findViewById(R.id.tv_save));
        Rig.idleUntil(() -> printer.text().contains("牛仔裤"));
        assertTrue(printer.text().contains("采购单"));
    }

    @Test
    public void aClearedPrinterListStillPrintsOnTheLinkedPrinter() throws Exception {
        Rig.Printer printer = new Rig.Printer(Rig.bond("GP-L80 Printer", PRINTER)[0], true);
        savePrinter("80mm");
        PrintActivity print = openPrint();
        Rig.idleUntil(() -> linkText(print).equals("已连接"));
        // Deleting the saved printer list does not close the open link. The bill still prints, and
        // the LitePal table ends empty.
        Rig.click(print.findViewById(R.id.btn_del));
        Rig.click(print.findViewById(R.id.tv_save));
        Rig.idleUntil(() -> printer.text().contains("牛仔裤"));
        assertTrue(LitePal.findAll(PrintUtilsBean.class).isEmpty());
    }

    @Test
    public void templateTwoPrintsTheColourSizeRowsOfTheServer() throws Exception {
        Rig.Printer printer = new Rig.Printer(Rig.bond("GP-L80 Printer", PRINTER)[0], true);
        savePrinter("110mm");
        PrintActivity print = openPrint();
        Rig.idleUntil(() -> linkText(print).equals("已连接"));
        // Checks every size, then switches to template two, whose colour-and-size grid rv2 must
        // show. The printed cells come from both goods' colours and sizes, and the template choice
        // is saved in the row.
        Rig.click(print.findViewById(R.id.ck_all_size1));
        Rig.idleUntil(() -> true);
        Rig.click(print.findViewById(R.id.btn_two));
        assertEquals(View.VISIBLE, print.findViewById(R.id.rv2).getVisibility());
        Rig.click(print.findViewById(R.id.tv_save));
        Rig.idleUntil(() -> printer.text().contains("牛仔裤"));
        String sent = printer.text();
        for (String cell : new String[]{"A100", "黑", "M", "L", "A200", "蓝", "30"}) {
            assertTrue(cell + " in " + sent, sent.contains(cell));
        }
        assertTrue(LitePal.findAll(PrintUtilsBean.class).get(0).isPrint_template_show());
    }

    @Test
    public void aPrinterGoneOffShowsDisconnectedAndPrintsNothing() throws Exception {
        Rig.Printer printer = new Rig.Printer(Rig.bond("GP-L80 Printer", PRINTER)[0], true);
        savePrinter("80mm");
        PrintActivity print = openPrint();
        Rig.idleUntil(() -> linkText(print).equals("已连接"));
        // Once the device drops, the link text turns to the disconnected state and the reconnect
        // entry shows. Saving then only toasts and sends nothing.
        printer.off();
        Rig.idleUntil(() -> linkText(print).equals("未连接"));
        assertEquals(View.VISIBLE, print.findViewById(R.id.tv_ck_link).getVisibility());
        Rig.click(print.findViewById(R.id.tv_save));
        assertEquals("请先连接打印机", ShadowToast.getTextOfLatestToast());
        assertFalse(printer.text().contains("棉T恤"));
    }

    /** a Wi-Fi printer's link opened again while connected: it ends connected and prints */
    @Test
    public void aLinkOpenedAgainStaysConnected() throws Exception {
        java.io.ByteArrayOutputStream got = new java.io.ByteArrayOutputStream();
        // A loopback server on a free port stands in for a Wi-Fi printer. Its thread accepts links
        // one after another, copies every read into got and answers each read with one fixed byte.
        // An IOException inside the loop ends only the current link, while closing the server at
        // the end of the try ends the thread.
        try (java.net.ServerSocket server = new java.net.ServerSocket(0, 2, java.net.InetAddress.getLoopbackAddress())) {
            Thread printer = new Thread(() -> {
                byte[] b = new byte[64];
                try {
                    while (true) {
                        java.net.Socket link = server.accept();
                        try {
                            for (int n; (n = link.getInputStream().read(b)) > 0; link.getOutputStream().write(0x12)) {
                                got.write(b, 0, n);
                            }
                        } catch (java.io.IOException e) {
                            // the app closed this link
                        }
                    }
                } catch (java.io.IOException e) {
                    // the test is over
                }
            });
            // Made a daemon so that the blocked accept cannot keep the test JVM alive.
            printer.setDaemon(true);
            printer.start();
            DeviceConnFactoryManager port = new DeviceConnFactoryManager.Build().setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI).setIp("127.0.0.1").setPort(server.getLocalPort()).build();
            port.openPort();
            // Leaves time for the first link to connect and its reader to start before the port is
            // opened a second time.
            Thread.sleep(300);
            // the old link's reader wakes as the link is opened again: the manager's lock held
            // here lets it act only once the new link is up
            synchronized (port) {
                port.openPort();
            }
            Thread.sleep(300);
            // After the second open the port must report connected, and bytes sent on it must
            // reach the server.
            assertTrue(port.getConnState());
            port.sendDataImmediately(new java.util.Vector<>(Arrays.asList((byte) 'O', (byte) 'K')));
            Rig.idleUntil(() -> got.toString().endsWith("OK"));
            port.closePort(0);
        }
    }

    @Test
    public void shopQrCodesAreSavedAndShownOnTheSaleReceipt() throws Exception {
        // Shop name and phone are put in preferences because the print data's businessName is
        // checked to carry this name. Camera permission is granted so the scan button can start
        // the scanner.
        RxSPTool.putString(Rig.app(), "business_name", "衣佳服饰");
        RxSPTool.putString(Rig.app(), "business_phone", "020-12345678");
        shadowOf(Rig.app()).grantPermissions(Manifest.permission.CAMERA);
        String billNo = bill(true);
        PrintActivity print = openPrint(MarketDetailActivity.class, billNo);
        Rig.click(print.findViewById(R.id.tv_customize_info));
        CustomizeInfoActivity info = Robolectric.buildActivity(CustomizeInfoActivity.class,
                shadowOf(Rig.app()).getNextStartedActivity()).setup().get();

        RecyclerView rows = info.findViewById(R.id.rv);
        // The RecyclerView only creates child rows once it is measured and laid out, and row 0 is
        // needed below.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Selecting a code row before anything is scanned only shows a toast asking to scan.
        Rig.click(rows.getChildAt(0).findViewById(R.id.ic_img));
        assertEquals("请扫码获取二维码信息", ShadowToast.getTextOfLatestToast());
        Rig.click(rows.getChildAt(0).findViewById(R.id.iv_ck_cord));
        Rig.idleUntil(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(info).getNextStartedActivityForResult().intent;
        // Answers the scanner's result request with a QR matrix encoded here, as if the camera had
        // read it. The row's note is then set and the row selected.
        shadowOf(info).receiveResult(scan, Activity.RESULT_OK,
                Rig.scan(scan, new QRCodeWriter().encode("https://shop.example/wx", BarcodeFormat.QR_CODE, 300, 300)));
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_cord_node)).setText("关注店铺");
        Rig.click(rows.getChildAt(0).findViewById(R.id.ic_img));
        Rig.click(info.findViewById(R.id.topbar_right_change_button));

        CustomizePreviewActivity preview = Robolectric.buildActivity(CustomizePreviewActivity.class,
                shadowOf(Rig.app()).getNextStartedActivity()).setup().get();
        // Saving in the preview must finish the screen with a success toast. The result is then
        // checked on the server through the print data of type 3 for this bill.
        Rig.click(preview.findViewById(R.id.topbar_right_change_button));
        Rig.idleUntil(() -> preview.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Rec printData = Rig.reply(token, "GET", "print/getPrintData?type=3&billId=" + print.getIntent().getStringExtra("id"), null);
        // The first good's sizes are M and L, in the order they were created in bill().
        assertEquals(Arrays.asList("M", "L"), printData.recs("data").get(0).list("sizeList"));
        Rec temp = printData.rec("temp");
        assertEquals("衣佳服饰", temp.str("businessName"));
        Rec code = temp.recs("codeList").get(0);
        assertEquals("https://shop.example/wx", code.str("codeContent"));
        assertEquals("关注店铺", code.str("codeDepict"));
        assertTrue(code.bool("isSelect"));

        // A pause and resume makes the print screen load the codes again. The saved code must then
        // show with its note as the second entry.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(print);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(print);
        RecyclerView codes = print.findViewById(R.id.rv_code);
        Rig.idleUntil(() -> ((CustomizePreviewAdapter) codes.getAdapter()).getData().size() == 2);
        assertEquals("关注店铺", ((CustomizePreviewAdapter) codes.getAdapter()).getData().get(1).getCode_node());
    }

    /** the printer picked before on the Bluetooth screen, with this paper width */
    private static void savePrinter(String width) {
        // Stands for a printer already picked on the Bluetooth screen. The selected flag makes the
        // print screen link to PRINTER on open without going through the device list.
        PrintUtilsBean row = new PrintUtilsBean();
        row.setPrint_name("GP-L80 Printer");
        row.setPrint_address(PRINTER);
        row.setPrint_paper_width(width);
        row.setPrint_sel_show(true);
        row.save();
    }

    /** a purchase bill's detail screen and its print button */
    private PrintActivity openPrint() {
        return openPrint(PurchaseDetailActivity.class, bill(false));
    }

    /** a bill's detail screen, its print button and the print screen once the bill's print data has come */
    private static PrintActivity openPrint(Class<? extends Activity> detailScreen, String billNo) {
        // The detail screen loads its bill into the private field mBean. The test waits for that
        // field before pressing print, then builds the print screen from the intent the press
        // started and waits for its print data (mBeansTemp).
        Activity detail = Robolectric.buildActivity(detailScreen, new Intent().putExtra("id", billNo).putExtra("type", "2")).setup().get();
        Rig.idleUntil(() -> bean(detail) != null);
        Rig.click(detail.findViewById(R.id.tv_ck_formal_print));
        Intent toPrint = shadowOf(Rig.app()).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), toPrint.getComponent().getClassName());
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, toPrint).setup().get();
        Rig.idleUntil(() -> ReflectionHelpers.getField(print, "mBeansTemp") != null);
        return print;
    }

    /**
     * A formal bill of two goods (4 + 2 pieces of the first, 3 of the second) with a partner
     * (supplier or customer) and a warehouse: a purchase or a sale; its bill number.
     */
    private String bill(boolean sale) {
        // The warehouse, partner and goods are all created through REST calls under the current
        // token.
        Rec house = new Rec((java.util.Map<String, ?>) Rig.call(token, "POST", "storeHouse", Rec.of("storehouseName", "主仓")));
        Rig.call(token, "POST", "customerAndSuppliers", Rec.of("customerSuppliersName", sale ? "李女士" : "华南布行",
                "customerSuppliersType", sale ? 1 : 2, "customerSuppliersPhone", "13800001111"));
        // The account is new for each test, so the only partner of this type is the one just
        // posted, and its id is taken from the first entry.
        Object partner = ((java.util.Map<?, ?>) ((List<?>) Rig.call(token, "GET", "customerAndSuppliers?type=" + (sale ? 1 : 2), null)).get(0)).get("id");
        List<Rec> lines = new ArrayList<>();
        int[][] counts = {{4, 2}, {3}};
        String[][] goods = {{"A100", "棉T恤", "黑", "M", "L"}, {"A200", "牛仔裤", "蓝", "30"}};
        for (int i = 0; i < goods.length; i++) {
            List<Rec> sizes = new ArrayList<>();
            Rec inUse = new Rec();
            // Sizes start at index 3 of each goods row. Every colour-size pair is added to the
            // relevance map as enabled and selected, keyed as colour-size, for example "黑-M".
            for (int j = 3; j < goods[i].length; j++) {
                sizes.add(Rec.of("sizeName", goods[i][j]));
                inUse.put(goods[i][2] + "-" + goods[i][j], Rec.of("isEnable", true, "isSelect", true));
            }
            Rec g = new Rec((java.util.Map<String, ?>) Rig.call(token, "PUT", "goods", Rec.of("goodsNo", goods[i][0], "goodsName", goods[i][1],
                    "colorList", Arrays.asList(Rec.of("colorName", goods[i][2])), "sizeList", sizes, "goodsSpecRelevanceMap", inUse)));
            List<Rec> specs = new ArrayList<>();
            // Spec counts pair with sizes by position. A100 gets 4 of M and 2 of L, and A200 gets
            // 3 of size 30.
            for (int j = 0; j < counts[i].length; j++) {
                specs.add(Rec.of("goodsColorId", g.recs("colorList").get(0).get("id"),
                        "goodsSizeId", g.recs("sizeList").get(j).get("id"), "goodsSpecCount", counts[i][j]));
            }
            lines.add(Rec.of("goodsId", g.get("id"), "goodsPrice", 35, "orderDetailList", specs));
        }
        // 9 pieces at 35 each make 315, which is sent as both the cash paid and the real amount.
        Rec bill = Rig.reply(token, "PUT", sale ? "sellBill" : "purchaseBill", Rec.of(sale ? "customerId" : "suppliersId", partner,
                "cashPay", 315, "amountReal", 315, "storehouseList", Arrays.asList(Rec.of("storehouseId", house.get("id"), "goodsList", lines))));
        return bill.rec("temp").str("billNo");
    }

    /**
     * Reads the detail screen's private mBean by reflection. It is null until the bill has loaded.
     */
    private static Object bean(Activity detail) {
        return org.robolectric.util.ReflectionHelpers.getField(detail, "mBean");
    }

    /** 选择打印机: the device list (for result) and the bonded printer picked in it */
    private static void pickPrinter(PrintActivity print) {
        // The device list is started for a result. Clicking its first list item picks the only
        // bonded printer, and that result is handed back to the print screen by hand.
        Rig.click(print.findViewById(R.id.tv_link2));
        ShadowActivity.IntentForResult pick = shadowOf(print).getNextStartedActivityForResult();
        assertEquals(BluetoothDeviceList.class.getName(), pick.intent.getComponent().getClassName());
        BluetoothDeviceList list = Robolectric.buildActivity(BluetoothDeviceList.class, pick.intent).setup().get();
        ListView view = find(list.getWindow().getDecorView(), ListView.class);
        view.performItemClick(view, 0, 0);
        shadowOf(print).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** picks a paper width in the width dialog and confirms */
    private static void choose(String width) {
        // The matching text is often a label inside a clickable row, so the search climbs through
        // the parents to the first clickable view before clicking. The dialog's confirm button is
        // then found by its text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View item = withText(dialog.getWindow().getDecorView(), width);
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        Rig.idleUntil(() -> true);
    }

    private static String linkText(PrintActivity print) {
        return ((TextView) print.findViewById(R.id.tv_link)).getText().toString();
    }

    /**
     * Depth-first, in child order: it returns the first TextView whose text equals text, or null.
     * contentEquals also compares styled CharSequence text.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * The same depth-first walk, except that it matches by type and checks root itself first. It
     * returns null when no view of that type exists.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
