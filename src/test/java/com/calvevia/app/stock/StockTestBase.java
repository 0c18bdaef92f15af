package com.calvevia.app.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Db;
import backend.Json;
import backend.Rec;
import backend.Store;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.SelectGoodsNumber1Activity;
import com.calvevia.app.mvp.ui.fragment.CommodityFragment;
import com.calvevia.app.support.QuietApplication;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.utils.RxSPTool;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the stock tests: an account with goods and warehouses made through the backend's
 * own endpoints, the app's screens started as the program starts them (each started intent is
 * followed and built), clicks, list rows, and the stored figures read back from the backend.
 */
public abstract class StockTestBase {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS).build();

    protected String token;
    protected String phone;

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    // ---------------------------------------------------------------- backend

    /**
     * A new account signed in on the device (support.Session): the owner itself for authority ALL,
     * else an employee of a new owner with these authority codes. The owner's token is used for
     * api(...), and the owner's data is the one read back.
     */
    protected void signIn(String authority) {
        Context c = RuntimeEnvironment.getApplication();
        if (authority.equals("ALL")) {
            phone = Session.owner().ownerPhone;
            token = RxSPTool.getString(c, "access_token");
        } else {
            phone = Session.registeredOwner();
            Store s = TestBackend.store();
            synchronized (s) {
                token = s.open(s.ownerByPhone(phone)).access;
            }
            Session.signedInEmployee(phone, authority);
        }
    }

    /** Home, on its Goods tab (the second tab with authority ALL, else the first) */
    protected CommodityFragment goodsTab() {
        HomeActivity home = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        String authority = RxSPTool.getString(home, "authority");
        tabs.getTabAt(authority.contains("ALL") || authority.contains("100") || authority.contains("110") ? 1 : 0).select();
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommodityFragment && f.isVisible()) {
                return (CommodityFragment) f;
            }
        }
        throw new AssertionError("no goods tab");
    }

    /** one call of the backend as the app makes it (form fields or a JSON body); returns the reply */
    protected Rec api(String method, String path, String form, Object json) {
        try {
            String base = TestBackend.start();
            RequestBody body = json != null ? RequestBody.create(MediaType.parse("application/json"), Json.write(json))
                    : method.equals("GET") ? null : RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form == null ? "" : form);
            String url = base + path + (method.equals("GET") && form != null ? "?" + form : "");
            Request r = new Request.Builder().url(url).header("token", token).method(method, body).build();
            try (Response resp = HTTP.newCall(r).execute()) {
                return (Rec) Json.parse(resp.body().string());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** a warehouse made through POST storeHouse; returns its id */
    protected long warehouse(String name) {
        return api("POST", "storeHouse", "storehouseName=" + name, null).rec("data").lng("id");
    }

    /** the account's default warehouse (made on first use) */
    protected long defaultWarehouse() {
        return api("GET", "storeHouse/list", null, null).recs("data").get(0).lng("id");
    }

    /** goods with the given colours and sizes, every colour × size usable; returns the stored goods */
    protected Rec goods(String no, double cost, String[] colors, String[] sizes) {
        List<Rec> c = new ArrayList<>();
        List<Rec> s = new ArrayList<>();
        Rec rel = new Rec();
        for (String x : colors) {
            c.add(Rec.of("colorName", x));
            for (String y : sizes) {
                rel.put(x + "-" + y, Rec.of("isEnable", true, "isSelect", true));
            }
        }
        for (String y : sizes) {
            s.add(Rec.of("sizeName", y));
        }
        return api("PUT", "goods", null, Rec.of("goodsNo", no, "goodsName", "商品" + no, "costPrice", cost,
                "level3DiscountMoney", cost * 2, "colorList", c, "sizeList", s, "goodsSpecRelevanceMap", rel)).rec("data");
    }

    /** the id of a goods' colour or size by name */
    protected static long spec(Rec goods, String list, String field, String name) {
        for (Rec r : goods.recs(list)) {
            if (name.equals(r.str(field))) {
                return r.lng("id");
            }
        }
        throw new AssertionError(name);
    }

    /** the stored stock of goods × warehouse × colour × size */
    protected double stock(Rec goods, long house, String color, String size) {
        Store s = TestBackend.store();
        synchronized (s) {
            return db().stock.get(goods.get("id"), house, spec(goods, "colorList", "colorName", color),
                    spec(goods, "sizeList", "sizeName", size));
        }
    }

    protected Db db() {
        Store s = TestBackend.store();
        return s.db(s.ownerByPhone(phone).lng("id"));
    }

    /** the stored records of a table of this account */
    protected List<Rec> stored(String table) {
        Store s = TestBackend.store();
        synchronized (s) {
            return db().table(table).all();
        }
    }

    // ---------------------------------------------------------------- screens

    /**
     * On a bill editor: "select goods" → the picker → goods no → the count screen, where each
     * triple (colour row, size row, times) taps + on that size; then back to the editor (with the
     * back key on a picker that stays open).
     */
    protected void count(Activity editor, Class<? extends Activity> picker, String no, int... adds) {
        click(editor, R.id.ll_ck_sel);
        Activity pick = follow(picker);
        click(rowWith(pick.findViewById(R.id.rv2), no));
        Activity number = follow(SelectGoodsNumber1Activity.class);
        for (int p = 0; p < adds.length; p += 3) {
            click(row(number.findViewById(R.id.rv1), adds[p]));
            for (int i = 0; i < adds[p + 2]; i++) {
                click(row(number.findViewById(R.id.rv2), adds[p + 1]).findViewById(R.id.tv_ck_add));
            }
        }
        click(number, R.id.tv_ck_submit);
        if (!pick.isFinishing()) {
            back(picker).onBackPressed();
        }
        back(editor.getClass());
    }

    /**
     * Runs the main looper until it has stayed quiet for a while with none of the app's requests on
     * the way (at most 15 s): they answer on other threads, in any time on a loaded machine, and
     * post their results to it.
     */
    protected static void idle() {
        Dispatcher calls = QuietApplication.httpClient(RuntimeEnvironment.getApplication()).dispatcher();
        long quiet = System.currentTimeMillis();
        long end = quiet + 15000;
        while ((System.currentTimeMillis() - quiet < 150 || calls.runningCallsCount() > 0) && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle() || calls.runningCallsCount() > 0) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis();
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** idles the main looper until cond holds (the app's requests answer on other threads) */
    protected static void waitFor(String what, java.util.function.BooleanSupplier cond) {
        com.calvevia.app.support.Ui.until(what, cond);
    }

    private final List<ActivityController<Activity>> shown = new ArrayList<>();

    /**
     * Builds and shows the activity an intent starts (the one shown before is paused), then lets
     * its requests answer.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        if (!shown.isEmpty() && !top().isFinishing()) {
            shown.get(shown.size() - 1).pause();
        }
        ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) classOf(intent), intent).setup();
        shown.add(c);
        idle();
        return (T) c.get();
    }

    /** the activity shown on top */
    protected Activity top() {
        return shown.get(shown.size() - 1).get();
    }

    /** the finished activities are left (destroyed) and the one below them comes back (resumed) */
    protected <T extends Activity> T back(Class<T> type) {
        return back(type, false);
    }

    /** as back(type), handing the result the finished top activity set to the one below */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T back(Class<T> type, boolean result) {
        idle();
        Activity done = top();
        int code = shadowOf(done).getResultCode();
        Intent data = shadowOf(done).getResultIntent();
        Intent started = done.getIntent();
        while (!shown.isEmpty() && top().isFinishing()) {
            shown.remove(shown.size() - 1).pause().stop().destroy();
        }
        assertEquals(type, top().getClass());
        if (result) {
            shadowOf(top()).receiveResult(started, code, data);
        }
        shown.get(shown.size() - 1).resume();
        idle();
        return (T) top();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** the next activity the program started (asserting its class), built and shown */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + type.getSimpleName(), next);
        assertTrue("started " + next.getComponent().getClassName(), next.getComponent().getClassName().equals(type.getName()));
        return launch(next);
    }

    /** clicks a view (the main looper is idled around it, so ButterKnife's debounce lets the next one through) */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(v);
        assertTrue("not clickable", v.performClick());
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** the item view of row position of a list (laid out first) */
    protected static View row(RecyclerView rv, int position) {
        waitFor("row " + position, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /** the item view of the first row of a list showing text */
    protected static View rowWith(RecyclerView rv, String text) {
        row(rv, 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (texts(row(rv, i)).contains(text)) {
                return row(rv, i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** the view showing exactly text under root (depth first), or null */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** the dialog shown last (its whole view) */
    protected static View dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    /** clicks the action of the dialog shown last that reads text */
    protected static void dialogAction(String text) {
        View v = find(dialog(), text);
        assertNotNull("no dialog action " + text + " in " + texts(dialog()), v);
        click(v);
    }

    /** the content of the popup window shown last */
    protected static View popup() {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", w);
        assertTrue("popup not showing", w.isShowing());
        return w.getContentView();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** every text shown under a view */
    protected static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
