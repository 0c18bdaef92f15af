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
import backend.Table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: purchase bills, purchaseBill/*: the formal bill
 * (PUT, detail by storehouseType / goodsType, changeGoods, changeMoney, checkPurchaseBillCanChange,
 * the two relevance cancels, getBillLog, getChangeGoodsLog), drafts (roughDraft PUT / POST / DELETE,
 * roughDraft/storehouseType), the multi-person task (purchaseTask PUT / DELETE, purchaseSubBill PUT /
 * POST / DELETE and its details, getPurchaseSubBillList, mergeBillByStorehouse), searchGoods,
 * getSuppliersGoodsHistoryPrice, updateGoodsPrice and getGoodsHousestoreStock (shared by every bill
 * screen), billMix type 3. PurchaseRefundRoutes registers the same set for purchase returns
 * (purchaseRefundBill/*, billMix type 4) through {@link Kind}.
 * <p>
 * Stored data (read by other groups):
 * - db.table("purchaseBill") / ("purchaseRefundBill"): formal bills and drafts ("roughDraft" true,
 *   no stock or balance effect): id, billNo, suppliersId, taskId, purchaseNum, purchaseMoney,
 *   preferential, amountReal (payable: purchaseMoney - preferential), aliPay, wxPay, bankPay, cashPay,
 *   otherPay, paid (their sum), unOverMoney (still owed; 0 once a later bill or a payment bill links
 *   it), orderStatus (1 unpaid, 2 part paid, 3 overpaid, 4 settled), relevancePurchaseBillIds /
 *   relevancePurchaseBillNos (JSON array texts), billRemark, businessTime, createTime, billImgs,
 *   createUserName, storehouseList [{storehouseId, goodsList [{goodsId, goodsCount, goodsPrice,
 *   goodsPurchaseMoney, addSuppliers, orderDetailList [{goodsColorId, goodsSizeId, goodsSpecCount}]}]}].
 * - db.table("purchaseTask") / ("purchaseRefundTask"): id, taskNo, suppliersId, createUserId,
 *   createUserName, createTime, closed; their sub-bills in db.table("purchaseSubBill") /
 *   ("purchaseRefundSubBill") with taskId, subIndex, purchaseNum, purchaseMoney and a storehouseList.
 * - stock: db.stock under "purchaseBill:" + id (+ count) or "purchaseRefundBill:" + id (- count), key
 *   (goodsId, storehouseId, colorId, sizeId); balance (what we owe the supplier, raised by a purchase,
 *   lowered by a return): db.balance under the same bill keys, key (suppliersId), amountReal - paid.
 * - a payment bill (db.table("paymentBill")) that lists purchase bill ids in relevancePurchaseBillIds
 *   settles them; the group that saves it calls {@link #settle(Db)} afterwards.
 * Read from other groups: goods through GoodsRoutes (db.table("goods"): colorIds, sizeIds, relevance
 * {"colorId-sizeId": {isEnable, isSelect}}, suppliersIds, costPrice, ...; a missing record is a
 * deleted goods; colour and size names in db.table("color") / ("size")), db.table("storehouse")
 * (storehouseName), db.table("customerAndSuppliers") (customerSuppliersName).
 * Codes: 1231 (data [{goodsId, errorType}]: 1 a colour / size no longer enabled, 2 the goods is gone)
 * when a bill, sub-bill, draft or goods change is saved; 1221 (data {list: [{goodsId, goodsNo}]}) when
 * a task's sub-bills price a goods differently; 1202 / 1203 before a change or delete of a linked bill
 * (see {@link #checkLinks}).
 */
public final class PurchaseRoutes {
    static final String GOODS = "goods";
    static final String STOREHOUSE = "storehouse";
    static final String PARTNER = "customerAndSuppliers";
    static final String PAYMENT = "paymentBill";

    private PurchaseRoutes() {
    }

    /** the names that differ between purchase bills and purchase returns */
    static final class Kind {
        final String path;
        final String task;
        final String sub;
        final String billId;
        final String billNo;
        final String subId;
        final String subList;
        final String check;
        final String prefix;
        final String title;
        final int sign;
        final int billType;

        Kind(String path, String task, String sub, String subList, String check, String prefix, String title, int sign, int billType) {
            this.path = path;
            this.task = task;
            this.sub = sub;
            this.billId = path + "Id";
            this.billNo = path + "No";
            this.subId = sub + "Id";
            this.subList = subList;
            this.check = check;
            this.prefix = prefix;
            this.title = title;
            this.sign = sign;
            this.billType = billType;
        }
    }

    static final Kind PURCHASE = new Kind("purchaseBill", "purchaseTask", "purchaseSubBill",
            "getPurchaseSubBillList", "checkPurchaseBillCanChange", "CG", "采购单", 1, 3);

