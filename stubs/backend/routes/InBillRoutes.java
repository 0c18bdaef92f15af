package backend.routes;

import backend.Db;
import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Reply;
import backend.Req;
import backend.Routes;
import backend.Store;
import backend.Table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: stock-in: inBill (PUT add, POST edit, DELETE, GET
 * detail), inBill/getHistoryList, inBill/updateGoodsPrice, inBill/getLog; billMix type 9.
 * A stock-in bill raises db.stock (goodsId, storehouseId, colorId, sizeId) by its counts; the
 * changes are kept under "inBill:id", so an edit or a delete takes them back first.
 *
 * Stored bills (db.table("inBill"), also "transferBill" and "checkBill" of TransferRoutes /
 * CheckRoutes, which use the helpers here): {id, billNo, storehouseId (transfer: outStorehouseId,
 * inStorehouseId), businessTime, billRemark, billImgs, createTime, salesPeoperId, salesPeoperName,
 * num, money, goodsList: [{goodsId, retailPrice, goodsCount, goodsSellMoney, isDelete (false), and
 * the colour × size counts as the app sends them: inBillGoodsDetailList / transferBillGoodsDetailList
 * [{goodsColorId, goodsSizeId, goodsSpecCount}], checkBillGoodsDetailList [{.., specCheckNum}]}]}.
 * Add sends every goods with its full counts; an edit sends only the goods it changed: isDelete
 * drops the goods, otherwise its counts are added to the stored ones (the app sends the change,
 * e.g. -2 when 5 became 3). Goods gone or a colour / size the goods no longer has answer 1231
 * with [{goodsId, errorType 2 | 1}].
 * Logs: db.table("billLog") {kind ("inBill" ...), billId, action, createTime, logType (1 add,
 * 2 edit), operator}.
 * For printing (print/getPrintData type 1) the stored bill is read as it is; {@link #detail} gives
 * it as the app's bill detail (header, names, goodsMainList with the counts per colour and size in
 * specList[].childrenList[].selectNum).
 */
public final class InBillRoutes {
    static final String KIND = "inBill";
    static final String DETAILS = "inBillGoodsDetailList";
    static final String COUNT = "goodsSpecCount";

    private InBillRoutes() {
    }

    public static void register(Routes r) {
        r.put("inBill", q -> save(q, null));
        r.post("inBill", q -> save(q, bill(q.db, q.json().get("id"))));
        r.delete("inBill", q -> {
            delete(q.db, bill(q.db, q.need("inBillId")));
            return null;
        });
        r.get("inBill", q -> detail(q.db, bill(q.db, q.need("inBillId"))));
        r.get("inBill/getHistoryList", q -> {
            List<Rec> rows = new ArrayList<>();
            double all = 0;
            for (Rec b : history(q, KIND, "inBillNo")) {
                Rec row = b.pick("id", "billNo", "businessTime", "num", "money", "storehouseId", "salesPeoperName", "createTime");
                row.put("storehouseName", house(q.db, b.get("storehouseId")));
                rows.add(row);
                all += b.num("num");
            }
            return Page.info(rows, q).set("allNum", all);
        });
        r.post("inBill/updateGoodsPrice", q -> {
            Rec g = GoodsRoutes.need(q.db, q.need("goodsId"));
            GoodsRoutes.changePrice(q.db, g, "costPrice", Double.parseDouble(q.need("price")));
            return null;
        });
        r.get("inBill/getLog", q -> logs(q.db, KIND, bill(q.db, q.need("inBillId"))));
        r.billMix(9, q -> {
            delete(q.db, bill(q.db, q.need("billId")));
            return null;
        }, q -> {
            bill(q.db, q.need("billId"));
            return null;
        });
    }

    /** a stored stock-in bill by id, or a Fail */
    public static Rec bill(Db db, Object id) {
        return db.table(KIND).need(id, "入库单");
    }

    /** the bill as the app's bill detail (TransferDetailsBean.data) */
    public static Rec detail(Db db, Rec b) {
        Rec d = b.pick("id", "billNo", "storehouseId", "businessTime", "billRemark", "billImgs", "createTime",
                "salesPeoperId", "salesPeoperName", "num", "money");
        d.put("storehouseName", house(db, b.get("storehouseId")));
        d.put("goodsMainList", goodsMain(db, b, "goodsCount", DETAILS, COUNT));
        return d;
    }

