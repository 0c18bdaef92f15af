package com.calvevia.app.sales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Db;
import backend.Rec;
import backend.Store;

import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.utils.RxSPTool;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * Test steps of the sales part: an owner signed in through the account part's Session, the customer,
 * warehouse and goods the sales screens need (made on the backend as their groups keep them), bills
 * made through the app's own sales service, and driving screens: opening started activities,
 * clicking views, list rows and dialogs, waiting for the backend's answers.
 */
final class SalesSteps {
    static long ownerId;
    static String ownerPhone;
    static long customerId;
    static long houseId;
    /** two goods (colour 红 over sizes M and L; the second also 蓝): ids and their colour / size ids */
    static long shirt;
    static long pants;
    static long red;
    static long blue;
    static long sizeM;
    static long sizeL;

    private SalesSteps() {
    }

    /**
     * a new owner signed in on the device (the account part's Session) with a customer, a
     * warehouse and two goods of its own, so each test starts from empty stock and no debt
     */
    static Session owner() {
        Session s = Session.owner();
        ownerId = s.ownerId;
        ownerPhone = s.ownerPhone;
        read(() -> {
            Db db = db();
            seed(db);
            customerId = id(db, "customerAndSuppliers", "customerSuppliersName", "李记服饰");
            houseId = id(db, "storehouse", "storehouseName", "一号仓");
            red = id(db, "color", "colorName", "红");
            blue = id(db, "color", "colorName", "蓝");
            sizeM = id(db, "size", "sizeName", "M");
            sizeL = id(db, "size", "sizeName", "L");
            shirt = id(db, "goods", "goodsNo", "A100");
            pants = id(db, "goods", "goodsNo", "B200");
            return null;
        });
        // as the address book (BookClientFragment) stores it when a customer of its main list is tapped
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "book_status", true);
        return s;
    }

    /** an employee of the current owner with this authority, signed in on the device instead */
    static void employee(String authority) {
        Session.signedInEmployee(ownerPhone, authority);
    }

    private static long id(Db db, String table, String field, String value) {
        return db.table(table).first(r -> value.equals(r.str(field))).lng("id");
    }

    private static void seed(Db db) {
        db.table("customerAndSuppliers").insert(Rec.of("customerSuppliersName", "李记服饰",
                "customerSuppliersPhone", "13700000000", "customerSuppliersType", 1, "customerLevel", 1,
                "status", true, "startMoneyStatus", 1, "startMoney", 0));
        db.table("storehouse").insert(Rec.of("storehouseName", "一号仓", "status", true, "isDefault", true));
        long r = db.table("color").insert(Rec.of("colorName", "红")).lng("id");
        long b = db.table("color").insert(Rec.of("colorName", "蓝")).lng("id");
        long m = db.table("size").insert(Rec.of("sizeName", "M")).lng("id");
        long l = db.table("size").insert(Rec.of("sizeName", "L")).lng("id");
        goods(db, "A100", "衬衫", 50, Arrays.asList(r), m, l);
        goods(db, "B200", "长裤", 80, Arrays.asList(r, b), m, l);
    }

    private static void goods(Db db, String no, String name, double level1, List<Long> colors, long m, long l) {
        Rec rel = new Rec();
        for (long c : colors) {
            rel.put(c + "-" + m, Rec.of("isEnable", true, "isSelect", true));
            rel.put(c + "-" + l, Rec.of("isEnable", true, "isSelect", true));
        }
        db.table("goods").insert(Rec.of("goodsNo", no, "goodsName", name, "goodsMainImg", "", "goodsBarCode", "69" + no,
                "level1DiscountMoney", level1, "level2DiscountMoney", level1, "level3DiscountMoney", level1,
                "colorIds", colors, "sizeIds", Arrays.asList(m, l), "relevance", rel, "colorIsTop", true,
                "status", true, "createTime", Store.now()));
    }

    /** sets whether a colour / size of a goods may be sold (GoodsRoutes' relevance isSelect) */
    static void sellable(long goods, long color, long size, boolean on) {
        read(() -> db().table("goods").get(goods).rec("relevance").rec(color + "-" + size).put("isSelect", on));
    }

    /** the customer's page (ClientDetailsActivity, as the address book opens it), loaded */
    static Activity customerPage() {
        Context c = RuntimeEnvironment.getApplication();
        Activity client = open(com.calvevia.app.mvp.ui.activity.ClientDetailsActivity.class,
                new Intent(c, com.calvevia.app.mvp.ui.activity.ClientDetailsActivity.class).putExtra("id", "" + customerId).putExtra("type", "1"));
        waitFor("the customer", () -> "李记服饰".equals(text(client, "mTvName")));
        return client;
    }

    /** the customer's page and a click on one of its entries */
    static <T extends Activity> T fromClient(int entry, Class<T> next) {
        click(customerPage(), entry);
        return follow(next);
    }

    /** the app's sales service (its Retrofit interface on the app's repository manager) */
    static com.calvevia.app.mvp.model.api.service.MarketTaskService sales() {
        return com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(com.calvevia.app.mvp.model.api.service.MarketTaskService.class);
    }

    /**
     * a bill body as the sales presenters build it: red M of the shirt and red L of the pants at
     * these prices in the seeded warehouse, paid by WeChat, linked to the bills with these ids
     */
    static String body(int shirts, double shirtPrice, int trousers, double pantsPrice, double wx, String linked) {
        return "{\"customerId\":\"" + customerId + "\",\"taskId\":\"\",\"billRemark\":\"\",\"businessTime\":\"\","
                + "\"amountReal\":" + (shirts * shirtPrice + trousers * pantsPrice) + ",\"preferential\":0,\"wxPay\":" + wx
                + ",\"relevanceSellBillIds\":\"" + linked + "\",\"billImgs\":\"\",\"storehouseList\":[{\"storehouseId\":" + houseId
                + ",\"goodsList\":[" + line(shirt, red, sizeM, shirts, shirtPrice) + "," + line(pants, red, sizeL, trousers, pantsPrice) + "]}]}";
    }

    private static String line(long goods, long color, long size, int n, double price) {
        return "{\"goodsId\":" + goods + ",\"goodsCount\":" + n + ",\"goodsPrice\":" + price + ",\"goodsSellMoney\":" + n * price
                + ",\"isDelete\":false,\"orderDetailList\":[{\"goodsColorId\":" + color + ",\"goodsSizeId\":" + size
                + ",\"goodsSpecCount\":" + n + "}]}";
    }

    /** a formal sale saved through the app's service; its BaseBean (temp: billId, billNo) */
    static com.calvevia.app.mvp.model.bean.BaseBean<?> sell(String body) {
        com.calvevia.app.mvp.model.bean.BaseBean<?> b = sales().addMarketBill(
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body)).blockingFirst();
        if (b.getCode() != 0) {
            throw new AssertionError(b.getCode() + " " + b.getMsg() + " " + new com.google.gson.Gson().toJson(b.getData()));
        }
        return b;
    }

    static Db db() {
        return TestBackend.store().db(ownerId);
    }

    /** reads the backend under its lock */
    static <T> T read(Callable<T> c) {
        Store s = TestBackend.store();
        synchronized (s) {
            try {
                return c.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static double stock(long goods) {
        return read(() -> db().stock.get(goods, null, null, null));
    }

    static double balance() {
        return read(() -> db().balance.get(customerId));
    }

    static List<Rec> rows(String table) {
        return read(() -> db().table(table).all());
    }

    private static final java.util.Map<Activity, ActivityController<?>> CONTROLLERS = new java.util.HashMap<>();

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(c.get(), c);
        idle();
        return c.get();
    }

    /** the activity comes back to the front (as after the screen it started closes) */
    static void resume(Activity a) {
        CONTROLLERS.get(a).pause().resume();
        idle();
    }

    /** waits for cls to be started (other started activities are passed over) and opens it with its intent */
    static <T extends Activity> T follow(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return open(cls, found[0]);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier cond) {
        com.calvevia.app.support.Ui.until(what, cond);
    }

    static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** the rows of a BaseQuickAdapter list */
    static int count(Activity a, int rvId) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(rvId)).getAdapter();
        return ad == null ? 0 : ((BaseQuickAdapter<?, ?>) ad).getData().size();
    }

    /** a row click of a BaseQuickAdapter list, as its item listener gets it */
    static void row(RecyclerView rv, int pos) {
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        ad.getOnItemClickListener().onItemClick(ad, new View(rv.getContext()), pos);
        idle();
    }

    /** a click on the child view childId of a list row, as its child listener gets it */
    static void rowChild(RecyclerView rv, int pos, int childId) {
        BaseQuickAdapter<?, ?> ad = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        View v = new View(rv.getContext());
        v.setId(childId);
        ad.getOnItemChildClickListener().onItemChildClick(ad, v, pos);
        idle();
    }

    /**
     * from a bill form: the first warehouse's "选择商品", goods row goodsRow of the goods list, and
     * "+" times times on its first colour (one more of each of its sizes the goods may sell), then
     * "确定"; the form comes back to the front
     */
    static void pick(Activity form, Class<? extends Activity> list, Class<? extends Activity> numbers, int goodsRow, int times) {
        rowChild(form.findViewById(com.calvevia.app.R.id.rv1), 0, com.calvevia.app.R.id.tv_sel_goods);
        Activity goods = follow(list);
        waitFor("goods", () -> count(goods, com.calvevia.app.R.id.rv2) == 2);
        row(goods.findViewById(com.calvevia.app.R.id.rv2), goodsRow);
        Activity grid = follow(numbers);
        waitFor("stock grid", () -> count(grid, com.calvevia.app.R.id.rv1) > 0);
        for (int i = 0; i < times; i++) {
            click(grid, com.calvevia.app.R.id.tv_ck_add);
        }
        click(grid, com.calvevia.app.R.id.tv_ck_submit);
        goods.finish();
        resume(form);
    }

    /** the content of the popup shown last (null when none is showing) */
    static View popup() {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

    /** the first view under root showing this text */
    static View find(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** the dialog shown last, which must be showing */
    static android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** a click on the dialog's button (or other view) with this text */
    static void clickDialog(android.app.Dialog d, String text) {
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        click(v);
    }

    /** the text of a view the activity keeps in a field (lists repeat some ids, so findViewById may miss it) */
    static String text(Object o, String name) {
        return ((android.widget.TextView) field(o, name)).getText().toString();
    }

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
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