    public static void register(Routes r) {
        register(r, PURCHASE);
        r.get("purchaseBill/getGoodsHousestoreStock", PurchaseRoutes::housestoreStock);
        r.get("purchaseBill/getSuppliersGoodsHistoryPrice", PurchaseRoutes::historyPrice);
        r.get("purchaseBill/purchaseBillAndPaymentCancelRelevance", q -> {
            Rec b = bill(q, PURCHASE, q.need("purchaseBillId"));
            for (Rec p : q.db.table(PAYMENT).all()) {
                unlink(p, b);
            }
            settle(q.db);
            log(q, PURCHASE, b, "取消付款单关联", 1, 0);
            return null;
        });
        r.get("purchaseBill/purchaseBillAndPurchaseBillCancelRelevance", q -> {
            if (MoneyRoutes.release(q, q.need("purchaseBillId"))) {
                return null;
            }
            Rec b = bill(q, PURCHASE, q.need("purchaseBillId"));
            for (Rec o : q.db.table(PURCHASE.path).all()) {
                unlink(o, b);
            }
            settle(q.db);
            log(q, PURCHASE, b, "取消采购单关联", 1, 0);
            return null;
        });
        r.get("purchaseBill/getChangeGoodsLog", q -> {
            Rec c = q.db.table("purchaseBillChange").need(q.need("purchaseBillChangeId"), "调单记录");
            return detail(q.db, c, PURCHASE);
        });
    }

    /** the endpoints both kinds have, under kind.path */
    static void register(Routes r, Kind k) {
        String p = k.path + "/";
        r.get(p + "searchGoods", q -> searchGoods(q, k));
        r.post(p + "updateGoodsPrice", q -> updatePrice(q, k));
        r.put(k.path, q -> saveBill(q, k));
        r.get(p + "storehouseType", q -> detail(q.db, billByNo(q, k), k));
        r.get(p + "goodsType", q -> goodsView(q.db, bill(q, k, q.need(k.billId)), k));
        r.get(p + k.check, q -> {
            Rec b = bill(q, k, q.need(k.billId));
            checkLinks(q.db, k, b);
            return null;
        });
        r.post(p + "changeGoods", q -> changeGoods(q, k));
        r.post(p + "changeMoney", q -> changeMoney(q, k));
        r.get(p + "getBillLog", q -> bill(q, k, q.need(k.billId)).list("log"));
        // drafts
        r.put(p + "roughDraft", q -> saveDraft(q, k, null));
        r.post(p + "roughDraft", q -> saveDraft(q, k, draft(q, k, q.json().get("id"))));
        r.delete(p + "roughDraft", q -> {
            q.db.table(k.path).remove(draft(q, k, q.need("roughDraftId")).get("id"));
            return null;
        });
        r.get(p + "roughDraft/storehouseType", q -> detail(q.db, draft(q, k, q.need("roughDraftId")), k));
        // the multi-person task and its sub-bills
        r.put(p + k.task, q -> {
            String supplier = q.need("suppliersId");
            Table t = q.db.table(k.task);
            Rec task = t.insert(Rec.of("taskNo", q.db.billNo(k.prefix + "RW"), "suppliersId", supplier,
                    "createUserId", q.user.get("id"), "createUserName", operator(q), "createTime", Store.now(), "closed", false));
            return task.get("id");
        });
        r.delete(p + k.task, q -> {
            Rec task = task(q, k, q.need("taskId"));
            task.put("closed", true);
            return null;
        });
        r.put(p + k.sub, q -> saveSub(q, k, null));
        r.post(p + k.sub, q -> saveSub(q, k, sub(q, k, q.json().get("id"))));
        r.delete(p + k.sub, q -> {
            Rec s = sub(q, k, q.need(k.subId));
            q.db.table(k.sub).remove(s.get("id"));
            return null;
        });
        r.get(p + k.sub + "/storehouseType", q -> detail(q.db, sub(q, k, q.need(k.subId)), k));
        r.get(p + k.sub + "/goodsType", q -> goodsView(q.db, sub(q, k, q.need(k.subId)), k));
        r.get(p + k.task + "/" + k.subList, q -> {
            String taskId = q.need("taskId");
            List<Rec> rows = new ArrayList<>();
            for (Rec s : q.db.table(k.sub).where(s -> taskId.equals(s.str("taskId")))) {
                rows.add(Rec.of("id", s.get("id"), "subIndex", s.get("subIndex"), "salesPeoperName", s.get("createUserName"),
                        "createTime", s.get("createTime"), "purchaseNum", s.get("purchaseNum"), "purchaseMoney", s.get("purchaseMoney"),
                        "mine", Rec.s(q.user.get("id")).equals(s.str("createUserId"))));
            }
            return Page.list(rows, q);
        });
        r.get(p + k.task + "/mergeBillByStorehouse", q -> merge(q, k));
        r.billMix(k.billType, q -> {
            Rec b = bill(q, k, q.need("billId"));
            checkLinks(q.db, k, b);
            q.db.stock.drop(k.path + ":" + b.get("id"));
            q.db.balance.drop(k.path + ":" + b.get("id"));
            q.db.table(k.path).remove(b.get("id"));
            settle(q.db);
            return null;
        }, q -> {
            checkLinks(q.db, k, bill(q, k, q.need("billId")));
            return null;
        });
    }

    // ---- saving ----

