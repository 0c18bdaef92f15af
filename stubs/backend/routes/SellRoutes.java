package backend.routes;

import backend.Db;
import backend.Fail;
import backend.Json;
import backend.Page;
import backend.Rec;
import backend.Reply;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: sell bills: sellBill/* (PUT, details, roughDraft, changeGoods, changeMoney, getUnOverBill, getCustomerGoodsHistoryPrice, getReceivablesSellBill, getAbnormalSellBill*, removeAbnormalSellBill, getBillLog, ...). billMix type 1.
 * UserRoutes (user/getUserInfo todaySellMoney) sums "sellMoney" of the records in db.table("sellBill")
 * whose "businessTime" (else "createTime") starts with today's yyyy-MM-dd and which are not drafts
 * ("roughDraft" true); keep those names or change that sum in UserRoutes.todaySellMoney.
 * <p>
 * The same code serves sales returns (SellRefundRoutes, {@link #REFUND}); a {@link Kind} names the
 * paths, tables and signs. What is stored (one owner's Db):
 * - table kind.path ("sellBill" / "sellRefundBill"): formal bills and drafts ("roughDraft" true):
 *   id, billNo (XS / XT + date + count), customerId, customerName, taskId, sellMoney, sellNum,
 *   billRemark, businessTime, createTime, createUserName, amountReal, preferential, aliPay, wxPay,
 *   bankPay, cashPay, otherPay, relevanceSellBillIds / Nos (JSON text), billImgs, storehouseList
 *   [{storehouseId, goodsList[{goodsId, goodsNo, goodsName, goodsMainImg, colorIsTop, goodsPrice,
 *   goodsCount, goodsSellMoney, specs[{goodsColorId, goodsSizeId, goodsColorName, goodsSizeName,
 *   goodsSpecCount}]}]}], logs, settles [{billId, money}] (what this bill's payment settled of the
 *   linked bills), "settledMoney" (what others settled of this bill: receipts may add to it too),
 *   abnormalRemoved.
 * - table kind.task ("sellTask" / "sellRefundTask"): id, taskNo, customerId,
 *   customerSuppliersName, createUserName, createTime, over (closed), billId (the merged bill).
 * - table kind.sub ("sellSubBill" / "sellRefundSubBill"): one person's part of a task: id, taskId,
 *   subIndex, customerId, sellMoney, sellNum, storehouseList (as above), createUserName, createTime.
 * - table kind.path + "Change": {id, billId, bill (the bill before a changeGoods)}.
 * Stock (db.stock, key goodsId, storehouseId, colorId, sizeId) and the customer's balance
 * (db.balance, key customerId; what the customer owes is positive) move under the ledger bill key
 * kind.path + ":" + id: a sale lowers stock and raises the balance by sellMoney - preferential
 * (the amountReal the pay popup sends) less the money taken (aliPay + wxPay + bankPay + cashPay +
 * otherPay; what goes beyond the bill settles its linked bills); a return does the reverse. No
 * stock check: a sale may take stock below zero.
 * Read from the other groups' tables: "goods" as GoodsRoutes keeps it (colorIds, sizeIds,
 * relevance {"colorId-sizeId": {isEnable, isSelect}}, level1..3DiscountMoney, colorIsTop; a
 * removed goods is gone; its rows via GoodsRoutes.row), "color" / "size", "customerAndSuppliers"
 * (customerSuppliersName, customerLevel), "storehouse" (storehouseName), "receiptBill" and
 * "purchaseBill" (relevanceSellBillIds; suppliersId, billNo, purchaseMoney, purchaseNum,
 * preferential, amountReal, unOverMoney for getUnOverBill type 2).
 * Codes: 1231 (data [{goodsId, errorType}]: 1 a spec is no longer enabled, 2 the goods is gone);
 * 1221 on merge (data {list: goods whose price differs between sub-bills}); 1202 (msg JSON
 * {billType 1, billNo}: a receipt bill is linked) and 1203 (msg JSON array of the sell bill
 * numbers whose payment settled this bill) before a change or delete.
 * Abnormal: a formal sale with a goods sold below the customer's level price (level1..3
 * DiscountMoney by customerLevel), until removeAbnormalSellBill.
 */
public final class SellRoutes {
    private SellRoutes() {
    }

    /** one bill kind: its paths, tables, bill number prefix, billMix type and signs */
    public static final class Kind {
        final String path;
        final String sub;
        final String task;
        final String idParam;
        final String subIdParam;
        final String noParam;
        final String prefix;
        final int billType;
        /** stock change per counted piece: -1 a sale, +1 a return */
        final int stockSign;
        final String name;

        Kind(String path, String sub, String task, String idParam, String subIdParam, String noParam,
             String prefix, int billType, int stockSign, String name) {
            this.path = path;
            this.sub = sub;
            this.task = task;
            this.idParam = idParam;
            this.subIdParam = subIdParam;
            this.noParam = noParam;
            this.prefix = prefix;
            this.billType = billType;
            this.stockSign = stockSign;
            this.name = name;
        }
    }

    public static final Kind SELL = new Kind("sellBill", "sellSubBill", "sellTask", "sellBillId",
            "sellSubBillId", "sellBillNo", "XS", 1, -1, "销售单");
    public static final Kind REFUND = new Kind("sellRefundBill", "sellRefundSubBill", "sellRefundTask",
            "sellRefundBillId", "sellRefundSubBillId", "sellRefundBillNo", "XT", 2, 1, "销售退货单");

    public static void register(Routes r) {
        registerKind(r, SELL);
        Kind k = SELL;
        r.get("sellBill/getCustomerGoodsHistoryPrice", q -> historyPrice(q.db, k, q.need("customerId"), q.need("goodsId")));
        r.post("sellBill/changeMoney", q -> changeMoney(q, k));
        r.get("sellBill/sellBillAndReceiptCancelRelevance", q -> cancelReceipts(q, k));
        r.get("sellBill/sellBillAndSellBillCancelRelevance", q -> cancelSettles(q, k));
        r.get("sellBill/getUnOverBill", SellRoutes::unOverBills);
        r.get("sellBill/getReceivablesSellBill", SellRoutes::receivables);
        r.get("sellBill/getChangeGoodsLog", q -> {
            Rec c = q.db.table("sellBillChange").need(q.need("sellBillChangeId"), "调整记录");
            return detail(q.db, k, c.rec("bill"), false);
        });
        r.get("sellBill/getAbnormalSellBill", SellRoutes::abnormalList);
        r.get("sellBill/getAbnormalSellBillDetail", q -> {
            Rec b = q.has("sellBillId") ? q.db.table(k.path).get(q.str("sellBillId")) : null;
            if (b == null) {
                b = byNo(q.db, k, q.need("sellBillNo"));
            }
            return Rec.of("goodsMainList", abnormalGoods(q.db, b));
        });
        r.post("sellBill/removeAbnormalSellBill", q -> {
            Rec b = formal(q.db, k, q.need("customerBillId"));
            b.put("abnormalRemoved", true);
            log(q, b, "移出异常单据", 1, 0);
            return null;
        });
    }