    private static Object save(Req q, Rec old) {
        Rec in = q.json();
        Object house = in.get("storehouseId") != null ? in.get("storehouseId") : old == null ? null : old.get("storehouseId");
        StorehouseRoutes.need(q.db, house);
        Rec b = write(q, KIND, "RK", old, in, DETAILS, COUNT);
        b.put("storehouseId", Rec.d(house) == 0 ? null : (long) Rec.d(house));
        q.db.stock.drop(KIND + ":" + b.get("id"));
        for (Rec l : b.recs("goodsList")) {
            for (Rec s : l.recs(DETAILS)) {
                q.db.stock.add(KIND + ":" + b.get("id"), s.num(COUNT), l.get("goodsId"), b.get("storehouseId"),
                        s.get("goodsColorId"), s.get("goodsSizeId"));
            }
        }
        return Reply.bill(new ArrayList<>(), b);
    }

    private static void delete(Db db, Rec b) {
        db.stock.drop(KIND + ":" + b.get("id"));
        db.table(KIND).remove(b.get("id"));
    }

    // ---------------------------------------------------------------- shared by the stock bills

    /**
     * Stores a new bill (old null) or an edit of old from the request body in: header fields, the
     * goods lines (see the class comment), num and money. The stock moves are left to the caller.
     */
    static Rec write(Req q, String kind, String prefix, Rec old, Rec in, String detailKey, String countKey) {
        List<Rec> lines = lines(q.db, old == null ? new ArrayList<>() : old.recs("goodsList"), in.recs("goodsList"), detailKey, countKey);
        if (lines.isEmpty()) {
            throw new Fail(1, "请选择商品");
        }
        Rec b = old == null ? new Rec() : old;
        for (String k : new String[]{"businessTime", "billRemark", "billImgs"}) {
            if (in.containsKey(k)) {
                b.put(k, in.str(k, ""));
            }
        }
        b.put("goodsList", lines);
        double num = 0;
        double money = 0;
        for (Rec l : lines) {
            num += l.num("goodsCount");
            money += l.num("goodsSellMoney");
        }
        b.put("num", num);
        b.put("money", Rec.money(money));
        if (old == null) {
            b.putIfAbsent("billRemark", "");
            b.putIfAbsent("billImgs", "");
            b.put("billNo", q.db.billNo(prefix));
            b.put("createTime", Store.now());
            b.put("salesPeoperId", q.user.get("id"));
            b.put("salesPeoperName", operator(q));
            if (!b.containsKey("businessTime") || b.str("businessTime").isEmpty()) {
                b.put("businessTime", Store.now().substring(0, 10));
            }
            q.db.table(kind).insert(b);
        }
        log(q, kind, b, old == null ? "新建" : "修改", old == null ? 1 : 2);
        return b;
    }

    /** old lines with the request's goodsList applied (full counts or changes), zero counts dropped */
    static List<Rec> lines(Db db, List<Rec> old, List<Rec> goodsList, String detailKey, String countKey) {
        Map<String, Rec> byGoods = new LinkedHashMap<>();
        for (Rec l : old) {
            List<Rec> specs = new ArrayList<>();
            for (Rec s : l.recs(detailKey)) {
                specs.add(new Rec(s));
            }
            byGoods.put(l.str("goodsId"), new Rec(l).set(detailKey, specs));
        }
        List<Rec> errors = new ArrayList<>();
        for (Rec in : goodsList) {
            String id = in.str("goodsId");
            if (in.bool("isDelete")) {
                byGoods.remove(id);
                continue;
            }
            Rec g = db.table("goods").get(id);
            if (g == null) {
                errors.add(Rec.of("goodsId", (long) Rec.d(id), "errorType", 2));
                continue;
            }
            Rec line = byGoods.computeIfAbsent(g.str("id"), k -> Rec.of("goodsId", g.get("id"), "retailPrice", 0.0,
                    "isDelete", false, detailKey, new ArrayList<Rec>()));
            if (in.get("retailPrice") != null) {
                line.put("retailPrice", in.num("retailPrice"));
            }
            List<Rec> specs = line.recs(detailKey);
            for (Rec d : in.recs(detailKey)) {
                if (!hasId(g.list("colorIds"), d.get("goodsColorId")) || !hasId(g.list("sizeIds"), d.get("goodsSizeId"))) {
                    errors.add(Rec.of("goodsId", g.get("id"), "errorType", 1));
                    break;
                }
                Rec s = null;
                for (Rec x : specs) {
                    if (x.lng("goodsColorId") == d.lng("goodsColorId") && x.lng("goodsSizeId") == d.lng("goodsSizeId")) {
                        s = x;
                    }
                }
                if (s == null) {
                    specs.add(s = Rec.of("goodsColorId", d.lng("goodsColorId"), "goodsSizeId", d.lng("goodsSizeId"), countKey, 0.0));
                }
                s.put(countKey, s.num(countKey) + d.num(countKey));
            }
            specs.removeIf(s -> s.num(countKey) == 0);
            double n = 0;
            for (Rec s : specs) {
                n += s.num(countKey);
            }
            line.set(detailKey, specs).set("goodsCount", n).set("goodsSellMoney", Rec.money(n * line.num("retailPrice")));
            if (specs.isEmpty()) {
                byGoods.remove(g.str("id"));
            }
        }
        if (!errors.isEmpty()) {
            throw new Fail(1231, "商品信息有变动", errors);
        }
        return new ArrayList<>(byGoods.values());
    }