    private static Object saveBill(Req q, Kind k) {
        Rec in = q.json();
        List<Rec> lines = lines(in);
        rejected(q.db, lines);
        Rec b = header(new Rec(), in, lines);
        b.put("billNo", q.db.billNo(k.prefix));
        b.put("createTime", Store.now());
        b.put("createUserName", operator(q));
        b.put("roughDraft", false);
        b.put("taskId", in.lng("taskId"));
        pay(b, in);
        b.put("relevancePurchaseBillIds", jsonText(in.get("relevancePurchaseBillIds")));
        b.put("relevancePurchaseBillNos", jsonText(in.get("relevancePurchaseBillNos")));
        q.db.table(k.path).insert(b);
        book(q.db, k, b);
        addSuppliers(q.db, b);
        if (!in.str("taskId", "").isEmpty()) {
            Rec task = q.db.table(k.task).get(in.get("taskId"));
            if (task != null) {
                task.put("closed", true);
                task.put("billId", b.get("id"));
            }
        }
        if (!in.str("roughDraftId", "").isEmpty()) {
            Rec d = q.db.table(k.path).get(in.get("roughDraftId"));
            if (d != null && d.bool("roughDraft")) {
                q.db.table(k.path).remove(d.get("id"));
            }
        }
        settle(q.db);
        log(q, k, b, "新建" + k.title, 1, 0);
        return Reply.bill(new ArrayList<>(), b);
    }

    private static Object saveDraft(Req q, Kind k, Rec old) {
        Rec in = q.json();
        List<Rec> lines = lines(in);
        rejected(q.db, lines);
        Rec d = header(old == null ? new Rec() : old, in, lines);
        d.put("roughDraft", true);
        if (old == null) {
            d.put("createTime", Store.now());
            d.put("createUserName", operator(q));
            q.db.table(k.path).insert(d);
        }
        return Reply.bill(new ArrayList<>(), d);
    }

    private static Object saveSub(Req q, Kind k, Rec old) {
        Rec in = q.json();
        Rec task = task(q, k, old == null ? in.get("taskId") : old.get("taskId"));
        if (task.bool("closed")) {
            throw new Fail(1, "该任务已结束");
        }
        List<Rec> lines = lines(in);
        rejected(q.db, lines);
        Rec s = header(old == null ? new Rec() : old, in, lines);
        if (old == null) {
            int n = q.db.table(k.sub).where(x -> task.str("id").equals(x.str("taskId"))).size() + 1;
            s.put("taskId", task.get("id"));
            s.put("subIndex", task.str("taskNo") + "-" + n);
            s.put("createUserId", q.user.get("id"));
            s.put("createUserName", operator(q));
            s.put("createTime", Store.now());
            q.db.table(k.sub).insert(s);
        }
        return Reply.bill(new ArrayList<>(), s);
    }

    /** the bill lines as sent, checked and totalled: goods with no count or marked isDelete are left out */
    static List<Rec> lines(Rec in) {
        List<Rec> out = new ArrayList<>();
        for (Rec h : in.recs("storehouseList")) {
            List<Rec> goods = new ArrayList<>();
            for (Rec g : h.recs("goodsList")) {
                List<Rec> specs = new ArrayList<>();
                int count = 0;
                for (Rec d : g.recs("orderDetailList")) {
                    if (d.intv("goodsSpecCount") != 0) {
                        specs.add(Rec.of("goodsColorId", d.str("goodsColorId"), "goodsSizeId", d.str("goodsSizeId"),
                                "goodsSpecCount", d.intv("goodsSpecCount")));
                        count += d.intv("goodsSpecCount");
                    }
                }
                if (count != 0 && !g.bool("isDelete")) {
                    double price = g.num("goodsPrice");
                    goods.add(Rec.of("goodsId", g.str("goodsId"), "goodsCount", count, "goodsPrice", price,
                            "goodsPurchaseMoney", Rec.money(count * price), "addSuppliers", g.bool("addSuppliers"),
                            "orderDetailList", specs));
                }
            }
            if (!goods.isEmpty()) {
                out.add(Rec.of("storehouseId", h.str("storehouseId"), "goodsList", goods));
            }
        }
        return out;
    }

    /** sets the goods lines, totals, remark, time and images of a bill, sub-bill or draft */
    private static Rec header(Rec b, Rec in, List<Rec> lines) {
        int num = 0;
        double money = 0;
        for (Rec h : lines) {
            for (Rec g : h.recs("goodsList")) {
                num += g.intv("goodsCount");
                money += g.num("goodsPurchaseMoney");
            }
        }
        b.put("suppliersId", in.str("suppliersId", b.str("suppliersId", "")));
        b.put("storehouseList", lines);
        b.put("purchaseNum", num);
        b.put("purchaseMoney", Rec.money(money));
        b.put("billRemark", in.str("billRemark", b.str("billRemark", "")));
        String time = in.str("businessTime", "");
        b.put("businessTime", time.isEmpty() ? b.str("businessTime", Store.now().substring(0, 10)) : time);
        b.put("billImgs", in.containsKey("billImgs") ? in.str("billImgs", "") : b.str("billImgs", ""));
        return b;
    }

    private static void pay(Rec b, Rec in) {
        b.put("preferential", Rec.money(in.num("preferential")));
        double paid = 0;
        for (String f : new String[]{"aliPay", "wxPay", "bankPay", "cashPay", "otherPay"}) {
            b.put(f, Rec.money(in.num(f)));
            paid += in.num(f);
        }
        b.put("paid", Rec.money(paid));
        b.put("amountReal", Rec.money(b.num("purchaseMoney") - b.num("preferential")));
    }