    /** the endpoints both kinds share, under kind.path */
    static void registerKind(Routes r, Kind k) {
        String p = k.path + "/";
        r.put(k.path, q -> saveFormal(q, k));
        r.put(p + "roughDraft", q -> saveDraft(q, k, null));
        r.post(p + "roughDraft", q -> saveDraft(q, k, q.json().get("id")));
        r.delete(p + "roughDraft", q -> {
            Rec d = q.db.table(k.path).need(q.need("roughDraftId"), "草稿");
            if (!d.bool("roughDraft")) {
                throw new Fail(1, "草稿不存在");
            }
            q.db.table(k.path).remove(d.get("id"));
            return null;
        });
        r.get(p + "roughDraft/storehouseType", q -> {
            Rec d = q.db.table(k.path).need(q.need("roughDraftId"), "草稿");
            return detail(q.db, k, d, false);
        });
        r.get(p + "storehouseType", q -> detail(q.db, k, byNo(q.db, k, q.need(k.noParam)), false));
        r.get(p + "goodsType", q -> goodsView(q.db, formal(q.db, k, q.need(k.idParam))));
        r.get(p + "searchGoods", q -> searchGoods(q, k));
        r.post(p + "updateGoodsPrice", q -> updateGoodsPrice(q, k));
        r.post(p + "changeGoods", q -> changeGoods(q, k));
        r.get(p + "getBillLog", q -> formal(q.db, k, q.need(k == SELL ? "customerBillId" : k.idParam)).list("logs"));
        r.get(p + (k == SELL ? "checkSellBillCanChange" : "checkSellRefundBillCanChange"), q -> {
            canChange(q.db, k, formal(q.db, k, q.need(k.idParam)));
            return null;
        });
        r.billMix(k.billType, q -> {
            Rec b = formal(q.db, k, q.need("billId"));
            canChange(q.db, k, b);
            unsettle(q.db, k, b);
            q.db.stock.drop(key(k, b));
            q.db.balance.drop(key(k, b));
            q.db.table(k.path).remove(b.get("id"));
            return null;
        }, q -> {
            canChange(q.db, k, formal(q.db, k, q.need("billId")));
            return null;
        });
        // tasks and sub-bills (multi-person)
        r.add("PUT", p + k.task, Routes.BUSINESS, q -> {
            Rec c = customer(q.db, q.need("customerId"));
            Rec t = q.db.table(k.task).insert(Rec.of("taskNo", q.db.billNo(k.prefix + "RW"),
                    "customerId", c.get("id"), "customerSuppliersName", c.str("customerSuppliersName", ""),
                    "createUserName", userName(q), "createTime", Store.now(), "over", false));
            return t.lng("id");
        });
        r.delete(p + k.task, q -> {
            openTask(q.db, k, q.need("taskId")).put("over", true);
            return null;
        });
        String list = k == SELL ? "sellTask/getSellSubBillList" : "sellRefundSubBill/getSellRefundSubBillList";
        r.get(p + list, q -> {
            String taskId = q.need("taskId");
            List<Rec> rows = new ArrayList<>();
            for (Rec s : q.db.table(k.sub).where(s -> taskId.equals(s.str("taskId")))) {
                rows.add(0, s.pick("id", "subIndex", "createTime", "sellNum", "sellMoney").set("salesPeoperName", s.get("createUserName")));
            }
            return Page.list(rows, q);
        });
        r.put(p + k.sub, q -> saveSub(q, k, null));
        r.post(p + k.sub, q -> saveSub(q, k, q.json().get("id")));
        r.delete(p + k.sub, q -> {
            Rec s = q.db.table(k.sub).need(q.need(k.subIdParam), "子单");
            openTask(q.db, k, s.str("taskId"));
            q.db.table(k.sub).remove(s.get("id"));
            return null;
        });
        r.get(p + k.sub + "/storehouseType", q -> detail(q.db, k, q.db.table(k.sub).need(q.need(k.subIdParam), "子单"), true));
        r.get(p + k.sub + "/goodsType", q -> goodsView(q.db, q.db.table(k.sub).need(q.need(k.subIdParam), "子单")));
        r.get(p + k.task + "/mergeBillByStorehouse", q -> merge(q, k));
        if (k == REFUND) {
            r.post(p + "changeMoney", q -> changeMoney(q, k));
        }
    }

    // ---- saving ----

    private static Object saveFormal(Req q, Kind k) {
        Rec body = q.json();
        Rec c = customer(q.db, body.str("customerId"));
        List<Rec> houses = storehouses(q.db, body, true);
        Rec draft = body.str("roughDraftId", "").trim().isEmpty() ? null : q.db.table(k.path).get(body.str("roughDraftId"));
        Rec b = fill(q, new Rec(), k, body, c, houses);
        b.put("roughDraft", false);
        b.put("billNo", q.db.billNo(k.prefix));
        b.put("taskId", body.lng("taskId"));
        payments(b, body);
        String ids = body.str("relevanceSellBillIds", body.str("relevancePurchaseBillIds", ""));
        b.put("relevanceSellBillIds", ids == null ? "" : ids);
        String nos = body.str("relevanceSellBillNos", body.str("relevancePurchaseBillNos", ""));
        b.put("relevanceSellBillNos", nos == null ? "" : nos);
        q.db.table(k.path).insert(b);
        if (b.lng("taskId") != 0) {
            Rec t = openTask(q.db, k, b.str("taskId"));
            t.put("over", true);
            t.put("billId", b.get("id"));
        }
        if (draft != null && draft.bool("roughDraft")) {
            q.db.table(k.path).remove(draft.get("id"));
        }
        settle(q.db, k, b);
        book(q.db, k, b);
        log(q, b, "新建" + k.name, 1, 0);
        return Reply.bill(new ArrayList<>(), b);
    }

