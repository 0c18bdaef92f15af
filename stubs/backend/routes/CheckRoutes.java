package backend.routes;

import backend.Db;
import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Reply;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: stock check: checkBill/checkTask (PUT, GET,
 * DELETE, stop, getList, getdetail, getGoodsdetail), checkBill (PUT, POST, DELETE, GET, getList,
 * searchGoods), makeProfitAndLoss, handleProfitAndLoss, cancelProfitAndLoss, getProfitLossDetail.
 *
 * Tables:
 * - "checkTask" {id, taskNo, checkType (1 whole warehouse, 2 single goods), createTime, status
 *   (1 running, 2 completed), endTime, endUserName, storehouseIds (the warehouses enabled when the
 *   task was made)}
 * - "checkBill": count bills, stored as InBillRoutes describes, plus checkTaskId, storehouseId,
 *   checkAllCount; they move no stock.
 * - "profitLoss" {id, checkTaskId, storehouseId, createTime, salesPeoperName, goods: [{goodsId,
 *   goodsNo, goodsName, specs: [{goodsColorId, goodsSizeId, goodsColorName, goodsSizeName,
 *   specStockNum, specCheckNum, specProfitLossNum}]}]}: a handled profit and loss.
 * A warehouse of a task is 1 (not counted: no bills), 2 (counted: bills, not handled) or 3
 * (profit and loss handled). The counted figure of a colour × size is the sum over the
 * warehouse's bills in the task. Profit and loss covers, for a whole-warehouse check, every goods
 * with stock in the warehouse or counted there, for a single-goods check the counted goods only;
 * of each, every colour × size with stock or a count (not counted = 0). Handling sets db.stock to
 * the counted figures (kept under "profitLoss:id"); cancelling takes that back.
 */
public final class CheckRoutes {
    static final String KIND = "checkBill";
    static final String DETAILS = "checkBillGoodsDetailList";
    static final String COUNT = "specCheckNum";

    private CheckRoutes() {
    }

    public static void register(Routes r) {
        registerTasks(r);
        registerBills(r);
        registerProfitLoss(r);
    }

    // ---------------------------------------------------------------- tasks