    /** code 1231 with {goodsId, errorType} for each goods that is gone (2) or whose colour / size is not enabled (1) */
    static void rejected(Db db, List<Rec> lines) {
        Map<String, Rec> bad = new LinkedHashMap<>();
        for (Rec h : lines) {
            for (Rec g : h.recs("goodsList")) {
                Rec goods = goods(db, g.get("goodsId"));
                if (goods == null) {
                    bad.put(g.str("goodsId"), Rec.of("goodsId", g.lng("goodsId"), "errorType", 2));
                    continue;
                }
                for (Rec d : g.recs("orderDetailList")) {
                    Rec spec = spec(goods, d.str("goodsColorId"), d.str("goodsSizeId"));
                    if (spec == null || !spec.bool("isEnable")) {
                        bad.putIfAbsent(g.str("goodsId"), Rec.of("goodsId", g.lng("goodsId"), "errorType", 1));
                    }
                }
            }
        }
        if (!bad.isEmpty()) {
            throw new Fail(1231, "商品信息有变动", new ArrayList<>(bad.values()));
        }
    }

    /** stock and balance moves of a formal bill, replacing any it had */
    private static void book(Db db, Kind k, Rec b) {
        String key = k.path + ":" + b.get("id");
        db.stock.drop(key);
        db.balance.drop(key);
        for (Rec h : b.recs("storehouseList")) {
            for (Rec g : h.recs("goodsList")) {
                for (Rec d : g.recs("orderDetailList")) {
                    db.stock.add(key, k.sign * d.num("goodsSpecCount"), g.str("goodsId"), h.str("storehouseId"),
                            d.str("goodsColorId"), d.str("goodsSizeId"));
                }
            }
        }
        db.balance.add(key, k.sign * (b.num("amountReal") - b.num("paid")), b.str("suppliersId"));
    }

    /** goods marked addSuppliers get this bill's supplier among their suppliers */
    private static void addSuppliers(Db db, Rec b) {
        for (Rec h : b.recs("storehouseList")) {
            for (Rec g : h.recs("goodsList")) {
                Rec goods = goods(db, g.get("goodsId"));
                if (g.bool("addSuppliers") && goods != null) {
                    List<Object> ids = new ArrayList<>(goods.list("suppliersIds"));
                    if (!ids.isEmpty() && !(goods.get("suppliersIds") instanceof List)) {
                        goods.put("suppliersIds", ids);
                    }
                    boolean has = false;
                    for (Object o : ids) {
                        has |= Rec.s(o).equals(b.str("suppliersId"));
                    }
                    if (!has) {
                        ids.add(b.lng("suppliersId"));
                        goods.put("suppliersIds", ids);
                    }
                }
            }
        }
    }

    // ---- changes of a saved bill ----

    /**
     * changeGoods: for each goods sent per warehouse, isDelete takes it out of the bill; otherwise its
     * orderDetailList holds the change of each colour / size against the bill (a goods new to the
     * warehouse: its whole counts) and goodsPrice its price. Goods not sent stay as they are.
     */
    private static Object changeGoods(Req q, Kind k) {
        Rec in = q.json();
        Rec b = bill(q, k, in.get("billId"));
        checkLinks(q.db, k, b);
        List<Rec> stores = new ArrayList<>();
        for (Rec h : b.recs("storehouseList")) {
            stores.add(Rec.of("storehouseId", h.str("storehouseId"), "goodsList", new ArrayList<>(h.recs("goodsList"))));
        }
        for (Rec h : in.recs("storehouseList")) {
            Rec store = null;
            for (Rec s : stores) {
                store = s.str("storehouseId").equals(h.str("storehouseId")) ? s : store;
            }
            if (store == null) {
                store = Rec.of("storehouseId", h.str("storehouseId"), "goodsList", new ArrayList<>());
                stores.add(store);
            }
            List<Rec> goods = store.recs("goodsList");
            for (Rec g : h.recs("goodsList")) {
                Rec old = null;
                for (Rec x : goods) {
                    old = x.str("goodsId").equals(g.str("goodsId")) ? x : old;
                }
                Map<String, Rec> specs = new LinkedHashMap<>();
                for (Rec d : old == null ? new ArrayList<Rec>() : old.recs("orderDetailList")) {
                    specs.put(d.str("goodsColorId") + "-" + d.str("goodsSizeId"), new Rec(d));
                }
                goods.remove(old);
                if (g.bool("isDelete")) {
                    continue;
                }
                for (Rec d : g.recs("orderDetailList")) {
                    Rec spec = specs.computeIfAbsent(d.str("goodsColorId") + "-" + d.str("goodsSizeId"), x ->
                            Rec.of("goodsColorId", d.str("goodsColorId"), "goodsSizeId", d.str("goodsSizeId"), "goodsSpecCount", 0));
                    spec.put("goodsSpecCount", spec.intv("goodsSpecCount") + d.intv("goodsSpecCount"));
                }
                goods.add(Rec.of("goodsId", g.str("goodsId"), "goodsPrice", g.num("goodsPrice"), "addSuppliers", g.bool("addSuppliers"),
                        "orderDetailList", new ArrayList<>(specs.values())));
            }
            store.put("goodsList", goods);
        }
        List<Rec> lines = lines(Rec.of("storehouseList", stores));
        rejected(q.db, lines);
        header(b, in.set("storehouseList", null).set("suppliersId", b.str("suppliersId")), lines);
        b.put("amountReal", Rec.money(b.num("purchaseMoney") - b.num("preferential")));
        b.put("changeUsername", operator(q));
        book(q.db, k, b);
        addSuppliers(q.db, b);
        settle(q.db);
        Rec change = new Rec(b);
        change.remove("id");
        change.remove("log");
        change.put("storehouseList", lines(in));
        change.put("createTime", Store.now());
        q.db.table(k.path + "Change").insert(change);
        log(q, k, b, "调整商品", 2, change.lng("id"));
        return Reply.bill(new ArrayList<>(), b);
    }