    private static Object saveDraft(Req q, Kind k, Object id) {
        Rec body = q.json();
        Rec c = customer(q.db, body.str("customerId"));
        List<Rec> houses = storehouses(q.db, body, true);
        Rec d = id == null || Rec.s(id).isEmpty() ? new Rec() : q.db.table(k.path).need(id, "草稿");
        fill(q, d, k, body, c, houses);
        d.put("roughDraft", true);
        if (d.get("billNo") == null) {
            d.put("billNo", q.db.billNo("CG"));
        }
        q.db.table(k.path).insert(d);
        return Reply.bill(new ArrayList<>(), d);
    }

    private static Object saveSub(Req q, Kind k, Object id) {
        Rec body = q.json();
        Rec t = openTask(q.db, k, body.str("taskId"));
        List<Rec> houses = storehouses(q.db, body, true);
        Rec s = id == null || Rec.s(id).isEmpty() ? new Rec() : q.db.table(k.sub).need(id, "子单");
        fill(q, s, k, body, customer(q.db, t.str("customerId")), houses);
        s.put("taskId", t.lng("id"));
        if (s.get("subIndex") == null) {
            int n = 0;
            for (Rec o : q.db.table(k.sub).where(o -> o.lng("taskId") == t.lng("id"))) {
                n = Math.max(n, o.intv("subIndex"));
            }
            s.put("subIndex", String.valueOf(n + 1));
        }
        q.db.table(k.sub).insert(s);
        return Reply.bill(new ArrayList<>(), s.set("billNo", s.get("subIndex")));
    }

    /** the fields every kind of record keeps; totals are counted from the lines */
    private static Rec fill(Req q, Rec b, Kind k, Rec body, Rec customer, List<Rec> houses) {
        double money = 0;
        long num = 0;
        for (Rec h : houses) {
            for (Rec g : h.recs("goodsList")) {
                money += g.num("goodsSellMoney");
                num += g.lng("goodsCount");
            }
        }
        b.put("customerId", customer.get("id"));
        b.put("customerName", customer.str("customerSuppliersName", ""));
        b.put("storehouseList", houses);
        b.put("sellMoney", Rec.money(money));
        b.put("sellNum", num);
        b.put("billRemark", body.str("billRemark", ""));
        String time = body.str("businessTime", "");
        b.put("businessTime", time.trim().isEmpty() ? Store.now() : time);
        b.put("billImgs", body.str("billImgs", ""));
        b.putIfAbsent("createTime", Store.now());
        b.putIfAbsent("createUserName", userName(q));
        return b;
    }

    private static void payments(Rec b, Rec body) {
        for (String f : new String[]{"amountReal", "preferential", "aliPay", "wxPay", "bankPay", "cashPay", "otherPay"}) {
            b.put(f, Rec.money(body.num(f)));
        }
    }

    /**
     * the storehouses of a request body as stored: goods snapshots with their specs (zero counts
     * left out); with check, the goods that are gone or whose spec is no longer enabled answer 1231
     */
    private static List<Rec> storehouses(Db db, Rec body, boolean check) {
        List<Rec> out = new ArrayList<>();
        Map<Long, Integer> errors = new LinkedHashMap<>();
        for (Rec h : body.recs("storehouseList")) {
            List<Rec> goods = new ArrayList<>();
            for (Rec g : h.recs("goodsList")) {
                if (g.bool("isDelete")) {
                    continue;
                }
                Rec gd = db.table("goods").get(g.get("goodsId"));
                List<Rec> specs = new ArrayList<>();
                long count = 0;
                for (Rec d : g.recs("orderDetailList")) {
                    long n = d.lng("goodsSpecCount");
                    if (n == 0) {
                        continue;
                    }
                    count += n;
                    if (gd != null && !gone(gd) && !specEnabled(gd, d.get("goodsColorId"), d.get("goodsSizeId"))) {
                        errors.putIfAbsent(g.lng("goodsId"), 1);
                    }
                    specs.add(Rec.of("goodsColorId", d.lng("goodsColorId"), "goodsSizeId", d.lng("goodsSizeId"),
                            "goodsColorName", name(db, gd, "color", d.get("goodsColorId")),
                            "goodsSizeName", name(db, gd, "size", d.get("goodsSizeId")),
                            "goodsSpecCount", n));
                }
                if (count == 0) {
                    continue;
                }
                if (gone(gd)) {
                    errors.put(g.lng("goodsId"), 2);
                }
                double price = g.num("goodsPrice");
                goods.add(Rec.of("goodsId", g.lng("goodsId"), "goodsNo", gd == null ? "" : gd.str("goodsNo", ""),
                        "goodsName", gd == null ? "" : gd.str("goodsName", ""),
                        "goodsMainImg", gd == null ? "" : gd.str("goodsMainImg", ""),
                        "colorIsTop", gd == null || gd.get("colorIsTop") == null || gd.bool("colorIsTop"),
                        "goodsPrice", price, "goodsCount", count, "goodsSellMoney", Rec.money(count * price),
                        "specs", specs));
            }
            if (!goods.isEmpty()) {
                out.add(Rec.of("storehouseId", h.lng("storehouseId"), "goodsList", goods));
            }
        }
        if (check && !errors.isEmpty()) {
            List<Rec> data = new ArrayList<>();
            errors.forEach((id, type) -> data.add(Rec.of("goodsId", id, "errorType", type)));
            throw new Fail(1231, "商品信息有变动", data);
        }
        if (out.isEmpty()) {
            throw new Fail(1, "请选择商品");
        }
        return out;
    }

    /** puts a formal bill's stock moves and its balance change under its ledger key (again) */
    private static void book(Db db, Kind k, Rec b) {
        String key = key(k, b);
        db.stock.drop(key);
        db.balance.drop(key);
        for (Rec h : b.recs("storehouseList")) {
            for (Rec g : h.recs("goodsList")) {
                for (Rec s : g.recs("specs")) {
                    db.stock.add(key, k.stockSign * s.num("goodsSpecCount"), g.get("goodsId"), h.get("storehouseId"),
                            s.get("goodsColorId"), s.get("goodsSizeId"));
                }
            }
        }
        double owed = b.num("sellMoney") - b.num("preferential") - paid(b);
        db.balance.add(key, -k.stockSign * owed, b.get("customerId"));
    }

    /** the money taken with the bill: its five payment channels */
    private static double paid(Rec b) {
        return b.num("aliPay") + b.num("wxPay") + b.num("bankPay") + b.num("cashPay") + b.num("otherPay");
    }

