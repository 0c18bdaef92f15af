package com.calvevia.app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.mvp.ui.activity.ManyTaskActivity;
import com.calvevia.app.mvp.ui.activity.purchase.PurchaseTaskActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;
import com.calvevia.app.utils.RxSPTool;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.Db;
import backend.Json;
import backend.Rec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Test support of the purchase part: an owner signed in with a supplier, two warehouses (the
 * default one and 二号仓) and two
 * goods made through the backend's own endpoints (as the goods and client screens send them); a
 * stack of screens driven the way the app moves between them (the one below pauses, a finished one
 * is destroyed and the one below resumes); clicks on list rows; the stored data for assertions.
 */
final class PurchaseSteps {
    final Session session = Session.owner();
    final String supplier;
    final String store1;
    final String store2;
    final Rec shirt;
    final Rec trousers;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.Map<String, Rec> forms = new java.util.HashMap<>();

    PurchaseSteps() {
        ok(call("POST", "customerAndSuppliers", "customerSuppliersName=华南布行&customerSuppliersPhone=13800000001"
                + "&customerLevel=1&customerSuppliersType=2&startMoneyStatus=1"));
        synchronized (TestBackend.store()) {
            supplier = db().table("customerAndSuppliers").all().get(0).str("id");
        }
        store1 = ok(get("storeHouse/list")).recs("data").get(0).str("id");
        store2 = ok(call("POST", "storeHouse", "storehouseName=二号仓&storehouseRemarks=&status=true")).rec("data").str("id");
        shirt = goods("A100", "衬衫", "20", "M", "L");
        trousers = goods("B200", "长裤", "35", "30", "32");
    }

    /** a goods in red and blue, two sizes, every colour-size enabled and picked (PUT goods, as NewsDepot sends it) */
    private Rec goods(String no, String name, String cost, String size1, String size2) {
        Rec map = new Rec();
        for (String c : new String[]{"红", "蓝"}) {
            for (String s : new String[]{size1, size2}) {
                map.put(c + "-" + s, Rec.of("isEnable", true, "isSelect", true));
            }
        }
        Rec body = Rec.of("goodsNo", no, "goodsName", name, "costPrice", cost, "suppliersIds", "",
                "colorList", java.util.Arrays.asList(Rec.of("id", 0, "colorName", "红"), Rec.of("id", 0, "colorName", "蓝")),
                "sizeList", java.util.Arrays.asList(Rec.of("id", 0, "sizeName", size1), Rec.of("id", 0, "sizeName", size2)),
                "goodsSpecRelevanceMap", map);
        ok(json("PUT", "goods", body));
        synchronized (TestBackend.store()) {
            Rec g = db().table("goods").first(x -> no.equals(x.str("goodsNo")));
            forms.put(g.str("id"), body.set("id", g.get("id")));
            return g;
        }
    }

    /** the goods edited as the goods screen sends it (POST goods) with one colour-size ("红-M") turned off */
    void disable(Rec goods, String colorSize) {
        Rec form = forms.get(goods.str("id"));
        form.rec("goodsSpecRelevanceMap").put(colorSize, Rec.of("isEnable", false, "isSelect", true));
        ok(json("POST", "goods", form));
    }

    /** the signed-in owner's data on the backend (read it under the store's lock) */
    Db db() {
        return TestBackend.store().db(session.ownerId);
    }

    /** the colour / size id of a goods by index */
    static String color(Rec goods, int i) {
        return Rec.s(goods.list("colorIds").get(i));
    }

    static String size(Rec goods, int i) {
        return Rec.s(goods.list("sizeIds").get(i));
    }

    /** stock of goods in a warehouse, colour and size (null: any) */
    double stock(Rec goods, String store, String color, String size) {
        synchronized (TestBackend.store()) {
            return db().stock.get(goods.get("id"), store, color, size);
        }
    }

    double balance() {
        synchronized (TestBackend.store()) {
            return db().balance.get(supplier);
        }
    }

    /** the stored formal bills (no drafts) of a table */
    java.util.List<Rec> bills(String table) {
        synchronized (TestBackend.store()) {
            return db().table(table).where(b -> !b.bool("roughDraft"));
        }
    }