    private static Object changeMoney(Req q, Kind k) {
        Rec b = bill(q, k, q.has("suppliersBillId") ? q.str("suppliersBillId") : q.need(k.billId));
        checkLinks(q.db, k, b);
        Rec in = new Rec();
        for (String f : new String[]{"preferential", "aliPay", "wxPay", "bankPay", "cashPay", "otherPay"}) {
            in.put(f, q.get(f));
        }
        pay(b, in);
        if (q.get("relevancePurchaseBillIds") != null) {
            b.put("relevancePurchaseBillIds", jsonText(q.get("relevancePurchaseBillIds")));
            b.put("relevancePurchaseBillNos", jsonText(q.get("relevancePurchaseBillNos")));
        }
        b.put("changeUsername", operator(q));
        book(q.db, k, b);
        settle(q.db);
        log(q, k, b, "修改付款", 4, 0);
        return null;
    }

    /**
     * While other bills link this bill it may not change: a payment bill gives code 1202 with msg
     * {billType 1, billNo} (the detail offers to cancel that link); later purchase bills give 1203
     * with msg the JSON array of their numbers (the detail offers to cancel those links); later
     * returns give 1203 with a message naming them (the return detail shows it).
     */
    static void checkLinks(Db db, Kind k, Rec b) {
        if (k == PURCHASE) {
            for (Rec p : db.table(PAYMENT).all()) {
                if (links(p, b)) {
                    throw new Fail(1202, Json.write(Rec.of("billType", 1, "billNo", p.str("billNo"))));
                }
            }
        }
        List<String> nos = new ArrayList<>();
        for (Rec o : db.table(k.path).all()) {
            if (!o.bool("roughDraft") && links(o, b)) {
                nos.add(o.str("billNo"));
            }
        }
        if (!nos.isEmpty()) {
            throw new Fail(1203, k == PURCHASE ? Json.write(nos) : "该单据已被" + k.title + String.join("、", nos) + "关联");
        }
    }

    private static boolean links(Rec by, Rec b) {
        for (Object id : by.list("relevancePurchaseBillIds")) {
            if (Rec.s(id).trim().equals(b.str("id"))) {
                return true;
            }
        }
        return false;
    }

    /** takes bill b out of the relevance lists of "by" */
    private static void unlink(Rec by, Rec b) {
        List<Object> ids = new ArrayList<>(by.list("relevancePurchaseBillIds"));
        List<Object> nos = new ArrayList<>(by.list("relevancePurchaseBillNos"));
        if (ids.removeIf(id -> Rec.s(id).trim().equals(b.str("id")))) {
            nos.removeIf(no -> Rec.s(no).equals(b.str("billNo")));
            by.put("relevancePurchaseBillIds", ids.isEmpty() ? "" : Json.write(ids));
            by.put("relevancePurchaseBillNos", nos.isEmpty() ? "" : Json.write(nos));
        }
    }

    /**
     * Works out every purchase bill's and return's unOverMoney and orderStatus from the stored
     * bills: a bill linked by a later bill of its kind or by a payment bill is settled (0); any other
     * bill owes its amountReal less what was paid on it, plus what the bills it links still owed.
     */
    public static void settle(Db db) {
        for (Kind k : new Kind[]{PURCHASE, PurchaseRefundRoutes.REFUND}) {
            List<Rec> all = db.table(k.path).where(b -> !b.bool("roughDraft"));
            List<Rec> linkers = new ArrayList<>(all);
            if (k == PURCHASE) {
                linkers.addAll(db.table(PAYMENT).all());
            }
            for (Rec b : all) {
                boolean linked = false;
                for (Rec o : linkers) {
                    linked |= o != b && links(o, b);
                }
                double owed = linked ? 0 : carried(db, k, b, 0);
                b.put("unOverMoney", Rec.money(owed));
                b.put("orderStatus", owed > 0 ? (b.num("paid") == 0 ? 1 : 2) : owed < 0 ? 3 : 4);
            }
        }
    }

    private static double carried(Db db, Kind k, Rec b, int depth) {
        double owed = b.num("amountReal") - b.num("paid");
        for (Object id : b.list("relevancePurchaseBillIds")) {
            Rec o = db.table(k.path).get(Rec.s(id).trim());
            if (o != null && o != b && depth < 50) {
                owed += carried(db, k, o, depth + 1);
            }
        }
        return owed;
    }

    // ---- the task merge ----

