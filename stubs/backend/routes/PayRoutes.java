package backend.routes;

import backend.Fail;
import backend.Json;
import backend.Rec;
import backend.Reply;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: billing: pay/vipRates, pay/valueAddedService,
 * pay/createOrder (the VIP centre's @Url calls are all under pay/). Registered as Routes.SIGNED so
 * an expired account can still reach renewal.
 * Catalogue: the three VIP plans (RATES) and the value-added services (SERVICES: 1 商品图片,
 * 2 商品位 per 1000, 3 仓库). An owner's plan level ("rateLevel"), its services ("services":
 * id → count) and its orders (db table "payOrder") are data.
 * Billing answers unpaid: an order is stored unpaid and its Alipay order text / WeChat pay
 * parameters are returned for the SDK, which cannot pay here (no app, no merchant key), and
 * nothing here ever marks such an order paid. Only diamonds the account holds pay an order at
 * once (payType 1, or 4 / 5 when they cover the whole amount; reply temp = null); an account's
 * diamonds start at 0 and nothing here adds any. Only a paid order sets "recharge", the plan level
 * and the VIP end date.
 */
public final class PayRoutes {
    /** id, level, title, first-year price (new user), renewal fee per year, price from one / two levels below */
    static final Object[][] RATES = {
            {1, 1, "基础版", 99.0, 199.0, 0.0, 0.0},
            {2, 2, "标准版", 199.0, 299.0, 100.0, 0.0},
            {3, 3, "尊享版", 299.0, 499.0, 200.0, 300.0},
    };
    /** id, type, title, price per unit and year */
    static final Object[][] SERVICES = {
            {101, 1, "商品图片", 30.0},
            {102, 2, "商品位", 50.0},
            {103, 3, "仓库", 80.0},
    };

    private PayRoutes() {
    }

    public static void register(Routes r) {
        r.add("GET", "pay/vipRates", Routes.SIGNED, PayRoutes::vipRates);
        r.add("GET", "pay/valueAddedService", Routes.SIGNED, q -> {
            Rec data = vipRates(q);
            List<Rec> list = new ArrayList<>();
            for (Object[] s : SERVICES) {
                int has = (int) services(q.owner).num(String.valueOf(s[0]));
                list.add(Rec.of("id", s[0], "type", s[1], "title", s[2], "price", s[3],
                        "priceDesc", Rec.s(s[3]) + ((int) s[1] == 2 ? "钻/1000个/年" : "钻/年"), "validity", "1年",
                        "hasNum", has, "allNum", has, "useNum", used(q, (int) s[1]), "count", 0));
            }
            data.put("list", list);
            return data;
        });
        r.add("POST", "pay/createOrder", Routes.SIGNED, q -> {
            List<Rec> goods = new ArrayList<>();
            double amount = 0;
            for (Object o : q.list("goodsList")) {
                Rec g = new Rec((Map<String, ?>) o);
                int num = (int) g.num("goodsNum");
                if (num <= 0) {
                    throw new Fail(1, "商品数量错误");
                }
                amount += g.intv("goodsType") == 1 ? ratePrice(q, rate(g.intv("goodsId")))
                        : (double) service(g.intv("goodsId"))[3] * num;
                goods.add(g);
            }
            if (goods.isEmpty()) {
                throw new Fail(1, "请选择要购买的商品");
            }
            return pay(q, "payOrder", Rec.of("kind", "vip", "goodsList", goods), amount);
        });
    }

    private static Rec vipRates(Req q) {
        Rec o = q.owner;
        List<Rec> list = new ArrayList<>();
        for (Object[] r : RATES) {
            int level = (int) r[1];
            int heat = q.store.users.where(u -> u.bool("recharge") && u.intv("rateLevel") == level).size();
            list.add(Rec.of("id", r[0], "level", level, "title", r[2], "type", 0, "validity", "1年",
                    "content", r[2] + ": 进销存、库存与报表; 续费" + Rec.s(r[4]) + "钻/年",
                    "firstPrice", r[3], "renewalFee", r[4], "renewalFeeDesc", "续费" + Rec.s(r[4]) + "钻/年",
                    "price", r[3], "priceDesc", Rec.s(r[3]) + "钻/年", "heat", heat,
                    "oneLevelDiifPrice", r[5], "twoLevelDiffPrice", r[6]));
        }
        List<Rec> owned = new ArrayList<>();
        for (Object[] s : SERVICES) {
            int has = (int) services(o).num(String.valueOf(s[0]));
            if (has > 0) {
                owned.add(Rec.of("id", s[0], "type", s[1], "selectNum", has, "allMoney", s[3]));
            }
        }
        boolean expired = q.store.expired(o);
        String end = o.str("vipExpiresDate", "");
        return Rec.of("upYearRateLevel", o.intv("rateLevel"),
                "vipIsExpire", expired, "vipAreaDate", end,
                "expireRenewalFeeDate", expired && (end.isEmpty() || Store.time(end).plusDays(Store.GRACE_DAYS).isBefore(LocalDateTime.now())),
                "list", list, "valueAddedServiceList", owned);
    }