    /** one goods line of a bill: count pieces of the goods' colour / size at price in a warehouse */
    static Rec line(String store, Rec goods, int color, int size, int count, double price) {
        return Rec.of("storehouseId", store, "goodsId", goods.str("id"), "goodsPrice", price, "goodsCount", count,
                "orderDetailList", java.util.Arrays.asList(Rec.of("goodsColorId", color(goods, color), "goodsSizeId", size(goods, size),
                        "goodsSpecCount", count)));
    }

    /**
     * A bill saved the way the bill screens send it (PUT path: purchaseBill, purchaseRefundBill or a
     * sub-bill / draft path) with the lines grouped by warehouse and cash paid; its reply.
     */
    Rec saveBill(String path, double cash, String links, Rec... lines) {
        return saveBill(path, Rec.of("cashPay", cash, "relevancePurchaseBillIds", links), lines);
    }

    /** the same with the given header fields (cashPay, relevancePurchaseBillIds, taskId, ...) */
    Rec saveBill(String path, Rec fields, Rec... lines) {
        java.util.Map<String, java.util.List<Object>> stores = new java.util.LinkedHashMap<>();
        for (Rec l : lines) {
            stores.computeIfAbsent(l.str("storehouseId"), k -> new java.util.ArrayList<>()).add(l);
        }
        java.util.List<Object> list = new java.util.ArrayList<>();
        stores.forEach((k, v) -> list.add(Rec.of("storehouseId", k, "goodsList", v)));
        Rec body = Rec.of("suppliersId", supplier, "billRemark", "", "businessTime", "", "taskId", "", "preferential", 0,
                "billImgs", "", "storehouseList", list);
        body.putAll(fields);
        return json("PUT", path, body);
    }

    // ---- the backend, as the other parts' screens call it ----