    /** the task's sub-bills summed per warehouse and goods; 1221 when a goods has more than one price */
    private static Object merge(Req q, Kind k) {
        Rec task = task(q, k, q.need("taskId"));
        Map<String, Map<String, Rec>> stores = new LinkedHashMap<>();
        Map<String, Rec> prices = new LinkedHashMap<>();
        List<Rec> bad = new ArrayList<>();
        for (Rec s : q.db.table(k.sub).where(x -> task.str("id").equals(x.str("taskId")))) {
            for (Rec h : s.recs("storehouseList")) {
                Map<String, Rec> goods = stores.computeIfAbsent(h.str("storehouseId"), x -> new LinkedHashMap<>());
                for (Rec g : h.recs("goodsList")) {
                    Rec first = prices.putIfAbsent(g.str("goodsId"), g);
                    if (first != null && first.num("goodsPrice") != g.num("goodsPrice")) {
                        Rec goodsRec = goods(q.db, g.get("goodsId"));
                        if (bad.stream().noneMatch(x -> x.str("goodsId").equals(g.str("goodsId")))) {
                            bad.add(Rec.of("goodsId", g.lng("goodsId"), "goodsNo", goodsRec == null ? "" : goodsRec.str("goodsNo")));
                        }
                    }
                    Rec sum = goods.computeIfAbsent(g.str("goodsId"), x -> Rec.of("goodsId", g.str("goodsId"),
                            "goodsPrice", g.num("goodsPrice"), "addSuppliers", g.bool("addSuppliers"), "orderDetailList", new ArrayList<>()));
                    for (Rec d : g.recs("orderDetailList")) {
                        Rec hit = null;
                        for (Rec e : sum.recs("orderDetailList")) {
                            if (e.str("goodsColorId").equals(d.str("goodsColorId")) && e.str("goodsSizeId").equals(d.str("goodsSizeId"))) {
                                hit = e;
                            }
                        }
                        if (hit == null) {
                            sum.list("orderDetailList").add(new Rec(d));
                        } else {
                            hit.put("goodsSpecCount", hit.intv("goodsSpecCount") + d.intv("goodsSpecCount"));
                        }
                    }
                }
            }
        }
        if (!bad.isEmpty()) {
            throw new Fail(1221, "提交商品价格不一致", Rec.of("list", bad));
        }
        List<Rec> lines = new ArrayList<>();
        for (Map.Entry<String, Map<String, Rec>> e : stores.entrySet()) {
            lines.add(Rec.of("storehouseId", e.getKey(), "goodsList", new ArrayList<>(e.getValue().values())));
        }
        Rec merged = header(new Rec(), Rec.of("suppliersId", task.str("suppliersId"), "storehouseList", lines), lines(Rec.of("storehouseList", lines)));
        Rec out = detail(q.db, merged, k);
        out.put("taskId", task.get("id"));
        return out;
    }

    // ---- views ----

    /** a bill, sub-bill, draft or change record as PurchaseDepotList1Bean / PurchaseDepotFormalBean read it */
    static Rec detail(Db db, Rec b, Kind k) {
        Rec out = new Rec(b);
        out.remove("log");
        out.put("suppliersName", name(db, PARTNER, b.get("suppliersId"), "customerSuppliersName"));
        out.put("billRemark", b.str("billRemark", ""));
        out.put("isTrace", false);
        List<Rec> stores = new ArrayList<>();
        for (Rec h : b.recs("storehouseList")) {
            List<Rec> goods = new ArrayList<>();
            int count = 0;
            double money = 0;
            for (Rec g : h.recs("goodsList")) {
                Rec v = goodsView(db, g);
                v.put("storehouseId", h.get("storehouseId"));
                v.put("goodsCount", g.intv("goodsCount"));
                v.put("goodsPrice", g.num("goodsPrice"));
                v.put("goodsPurchaseMoney", g.num("goodsPurchaseMoney"));
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (Rec d : g.recs("orderDetailList")) {
                    counts.merge(d.str("goodsColorId") + "-" + d.str("goodsSizeId"), d.intv("goodsSpecCount"), Integer::sum);
                }
                v.put("specList", specList(db, goods(db, g.get("goodsId")), counts));
                goods.add(v);
                count += g.intv("goodsCount");
                money += g.num("goodsPurchaseMoney");
            }
            stores.add(Rec.of("storehouseId", h.get("storehouseId"), "storehouseName", name(db, STOREHOUSE, h.get("storehouseId"), "storehouseName"),
                    "storehouserGoodsCount", count, "storehouserGoodsMoney", Rec.money(money), "goodsList", goods));
        }
        out.put("storehouseList", stores);
        return out;
    }

    /** the bill by goods (PurchaseGoodsList1Bean): each goods with its total and its count per warehouse */
    static Rec goodsView(Db db, Rec b, Kind k) {
        Rec out = detail(db, b, k);
        Map<String, Rec> byGoods = new LinkedHashMap<>();
        for (Rec h : out.recs("storehouseList")) {
            for (Rec g : h.recs("goodsList")) {
                Rec v = byGoods.computeIfAbsent(g.str("goodsId"), x -> {
                    Rec n = new Rec(g);
                    n.remove("specList");
                    n.put("goodsCount", 0);
                    n.put("goodsPurchaseMoney", 0.0);
                    n.put("storehouseList", new ArrayList<>());
                    return n;
                });
                v.put("goodsCount", v.intv("goodsCount") + g.intv("goodsCount"));
                v.put("goodsPurchaseMoney", Rec.money(v.num("goodsPurchaseMoney") + g.num("goodsPurchaseMoney")));
                v.list("storehouseList").add(Rec.of("storehouseId", h.get("storehouseId"), "storehouseName", h.get("storehouseName"),
                        "storehouseGoodsCount", g.intv("goodsCount")));
            }
        }
        out.remove("storehouseList");
        out.put("goodsList", new ArrayList<>(byGoods.values()));
        return out;
    }