    /**
     * what is still open of a formal bill: sellMoney - preferential (amountReal, as the pay popup
     * sends it) less what its own payment kept (the channels less what settled linked bills) and
     * what others settled of it (settledMoney); below zero the customer paid more (a surplus)
     */
    public static double unOverMoney(Rec b) {
        double kept = paid(b);
        for (Rec s : b.recs("settles")) {
            kept -= s.num("money");
        }
        return Rec.money(b.num("sellMoney") - b.num("preferential") - kept - b.num("settledMoney"));
    }

    /**
     * the part of the five channels beyond this bill's own sellMoney - preferential pays the
     * linked bills (relevanceSellBillIds) of the same customer, in the order given, each up to what
     * is open of it
     */
    private static void settle(Db db, Kind k, Rec b) {
        b.put("settles", new ArrayList<>());
        double rest = paid(b) - (b.num("sellMoney") - b.num("preferential"));
        List<Rec> settles = new ArrayList<>();
        for (Object id : Rec.l(b.get("relevanceSellBillIds"))) {
            Rec o = db.table(k.path).get(id);
            if (o == null || o.bool("roughDraft") || o == b || o.lng("customerId") != b.lng("customerId")) {
                continue;
            }
            double pay = Rec.money(Math.min(Math.max(rest, 0), unOverMoney(o)));
            if (pay <= 0) {
                continue;
            }
            o.put("settledMoney", Rec.money(o.num("settledMoney") + pay));
            settles.add(Rec.of("billId", o.get("id"), "money", pay));
            rest -= pay;
        }
        b.put("settles", settles);
    }

    private static void unsettle(Db db, Kind k, Rec b) {
        for (Rec s : b.recs("settles")) {
            Rec o = db.table(k.path).get(s.get("billId"));
            if (o != null) {
                o.put("settledMoney", Rec.money(o.num("settledMoney") - s.num("money")));
            }
        }
        b.put("settles", new ArrayList<>());
    }

    // ---- changing a formal bill ----

    /** 1202 when a receipt bill is linked to it, 1203 when other sell bills' payment settled it */
    private static void canChange(Db db, Kind k, Rec b) {
        if (k == SELL) {
            for (Rec r : db.table("receiptBill").all()) {
                if (linked(r, b)) {
                    throw new Fail(1202, Json.write(Rec.of("billType", 1, "billNo", r.str("billNo", ""))));
                }
            }
        }
        List<String> nos = new ArrayList<>();
        for (Rec o : db.table(k.path).all()) {
            for (Rec s : o.recs("settles")) {
                if (s.lng("billId") == b.lng("id")) {
                    nos.add(o.str("billNo"));
                }
            }
        }
        if (!nos.isEmpty()) {
            throw new Fail(1203, Json.write(nos));
        }
    }

    private static boolean linked(Rec r, Rec b) {
        for (Object id : Rec.l(r.get("relevanceSellBillIds"))) {
            if (Rec.d(id) == b.lng("id")) {
                return true;
            }
        }
        return false;
    }

    /**
     * changeGoods sends only what the edit changed, per warehouse: a goods with isDelete leaves the
     * bill; a goods already on it gets its price and, per colour / size, the change of count
     * (orderDetailList holds new - old); a goods new to the warehouse comes with its counts.
     */
    private static Object changeGoods(Req q, Kind k) {
        Rec body = q.json();
        Rec b = formal(q.db, k, body.str("billId"));
        canChange(q.db, k, b);
        List<Rec> houses = changed(q.db, b, body);
        Rec before = new Rec(b);
        before.remove("logs");
        Rec change = q.db.table(k.path + "Change").insert(Rec.of("billId", b.get("id"), "bill", before));
        fill(q, b, k, body, customer(q.db, b.str("customerId")), houses);
        book(q.db, k, b);
        log(q, b, "调整商品", 3, change.lng("id"));
        return Reply.bill(new ArrayList<>(), b);
    }

    /** the bill's warehouses with a changeGoods body applied (see changeGoods); 1231 as on saving */
    private static List<Rec> changed(Db db, Rec b, Rec body) {
        List<Rec> houses = new ArrayList<>();
        for (Rec h : b.recs("storehouseList")) {
            houses.add((Rec) Json.parse(Json.write(h)));
        }
        Map<Long, Integer> errors = new LinkedHashMap<>();
        for (Rec ch : body.recs("storehouseList")) {
            Rec h = null;
            for (Rec x : houses) {
                if (x.lng("storehouseId") == ch.lng("storehouseId")) {
                    h = x;
                }
            }
            if (h == null) {
                h = Rec.of("storehouseId", ch.lng("storehouseId"), "goodsList", new ArrayList<>());
                houses.add(h);
            }
            for (Rec cg : ch.recs("goodsList")) {
                Rec line = null;
                for (Rec g : h.recs("goodsList")) {
                    if (g.lng("goodsId") == cg.lng("goodsId")) {
                        line = g;
                    }
                }
                if (cg.bool("isDelete")) {
                    if (line != null) {
                        h.list("goodsList").remove(line);
                    }
                    continue;
                }
                Rec gd = db.table("goods").get(cg.get("goodsId"));
                if (line == null) {
                    line = Rec.of("goodsId", cg.lng("goodsId"), "goodsNo", gd == null ? "" : gd.str("goodsNo", ""),
                            "goodsName", gd == null ? "" : gd.str("goodsName", ""),
                            "goodsMainImg", gd == null ? "" : gd.str("goodsMainImg", ""),
                            "colorIsTop", gd == null || gd.get("colorIsTop") == null || gd.bool("colorIsTop"), "specs", new ArrayList<>());
                    h.list("goodsList").add(line);
                }
                for (Rec d : cg.recs("orderDetailList")) {
                    Rec spec = null;
                    for (Rec sp : line.recs("specs")) {
                        if (sp.lng("goodsColorId") == d.lng("goodsColorId") && sp.lng("goodsSizeId") == d.lng("goodsSizeId")) {
                            spec = sp;
                        }
                    }
                    if (spec == null) {
                        spec = Rec.of("goodsColorId", d.lng("goodsColorId"), "goodsSizeId", d.lng("goodsSizeId"),
                                "goodsColorName", name(db, gd, "color", d.get("goodsColorId")),
                                "goodsSizeName", name(db, gd, "size", d.get("goodsSizeId")), "goodsSpecCount", 0L);
                        line.list("specs").add(spec);
                    }
                    spec.put("goodsSpecCount", spec.lng("goodsSpecCount") + d.lng("goodsSpecCount"));
                    if (d.lng("goodsSpecCount") > 0 && gd != null && !gone(gd) && !specEnabled(gd, d.get("goodsColorId"), d.get("goodsSizeId"))) {
                        errors.putIfAbsent(cg.lng("goodsId"), 1);
                    }
                }
                line.list("specs").removeIf(sp -> Rec.d(((Map<?, ?>) sp).get("goodsSpecCount")) <= 0);
                long count = 0;
                for (Rec sp : line.recs("specs")) {
                    count += sp.lng("goodsSpecCount");
                }
                if (count == 0) {
                    h.list("goodsList").remove(line);
                    continue;
                }
                if (gone(gd)) {
                    errors.put(cg.lng("goodsId"), 2);
                }
                line.put("goodsPrice", cg.num("goodsPrice"));
                line.put("goodsCount", count);
                line.put("goodsSellMoney", Rec.money(count * cg.num("goodsPrice")));
            }
        }
        houses.removeIf(h -> h.recs("goodsList").isEmpty());
        if (!errors.isEmpty()) {
            List<Rec> data = new ArrayList<>();
            errors.forEach((id, type) -> data.add(Rec.of("goodsId", id, "errorType", type)));
            throw new Fail(1231, "商品信息有变动", data);
        }
        if (houses.isEmpty()) {
            throw new Fail(1, "请选择商品");
        }
        return houses;
    }

