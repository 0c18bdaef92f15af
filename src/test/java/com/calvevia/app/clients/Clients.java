package com.calvevia.app.clients;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvevia.app.mvp.ui.fragment.BookClientFragment;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import backend.Db;
import backend.Rec;
import backend.Store;

/**
 * Test data of this part: clients and suppliers stored on the backend as its POST
 * customerAndSuppliers stores them, and the Book tab's list fragments of Home.
 */
final class Clients {
    private Clients() {
    }

    static Db db(Session s) {
        return TestBackend.store().db(s.ownerId);
    }

    /** a customer (type 1) or supplier (type 2) with this level and phone, enabled */
    static Rec partner(Session s, int type, String name, int level, String phone) {
        Store st = TestBackend.store();
        synchronized (st) {
            return db(s).table("customerAndSuppliers").insert(Rec.of("userId", s.ownerId, "customerSuppliersName", name,
                    "customerSuppliersPhone", phone, "customerSuppliersType", type, "customerLevel", level,
                    "startMoneyStatus", 1, "startMoney", 0, "logisticsCompany", "", "shopName", "", "status", true,
                    "createTime", Store.now()));
        }
    }

    static Rec customer(Session s, String name, int level, String phone) {
        return partner(s, 1, name, level, phone);
    }

    static Rec supplier(Session s, String name) {
        return partner(s, 2, name, 1, "");
    }

    /** the stored record of this name, or null */
    static Rec find(Session s, String name) {
        Store st = TestBackend.store();
        synchronized (st) {
            return db(s).table("customerAndSuppliers").first(r -> name.equals(r.str("customerSuppliersName")));
        }
    }

    /** a row stored in one of the bill groups' tables (a draft, a task, a sub-bill, a bill) */
    static Rec row(Session s, String table, Object... kv) {
        Store st = TestBackend.store();
        synchronized (st) {
            return db(s).table(table).insert(Rec.of(kv));
        }
    }

    /** Home's Book tab list of customers ("1") or suppliers ("2"), once its first load arrived */
    static BookClientFragment book(FragmentActivity home, String type) {
        BookClientFragment[] f = new BookClientFragment[1];
        Ui.until("the book list " + type, () -> {
            for (Fragment top : home.getSupportFragmentManager().getFragments()) {
                for (Fragment c : top.getChildFragmentManager().getFragments()) {
                    if (c instanceof BookClientFragment && type.equals(c.getArguments().getString("extra_item"))
                            && c.getView() != null) {
                        f[0] = (BookClientFragment) c;
                    }
                }
            }
            return f[0] != null;
        });
        return f[0];
    }

    /** a balance move as the bill groups make it when they save a bill (bill key, amount, partner id) */
    static void move(Session s, String bill, double amount, Object partnerId) {
        Store st = TestBackend.store();
        synchronized (st) {
            db(s).balance.add(bill, amount, partnerId);
        }
    }

    /** the content of the popup shown last (the app's popups are android PopupWindows) */
    static android.view.View popup() {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        Ui.until("a popup", () -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        return app.getLatestPopupWindow().getContentView();
    }

    /** clicks the row of a list whose text is this (the list is laid out first) */
    static void pick(androidx.recyclerview.widget.RecyclerView rv, String text) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        for (int i = 0; i < rv.getChildCount(); i++) {
            android.view.View v = Ui.find(rv.getChildAt(i), text);
            if (v != null) {
                Ui.click(v);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