    /** the goods fields a bill line shows; status true when the goods has been deleted */
    private static Rec goodsView(Db db, Rec line) {
        Rec goods = goods(db, line.get("goodsId"));
        Rec g = goods == null ? new Rec() : goods;
        Rec v = Rec.of("goodsId", line.lng("goodsId"), "goodsName", g.str("goodsName", ""), "goodsNo", g.str("goodsNo", ""),
                "goodsMainImg", g.str("goodsMainImg", ""), "lastPrice", number(g.get("costPrice")), "colorIsTop", colorIsTop(g),
                "status", goods == null);
        for (int i = 1; i <= 3; i++) {
            v.put("level" + i + "DiscountMoney", number(g.get("level" + i + "DiscountMoney")));
            v.put("level" + i + "BlockColor", g.bool("level" + i + "BlockColor"));
            v.put("level" + i + "Blocksize", g.bool("level" + i + "BlockSize"));
        }
        return v;
    }

    // ---- goods picking ----

    private static Object searchGoods(Req q, Kind k) {
        String key = q.str("keywords", "").trim();
        String code = q.str("barCode", "").trim();
        String supplier = q.str("suppliersId", "");
        int brand = q.intv("brandId", -1);
        int category = q.intv("categoryLevel1Id", -1);
        List<Rec> rows = new ArrayList<>();
        for (Rec g : q.db.table(GOODS).all()) {
            if (goods(q.db, g.get("id")) == null
                    || !key.isEmpty() && !g.str("goodsNo", "").contains(key) && !g.str("goodsName", "").contains(key)
                    || !code.isEmpty() && !code.equals(g.str("goodsBarCode")) && !code.equals(g.str("goodsNo"))
                    || brand != -1 && brand != g.intv("brandId") || category != -1 && category != g.intv("categoryLevel1Id")) {
                continue;
            }
            Rec last = lastLine(q.db, supplier, g.str("id"));
            if (q.bool("onlyBuy") && last == null) {
                continue;
            }
            Rec v = GoodsRoutes.row(q.db, g, null);
            v.put("allStock", (int) v.num("allStock"));
            v.put("isBuyed", last != null);
            v.put("lastPrice", last == null ? "" : last.get("goodsPrice"));
            v.put("specList", specList(q.db, g, new LinkedHashMap<>()));
            rows.add(v);
        }
        return Page.list(rows, q);
    }

    /** the latest line of a purchase from the supplier for the goods (what a return goes back on too), or null */
    private static Rec lastLine(Db db, String supplier, String goodsId) {
        Rec last = null;
        for (Rec b : db.table(PURCHASE.path).all()) {
            if (!b.bool("roughDraft") && b.str("suppliersId", "").equals(supplier)) {
                for (Rec h : b.recs("storehouseList")) {
                    for (Rec g : h.recs("goodsList")) {
                        if (g.str("goodsId").equals(goodsId)) {
                            last = g;
                        }
                    }
                }
            }
        }
        return last;
    }

    /** {"colour-size": {goodsColorId, goodsSizeId, stock}} in one warehouse (all when none is given) */
    private static Object housestoreStock(Req q) {
        Rec g = goods(q.db, q.need("goodsId"));
        if (g == null) {
            throw new Fail(1, "商品不存在");
        }
        String store = q.str("storehouseId", "").trim();
        Rec out = new Rec();
        for (Object c : g.list("colorIds")) {
            for (Object s : g.list("sizeIds")) {
                out.put(name(q.db, "color", c, "colorName") + "-" + name(q.db, "size", s, "sizeName"), Rec.of("goodsColorId", c, "goodsSizeId", s,
                        "stock", (int) q.db.stock.get(g.str("id"), store.isEmpty() ? null : store, c, s)));
            }
        }
        return out;
    }

    /** the supplier's purchase prices of the goods, newest first (DepotDetailRecordBean) */
    private static Object historyPrice(Req q) {
        String supplier = q.str("suppliersId", "");
        String goodsId = q.need("goodsId");
        List<Rec> out = new ArrayList<>();
        for (Rec b : q.db.table(PURCHASE.path).all()) {
            if (!b.bool("roughDraft") && b.str("suppliersId", "").equals(supplier)) {
                for (Rec h : b.recs("storehouseList")) {
                    for (Rec g : h.recs("goodsList")) {
                        if (g.str("goodsId").equals(goodsId)) {
                            out.add(0, Rec.of("createTime", b.get("createTime"), "goodsPrice", g.num("goodsPrice"),
                                    "changeResult", b.get("billNo")));
                        }
                    }
                }
            }
        }
        return out;
    }