    static boolean hasId(List<Object> ids, Object id) {
        for (Object x : ids) {
            if (Rec.d(x) == Rec.d(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The bill's goods as the app's detail rows (TransferDetailsBean.GoodsMainListBean): the goods'
     * identity and prices, the bill's price and total count (under countField) and its colour × size
     * counts in specList (every colour and size of the goods, selectNum 0 where the bill has none).
     */
    static List<Rec> goodsMain(Db db, Rec b, String countField, String detailKey, String countKey) {
        List<Rec> out = new ArrayList<>();
        for (Rec l : b.recs("goodsList")) {
            Rec g = db.table("goods").get(l.get("goodsId"));
            Rec row = g == null ? Rec.of("goodsId", l.get("goodsId"), "status", true, "colorIsTop", true)
                    : GoodsRoutes.row(db, g, null);
            row.put("goodsId", l.get("goodsId"));
            row.remove("id");
            row.put("status", g == null);
            row.put(countField, l.num("goodsCount"));
            row.put("retailPrice", l.num("retailPrice"));
            row.put("goodsSellMoney", l.num("goodsSellMoney"));
            boolean top = !row.containsKey("colorIsTop") || row.bool("colorIsTop");
            List<Rec> specList = new ArrayList<>();
            for (Rec p : row.recs("specList")) {
                List<Rec> children = new ArrayList<>();
                for (Rec c : p.recs("childrenList")) {
                    Object color = top ? p.get("parentId") : c.get("childrenlId");
                    Object size = top ? c.get("childrenlId") : p.get("parentId");
                    double count = 0;
                    for (Rec s : l.recs(detailKey)) {
                        if (s.lng("goodsColorId") == Rec.d(color) && s.lng("goodsSizeId") == Rec.d(size)) {
                            count = s.num(countKey);
                        }
                    }
                    children.add(new Rec(c).set("selectNum", count));
                }
                specList.add(new Rec(p).set("childrenList", children));
            }
            row.put("specList", specList);
            out.add(row);
        }
        return out;
    }

    /** the bills of a kind, newest first, filtered by the request's startDate / endDate (business day) and bill number */
    static List<Rec> history(Req q, String kind, String noKey) {
        String from = q.str("startDate", "").trim();
        String to = q.str("endDate", "").trim();
        String no = q.str(noKey, "").trim();
        List<Rec> out = new ArrayList<>();
        for (Rec b : q.db.table(kind).all()) {
            String day = b.str("businessTime", "");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)
                    || (!no.isEmpty() && !b.str("billNo", "").contains(no))) {
                continue;
            }
            out.add(0, b);
        }
        return out;
    }

    static String house(Db db, Object id) {
        Table t = db.table("storehouse");
        Rec w = id == null ? null : t.get(id);
        return w == null ? "" : w.str("storehouseName");
    }

    static String operator(Req q) {
        String name = q.user.str("username", "");
        return name.isEmpty() ? q.user.str("phone", "") : name;
    }

    static void log(Req q, String kind, Rec b, String action, int type) {
        q.db.table("billLog").insert(Rec.of("kind", kind, "billId", b.get("id"), "action", action + b.str("billNo"),
                "createTime", Store.now(), "logType", type, "operator", operator(q)));
    }

    static List<Rec> logs(Db db, String kind, Rec b) {
        List<Rec> out = new ArrayList<>();
        for (Rec l : db.table("billLog").where(l -> kind.equals(l.str("kind")) && l.lng("billId") == b.lng("id"))) {
            out.add(0, l.pick("action", "createTime", "logType", "operator"));
        }
        return out;
    }
}