    private static Object changeMoney(Req q, Kind k) {
        Rec b = formal(q.db, k, q.need("customerBillId"));
        canChange(q.db, k, b);
        unsettle(q.db, k, b);
        payments(b, q.params);
        if (k == SELL) {
            b.put("relevanceSellBillIds", q.str("relevanceSellBillIds", ""));
            b.put("relevanceSellBillNos", q.str("relevanceSellBillNos", ""));
        }
        settle(q.db, k, b);
        book(q.db, k, b);
        log(q, b, "修改钱款", 2, 0);
        return null;
    }

    /** drops this bill from the receipt bills linked to it, which give back what they settled of it */
    private static Object cancelReceipts(Req q, Kind k) {
        Rec b = formal(q.db, k, q.need("sellBillId"));
        for (Rec r : q.db.table("receiptBill").all()) {
            if (linked(r, b)) {
                MoneyRoutes.unlinkSell(q.db, r, b);
                MoneyRoutes.unlinkSell(q.db, r, b);
                List<Object> ids = new ArrayList<>();
                for (Object id : Rec.l(r.get("relevanceSellBillIds"))) {
                    if (Rec.d(id) != b.lng("id")) {
                        ids.add(id);
                    }
                }
                List<Object> nos = new ArrayList<>(Rec.l(r.get("relevanceSellBillNos")));
                nos.remove(b.str("billNo"));
                r.put("relevanceSellBillIds", Json.write(ids));
                r.put("relevanceSellBillNos", Json.write(nos));
            }
        }
        return null;
    }

    /** type 1: the bills whose payment settled this one let go of it; else this bill lets go of its links */
    private static Object cancelSettles(Req q, Kind k) {
        if (q.intv("type", 1) == 2 && MoneyRoutes.release(q, q.need("sellBillId"))) {
            return null;
        }
        Rec b = formal(q.db, k, q.need("sellBillId"));
        List<Rec> payers = new ArrayList<>();
        if (q.intv("type", 1) == 1) {
            for (Rec o : q.db.table(k.path).all()) {
                for (Rec s : o.recs("settles")) {
                    if (s.lng("billId") == b.lng("id")) {
                        payers.add(o);
                    }
                }
            }
        } else {
            payers.add(b);
        }
        for (Rec o : payers) {
            List<Object> ids = new ArrayList<>();
            List<Object> nos = new ArrayList<>();
            for (Rec s : o.recs("settles")) {
                Rec t = q.db.table(k.path).get(s.get("billId"));
                if (t != null && o != b && t != b) {
                    ids.add(t.get("id"));
                    nos.add(t.get("billNo"));
                }
            }
            unsettle(q.db, k, o);
            o.put("relevanceSellBillIds", ids.isEmpty() ? "" : Json.write(ids));
            o.put("relevanceSellBillNos", nos.isEmpty() ? "" : Json.write(nos));
            settle(q.db, k, o);
            book(q.db, k, o);
        }
        return null;
    }

    // ---- tasks ----

    private static Object merge(Req q, Kind k) {
        Rec t = openTask(q.db, k, q.need("taskId"));
        List<Rec> subs = q.db.table(k.sub).where(s -> s.lng("taskId") == t.lng("id"));
        Map<Long, Double> prices = new LinkedHashMap<>();
        Map<Long, Rec> differ = new LinkedHashMap<>();
        Map<Long, Map<Long, Rec>> byHouse = new LinkedHashMap<>();
        for (Rec s : subs) {
            for (Rec h : s.recs("storehouseList")) {
                Map<Long, Rec> goods = byHouse.computeIfAbsent(h.lng("storehouseId"), x -> new LinkedHashMap<>());
                for (Rec g : h.recs("goodsList")) {
                    Double p = prices.putIfAbsent(g.lng("goodsId"), g.num("goodsPrice"));
                    if (p != null && p != g.num("goodsPrice")) {
                        differ.put(g.lng("goodsId"), Rec.of("goodsId", g.get("goodsId"), "goodsNo", g.get("goodsNo"),
                                "goodsName", g.get("goodsName")));
                    }
                    Rec m = goods.get(g.lng("goodsId"));
                    if (m == null) {
                        m = new Rec(g);
                        m.put("specs", new ArrayList<>());
                        m.put("goodsCount", 0L);
                        goods.put(g.lng("goodsId"), m);
                    }
                    for (Rec sp : g.recs("specs")) {
                        addSpec(m, sp);
                    }
                    m.put("goodsCount", m.lng("goodsCount") + g.lng("goodsCount"));
                    m.put("goodsSellMoney", Rec.money(m.lng("goodsCount") * m.num("goodsPrice")));
                }
            }
        }
        if (!differ.isEmpty()) {
            throw new Fail(1221, "提交商品价格不一致", Rec.of("list", new ArrayList<>(differ.values())));
        }
        Rec merged = Rec.of("customerId", t.get("customerId"));
        List<Rec> houses = new ArrayList<>();
        byHouse.forEach((h, goods) -> {
            if (!goods.isEmpty()) {
                houses.add(Rec.of("storehouseId", h, "goodsList", new ArrayList<>(goods.values())));
            }
        });
        merged.put("storehouseList", houses);
        Rec view = detail(q.db, k, merged, false);
        long num = 0;
        for (Rec h : houses) {
            for (Rec g : h.recs("goodsList")) {
                num += g.lng("goodsCount");
            }
        }
        return Rec.of("taskId", t.get("id"), "customerId", t.get("customerId"),
                "customerName", t.get("customerSuppliersName"), "sellNum", num,
                "storehouseList", view.get("storehouseList"), "list", new ArrayList<>());
    }

