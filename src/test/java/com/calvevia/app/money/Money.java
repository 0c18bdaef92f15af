package com.calvevia.app.money;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.ClientDetailsActivity;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.SupplierDetailsActivity;
import com.calvevia.app.mvp.ui.fragment.BookClientFragment;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Db;
import backend.Rec;
import backend.Store;
import backend.routes.PurchaseRoutes;

import java.util.List;

/**
 * Test data and steps of the money part: clients, suppliers and their sales / purchases stored on
 * the backend as the client and bill groups store them (with their balance moves), the path from
 * Home's Book tab to a partner's details, and reading what the backend stored.
 */
final class Money {
    private Money() {
    }

    private static long phone = 13612300000L;

    /**
     * a new owner signed in on the device, on phones of this part's own range (Session's free
     * phones are numbers other parts' tests type as new ones)
     */
    static Session owner() {
        synchronized (TestBackend.store()) {
            while (TestBackend.store().users.first(u -> String.valueOf(phone).equals(u.str("phone"))) != null) {
                phone++;
            }
        }
        return Session.owner(String.valueOf(phone++));
    }

    static Db db(Session s) {
        return TestBackend.store().db(s.ownerId);
    }

    /** a client (type 1) or supplier (type 2) as POST customerAndSuppliers stores it */
    static Rec partner(Session s, int type, String name) {
        synchronized (TestBackend.store()) {
            return db(s).table("customerAndSuppliers").insert(Rec.of("userId", s.ownerId, "customerSuppliersName", name,
                    "customerSuppliersPhone", "", "customerSuppliersType", type, "customerLevel", 1,
                    "startMoneyStatus", 1, "startMoney", 0, "status", true, "createTime", Store.now()));
        }
    }

    /** a formal sale of this money, unpaid, as sellBill stores it (the customer's balance rises) */
    static Rec sale(Session s, Rec customer, String no, double money, String day) {
        return sale(s, customer, no, money, day, 7L);
    }

    static Rec sale(Session s, Rec customer, String no, double money, String day, long goodsId) {
        synchronized (TestBackend.store()) {
            Rec b = db(s).table("sellBill").insert(Rec.of("billNo", no, "customerId", customer.get("id"),
                    "customerName", customer.get("customerSuppliersName"), "sellMoney", money, "sellNum", 2L,
                    "preferential", 0.0, "amountReal", 0.0, "roughDraft", false, "businessTime", day + " 09:00:00",
                    "createTime", Store.now(), "storehouseList", List.of(Rec.of("storehouseId", 1L,
                            "goodsList", List.of(Rec.of("goodsId", goodsId, "goodsNo", "", "goodsCount", 2L, "goodsSellMoney", money))))));
            db(s).balance.add("sellBill:" + b.get("id"), money, customer.get("id"));
            return b;
        }
    }

    /** a formal purchase of this money, unpaid, as purchaseBill stores it (what we owe rises) */
    static Rec purchase(Session s, Rec supplier, String no, double money, String day) {
        synchronized (TestBackend.store()) {
            Rec b = db(s).table("purchaseBill").insert(Rec.of("billNo", no, "suppliersId", supplier.str("id"),
                    "purchaseMoney", money, "purchaseNum", 3L, "preferential", 0.0, "amountReal", money, "paid", 0.0,
                    "roughDraft", false, "businessTime", day + " 09:00:00", "createTime", Store.now(), "storehouseList", List.of()));
            db(s).balance.add("purchaseBill:" + b.get("id"), money, supplier.get("id"));
            PurchaseRoutes.settle(db(s));
            return b;
        }
    }

