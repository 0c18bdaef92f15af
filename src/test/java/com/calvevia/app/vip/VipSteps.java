package com.calvevia.app.vip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Rec;
import backend.Store;

import com.calvevia.app.support.TestBackend;
import com.calvevia.app.utils.RxSPTool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test steps of the VIP part: sign-in as the app stores it after login, waiting for the backend's
 * answers on the main looper, and finding / clicking views of screens and dialogs.
 */
final class VipSteps {
    private VipSteps() {
    }

    /** registers an owner on the backend and stores its session as the app does after login */
    static Rec signIn(String phone) {
        Store s = TestBackend.store();
        Rec login;
        synchronized (s) {
            Rec owner = s.ownerByPhone(phone);
            login = owner == null ? TestBackend.register(phone)
                    : backend.routes.UserRoutes.loginBean(s, owner, s.open(owner));
        }
        Rec token = login.rec("tokenInfo");
        android.content.Context c = RuntimeEnvironment.getApplication();
        RxSPTool.putString(c, "access_token", token.str("access_token"));
        RxSPTool.putString(c, "refresh_token", token.str("refresh_token"));
        RxSPTool.putString(c, "expireTime", token.str("expireTime"));
        RxSPTool.putString(c, "login_type", "1");
        RxSPTool.putString(c, "userType", "1");
        RxSPTool.putString(c, "authority", "ALL");
        RxSPTool.putString(c, "link_phone", phone);
        return owner(phone);
    }

    /** the owner record on the backend (tests read and, for test-only state, write it) */
    static Rec owner(String phone) {
        Store s = TestBackend.store();
        synchronized (s) {
            return s.ownerByPhone(phone);
        }
    }

    /** a table of the owner's data on the backend */
    static List<Rec> rows(String phone, String table) {
        Store s = TestBackend.store();
        synchronized (s) {
            return s.db(s.ownerByPhone(phone).lng("id")).table(table).all();
        }
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** the next started activity, opened (its intent as started) */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + next);
        }
        return open(cls, next);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** idles the main looper until cond holds (the app's requests answer on other threads) */
    static void waitFor(String what, BooleanSupplier cond) {
        com.calvevia.app.support.Ui.until(what, cond);
    }

    /** idles until no request of the app has run for half a second (for answers that show nothing) */
    static void settled() {
        com.calvevia.app.support.Ui.settled(500);
    }

    static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitItems(RecyclerView rv, int n) {
        waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
    }

    /** clicks a view (the main looper is idled after, as ButterKnife's debouncing needs) */
    static void click(View v) {
        v.performClick();
        idle();
    }

    /** clicks a view of the screen, which must be shown (a user cannot tap a hidden one) */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (!v.isShown()) {
            throw new AssertionError(a.getResources().getResourceEntryName(id) + " is not shown");
        }
        click(v);
    }

    /** clicks row i of a list */
    static void clickRow(RecyclerView rv, int i) {
        click(row(rv, i));
    }

    /** row i of a list (after laying it out) */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** types into the latest dialog's text field */
    static void typeInDialog(String s) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText(s);
    }

    /** clicks the view showing this text in the latest dialog (a QMUIDialog action, a list row) */
    static void clickInDialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(find(d.getWindow().getDecorView(), TextView.class, label));
    }

    /** clicks the view showing this text in a popup's content */
    static void clickIn(View root, String label) {
        click(find(root, TextView.class, label));
    }

    /** clicks the view showing this text in the latest popup window */
    static void clickInPopup(String label) {
        clickIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), label);
    }

    /** picks row pos of the column-th list of the latest dialog (the area picker) */
    static void pickInDialog(int column, int pos) {
        List<ListView> lists = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), lists);
        ListView lv = lists.get(column);
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        idle();
    }

    private static void collect(View v, List<ListView> out) {
        if (v instanceof ListView) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static <V extends View> V find(View v, Class<V> cls, String label) {
        if (cls.isInstance(v) && (label == null || label.equals(((TextView) v).getText().toString()))) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V f = find(g.getChildAt(i), cls, label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * A hardware order the buyer paid with diamonds the test gave it (only test code gives an
     * account diamonds), placed on the pay screen as PayAddressActivity leaves it; its order number.
     */
    static String paidHardwareOrder(String buyer) {
        Rec owner = signIn(buyer);
        owner.put("diamond", 1000);
        android.content.Context c = RuntimeEnvironment.getApplication();
        RxSPTool.putString(c, "payaddress", "李四-13912345678-北京市-北京市-海淀区-中关村1号");
        RxSPTool.putString(c, "addressIndex", "0,0,3");
        Intent intent = new Intent(c, com.calvevia.app.mvp.ui.activity.hardware.HardwarePayActivity.class)
                .putExtra("id", "2").putExtra("title", "蓝牙扫码枪").putExtra("price", "199");
        Activity pay = open(com.calvevia.app.mvp.ui.activity.hardware.HardwarePayActivity.class, intent);
        click(pay, com.calvevia.app.R.id.ck_ck_zs);
        click(pay, com.calvevia.app.R.id.tv_ck_buy);
        clickInDialog("确定");
        follow(com.calvevia.app.wxapi.WXPayEntryActivity.class);
        List<Rec> orders = rows(buyer, "hardwareOrder");
        if (orders.size() != 1 || !orders.get(0).bool("paid") || owner.num("diamond") != 801) {
            throw new AssertionError("diamonds did not pay the order: " + orders);
        }
        return orders.get(0).str("orderNo");
    }

    /**
     * The start path after sign-in: SplashActivity finds the stored token and opens HomeActivity;
     * its 我的 tab (MIneFragment) once the account has loaded. Returns the home screen.
     */
    static com.calvevia.app.mvp.ui.activity.HomeActivity mine() {
        open(com.calvevia.app.mvp.ui.activity.SplashActivity.class);
        com.calvevia.app.mvp.ui.activity.HomeActivity home = follow(com.calvevia.app.mvp.ui.activity.HomeActivity.class);
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(com.calvevia.app.R.id.bottom_tab_layout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        waitFor("我的", () -> home.findViewById(com.calvevia.app.R.id.tv_phone) != null
                && !text(home, com.calvevia.app.R.id.tv_phone).isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    /** 我的 → 设置 (MineStingActivity), as the settings icon opens it */
    static Activity settings() {
        click(mine(), com.calvevia.app.R.id.iv_ck_setting);
        return follow(com.calvevia.app.mvp.ui.activity.MineStingActivity.class);
    }
}