    Rec call(String method, String path, String form) {
        return send(method, path, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form));
    }

    Rec json(String method, String path, Rec body) {
        return send(method, path, RequestBody.create(MediaType.parse("application/json"), Json.write(body)));
    }

    Rec get(String pathAndQuery) {
        return send("GET", pathAndQuery, null);
    }

    private Rec send(String method, String path, RequestBody body) {
        Context c = RuntimeEnvironment.getApplication();
        Request r = new Request.Builder().url(TestBackend.start() + path).header("token", RxSPTool.getString(c, "access_token"))
                .method(method, body).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            return (Rec) Json.parse(res.body().string());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static Rec ok(Rec reply) {
        if (reply.intv("code") != 0) {
            throw new AssertionError("backend answered " + reply);
        }
        return reply;
    }

    // ---- screens ----

    /** opens a screen on top of the current one */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) {
        if (!stack.isEmpty()) {
            settle();
            stack.peek().pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                (Class<? extends Activity>) classOf(intent), intent).setup();
        stack.push(c);
        Ui.idle();
        return (T) c.get();
    }

    /** opens the screen the current one started last */
    <T extends Activity> T follow(Class<T> cls) {
        return open(Ui.started(cls));
    }

    /** the current screen is closed (it finished itself or is left with back) and the one below resumes unless it finished too */
    Activity back() {
        settle();
        ActivityController<? extends Activity> c = stack.pop();
        c.pause().stop().destroy();
        if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
            stack.peek().resume();
        }
        Ui.idle();
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * The start path to a supplier's page: SplashActivity finds the stored sign-in and opens
     * HomeActivity, whose 通讯录 tab lists the suppliers on its last page; tapping the supplier
     * opens SupplierDetailsActivity, whose taps store the supplier's name and status as its answer
     * shows them.
     */
    Activity supplierPage() {
        Context app = RuntimeEnvironment.getApplication();
        open(new Intent(app, com.calvevia.app.mvp.ui.activity.SplashActivity.class));
        Activity home = open(Ui.started(com.calvevia.app.mvp.ui.activity.HomeActivity.class));
        stack.removeLast().destroy();
        androidx.viewpager.widget.ViewPager pages = home.findViewById(com.calvevia.app.R.id.viewpager);
        androidx.fragment.app.FragmentPagerAdapter tabs = (androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter();
        int page = tabs.getCount() - 1;
        pages.setCurrentItem(page);
        Ui.idle();
        androidx.fragment.app.Fragment suppliers = tabs.getItem(page);
        RecyclerView rv = suppliers.getView().findViewById(com.calvevia.app.R.id.rv);
        Ui.until("the supplier list", () -> count(rv) == 1);
        clickRow(rv, 0, com.calvevia.app.R.id.content);
        Activity details = follow(com.calvevia.app.mvp.ui.activity.SupplierDetailsActivity.class);
        Ui.until("the supplier's page", () -> "华南布行".contentEquals(((android.widget.TextView) details.findViewById(com.calvevia.app.R.id.tv_name)).getText()));
        return details;
    }

    Activity top() {
        return stack.peek().get();
    }

    /**
     * Waits for the app's requests on the way before a screen is left: leaving it cuts them off,
     * and a request cut off just after OkHttp 3 opened its connection leaves that closed connection
     * in the pool, which the app's next request then retries without end.
     */
    private static void settle() {
        Ui.settled(0);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** the rows of a list's adapter (without the load-more footer) */
    static int count(RecyclerView rv) {
        return rv.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() : 0;
    }

    /**
     * In a bill screen's warehouse row: 选择商品 opens the goods list (sel1), a goods opens its colour /
     * size grid (sel2), where the counts per colour (top list) and size (cells) are tapped in with +;
     * 确定 saves them (confirming the supplier hint when the grid shows one) and both close.
     */
    void pick(RecyclerView warehouses, int row, int goods, int[][] counts, Class<? extends Activity> sel1, Class<? extends Activity> sel2) {
        pick(warehouses, row, goods, counts, sel1, sel2, grid -> { });
    }

    /** the same, with a look at the grid before the counts go in */
    void pick(RecyclerView warehouses, int row, int goods, int[][] counts, Class<? extends Activity> sel1, Class<? extends Activity> sel2,
              java.util.function.Consumer<Activity> look) {
        clickRow(warehouses, row, com.calvevia.app.R.id.tv_sel_goods);
        Activity list = follow(sel1);
        RecyclerView rows = list.findViewById(com.calvevia.app.R.id.rv2);
        Ui.until("the goods list", () -> count(rows) == 2);
        clickRow(rows, goods, 0);
        Activity grid = follow(sel2);
        RecyclerView colors = grid.findViewById(com.calvevia.app.R.id.rv1);
        RecyclerView cells = grid.findViewById(com.calvevia.app.R.id.rv2);
        Ui.until("the spec grid", () -> count(cells) == 2);
        look.accept(grid);
        for (int c = 0; c < counts.length; c++) {
            clickRow(colors, c, 0);
            for (int z = 0; z < counts[c].length; z++) {
                for (int n = 0; n < counts[c][z]; n++) {
                    clickRow(cells, z, com.calvevia.app.R.id.tv_ck_add);
                }
            }
        }
        boolean ask = grid.findViewById(com.calvevia.app.R.id.tv_supplier).getVisibility() == View.VISIBLE;
        Ui.click(grid, com.calvevia.app.R.id.tv_ck_submit);
        if (ask) {
            Ui.click(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(com.calvevia.app.R.id.ck_confirm));
        }
        back();
        back();
    }

    /** supplier page → 多人任务 → the one task → its screen, once its sub-bills are listed */
    PurchaseTaskActivity openTask(int subBills) {
        Ui.click(supplierPage(), com.calvevia.app.R.id.ll_ck_cg_multiplayer);
        ManyTaskActivity tasks = follow(ManyTaskActivity.class);
        RecyclerView rows = field(tasks, "mRv");
        Ui.until("the task", () -> count(rows) == 1);
        clickRow(rows, 0, 0);
        PurchaseTaskActivity t = follow(PurchaseTaskActivity.class);
        Ui.until("the sub-bills", () -> count(t.findViewById(com.calvevia.app.R.id.rv)) == subBills);
        return t;
    }

    /** clicks a child view (or the row itself when childId is 0) of a list row */
    static void clickRow(RecyclerView rv, int position, int childId) {
        View row = row(rv, position);
        Ui.click(childId == 0 ? row : row.findViewById(childId));
    }

    /** a row of a list, once laid out */
    static View row(RecyclerView rv, int position) {
        Ui.until("row " + position + " of the list", () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** a private field of the app's object (popups and adapters a screen keeps) */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + o.getClass());
    }
}