    /**
     * type 3: the price becomes the goods' cost price; type 1: the price of this goods in every
     * sub-bill of the task (so the merge agrees); type 2: both.
     */
    private static Object updatePrice(Req q, Kind k) {
        Rec g = goods(q.db, q.need("goodsId"));
        if (g == null) {
            throw new Fail(1, "商品不存在");
        }
        double price = Rec.money(q.num("price"));
        String type = q.str("type", "2");
        if (type.equals("3") || type.equals("2")) {
            GoodsRoutes.changePrice(q.db, g, "costPrice", price);
        }
        if ((type.equals("1") || type.equals("2")) && q.has("taskId")) {
            String taskId = q.str("taskId").trim();
            for (Rec s : q.db.table(k.sub).where(x -> taskId.equals(x.str("taskId")))) {
                for (Rec h : s.recs("storehouseList")) {
                    for (Rec line : h.recs("goodsList")) {
                        if (line.str("goodsId").equals(g.str("id"))) {
                            line.put("goodsPrice", price);
                            line.put("goodsPurchaseMoney", Rec.money(price * line.intv("goodsCount")));
                        }
                    }
                }
                header(s, new Rec(), s.recs("storehouseList"));
            }
        }
        return null;
    }

    // ---- lookups ----

    static Rec goods(Db db, Object id) {
        return db.table(GOODS).get(Rec.s(id) == null ? null : Rec.s(id).trim());
    }

    /** a number given as a number or as text; null when blank */
    private static Double number(Object v) {
        return v == null || Rec.s(v).trim().isEmpty() ? null : Rec.d(v);
    }

    static boolean colorIsTop(Rec g) {
        return !g.containsKey("colorIsTop") || g.bool("colorIsTop");
    }

    /** the enable / select flags of a colour and size of the goods (enabled when none are kept), or null when the goods lacks them */
    private static Rec spec(Rec goods, String colorId, String sizeId) {
        boolean has = false;
        for (Object c : goods.list("colorIds")) {
            for (Object z : goods.list("sizeIds")) {
                has |= Rec.s(c).equals(colorId) && Rec.s(z).equals(sizeId);
            }
        }
        Rec rel = goods.rec("relevance");
        Rec e = rel == null ? null : rel.rec(colorId + "-" + sizeId);
        return !has ? null : e == null ? Rec.of("isEnable", true, "isSelect", false) : e;
    }

    /** the goods' specList (GoodsRoutes.specList) with selectNum the counts given by "colorId-sizeId" */
    static List<Rec> specList(Db db, Rec goods, Map<String, Integer> counts) {
        List<Rec> out = goods == null ? new ArrayList<>() : GoodsRoutes.specList(db, goods, null);
        boolean top = goods != null && colorIsTop(goods);
        for (Rec p : out) {
            for (Rec c : p.recs("childrenList")) {
                String key = top ? p.str("parentId") + "-" + c.str("childrenlId") : c.str("childrenlId") + "-" + p.str("parentId");
                c.put("selectNum", counts.getOrDefault(key, 0));
            }
        }
        return out;
    }

    static String name(Db db, String table, Object id, String field) {
        Rec r = db.table(table).get(Rec.s(id) == null ? null : Rec.s(id).trim());
        return r == null ? "" : r.str(field, "");
    }

    static String operator(Req q) {
        String n = q.user.str("username", "");
        return n.isEmpty() ? q.user.str("phone", "") : n;
    }

    /** a formal bill of this kind by id, else a Fail */
    static Rec bill(Req q, Kind k, Object id) {
        Rec b = q.db.table(k.path).get(Rec.s(id) == null ? null : Rec.s(id).trim());
        if (b == null || b.bool("roughDraft")) {
            throw new Fail(1, "单据不存在");
        }
        return b;
    }

    private static Rec billByNo(Req q, Kind k) {
        String no = q.need(k.billNo);
        Rec b = q.db.table(k.path).first(x -> !x.bool("roughDraft") && (no.equals(x.str("billNo")) || no.equals(x.str("id"))));
        if (b == null) {
            throw new Fail(1, "单据不存在");
        }
        return b;
    }

    private static Rec draft(Req q, Kind k, Object id) {
        Rec d = q.db.table(k.path).get(Rec.s(id) == null ? null : Rec.s(id).trim());
        if (d == null || !d.bool("roughDraft")) {
            throw new Fail(1, "草稿不存在");
        }
        return d;
    }

    private static Rec task(Req q, Kind k, Object id) {
        return q.db.table(k.task).need(Rec.s(id) == null ? null : Rec.s(id).trim(), "任务");
    }

    private static Rec sub(Req q, Kind k, Object id) {
        return q.db.table(k.sub).need(Rec.s(id) == null ? null : Rec.s(id).trim(), "子单");
    }

    /** a JSON array given as a list or as text, kept as JSON text ("" when empty) */
    private static String jsonText(Object v) {
        List<Object> l = Rec.l(v);
        return l.isEmpty() ? "" : Json.write(l);
    }

    static void log(Req q, Kind k, Rec b, String action, int type, long changeId) {
        List<Object> log = new ArrayList<>(b.list("log"));
        log.add(0, Rec.of("action", action, "createTime", Store.now(), "logType", type, "operator", operator(q),
                k.path + "ChangeId", changeId));
        b.put("log", log);
    }
}