    /**
     * a request to the backend as the signed-in app sends it (form fields, header token); returns
     * the reply {code, msg, data, temp}
     */
    static Rec call(String method, String path, Object... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < form.length; i += 2) {
                body.append(body.length() == 0 ? "" : "&").append(form[i]).append('=')
                        .append(java.net.URLEncoder.encode(String.valueOf(form[i + 1]), "UTF-8"));
            }
            boolean query = method.equals("GET");
            java.net.HttpURLConnection h = (java.net.HttpURLConnection) new java.net.URL(TestBackend.start() + path
                    + (query ? "?" + body : "")).openConnection();
            h.setRequestMethod(method);
            h.setRequestProperty("token", com.calvevia.app.utils.RxSPTool.getString(org.robolectric.RuntimeEnvironment.getApplication(), "access_token"));
            if (!query) {
                h.setDoOutput(true);
                h.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                h.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            try (java.io.InputStream in = h.getInputStream()) {
                return (Rec) backend.Json.parse(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** a receipt saved through the backend, linked to these sales (amount = what they owe) */
    static Rec linkedReceipt(Session s, Rec customer, double amount, String day, Rec... sales) {
        StringBuilder ids = new StringBuilder();
        for (Rec b : sales) {
            ids.append(ids.length() == 0 ? "" : ",").append(b.get("id"));
        }
        Rec reply = call("PUT", "receiptBill", "customerId", customer.get("id"), "moneyDate", day, "billRemark", "",
                "relevanceSellBillIds", ids, "relevanceSellBillNos", "", "amountReal", amount, "preferential", 0,
                "wxPay", 0, "aliPay", 0, "bankPay", 0, "cashPay", amount, "otherPay", 0);
        if (reply.intv("code") != 0) {
            throw new AssertionError(reply);
        }
        synchronized (TestBackend.store()) {
            return db(s).table("receiptBill").get(reply.rec("temp").get("billId"));
        }
    }

    /** a goods as GoodsRoutes stores it */
    static Rec goods(Session s, String no, String name) {
        synchronized (TestBackend.store()) {
            return db(s).table("goods").insert(Rec.of("goodsNo", no, "goodsName", name, "createTime", Store.now()));
        }
    }

    /** the list of the page a ViewPager screen shows */
    static RecyclerView shownList(Activity a) {
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.viewpager);
        Fragment[] f = new Fragment[1];
        Ui.until("the shown page", () -> {
            f[0] = vp.getAdapter() == null ? null : ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
            return f[0] != null && f[0].getView() != null;
        });
        return f[0].getView().findViewById(R.id.rv);
    }

    /** an unlinked receipt paid in cash, as receiptBill stores it (the client's balance falls) */
    static Rec receipt(Session s, Rec customer, String no, double money, String day) {
        synchronized (TestBackend.store()) {
            Rec b = db(s).table("receiptBill").insert(Rec.of("billNo", no, "customerId", customer.get("id"), "moneyDate", day,
                    "amountReal", money, "preferential", 0.0, "cashPay", money, "billRemark", "", "createTime", Store.now()));
            db(s).balance.add("receiptBill:" + b.get("id"), -money, customer.get("id"));
            return b;
        }
    }

    /** a day before today, yyyy-MM-dd */
    static String daysAgo(int n) {
        return java.time.LocalDate.now().minusDays(n).toString();
    }

    /** the content of the popup window shown last */
    static View popup() {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        Ui.until("a popup", () -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        return app.getLatestPopupWindow().getContentView();
    }

    /** clicks the row showing this text in the popup window shown last */
    static void pickInPopup(String text) {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        Ui.until("a popup", () -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        View root = app.getLatestPopupWindow().getContentView();
        RecyclerView rv = root.findViewById(R.id.rv);
        if (rv != null) {
            row(rv, 0);
        }
        View v = Ui.find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in the popup");
        }
        Ui.click(v);
    }

    static double balance(Session s, Rec partner) {
        synchronized (TestBackend.store()) {
            return db(s).balance.get(partner.get("id"));
        }
    }

    static List<Rec> rows(Session s, String table) {
        synchronized (TestBackend.store()) {
            return db(s).table(table).all();
        }
    }

    static String today() {
        return Store.now().substring(0, 10);
    }

    /** Home → Book tab → the client's row → its details, once loaded */
    static Activity clientFromHome(Rec client) {
        return fromHome(client, "1", ClientDetailsActivity.class);
    }

    /** Home → Book tab → 供应商 → the supplier's row → its details, once loaded */
    static Activity supplierDetails(Rec supplier) {
        return fromHome(supplier, "2", SupplierDetailsActivity.class);
    }

    private static Activity fromHome(Rec partner, String type, Class<? extends Activity> cls) {
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BookClientFragment[] f = new BookClientFragment[1];
        Ui.until("the book", () -> {
            for (Fragment top : home.getSupportFragmentManager().getFragments()) {
                for (Fragment c : top.getChildFragmentManager().getFragments()) {
                    if (c instanceof BookClientFragment && type.equals(c.getArguments().getString("extra_item")) && c.getView() != null) {
                        f[0] = (BookClientFragment) c;
                    }
                }
            }
            return f[0] != null;
        });
        RecyclerView rv = f[0].getView().findViewById(R.id.rv);
        Ui.until("the partner's row", () -> rv.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        Ui.click(rv.getChildAt(0).findViewById(R.id.content));
        return loaded(open(cls, Ui.started(cls)).get(), partner);
    }

    private static Activity loaded(Activity d, Rec r) {
        TextView name = d.findViewById(R.id.tv_name);
        Ui.until("the details", () -> name.getText().toString().equals(r.str("customerSuppliersName")));
        return d;
    }

    static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        Ui.idle();
        return c;
    }

    /** the screen the tap started, opened */
    static <T extends Activity> ActivityController<T> follow(Class<T> cls) {
        return open(cls, Ui.started(cls));
    }

    /** back on a screen: pause and resume it, as returning to it does */
    static void back(ActivityController<?> c) {
        c.pause().resume();
        Ui.idle();
    }

    /** taps a view of the screen, which must be shown (a user cannot tap a hidden one) */
    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (!v.isShown()) {
            throw new AssertionError(a.getResources().getResourceEntryName(id) + " is not shown");
        }
        Ui.click(v);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** row i of a list, laid out */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static void waitRows(RecyclerView rv, int n) {
        Ui.until(n + " rows", () -> rv.getAdapter() != null && (rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() : rv.getAdapter().getItemCount()) == n);
    }
}
