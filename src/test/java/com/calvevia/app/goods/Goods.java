package com.calvevia.app.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.utils.RxSPTool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Json;
import backend.Rec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Test support of the goods part: a signed-in owner (the session the login screen stores), the
 * main looper idled until the backend's replies have arrived, seed data sent to the backend the
 * way the app sends it, and view lookups.
 */
final class Goods {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Goods() {
    }

    /**
     * signed in on this device as the login screens leave it: a new owner for "ALL", else an
     * employee of a new owner with the given authority codes
     */
    static void signIn(String authority) {
        TestBackend.start();
        // a phone is used by touch: fields lose focus for good when cleared
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        if ("ALL".equals(authority)) {
            Session.owner();
        } else {
            Session.signedInEmployee(Session.registeredOwner(), authority);
        }
    }

    /** idles the main looper until cond holds (the backend answers on other threads) */
    static void until(BooleanSupplier cond) {
        com.calvevia.app.support.Ui.until("the condition", cond);
    }

    /** idles the main looper until the app has had no request running for 300 ms (their replies landed) */
    static void settle() {
        com.calvevia.app.support.Ui.settled(300);
    }

    private static final java.util.Map<Activity, ActivityController<?>> SCREENS = new java.util.HashMap<>();

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> ac = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.put(ac.get(), ac);
        settle();
        return ac.get();
    }

    /** the screen comes to the front again (the one opened above it by {@link #next} closed) */
    static void back(Activity a) {
        SCREENS.get(a).resume();
        settle();
    }

    /** taps a view: the nearest of it and its parents that listens for clicks */
    static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** taps the part id of row pos of a list (the adapter's item child click listener) */
    static void childClick(androidx.recyclerview.widget.RecyclerView rv, int pos, int id) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        View part = h == null ? null : h.itemView.findViewById(id);
        if (part == null) {
            part = new View(rv.getContext());
            part.setId(id);
        }
        a.getOnItemChildClickListener().onItemChildClick(a, part, pos);
        settle();
    }

    /** long-presses row pos of a list (the adapter's item long click listener) */
    static void itemLongClick(androidx.recyclerview.widget.RecyclerView rv, int pos) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        a.getOnItemLongClickListener().onItemLongClick(a, rv, pos);
        settle();
    }

    /** taps the button with this text in the dialog shown last */
    static void dialog(String button) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(withText(d.getWindow().getDecorView(), button));
    }

    /** the text of the dialog shown last */
    static List<String> dialogTexts() {
        return texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** the activity the given one started last, created and resumed */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        if (i == null) {
            i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (i == null || !cls.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started " + i);
        }
        if (SCREENS.containsKey(from)) {
            SCREENS.get(from).pause();
        }
        return open(cls, i);
    }

    static void click(View v) {
        v.performClick();
        settle();
    }

    /** taps row pos of a list (the adapter's item click listener, as a tap on the row calls it) */
    static void itemClick(androidx.recyclerview.widget.RecyclerView rv, int pos) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        a.getOnItemClickListener().onItemClick(a, rv, pos);
        settle();
    }

    /** the content of the popup window shown last */
    static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** the text button the screen put on the right of its top bar */
    static View topRight(Activity a) {
        return a.findViewById(com.calvevia.app.R.id.topbar_right_change_button);
    }

    /** types into a field as a user does: the field takes the focus first */
    static void type(Activity a, int id, String text) {
        TextView v = a.findViewById(id);
        v.requestFocus();
        v.setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** every TextView text under root, in layout order */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** the first view under root whose text is t */
    static View withText(View root, String t) {
        if (root instanceof TextView && t.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), t);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    // ---- the backend, as the app calls it ----

    /** a request to the backend with this device's session; returns its data (fails on a non-zero code) */
    static Object api(String method, String path, Object json) {
        Rec r = call(method, path, json);
        if (r.intv("code") != 0) {
            throw new AssertionError(path + ": " + r.str("msg"));
        }
        return r.get("data");
    }

    static Rec call(String method, String path, Object json) {
        String url = TestBackend.start() + path;
        RequestBody body = null;
        if (json != null && !"GET".equals(method)) {
            body = RequestBody.create(MediaType.parse("application/json"), Json.write(json));
        }
        if (json instanceof Rec && "GET".equals(method)) {
            StringBuilder q = new StringBuilder();
            for (java.util.Map.Entry<String, Object> e : ((Rec) json).entrySet()) {
                q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(Rec.s(e.getValue()));
            }
            url += q;
        }
        Request req = new Request.Builder().url(url).method(method, body)
                .header("token", RxSPTool.getString(RuntimeEnvironment.getApplication(), "access_token")).build();
        try (okhttp3.Response res = HTTP.newCall(req).execute()) {
            return (Rec) Json.parse(res.body().string());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** the default warehouse's id */
    static long defaultHouse() {
        return ((Rec) ((List<?>) api("GET", "storeHouse/list", null)).get(0)).lng("id");
    }

    /** a goods made as the new-goods screen sends it; returns its detail */
    static Rec goods(String no, String name, double price, String[] colors, String[] sizes, Rec extra) {
        List<Rec> cl = new ArrayList<>();
        for (String c : colors) {
            cl.add(Rec.of("id", 0, "colorName", c));
        }
        List<Rec> sl = new ArrayList<>();
        for (String s : sizes) {
            sl.add(Rec.of("id", 0, "sizeName", s));
        }
        Rec map = new Rec();
        for (String c : colors) {
            for (String s : sizes) {
                map.put(c + "-" + s, Rec.of("isEnable", true, "isSelect", true));
            }
        }
        Rec g = Rec.of("goodsNo", no, "goodsName", name, "tagPrice", price, "level3DiscountMoney", price,
                "costPrice", price / 2, "colorList", cl, "sizeList", sl, "suppliersIds", "", "goodsSpecRelevanceMap", map);
        if (extra != null) {
            g.putAll(extra);
        }
        return (Rec) api("PUT", "goods", g);
    }

    /** sets the stock of one colour × size of a goods in a warehouse (goods/stock) */
    static void stock(Rec goods, long house, int color, int size, int qty) {
        api("POST", "goods/stock", Rec.of("goodsId", goods.get("id"), "specList", List.of(Rec.of(
                "colorId", goods.recs("colorList").get(color).get("id"), "sizeId", goods.recs("sizeList").get(size).get("id"),
                "stock", qty, "storehouseId", house))));
    }
}