    private static void registerTasks(Routes r) {
        r.put("checkBill/checkTask", q -> {
            int type = q.intv("checkType", 0);
            if (type != 1 && type != 2) {
                throw new Fail(1, "请选择盘点方式");
            }
            List<Object> houses = new ArrayList<>();
            for (Rec w : StorehouseRoutes.all(q.db)) {
                if (w.bool("status")) {
                    houses.add(w.get("id"));
                }
            }
            Rec t = q.db.table("checkTask").insert(Rec.of("taskNo", q.db.billNo("PD"), "checkType", type,
                    "createTime", Store.now(), "status", 1, "storehouseIds", houses));
            return task(q.db, t);
        });
        r.get("checkBill/checkTask", q -> task(q.db, task(q.db, q.need("checkTaskId"))));
        r.get("checkBill/checkTask/getList", q -> {
            int status = q.intv("type", 1);
            List<Rec> rows = new ArrayList<>();
            for (Rec t : q.db.table("checkTask").where(t -> t.intv("status") == status)) {
                rows.add(0, Rec.of("id", t.get("id"), "taskNo", t.get("taskNo"), "checkType", t.get("checkType"),
                        "createTime", t.get("createTime")));
            }
            return Page.list(rows, q);
        });
        r.post("checkBill/checkTask/stop", q -> {
            Rec t = running(q.db, q.need("checkTaskId"));
            boolean handled = false;
            for (Object h : t.list("storehouseIds")) {
                int s = status(q.db, t, h);
                if (s == 2) {
                    throw new Fail(1, "仓库【" + InBillRoutes.house(q.db, h) + "】已盘点,请先处理盈亏");
                }
                handled |= s == 3;
            }
            if (!handled) {
                throw new Fail(1, "请先盘点仓库");
            }
            t.put("status", 2);
            t.put("endTime", Store.now());
            t.put("endUserName", InBillRoutes.operator(q));
            return null;
        });
        r.delete("checkBill/checkTask", q -> {
            Rec t = running(q.db, q.need("checkTaskId"));
            for (Object h : t.list("storehouseIds")) {
                if (status(q.db, t, h) == 3) {
                    throw new Fail(1, "盘点任务已处理盈亏,不能关闭");
                }
            }
            for (Rec b : bills(q.db, t, null)) {
                q.db.table(KIND).remove(b.get("id"));
            }
            q.db.table("checkTask").remove(t.get("id"));
            return null;
        });
        // the result of a task: goods with their handled profit and loss, per warehouse (storehouseId 0: all)
        r.get("checkBill/checkTask/getdetail", q -> {
            Rec t = task(q.db, q.need("checkTaskId"));
            long only = q.has("storehouseId") ? q.lng("storehouseId") : 0;
            String k = q.str("keywords", "").trim();
            List<Rec> houses = new ArrayList<>();
            for (Object h : t.list("storehouseIds")) {
                if (only == 0 || Rec.d(h) == only) {
                    houses.add(Rec.of("id", h, "pl", profitLoss(q.db, t, h)));
                }
            }
            Map<String, Rec> goods = new LinkedHashMap<>();
            for (Rec h : houses) {
                if (h.rec("pl") == null) {
                    continue;
                }
                for (Rec g : h.rec("pl").recs("goods")) {
                    if (k.isEmpty() || g.str("goodsName", "").contains(k) || g.str("goodsNo", "").contains(k)) {
                        goods.putIfAbsent(g.str("goodsId"), g);
                    }
                }
            }
            double[] all = new double[3];
            List<Rec> rows = new ArrayList<>();
            for (Rec g : goods.values()) {
                double[] sum = new double[3];
                List<Rec> per = new ArrayList<>();
                for (Rec h : houses) {
                    Rec row = Rec.of("storehouseId", h.get("id"), "storehouseName", InBillRoutes.house(q.db, h.get("id")));
                    Rec pl = h.rec("pl") == null ? null : goodsOf(h.rec("pl"), g.get("goodsId"));
                    if (pl == null) {
                        row.set("stockNum", Rec.s(q.db.stock.get(g.get("goodsId"), h.get("id")))).set("checkNum", "未盘").set("profitLossNum", "未盘");
                    } else {
                        double[] n = totals(pl);
                        row.set("stockNum", Rec.s(n[0])).set("checkNum", Rec.s(n[1])).set("profitLossNum", Rec.s(n[2]));
                        for (int i = 0; i < 3; i++) {
                            sum[i] += n[i];
                        }
                    }
                    per.add(row);
                }
                for (int i = 0; i < 3; i++) {
                    all[i] += sum[i];
                }
                rows.add(Rec.of("goodsId", g.get("goodsId"), "goodsNo", g.get("goodsNo"), "goodsName", g.get("goodsName"),
                        "stockNum", Rec.s(sum[0]), "checkNum", Rec.s(sum[1]), "profitLossNum", Rec.s(sum[2]),
                        "storehouseDetailList", per));
            }
            return Page.info(rows, q).set("taskAllStockNum", all[0]).set("taskAllCheckNum", all[1])
                    .set("taskAllProfitLossNum", all[2]).set("endUserName", t.str("endUserName", ""))
                    .set("endTime", t.str("endTime", ""));
        });
        // one goods' colour × size rows of a task's handled profit and loss in a warehouse (0: all, summed)
        r.get("checkBill/checkTask/getGoodsdetail", q -> {
            Rec t = task(q.db, q.need("checkTaskId"));
            long only = q.has("storehouseId") ? q.lng("storehouseId") : 0;
            Map<String, Rec> specs = new LinkedHashMap<>();
            for (Object h : t.list("storehouseIds")) {
                Rec pl = only == 0 || Rec.d(h) == only ? profitLoss(q.db, t, h) : null;
                Rec g = pl == null ? null : goodsOf(pl, q.need("goodsId"));
                if (g == null) {
                    continue;
                }
                for (Rec s : g.recs("specs")) {
                    Rec sum = specs.computeIfAbsent(s.str("goodsColorId") + "-" + s.str("goodsSizeId"), x -> Rec.of(
                            "goodsColorName", s.get("goodsColorName"), "goodsSizeName", s.get("goodsSizeName"),
                            "specStockNum", 0.0, "specCheckNum", 0.0, "specProfitLossNum", 0.0));
                    for (String f : new String[]{"specStockNum", "specCheckNum", "specProfitLossNum"}) {
                        sum.put(f, sum.num(f) + s.num(f));
                    }
                }
            }
            return new ArrayList<>(specs.values());
        });
    }