    /**
     * The billing step of an order (stored by the caller): checks payType (1 diamonds, 2 Alipay,
     * 3 WeChat, 4 diamonds + Alipay, 5 diamonds + WeChat) and the amount. Diamonds that cover the
     * amount pay it now (reply temp null); payType 1 without enough diamonds fails; otherwise the
     * order stays unpaid and the reply holds the pay parameters (data) and the order number (temp).
     */
    public static Reply pay(Req q, String table, Rec order, double amount) {
        int payType = q.intv("payType", 0);
        if (payType < 1 || payType > 5) {
            throw new Fail(1, "请选择支付方式");
        }
        amount = Rec.money(amount);
        double diamond = q.owner.num("diamond");
        boolean useDiamond = payType == 1 || payType == 4 || payType == 5;
        if (amount <= 0) {
            throw new Fail(1, "订单金额为0,无需支付");
        }
        if (payType == 1 && diamond < amount) {
            throw new Fail(1, "钻石不足");
        }
        q.db.table(table).insert(order);
        double byDiamond = useDiamond ? Math.min(diamond, amount) : 0;
        String orderNo = (order.str("kind").equals("vip") ? "VIP" : "YJ")
                + LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE) + q.store.nextId();
        order.set("orderNo", orderNo).set("userId", q.user.get("id")).set("payType", payType)
                .set("allAmount", amount).set("diamondPayAmount", Rec.money(byDiamond))
                .set("wxAliPayAmount", Rec.money(amount - byDiamond)).set("paid", false).set("createTime", Store.now());
        if (useDiamond && byDiamond >= amount) {
            q.owner.put("diamond", Rec.money(diamond - amount));
            order.set("paid", true).set("payTime", Store.now());
            if (order.str("kind").equals("vip")) {
                fulfil(q, order);
            }
            return new Reply(0, "支付成功", null, null);
        }
        String data;
        if (payType == 2 || payType == 4) {
            data = "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + Rec.s(order.num("wxAliPayAmount"))
                    + "\",\"subject\":\"" + orderNo + "\"}";
        } else {
            data = Json.write(Rec.of("mchId", "", "prepayId", "wx" + orderNo, "packages", "Sign=WXPay",
                    "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
        }
        return new Reply(0, "下单成功", data, orderNo);
    }

    /** what a paid VIP order gives: the plan (level, recharge, one more year when new or expired) and services */
    private static void fulfil(Req q, Rec order) {
        Rec o = q.owner;
        boolean renew = !o.bool("recharge") || q.store.expired(o);
        boolean rateBought = false;
        for (Rec g : order.recs("goodsList")) {
            if (g.intv("goodsType") == 1) {
                rateBought = true;
                o.put("rateLevel", Math.max((int) rate(g.intv("goodsId"))[1], renew ? 0 : o.intv("rateLevel")));
            }
        }
        for (Rec g : order.recs("goodsList")) {
            if (g.intv("goodsType") == 2) {
                String id = String.valueOf(g.intv("goodsId"));
                Rec s = services(o);
                s.put(id, (rateBought && renew ? 0 : (int) s.num(id)) + g.intv("goodsNum"));
            }
        }
        if (rateBought && renew) {
            LocalDateTime from = q.store.expired(o) ? LocalDateTime.now() : Store.time(o.str("vipExpiresDate"));
            o.put("vipExpiresDate", from.plusYears(1).format(Store.TIME));
        }
        if (rateBought) {
            o.put("recharge", true);
        }
    }

    /** price of a plan for this owner: the first-year price before any payment, else the renewal fee when expired plus the upgrade difference */
    private static double ratePrice(Req q, Object[] r) {
        Rec o = q.owner;
        if (!o.bool("recharge")) {
            return (double) r[3];
        }
        int up = (int) r[1] - o.intv("rateLevel");
        return (q.store.expired(o) ? (double) r[4] : 0) + (up == 1 ? (double) r[5] : up == 2 ? (double) r[6] : 0);
    }

    private static Object[] rate(int id) {
        for (Object[] r : RATES) {
            if ((int) r[0] == id) {
                return r;
            }
        }
        throw new Fail(1, "会员套餐不存在");
    }

    private static Object[] service(int id) {
        for (Object[] s : SERVICES) {
            if ((int) s[0] == id) {
                return s;
            }
        }
        throw new Fail(1, "增值服务不存在");
    }

    private static Rec services(Rec owner) {
        Rec s = owner.rec("services");
        if (s == null) {
            s = new Rec();
            owner.put("services", s);
        }
        return s;
    }

    /** how much of a service type is in use: 商品位 in thousands of goods, 仓库 by warehouses */
    private static int used(Req q, int type) {
        if (type == 2) {
            return (q.db.table("goods").size() + 999) / 1000;
        }
        return type == 3 ? q.db.table("storehouse").size() : 0;
    }
}
