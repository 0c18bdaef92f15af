/*
 * Checks the billing rules behind the VIP pay screens against the in-process backend. Most checks
 * run on PayImageActivity, opened for a 30-diamond service with id 101. The order helper pays
 * once, waits for the new payOrder row and for the app to store that order's number as pay_order,
 * then asserts its pay type and that it is unpaid. The remaining tests cover the member centre's
 * first-year price, RenewVip1's redirect for paid accounts, the invite refusals, and the
 * added-services path to RenewVip2.
 */
package com.calvevia.app.vip;

import static com.calvevia.app.vip.VipSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Rec;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.VipCentreBean;
import com.calvevia.app.mvp.ui.activity.InviteActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.IncreaseActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.PayImageActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.PayVipActivity;
import com.calvevia.app.mvp.ui.activity.vipCentre.RenewVip1Activity;
import com.calvevia.app.mvp.ui.activity.vipCentre.RenewVip2Activity;
import com.calvevia.app.mvp.ui.activity.vipCentre.VipCentreActivity;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The billing rules the VIP screens rest on: the pay type the boxes make (1 diamonds, 2 Alipay,
 * 3 WeChat, 4 / 5 diamonds with one of them), every one ending unpaid for an account without
 * diamonds; only diamonds the account holds pay; who RenewVip1 sends to the member centre; the
 * invite checks.
 */