    private static Rec task(Db db, Object id) {
        return db.table("checkTask").need(id, "盘点任务");
    }

    private static Rec running(Db db, Object id) {
        Rec t = task(db, id);
        if (t.intv("status") != 1) {
            throw new Fail(1, "盘点任务已完成");
        }
        return t;
    }

    /** the task as CheckTask1Bean.data: header and its warehouses with their check status */
    private static Rec task(Db db, Rec t) {
        List<Rec> houses = new ArrayList<>();
        for (Object h : t.list("storehouseIds")) {
            if (db.table("storehouse").get(h) != null) {
                houses.add(Rec.of("storehouseId", h, "storehouseName", InBillRoutes.house(db, h), "checkStatus", status(db, t, h)));
            }
        }
        return t.pick("id", "taskNo", "checkType", "createTime", "status", "endTime", "endUserName").set("storehouseList", houses);
    }

    /** 1 not counted, 2 counted, 3 profit and loss handled */
    private static int status(Db db, Rec t, Object house) {
        if (profitLoss(db, t, house) != null) {
            return 3;
        }
        return bills(db, t, house).isEmpty() ? 1 : 2;
    }

    /** the task's count bills (in one warehouse, or all when house is null) */
    private static List<Rec> bills(Db db, Rec t, Object house) {
        return db.table(KIND).where(b -> b.lng("checkTaskId") == t.lng("id")
                && (house == null || b.lng("storehouseId") == Rec.d(house)));
    }

    // ---------------------------------------------------------------- count bills