    private static void addSpec(Rec g, Rec sp) {
        for (Rec s : g.recs("specs")) {
            if (s.lng("goodsColorId") == sp.lng("goodsColorId") && s.lng("goodsSizeId") == sp.lng("goodsSizeId")) {
                s.put("goodsSpecCount", s.lng("goodsSpecCount") + sp.lng("goodsSpecCount"));
                return;
            }
        }
        g.list("specs").add(new Rec(sp));
    }

    /** within a task (taskId), the goods' price in every sub-bill becomes price */
    private static Object updateGoodsPrice(Req q, Kind k) {
        String taskId = q.str("taskId", "");
        long goodsId = q.lng("goodsId");
        double price = q.num("price");
        if (!taskId.trim().isEmpty()) {
            for (Rec s : q.db.table(k.sub).where(s -> taskId.trim().equals(s.str("taskId")))) {
                double money = 0;
                for (Rec h : s.recs("storehouseList")) {
                    for (Rec g : h.recs("goodsList")) {
                        if (g.lng("goodsId") == goodsId) {
                            g.put("goodsPrice", price);
                            g.put("goodsSellMoney", Rec.money(g.lng("goodsCount") * price));
                        }
                        money += g.num("goodsSellMoney");
                    }
                }
                s.put("sellMoney", Rec.money(money));
            }
        }
        return null;
    }

    // ---- views ----

    /** PurchaseDepotList1Bean: the header and the storehouses with their goods and spec grids */
    private static Rec detail(Db db, Kind k, Rec b, boolean sub) {
        Rec out = b.pick("id", "billNo", "customerId", "customerName", "taskId", "sellMoney", "sellNum",
                "billRemark", "businessTime", "createTime", "billImgs", "amountReal", "preferential",
                "aliPay", "wxPay", "bankPay", "cashPay", "otherPay", "relevanceSellBillNos", "subIndex");
        out.putIfAbsent("billRemark", "");
        out.putIfAbsent("billImgs", "");
        if (!b.bool("roughDraft") && b.containsKey("amountReal")) {
            double open = unOverMoney(b);
            out.put("unOverMoney", Math.abs(open));
            out.put("orderStatus", open <= 0 ? 3 : open < b.num("sellMoney") - b.num("preferential") ? 2 : 1);
        }
        out.put("isTrace", false);
        List<Rec> houses = new ArrayList<>();
        for (Rec h : b.recs("storehouseList")) {
            List<Rec> goods = new ArrayList<>();
            double money = 0;
            long count = 0;
            for (Rec g : h.recs("goodsList")) {
                goods.add(goodsLine(db, g, h.get("storehouseId")));
                money += g.num("goodsSellMoney");
                count += g.lng("goodsCount");
            }
            houses.add(Rec.of("storehouseId", h.get("storehouseId"), "storehouseName", houseName(db, h.get("storehouseId")),
                    "storehouserGoodsCount", count, "storehouserGoodsMoney", Rec.money(money), "goodsList", goods));
        }
        out.put("storehouseList", houses);
        return out;
    }

    /** one goods of a storehouse with its full colour × size grid, the bill's counts filled in */
    private static Rec goodsLine(Db db, Rec g, Object storehouseId) {
        Rec gd = db.table("goods").get(g.get("goodsId"));
        boolean colorIsTop = g.bool("colorIsTop");
        List<Rec[]> colors = specItems(db, gd, "color", g, "goodsColorId", "goodsColorName");
        List<Rec[]> sizes = specItems(db, gd, "size", g, "goodsSizeId", "goodsSizeName");
        List<Rec[]> parents = colorIsTop ? colors : sizes;
        List<Rec[]> children = colorIsTop ? sizes : colors;
        List<Rec> specList = new ArrayList<>();
        List<Rec> details = new ArrayList<>();
        for (Rec[] p : parents) {
            List<Rec> kids = new ArrayList<>();
            for (Rec[] c : children) {
                Rec color = colorIsTop ? p[0] : c[0];
                Rec size = colorIsTop ? c[0] : p[0];
                long n = 0;
                for (Rec s : g.recs("specs")) {
                    if (s.lng("goodsColorId") == color.lng("id") && s.lng("goodsSizeId") == size.lng("id")) {
                        n += s.lng("goodsSpecCount");
                    }
                }
                Rec rel = gd == null || gd.rec("relevance") == null ? null : gd.rec("relevance").rec(color.get("id") + "-" + size.get("id"));
                kids.add(Rec.of("childrenlId", c[0].get("id"), "childrenlName", c[0].get("name"),
                        "isEnable", n > 0 || rel == null || rel.bool("isEnable"), "isSelect", n > 0 || rel != null && rel.bool("isSelect"),
                        "selectNum", n));
                if (n > 0) {
                    details.add(Rec.of("goodsId", g.get("goodsId"), "goodsColorId", color.get("id"), "goodsSizeId", size.get("id"),
                            "goodsColorName", color.get("name"), "goodsSizeName", size.get("name"), "goodsSpecCount", n));
                }
            }
            specList.add(Rec.of("parentId", p[0].get("id"), "parentName", p[0].get("name"), "childrenList", kids));
        }
        Rec line = Rec.of("goodsId", g.get("goodsId"), "storehouseId", storehouseId, "goodsNo", g.get("goodsNo"),
                "goodsName", g.get("goodsName"), "goodsMainImg", g.get("goodsMainImg"), "goodsPrice", g.get("goodsPrice"),
                "goodsCount", g.get("goodsCount"), "goodsSellMoney", g.get("goodsSellMoney"),
                "colorIsTop", colorIsTop, "status", gone(gd), "specList", specList, "goodsDetaiList", details);
        prices(line, gd);
        return line;
    }