@RunWith(RobolectricTestRunner.class)
public class VipRulesTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /**
     * Builds the service item from JSON as the screen receives it (id 101, 30 diamonds a year) and
     * opens the pay screen with it as the extra.
     */
    private static PayImageActivity payImage() {
        VipCentreBean.RenewalList.DataBean.ListBean pictures = new Gson().fromJson(
                "{\"id\":101,\"type\":1,\"title\":\"商品图片\",\"priceDesc\":\"30钻/年\"}",
                VipCentreBean.RenewalList.DataBean.ListBean.class);
        return open(PayImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayImageActivity.class)
                .putExtra("list", pictures));
    }

    /** pays and waits for the order of that pay type; returns it */
    private static Rec order(PayImageActivity pay, String phone, int payType) {
        // The new order is read at index before, the first row added after the count. This assumes
        // rows are appended in creation order.
        int before = rows(phone, "payOrder").size();
        click(pay, R.id.llt_ck_pay);
        waitFor("order " + payType, () -> rows(phone, "payOrder").size() == before + 1);
        Rec o = rows(phone, "payOrder").get(before);
        // Waits until the app stores this order's number under pay_order. That ties the row to
        // this click, not only to the row count.
        waitFor("pay_order", () -> o.str("orderNo").equals(RxSPTool.getString(pay, "pay_order")));
        assertEquals(payType, o.intv("payType"));
        assertFalse(o.bool("paid"));
        return o;
    }

    @Test
    public void everyPayTypeEndsUnpaidWithoutDiamonds() {
        String phone = "13800000501";
        Rec owner = signIn(phone);
        PayImageActivity pay = payImage();
        // With no pay box checked, payment is refused before any order is made.
        click(pay, R.id.llt_ck_pay);
        waitToast("请选择支付方式");

        click(pay, R.id.ck_ck_zs);
        click(pay, R.id.llt_ck_pay);
        // With 0 diamonds, paying by diamonds alone is refused and no order row is created.
        waitToast("钻石不足");
        assertTrue(rows(phone, "payOrder").isEmpty());

        // Unchecking diamonds leaves Alipay alone, which is pay type 2.
        click(pay, R.id.ck_ck_zs);
        click(pay, R.id.ck_ck_ali);
        int toasts = ShadowToast.shownToastCount();
        order(pay, phone, 2);
        // the Alipay SDK answers on its thread with a result other than 9000: a toast, no result screen
        waitFor("Alipay's answer", () -> ShadowToast.shownToastCount() > toasts);
        click(pay, R.id.ck_ck_wx);
        // WeChat and Alipay exclude each other: checking one clears the other.
        assertFalse(((android.widget.CheckBox) pay.findViewById(R.id.ck_ck_ali)).isChecked());
        order(pay, phone, 3);
        waitToast("您还没有安装微信");
        click(pay, R.id.ck_ck_zs);
        // Diamonds plus WeChat is pay type 5. Because the account holds no diamonds, the whole 30
        // falls to WeChat.
        Rec mixed = order(pay, phone, 5);
        assertEquals(0, mixed.num("diamondPayAmount"), 0);
        assertEquals(30, mixed.num("wxAliPayAmount"), 0);
        // Switching to Alipay keeps diamonds checked, which gives pay type 4.
        click(pay, R.id.ck_ck_ali);
        int toasts4 = ShadowToast.shownToastCount();
        order(pay, phone, 4);
        waitFor("Alipay's answer", () -> ShadowToast.shownToastCount() > toasts4);

        // None of the payments opened a result screen. The account still has 0 diamonds and no
        // services record.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(0, owner.num("diamond"), 0);
        assertNull(owner.rec("services"));
    }

    @Test
    public void onlyDiamondsTheAccountHoldsPay() {
        String phone = "13800000502";
        Rec owner = signIn(phone);
        // 100 diamonds cover the 30-diamond price, so diamonds alone pay and the result screen
        // opens.
        owner.put("diamond", 100);
        PayImageActivity pay = payImage();
        click(pay, R.id.ck_ck_zs);
        click(pay, R.id.llt_ck_pay);
        WXPayEntryActivity result = follow(WXPayEntryActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_status));
        // 100 minus 30 leaves 70, which shows once the account info reloads.
        waitFor("account", () -> text(result, R.id.tv_content).endsWith("钻石:70"));
        assertTrue(rows(phone, "payOrder").get(0).bool("paid"));
        // Service id 101 now counts 1 in the owner's services.
        assertEquals(1, owner.rec("services").intv("101"));
        assertEquals(70, owner.num("diamond"), 0);
    }

    @Test
    public void newUserBuysAPlanAtItsFirstYearPrice() {
        String phone = "13800000503";
        Rec owner = signIn(phone);
        VipCentreActivity centre = open(VipCentreActivity.class);
        RecyclerView plans = centre.findViewById(R.id.rv);
        waitItems(plans, 3);
        // Buying before a plan is chosen is refused with a toast.
        click(centre, R.id.tv_buy);
        waitToast("请选择会员套餐");
        clickRow(plans, 0);
        click(centre, R.id.tv_buy);
        PayVipActivity pay = follow(PayVipActivity.class);
        // Row 0's first-year price, 99, is the amount the order charges.
        assertEquals("99钻/年", text(pay, R.id.tv_firstPrice));
        click(pay, R.id.ck_ali);
        click(pay, R.id.tv_ck_pay);
        waitFor("order", () -> rows(phone, "payOrder").size() == 1);
        Rec order = rows(phone, "payOrder").get(0);
        assertEquals(99, order.num("allAmount"), 0);
        assertFalse(order.bool("paid"));
        // The order is unpaid, so the recharge flag stays false.
        assertFalse(owner.bool("recharge"));
    }

    @Test
    public void renewVip1SendsPaidAccountsToTheMemberCentre() {
        String paid = "13800000504";
        signIn(paid);
        TestBackend.setPaid(paid, true);
        // Both accounts get the same type 2 intent; only whether the account is paid decides where
        // RenewVip1 goes.
        Intent type2 = new Intent(RuntimeEnvironment.getApplication(), RenewVip1Activity.class).putExtra("type", 2);
        RenewVip1Activity renew = open(RenewVip1Activity.class, type2);
        // A paid account is sent on to the member centre, and the renew screen finishes itself.
        follow(VipCentreActivity.class);
        assertTrue(renew.isFinishing());

        signIn("13800000505");
        RenewVip1Activity trial = open(RenewVip1Activity.class, type2);
        waitItems(trial.findViewById(R.id.rv), 3);
        // the rates list and the account info run side by side; an unpaid account's info shows nothing
        settled();
        // The unpaid account stays on the renew screen, and nothing new is started.
        assertFalse(trial.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void inviteChecksShowTheirMessages() {
        signIn("13800000506");
        // Signing in registers both numbers, and the second one stays the session.
        signIn("13800000507");
        InviteActivity invite = open(InviteActivity.class);
        click(invite, R.id.tv_ck_invite);
        clickInPopup("手机号邀请");
        // Confirming with the field empty gives the empty-number message.
        clickInDialog("确定");
        waitToast("请输入手机号");
        for (String phone : new String[]{"13800000506", "13800000507"}) {
            typeInDialog(phone);
            clickInDialog("确定");
            // 506 is already registered and 507 is the signed-in account itself, so each gets its
            // own refusal; the popup is reopened for the next round.
            waitToast(phone.endsWith("6") ? "该手机号已注册" : "不能邀请自己");
            click(invite, R.id.tv_ck_invite);
            clickInPopup("手机号邀请");
        }
        // Neither refusal stored an invite.
        assertTrue(rows("13800000507", "invite").isEmpty());
    }

    @Test
    public void addedServicesAreOrderedAtTheirPrice() {
        String phone = "13800000508";
        Rec owner = signIn(phone);
        TestBackend.setPaid(phone, true);
        // On a paid account at level 2, row 1 of the plans is the current plan.
        owner.put("rateLevel", 2);
        RenewVip1Activity renew = open(RenewVip1Activity.class);
        RecyclerView plans = renew.findViewById(R.id.rv);
        waitItems(plans, 3);
        // 标准版 (the current plan) offers 增值服务
        click(row(plans, 1).findViewById(R.id.llt_service));
        IncreaseActivity services = follow(IncreaseActivity.class);
        RecyclerView rows = services.findViewById(R.id.rv);
        waitItems(rows, 3);
        // Adds the second service, priced 50, as the order's only item.
        click(row(rows, 1).findViewById(R.id.tv_add));
        click(services, R.id.tv_buy);
        RenewVip2Activity pay = follow(RenewVip2Activity.class);
        assertEquals("50", text(pay, R.id.tv_ck_pay));
        click(pay, R.id.ck_ck_wx);
        click(pay, R.id.llt_ck_pay);
        waitToast("您还没有安装微信");
        Rec order = rows(phone, "payOrder").get(0);
        assertEquals(50, order.num("allAmount"), 0);
        // The order's single goods item is service 102.
        assertEquals(102, order.recs("goodsList").get(0).intv("goodsId"));
        assertFalse(order.bool("paid"));
        // The order is unpaid, so no service was added: the services record exists but stays
        // empty.
        assertTrue(owner.rec("services").isEmpty());
    }
}
