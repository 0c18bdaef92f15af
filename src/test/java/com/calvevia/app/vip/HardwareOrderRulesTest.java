/*
 * Drives the hardware order screens under Robolectric against the in-process backend, then checks
 * both what the screens show and what the backend stored. Each test signs in with its own phone
 * number. The refund and ship tests start from paidHardwareOrder, which pays a 199-diamond order
 * from the 1000 diamonds it gives the buyer, leaving 801. They then sign in as a shop account and
 * open the same order number on LogisticsDetailsActivity. Signing in only rewrites the stored
 * session, so any activity opened afterwards acts for the newest account.
 */
package com.calvevia.app.vip;

import static com.calvevia.app.vip.VipSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.Rec;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.hardware.HardwareDetailsActivity;
import com.calvevia.app.mvp.ui.activity.hardware.PayAddressActivity;
import com.calvevia.app.mvp.ui.activity.logistics.LogisticsDetailsActivity;
import com.calvevia.app.support.TestBackend;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * Hardware orders as the screens drive them: the address checks before paying, and a paid order's
 * refund (buyer applies with an Alipay account, the shop agrees and uploads its transfer proof,
 * the diamonds go back), the shop's ship button needing a courier number.
 */
@RunWith(RobolectricTestRunner.class)
public class HardwareOrderRulesTest {

    @BeforeClass
    public static void backend() {
        // Started once for the whole class, so every test shares one backend. Each test therefore
        // uses phone numbers no other test uses, and rows(...).get(0) reads that test's only
        // order.
        TestBackend.start();
    }

    @Test
    public void addressChecksShowTheirMessages() {
        // Each save click stops at the first missing or invalid field. Filling one field per round
        // walks the messages in order: name, phone, phone format, area, street address.
        signIn("13800000601");
        PayAddressActivity address = open(PayAddressActivity.class);
        click(address, R.id.tv_ck_save);
        waitToast("请填写收货人姓名");
        type(address, R.id.et_name, "王五");
        click(address, R.id.tv_ck_save);
        waitToast("请填写收货人手机号");
        // A five-digit number is present but fails the format check, so it gives the third message
        // rather than the second.
        type(address, R.id.et_phone, "12345");
        click(address, R.id.tv_ck_save);
        waitToast("请输入正确手机号");
        type(address, R.id.et_phone, "13912345678");
        click(address, R.id.tv_ck_save);
        waitToast("请选择所在地区");
        click(address, R.id.tv_ck_sel);
        // One pick in each of the area picker's three lists satisfies the area check, leaving only
        // the empty street address to be refused.
        pickInDialog(0, 0);
        pickInDialog(1, 0);
        pickInDialog(2, 1);
        click(address, R.id.tv_ck_save);
        waitToast("请输入详细地址");
    }

    @Test
    public void refundAppliedAgreedAndProvedReturnsTheDiamonds() throws Exception {
        String buyer = "13800000602";
        // The order is paid with 199 of the buyer's 1000 diamonds, leaving 801, and it is still
        // unshipped.
        String orderNo = paidHardwareOrder(buyer);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), HardwareDetailsActivity.class).putExtra("order", orderNo);
        HardwareDetailsActivity mine = open(HardwareDetailsActivity.class, detail);
        waitFor("order", () -> text(mine, R.id.tv_status).equals("商品状态:未发货"));
        // Before shipping, the buyer sees the refund button but not the receipt confirmation, and
        // no refund details yet.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_ck_return).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_ck_confirm).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.llt_tk_show).getVisibility());
        click(mine, R.id.tv_ck_return);
        // The first 确定 with an empty account field must be refused with a toast, and the dialog
        // stays open for typing.
        clickInDialog("确定");
        waitToast("请输入支付宝账号");
        typeInDialog("lisi@example.com");
        clickInDialog("确定");
        waitFor("applied", () -> text(mine, R.id.tv_status_return).equals("退款状态:已申请退款"));

        // Switches the session to the shop account; requests from screens opened after this point
        // act for the shop.
        signIn("10000000002");
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailsActivity.class).putExtra("order", orderNo);
        LogisticsDetailsActivity seller = open(LogisticsDetailsActivity.class, shop);
        waitFor("review", () -> seller.findViewById(R.id.tv_ck_sh).getVisibility() == View.VISIBLE);
        click(seller, R.id.tv_ck_sh);
        clickInDialog("同意");
        waitFor("agreed", () -> text(seller, R.id.tv_status_return).equals("退款状态:已同意退款"));
        assertEquals("支付宝账号:lisi@example.com", text(seller, R.id.tv_ali_pay));

        // Storage permissions are granted first so the image button starts the picture picker
        // instead of asking for them. The started intent is then answered directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(seller, R.id.iv_ck_img);
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File proof = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            // Any few bytes will do here, because the file only has to exist for its path to be
            // handed back.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(proof.getPath());
        // Hands the proof back as the picture selector would; the screen's result handling then
        // uploads it and completes the refund.
        shadowOf(seller).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        waitFor("refunded", () -> text(seller, R.id.tv_status_return).startsWith("退款状态:退款完成"));
        assertEquals("退款状态:退款完成    钻石退款:199    现金退款:0", text(seller, R.id.tv_status_return));
        Rec order = rows(buyer, "hardwareOrder").get(0);
        assertEquals(3, order.intv("refundStatus"));
        // The 801 diamonds left after paying, plus the 199 refunded, gives back the full 1000.
        assertEquals(1000, owner(buyer).num("diamond"), 0);
    }

    @Test
    public void theShopShipsOnlyWithACourierNumber() {
        String orderNo = paidHardwareOrder("13800000603");
        signIn("10000000003");
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailsActivity.class).putExtra("order", orderNo);
        LogisticsDetailsActivity seller = open(LogisticsDetailsActivity.class, shop);
        waitFor("order", () -> text(seller, R.id.tv_status).equals("商品状态:未发货"));
        // The ship button is found by its label anywhere in the window, while the courier number
        // field is still empty.
        clickIn(seller.getWindow().getDecorView(), "确认发货");
        waitToast("请填写物流单号");
        // A status of 0 means unshipped, so the refused click changed nothing on the backend.
        assertEquals(0, rows("13800000603", "hardwareOrder").get(0).intv("logisticsStatus"));
    }
}
