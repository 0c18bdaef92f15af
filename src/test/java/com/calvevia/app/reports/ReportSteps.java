package com.calvevia.app.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.SplashActivity;
import com.calvevia.app.mvp.ui.fragment.MIneFragment;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;
import com.calvevia.app.utils.RxSPTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Db;
import backend.Json;
import backend.Rec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Test steps of the reports part: an owner signed in with two customers (张三, 李四), a supplier
 * (华南布行) and two goods (A100 衬衫 of brand 甲 in category 上衣, B200 长裤 of brand 乙 in 裤子),
 * all made through the backend's endpoints as the client and goods screens send them; bills saved
 * the way the bill screens send them; the start path to 我的; list rows.
 */
final class ReportSteps {
    final Session session = Session.owner();
    final String zhang;
    final String li;
    final String supplier;
    final String store;
    final Rec shirt;
    final Rec pants;

    ReportSteps() {
        zhang = partner("张三", 1);
        li = partner("李四", 1);
        supplier = partner("华南布行", 2);
        store = ok(send("GET", "storeHouse/list", null)).recs("data").get(0).str("id");
        shirt = goods("A100", "衬衫", "甲", "上衣");
        pants = goods("B200", "长裤", "乙", "裤子");
    }

    private String partner(String name, int type) {
        ok(form("POST", "customerAndSuppliers", "customerSuppliersName=" + name + "&customerSuppliersPhone=1380000000" + type
                + "&customerLevel=1&customerSuppliersType=" + type + "&startMoneyStatus=1"));
        return locked(() -> db().table("customerAndSuppliers").first(r -> name.equals(r.str("customerSuppliersName"))).str("id"));
    }

    private Rec goods(String no, String name, String brand, String category) {
        ok(form("POST", "goods/goodsBrand", "brandName=" + brand));
        ok(form("POST", "goods/goodsCategory", "categoryName=" + category + "&level=1&parentId=0"));
        String brandId = locked(() -> db().table("brand").first(b -> brand.equals(b.str("brandName"))).str("id"));
        String categoryId = locked(() -> db().table("category").first(c -> category.equals(c.str("categoryName"))).str("id"));
        ok(json("PUT", "goods", Rec.of("goodsNo", no, "goodsName", name, "costPrice", "20", "suppliersIds", "",
                "brandId", brandId, "categoryLevel1Id", categoryId,
                "colorList", Arrays.asList(Rec.of("id", 0, "colorName", "红")),
                "sizeList", Arrays.asList(Rec.of("id", 0, "sizeName", "M")),
                "goodsSpecRelevanceMap", Rec.of("红-M", Rec.of("isEnable", true, "isSelect", true)))));
        return locked(() -> db().table("goods").first(g -> no.equals(g.str("goodsNo"))));
    }

    Db db() {
        return TestBackend.store().db(session.ownerId);
    }

    static <T> T locked(java.util.function.Supplier<T> read) {
        synchronized (TestBackend.store()) {
            return read.get();
        }
    }

    /** one goods line: count pieces (red, M) at price */
    Rec line(Rec goods, int count, double price) {
        return Rec.of("goodsId", goods.str("id"), "goodsCount", count, "goodsPrice", price,
                "goodsSellMoney", count * price, "goodsPurchaseMoney", count * price, "isDelete", false,
                "orderDetailList", Arrays.asList(Rec.of("goodsColorId", Rec.s(goods.list("colorIds").get(0)),
                        "goodsSizeId", Rec.s(goods.list("sizeIds").get(0)), "goodsSpecCount", count)));
    }

    /**
     * A formal bill saved as the bill screens send it (path sellBill, sellRefundBill, purchaseBill
     * or purchaseRefundBill) for the party, on the day (yyyy-MM-dd; "" today), paid as given
     * (wx, ali, cash); its reply.
     */
    Rec bill(String path, String party, String day, double wx, double ali, double cash, Rec... lines) {
        double money = 0;
        for (Rec l : lines) {
            money += l.num("goodsSellMoney");
        }
        boolean sell = path.startsWith("sell");
        return ok(json("PUT", path, Rec.of(sell ? "customerId" : "suppliersId", party, "taskId", "", "billRemark", "",
                "businessTime", day.isEmpty() ? "" : day + " 10:00:00", "amountReal", wx + ali + cash, "preferential", 0,
                "wxPay", wx, "aliPay", ali, "cashPay", cash, "bankPay", 0, "otherPay", 0,
                sell ? "relevanceSellBillIds" : "relevancePurchaseBillIds", "", "billImgs", "",
                sell ? "sellMoney" : "purchaseMoney", money,
                "storehouseList", Arrays.asList(Rec.of("storehouseId", store, "goodsList", Arrays.asList(lines))))));
    }

    // ---- the backend, as the other parts' screens call it ----

    static Rec form(String method, String path, String form) {
        return send(method, path, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form));
    }

    static Rec json(String method, String path, Rec body) {
        return send(method, path, RequestBody.create(MediaType.parse("application/json"), Json.write(body)));
    }

    /** a request with the signed-in account's token; the reply */
    static Rec send(String method, String path, RequestBody body) {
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

    /**
     * The start path: SplashActivity finds the stored sign-in and opens HomeActivity, whose last tab
     * is 我的 (MIneFragment); its view once the account's info has arrived.
     */
    static View mine() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = Ui.started(HomeActivity.class);
        FragmentActivity a = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        TabLayout tabs = a.findViewById(R.id.bottom_tab_layout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        Ui.idle();
        View[] v = new View[1];
        Ui.until("我的", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof MIneFragment && f.getView() != null
                        && !((TextView) f.getView().findViewById(R.id.tv_phone)).getText().toString().isEmpty()) {
                    v[0] = f.getView();
                }
            }
            return v[0] != null;
        });
        Ui.clearStarted();
        return v[0];
    }

    /** opens the screen the last click started */
    static <T extends Activity> T follow(Class<T> cls) {
        T a = Robolectric.buildActivity(cls, Ui.started(cls)).setup().get();
        Ui.idle();
        return a;
    }

    /** the rows of a list, laid out, once it holds n */
    static List<View> rows(RecyclerView rv, int n) {
        Ui.until(n + " rows", () -> count(rv) == n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        // the layout posts the list's load-more request: let it go before the next tap
        Ui.idle();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return out;
    }

    /** the rows of a list's adapter (without a load-more footer) */
    static int count(RecyclerView rv) {
        RecyclerView.Adapter<?> a = rv.getAdapter();
        return a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a == null ? -1 : a.getItemCount();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