    /** the goods' colours (or sizes) as [{id, name}], with any the bill used but the goods lost */
    private static List<Rec[]> specItems(Db db, Rec gd, String table, Rec g, String idKey, String billName) {
        List<Rec[]> out = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        if (gd != null) {
            for (Object id : gd.list(table + "Ids")) {
                out.add(new Rec[]{Rec.of("id", (long) Rec.d(id), "name", name(db, gd, table, id))});
                seen.add((long) Rec.d(id));
            }
        }
        for (Rec s : g.recs("specs")) {
            if (!seen.contains(s.lng(idKey))) {
                seen.add(s.lng(idKey));
                out.add(new Rec[]{Rec.of("id", s.lng(idKey), "name", s.str(billName, ""))});
            }
        }
        return out;
    }

    private static void prices(Rec line, Rec gd) {
        for (int i = 1; i <= 3; i++) {
            line.put("level" + i + "DiscountMoney", gd == null ? 0.0 : gd.num("level" + i + "DiscountMoney"));
            line.put("level" + i + "BlockColor", gd != null && gd.bool("level" + i + "BlockColor"));
            line.put("level" + i + "Blocksize", gd != null && gd.bool("level" + i + "BlockSize"));
            line.put("level" + i + "BlockSize", gd != null && gd.bool("level" + i + "BlockSize"));
        }
    }

    /** PurchaseGoodsList1Bean: goods across storehouses, with the count in each */
    private static Rec goodsView(Db db, Rec b) {
        Map<Long, Rec> goods = new LinkedHashMap<>();
        for (Rec h : b.recs("storehouseList")) {
            for (Rec g : h.recs("goodsList")) {
                Rec m = goods.get(g.lng("goodsId"));
                if (m == null) {
                    Rec gd = db.table("goods").get(g.get("goodsId"));
                    m = Rec.of("goodsId", g.get("goodsId"), "goodsNo", g.get("goodsNo"), "goodsName", g.get("goodsName"),
                            "goodsMainImg", g.get("goodsMainImg"), "goodsPrice", g.get("goodsPrice"), "goodsCount", 0L,
                            "goodsSellMoney", 0.0, "status", gone(gd), "storehouseList", new ArrayList<>());
                    prices(m, gd);
                    goods.put(g.lng("goodsId"), m);
                }
                m.put("goodsCount", m.lng("goodsCount") + g.lng("goodsCount"));
                m.put("goodsSellMoney", Rec.money(m.num("goodsSellMoney") + g.num("goodsSellMoney")));
                m.list("storehouseList").add(Rec.of("storehouseId", h.get("storehouseId"),
                        "storehouseName", houseName(db, h.get("storehouseId")), "storehouseGoodsCount", g.get("goodsCount")));
            }
        }
        return b.pick("id", "billRemark", "createTime", "subIndex", "taskId", "sellMoney", "sellNum")
                .set("goodsList", new ArrayList<>(goods.values()));
    }

    // ---- goods search and prices ----

    private static Object searchGoods(Req q, Kind k) {
        String words = q.str("keywords", "").trim();
        String code = q.str("barCode", "").trim();
        long brand = q.has("brandId") ? q.lng("brandId") : -1;
        long category = q.has("categoryLevel1Id") ? q.lng("categoryLevel1Id") : -1;
        String customerId = q.str("customerId", "");
        List<Rec> rows = new ArrayList<>();
        for (Rec g : q.db.table("goods").all()) {
            if (gone(g) || !words.isEmpty() && !(g.str("goodsNo", "").contains(words) || g.str("goodsName", "").contains(words)
                    || g.str("goodsBarCode", "").contains(words))
                    || !code.isEmpty() && !(code.equals(g.str("goodsBarCode")) || code.equals(g.str("goodsNo")))
                    || brand != -1 && g.lng("brandId") != brand || category != -1 && g.lng("categoryLevel1Id") != category) {
                continue;
            }
            List<Rec> history = history(q.db, SELL, customerId, g.lng("id"));
            if (q.bool("onlyBuy") && history.isEmpty()) {
                continue;
            }
            Rec item = GoodsRoutes.row(q.db, g, null);
            item.put("lastPrice", history.isEmpty() ? null : history.get(0).get("goodsPrice"));
            item.put("isBuyed", !history.isEmpty());
            rows.add(item);
        }
        return Page.list(rows, q);
    }

    /** the formal sales of this goods to this customer as {createTime, goodsPrice}, newest first */
    private static List<Rec> history(Db db, Kind k, String customerId, long goodsId) {
        List<Rec> out = new ArrayList<>();
        for (Rec b : db.table(k.path).all()) {
            if (b.bool("roughDraft") || !b.str("customerId", "").equals(customerId)) {
                continue;
            }
            for (Rec h : b.recs("storehouseList")) {
                for (Rec g : h.recs("goodsList")) {
                    if (g.lng("goodsId") == goodsId) {
                        out.add(0, Rec.of("createTime", b.get("businessTime"), "goodsPrice", g.num("goodsPrice"), "changeResult", null));
                    }
                }
            }
        }
        return out;
    }

    private static Object historyPrice(Db db, Kind k, String customerId, String goodsId) {
        List<Rec> out = history(db, k, customerId, (long) Rec.d(goodsId));
        out.sort(Comparator.comparing((Rec r) -> r.str("createTime", "")).reversed());
        return out;
    }

    // ---- lists of open bills ----

    /** SalesBean: type 1 this customer's sell bills, else the supplier's purchase bills, with money still open */
    private static Object unOverBills(Req q) {
        String who = q.need("customerSuppliersId");
        List<Object> picked = Rec.l(q.str("relevanceBillIds", ""));
        List<Rec> rows = new ArrayList<>();
        boolean sell = q.intv("type", 1) == 1;
        for (Rec b : q.db.table(sell ? "sellBill" : "purchaseBill").all()) {
            double open = sell ? unOverMoney(b) : b.num("unOverMoney");
            if (b.bool("roughDraft") || !who.equals(b.str(sell ? "customerId" : "suppliersId")) || open <= 0
                    || !inRange(b, q) || q.has("billNo") && !b.str("billNo", "").contains(q.str("billNo").trim())) {
                continue;
            }
            boolean sel = false;
            for (Object id : picked) {
                sel |= Rec.d(id) == b.lng("id");
            }
            rows.add(0, Rec.of("id", b.get("id"), "billId", b.get("id"), "billNo", b.get("billNo"),
                    "sellOrPurchaseMoney", b.get(sell ? "sellMoney" : "purchaseMoney"),
                    "sellOrPurchaseNum", b.get(sell ? "sellNum" : "purchaseNum"), "preferential", b.num("preferential"),
                    "amountReal", b.num("amountReal"), "unOverMoney", Rec.s(Rec.money(open)), "sel", sel));
        }
        return Page.list(rows, q);
    }

