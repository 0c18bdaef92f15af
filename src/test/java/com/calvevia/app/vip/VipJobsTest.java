/*
 * Walks each VIP job from the screen the app opens for it, reached through 我的 or 设置 as a user
 * would, then reads the owner's tables to check what the backend stored. Payments by WeChat stop
 * at the not-installed toast, so those runs check that the order is left unpaid and the account
 * unchanged. The ship-and-receive run starts from a diamond-paid order made by paidHardwareOrder.
 * It switches between the shop account and the buyer by signing in again, which the screens opened
 * afterwards follow.
 */
package com.calvevia.app.vip;

import static com.calvevia.app.vip.VipSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Rec;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.InviteBean;
import com.calvevia.app.mvp.ui.activity.InviteActivity;
import com.calvevia.app.mvp.ui.activity.hardware.HardwareActivity;
import com.calvevia.app.mvp.ui.activity.hardware.HardwareDetailsActivity;
import com.calvevia.app.mvp.ui.activity.hardware.HardwareListActivity;
import com.calvevia.app.mvp.ui.activity.hardware.HardwarePayActivity;
import com.calvevia.app.mvp.ui.activity.hardware.PayAddressActivity;
import com.calvevia.app.mvp.ui.activity.logistics.LogisticsDetailsActivity;
import com.calvevia.app.mvp.ui.activity.logistics.LogisticsInfoActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.RenewVip1Activity;
import com.calvevia.app.mvp.ui.adapter.HardwareListAdapter;
import com.calvevia.app.mvp.ui.adapter.InviteAadpter;
import com.calvevia.app.mvp.ui.activity.vipCentre.RenewVip2Activity;
import com.calvevia.app.support.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * One run per job of the VIP part, from the screen the program opens for it, against
 * the in-process backend: what the screens show and what the backend stored.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @BeforeClass
    public static void backend() {
        // One backend serves every run in the class; each run signs in its own phone number, so
        // its tables start empty.
        TestBackend.start();
    }

    /** An expired 基础版 member upgrades to 尊享版 from 续费会员 and pays by WeChat: not paid */
    @Test
    public void renewAndUpgradeReachesUnpaid() {
        String phone = "13800000381";
        Rec owner = signIn(phone);
        // Sets up a paid account whose membership expired long ago, on level 1. The level is
        // written straight onto the owner record, which is the state the screens read.
        TestBackend.setPaid(phone, true);
        TestBackend.setVipExpiresDate(phone, "2020-01-01 00:00:00");
        owner.put("rateLevel", 1);

        click(settings(), R.id.ll_ck_vip);
        RenewVip1Activity renew = follow(RenewVip1Activity.class);
        RecyclerView plans = renew.findViewById(R.id.rv);
        waitItems(plans, 3);
        // Row 2 of the three plans is the one chosen for the upgrade.
        clickRow(plans, 2);
        RenewVip2Activity pay = follow(RenewVip2Activity.class);
        // 续费尊享版 499 + 两级差价 300
        assertEquals("799", text(pay, R.id.tv_ck_pay));
        click(pay, R.id.ck_ck_wx);
        click(pay, R.id.llt_ck_pay);
        // Without WeChat installed, payment stops after the order is created: the order exists,
        // but nothing is applied.
        waitToast("您还没有安装微信");

        List<Rec> orders = rows(phone, "payOrder");
        assertEquals(1, orders.size());
        assertEquals(799.0, orders.get(0).num("allAmount"), 0);
        assertFalse(orders.get(0).bool("paid"));
        // Unchanged expiry and level show the unpaid order granted nothing. The pay button is
        // still enabled, so the user can try again.
        assertEquals("2020-01-01 00:00:00", owner.str("vipExpiresDate"));
        assertEquals(1, owner.intv("rateLevel"));
        assertTrue(pay.findViewById(R.id.llt_ck_pay).isEnabled());
    }

    /** Invite two friends by phone from 邀请有礼; the list shows both */
    @Test
    public void inviteFriends() {
        String phone = "13800000391";
        signIn(phone);
        TestBackend.setPaid(phone, true);
        click(mine(), R.id.ll_ck_yqhy);
        InviteActivity invite = follow(InviteActivity.class);
        RecyclerView rv = invite.findViewById(R.id.rv);
        // Each friend goes through the full invite path: the invite button, the popup choice, the
        // phone dialog, then confirm.
        for (String friend : new String[]{"15900000001", "15900000002"}) {
            click(invite, R.id.tv_ck_invite);
            clickInPopup("手机号邀请");
            typeInDialog(friend);
            clickInDialog("确定");
        }
        waitItems(rv, 2);
        assertEquals(2, rows(phone, "invite").size());
        // The list's first item is the second friend, so the newest invite is listed first.
        assertEquals("15900000002", ((InviteBean.ListBean) ((InviteAadpter) rv.getAdapter()).getData().get(0)).getInviteePhone());
    }

    /** Buy a printer in the hardware shop: address, then WeChat pay, which cannot pay here */
    @Test
    public void hardwareShopOrderStaysUnpaid() {
        String phone = "13800000401";
        Rec owner = signIn(phone);
        click(settings(), R.id.ll_ck_hardware);
        HardwareActivity shop = follow(HardwareActivity.class);
        RecyclerView goods = shop.findViewById(R.id.rv);
        // Row 0 of the three goods leads to the address form before any payment.
        waitItems(goods, 3);
        clickRow(goods, 0);
        PayAddressActivity address = follow(PayAddressActivity.class);
        type(address, R.id.et_name, "张三");
        type(address, R.id.et_phone, "13912345678");
        click(address, R.id.tv_ck_sel);
        // Picker positions (0,2), (1,0) and (2,0) give the area text asserted next.
        pickInDialog(0, 2);
        pickInDialog(1, 0);
        pickInDialog(2, 0);
        assertEquals("广东省-广州市-天河区", text(address, R.id.tv_ck_sel));
        type(address, R.id.et_address, "天河路1号");
        click(address, R.id.tv_ck_save);
        HardwarePayActivity pay = follow(HardwarePayActivity.class);
        assertEquals("399钻", text(pay, R.id.tv_price));
        click(pay, R.id.ck_ck_wx);
        click(pay, R.id.tv_ck_buy);
        waitToast("您还没有安装微信");

        List<Rec> orders = rows(phone, "hardwareOrder");
        assertEquals(1, orders.size());
        assertFalse(orders.get(0).bool("paid"));
        // The stored address joins area and street with no dashes, unlike the picker text shown on
        // screen.
        assertEquals("广东省广州市天河区天河路1号", orders.get(0).str("shippingAddress"));
        // The name typed into the form is saved on the owner record as well as in the order.
        assertEquals("张三", owner.rec("hardwareReceivingAddress").str("name"));
        RecyclerView bought = open(HardwareListActivity.class).findViewById(R.id.rv);
        // An empty list shows nothing to wait for, so settled() waits until requests stop before
        // the zero rows are counted.
        settled();
        assertEquals(0, bought.getAdapter().getItemCount());
    }

    /** The shop ships a paid order (courier number), the buyer confirms receipt */
    @Test
    public void shipAndConfirmReceipt() {
        String buyer = "13800000411";
        String orderNo = paidHardwareOrder(buyer);

        // Shop account; its logistics list is expected to contain the new unshipped order among
        // any others.
        signIn("10000000001");
        click(settings(), R.id.ll_ck_logistics);
        LogisticsInfoActivity list = follow(LogisticsInfoActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        HardwareListAdapter rows = (HardwareListAdapter) rv.getAdapter();
        waitFor("the order in 未发货", () -> rows.getData().stream().anyMatch(o -> o.getOrderNo().equals(orderNo)));
        // Other orders may be listed too, so the row to click is chosen by the index of the item
        // with this order number.
        clickRow(rv, rows.getData().indexOf(rows.getData().stream().filter(o -> o.getOrderNo().equals(orderNo)).findFirst().get()));
        LogisticsDetailsActivity ship = follow(LogisticsDetailsActivity.class);
        waitFor("order", () -> text(ship, R.id.tv_number).equals("单号:" + orderNo));
        type(ship, R.id.et_num, "SF1234567890");
        clickIn(ship.getWindow().getDecorView(), "确认发货");
        // The ship button asks for confirmation before the courier number is sent.
        clickInDialog("确认");
        waitFor("shipped", () -> text(ship, R.id.tv_status).equals("商品状态:已发货"));

        // Signing in as the buyer again switches the session back before the details screen is
        // opened.
        signIn(buyer);
        HardwareDetailsActivity mine = open(HardwareDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HardwareDetailsActivity.class).putExtra("order", orderNo));
        waitFor("tracking", () -> text(mine, R.id.tv_logistics_number).equals("物流单号:SF1234567890"));
        assertTrue(mine.findViewById(R.id.tv_ck_confirm).isShown());
        click(mine, R.id.tv_ck_confirm);
        clickInDialog("确定");
        waitToast("确认收货成功");
        waitFor("received", () -> text(mine, R.id.tv_status).equals("商品状态:已收货"));
        // A status of 2 means received, where an unshipped order starts at 0.
        assertEquals(2, rows(buyer, "hardwareOrder").get(0).intv("logisticsStatus"));
    }
}