    private static void registerBills(Routes r) {
        r.put("checkBill", q -> save(q, null));
        r.post("checkBill", q -> save(q, q.db.table(KIND).need(q.json().get("id"), "盘点单")));
        r.delete("checkBill", q -> {
            Rec b = q.db.table(KIND).need(q.need("checkBillId"), "盘点单");
            open(q.db, running(q.db, b.get("checkTaskId")), b.get("storehouseId"));
            q.db.table(KIND).remove(b.get("id"));
            return null;
        });
        r.get("checkBill", q -> {
            Rec b = q.db.table(KIND).need(q.need("checkBillId"), "盘点单");
            Rec d = b.pick("id", "billNo", "storehouseId", "checkTaskId", "checkAllCount", "businessTime", "billRemark",
                    "createTime", "salesPeoperId", "salesPeoperName", "num");
            d.put("storehouseName", InBillRoutes.house(q.db, b.get("storehouseId")));
            d.put("goodsMainList", InBillRoutes.goodsMain(q.db, b, "checkNum", DETAILS, COUNT));
            return d;
        });
        r.get("checkBill/getList", q -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec b : q.db.table(KIND).all()) {
                if ((q.has("checkTaskId") && b.lng("checkTaskId") != q.lng("checkTaskId"))
                        || (q.has("storehouseId") && q.lng("storehouseId") != 0 && b.lng("storehouseId") != q.lng("storehouseId"))) {
                    continue;
                }
                rows.add(0, b.pick("id", "billNo", "storehouseId", "checkAllCount", "createTime", "salesPeoperName")
                        .set("storehouseName", InBillRoutes.house(q.db, b.get("storehouseId"))));
            }
            return Page.list(rows, q);
        });
        r.get("checkBill/searchGoods", TransferRoutes::searchGoods);
    }

    private static Object save(Req q, Rec old) {
        Rec in = q.json();
        Rec t = running(q.db, old != null ? old.get("checkTaskId") : in.get("checkTaskId"));
        Object house = old != null ? old.get("storehouseId") : in.get("storehouseId");
        if (!InBillRoutes.hasId(t.list("storehouseIds"), house)) {
            throw new Fail(1, "该仓库不在盘点任务中");
        }
        open(q.db, t, house);
        Rec b = InBillRoutes.write(q, KIND, "PDD", old, in, DETAILS, COUNT);
        b.put("checkTaskId", t.get("id"));
        b.put("storehouseId", (long) Rec.d(house));
        b.put("checkAllCount", b.num("num"));
        return Reply.bill(new ArrayList<>(), b);
    }

    /** a warehouse whose profit and loss is handled takes no more counting */
    private static void open(Db db, Rec t, Object house) {
        if (profitLoss(db, t, house) != null) {
            throw new Fail(1, "该仓库已处理盈亏,不能再修改盘点单");
        }
    }

    // ---------------------------------------------------------------- profit and loss

    private static void registerProfitLoss(Routes r) {
        // preview: stock, counted and the difference, not stored
        r.post("checkBill/makeProfitAndLoss", q -> {
            Rec t = running(q.db, q.need("checkTaskId"));
            List<Rec> goods = compute(q.db, t, q.need("storehouseId"));
            return new Reply(0, "操作成功", summary(goods).set("list", rows(goods, "goodsDetailList")), null);
        });
        r.post("checkBill/handleProfitAndLoss", q -> {
            Rec t = running(q.db, q.need("checkTaskId"));
            Object house = (long) Rec.d(q.need("storehouseId"));
            List<Rec> goods = compute(q.db, t, house);
            Rec pl = q.db.table("profitLoss").insert(Rec.of("checkTaskId", t.get("id"), "storehouseId", house,
                    "createTime", Store.now(), "salesPeoperName", InBillRoutes.operator(q), "goods", goods));
            for (Rec g : goods) {
                for (Rec s : g.recs("specs")) {
                    q.db.stock.set("profitLoss:" + pl.get("id"), s.num("specCheckNum"), g.get("goodsId"), house,
                            s.get("goodsColorId"), s.get("goodsSizeId"));
                }
            }
            return null;
        });
        r.post("checkBill/cancelProfitAndLoss", q -> {
            Rec pl = q.db.table("profitLoss").need(q.need("profitLossId"), "盈亏单");
            running(q.db, pl.get("checkTaskId"));
            q.db.stock.drop("profitLoss:" + pl.get("id"));
            q.db.table("profitLoss").remove(pl.get("id"));
            return null;
        });
        r.get("checkBill/getProfitLossDetail", q -> {
            if (q.has("profitLossId")) {
                List<Rec> out = new ArrayList<>();
                for (Rec g : rows(q.db.table("profitLoss").need(q.str("profitLossId"), "盈亏单").recs("goods"), "goodsDetailList")) {
                    out.add(g);
                }
                return out;
            }
            Rec t = task(q.db, q.need("checkTaskId"));
            Rec pl = profitLoss(q.db, t, q.need("storehouseId"));
            if (pl == null) {
                throw new Fail(1, "该仓库未处理盈亏");
            }
            List<Rec> goods = pl.recs("goods");
            return summary(goods).set("id", pl.get("id")).set("createTime", pl.get("createTime"))
                    .set("salesPeoperName", pl.get("salesPeoperName")).set("goodsMainList", rows(goods, "goodsDetailList"));
        });
    }

    private static Rec profitLoss(Db db, Rec t, Object house) {
        return db.table("profitLoss").first(p -> p.lng("checkTaskId") == t.lng("id") && p.lng("storehouseId") == Rec.d(house));
    }

    private static Rec goodsOf(Rec pl, Object goodsId) {
        for (Rec g : pl.recs("goods")) {
            if (g.lng("goodsId") == Rec.d(goodsId)) {
                return g;
            }
        }
        return null;
    }

    /** the profit and loss of a counted warehouse (see the class comment), per goods and colour × size */
    private static List<Rec> compute(Db db, Rec t, Object house) {
        if (!InBillRoutes.hasId(t.list("storehouseIds"), house)) {
            throw new Fail(1, "该仓库不在盘点任务中");
        }
        open(db, t, house);
        List<Rec> bills = bills(db, t, house);
        if (bills.isEmpty()) {
            throw new Fail(1, "当前仓库没有盘点单");
        }
        Map<String, Double> counted = new LinkedHashMap<>();
        Set<String> goodsIds = new LinkedHashSet<>();
        for (Rec b : bills) {
            for (Rec l : b.recs("goodsList")) {
                goodsIds.add(l.str("goodsId"));
                for (Rec s : l.recs(DETAILS)) {
                    counted.merge(l.str("goodsId") + "/" + s.str("goodsColorId") + "/" + s.str("goodsSizeId"), s.num(COUNT), Double::sum);
                }
            }
        }
        if (t.intv("checkType") != 2) {
            for (List<String> k : db.stock.entries(null, house).keySet()) {
                goodsIds.add(k.get(0));
            }
        }
        List<Rec> out = new ArrayList<>();
        for (String id : goodsIds) {
            Rec g = db.table("goods").get(id);
            if (g == null) {
                continue;
            }
            List<Rec> specs = new ArrayList<>();
            for (Object c : g.list("colorIds")) {
                for (Object s : g.list("sizeIds")) {
                    double stock = db.stock.get(g.get("id"), house, c, s);
                    double count = counted.getOrDefault(g.str("id") + "/" + Rec.s(c) + "/" + Rec.s(s), 0.0);
                    if (stock == 0 && count == 0) {
                        continue;
                    }
                    Rec color = db.table("color").get(c);
                    Rec size = db.table("size").get(s);
                    specs.add(Rec.of("goodsColorId", (long) Rec.d(c), "goodsSizeId", (long) Rec.d(s),
                            "goodsColorName", color == null ? "" : color.str("colorName"),
                            "goodsSizeName", size == null ? "" : size.str("sizeName"),
                            "specStockNum", stock, "specCheckNum", count, "specProfitLossNum", count - stock));
                }
            }
            if (!specs.isEmpty()) {
                out.add(Rec.of("goodsId", g.get("id"), "goodsNo", g.get("goodsNo"), "goodsName", g.get("goodsName"), "specs", specs));
            }
        }
        return out;
    }

    /** stock, counted and profit / loss of one goods' specs */
    private static double[] totals(Rec g) {
        double[] n = new double[3];
        for (Rec s : g.recs("specs")) {
            n[0] += s.num("specStockNum");
            n[1] += s.num("specCheckNum");
            n[2] += s.num("specProfitLossNum");
        }
        return n;
    }

    private static Rec summary(List<Rec> goods) {
        double[] all = new double[3];
        for (Rec g : goods) {
            double[] n = totals(g);
            for (int i = 0; i < 3; i++) {
                all[i] += n[i];
            }
        }
        return Rec.of("allStockNum", all[0], "allCheckNum", all[1], "allProfitLossNum", all[2]);
    }

    /** goods as the app's profit and loss rows: totals plus the colour × size rows under detailKey */
    private static List<Rec> rows(List<Rec> goods, String detailKey) {
        List<Rec> out = new ArrayList<>();
        for (Rec g : goods) {
            double[] n = totals(g);
            List<Rec> details = new ArrayList<>();
            for (Rec s : g.recs("specs")) {
                details.add(s.pick("goodsColorName", "goodsSizeName", "specStockNum", "specCheckNum", "specProfitLossNum"));
            }
            out.add(g.pick("goodsId", "goodsNo", "goodsName").set("stockNum", n[0]).set("checkNum", n[1])
                    .set("profitLossNum", n[2]).set(detailKey, details));
        }
        return out;
    }
}