    /** SalesBean: the customer's sell bills with money still open */
    private static Object receivables(Req q) {
        String who = q.need("customerId");
        List<Rec> rows = new ArrayList<>();
        for (Rec b : q.db.table("sellBill").all()) {
            if (b.bool("roughDraft") || !who.equals(b.str("customerId")) || unOverMoney(b) <= 0 || !inRange(b, q)
                    || q.has("sellBillNo") && !b.str("billNo", "").contains(q.str("sellBillNo").trim())) {
                continue;
            }
            rows.add(0, Rec.of("id", b.get("id"), "billId", b.get("id"), "billNo", b.get("billNo"),
                    "sellOrPurchaseMoney", b.get("sellMoney"), "sellOrPurchaseNum", b.get("sellNum"),
                    "preferential", b.num("preferential"), "amountReal", b.num("amountReal"),
                    "unOverMoney", Rec.s(unOverMoney(b))));
        }
        return Page.list(rows, q);
    }

    private static boolean inRange(Rec b, Req q) {
        String day = b.str("businessTime", "");
        day = day.length() >= 10 ? day.substring(0, 10) : day;
        return (!q.has("startDate") || day.compareTo(q.str("startDate").trim()) >= 0)
                && (!q.has("endDate") || day.compareTo(q.str("endDate").trim()) <= 0);
    }

    // ---- abnormal bills ----

    private static Object abnormalList(Req q) {
        List<Rec> rows = new ArrayList<>();
        for (Rec b : q.db.table("sellBill").all()) {
            if (!b.bool("roughDraft") && !b.bool("abnormalRemoved") && !abnormalGoods(q.db, b).isEmpty()) {
                rows.add(0, Rec.of("id", b.get("id"), "billNo", b.get("billNo"), "customerName", b.get("customerName"),
                        "auditTime", b.get("createTime")));
            }
        }
        return Page.list(rows, q);
    }

    /** the goods of a sale sold below the customer's level price: {goodsNo, goodsName, goodsMainImg, customerPrice, sellPrice} */
    private static List<Rec> abnormalGoods(Db db, Rec b) {
        List<Rec> out = new ArrayList<>();
        if (b == null) {
            return out;
        }
        Rec c = db.table("customerAndSuppliers").get(b.get("customerId"));
        int level = c == null ? 0 : c.intv("customerLevel");
        List<Long> seen = new ArrayList<>();
        for (Rec h : b.recs("storehouseList")) {
            for (Rec g : h.recs("goodsList")) {
                Rec gd = db.table("goods").get(g.get("goodsId"));
                double own = level < 1 || level > 3 || gd == null ? 0 : gd.num("level" + level + "DiscountMoney");
                if (own > 0 && g.num("goodsPrice") < own && !seen.contains(g.lng("goodsId"))) {
                    seen.add(g.lng("goodsId"));
                    out.add(Rec.of("goodsNo", g.get("goodsNo"), "goodsName", g.get("goodsName"), "goodsMainImg", g.get("goodsMainImg"),
                            "customerPrice", own, "sellPrice", g.num("goodsPrice")));
                }
            }
        }
        return out;
    }

    // ---- lookups ----

    static String key(Kind k, Rec b) {
        return k.path + ":" + b.get("id");
    }

    private static Rec formal(Db db, Kind k, String id) {
        Rec b = db.table(k.path).get(id);
        if (b == null || b.bool("roughDraft")) {
            throw new Fail(1, k.name + "不存在");
        }
        return b;
    }

    private static Rec byNo(Db db, Kind k, String no) {
        Rec b = db.table(k.path).first(x -> !x.bool("roughDraft") && no.trim().equals(x.str("billNo")));
        if (b == null) {
            throw new Fail(1, k.name + "不存在");
        }
        return b;
    }

    private static Rec openTask(Db db, Kind k, String id) {
        Rec t = db.table(k.task).get(id);
        if (t == null) {
            throw new Fail(1, "任务不存在");
        }
        if (t.bool("over")) {
            throw new Fail(1, "任务已结束");
        }
        return t;
    }

    private static Rec customer(Db db, String id) {
        Rec c = id == null ? null : db.table("customerAndSuppliers").get(id);
        if (c == null) {
            throw new Fail(1, "客户不存在");
        }
        return c;
    }

    private static String houseName(Db db, Object id) {
        Rec h = db.table("storehouse").get(id);
        return h == null ? "" : h.str("storehouseName", "");
    }

    private static boolean gone(Rec goods) {
        return goods == null || goods.bool("isDelete");
    }

    /** the name of a colour (table "color") or size ("size") of the spec library */
    private static String name(Db db, Rec goods, String table, Object id) {
        Rec c = db.table(table).get(id);
        return c == null ? "" : c.str(table + "Name", "");
    }

    /** the colour and size are the goods' own and their pair is enabled and selected (GoodsRoutes' "relevance") */
    private static boolean specEnabled(Rec goods, Object colorId, Object sizeId) {
        if (!has(goods.list("colorIds"), colorId) || !has(goods.list("sizeIds"), sizeId)) {
            return false;
        }
        Rec rel = goods.rec("relevance");
        Rec pair = rel == null ? null : rel.rec((long) Rec.d(colorId) + "-" + (long) Rec.d(sizeId));
        return pair != null && pair.bool("isEnable") && pair.bool("isSelect");
    }

    private static boolean has(List<Object> ids, Object id) {
        for (Object x : ids) {
            if (Rec.d(x) == Rec.d(id)) {
                return true;
            }
        }
        return false;
    }

    private static String userName(Req q) {
        String n = q.user.str("username", "");
        return n.isEmpty() ? q.user.str("phone", "") : n;
    }

    private static void log(Req q, Rec b, String action, int type, long changeId) {
        if (b.get("logs") == null) {
            b.put("logs", new ArrayList<>());
        }
        b.list("logs").add(0, Rec.of("action", action, "createTime", Store.now(), "logType", type,
                "operator", userName(q), "sellBillChangeId", changeId, "purchaseBillChangeId", 0));
    }
}
