package backend.routes;

import backend.Db;
import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: statements of a client (customerStatement/*) or
 * supplier (suppliersStatement/*): get...StatementList (the periods and one period's bills with
 * the running balance), getStartDate, getResult, freezeBill (closes a period), getAccumulativeChangeLog,
 * and customerStatement/getCustomerSellStatistics (ReconciliationBean), getCustomerStatement /
 * suppliersStatement/getSuppliersStatement (ClientBean: a partner's bills or goods, brands, classes).
 * <p>
 * Everything is computed from the stored bills of the other groups: for a client sellBill (billType
 * 2), sellRefundBill (4), receiptBill (1), refundmentBill (3); for a supplier purchaseBill,
 * purchaseRefundBill, paymentBill, purchaseRefundmentBill; formal ones only (not "roughDraft"),
 * dated by businessTime or moneyDate. A bill's effect on the balance is what it moved in db.balance
 * under its ledger key (table + ":" + id) for the partner, so the running balance (positive: they
 * owe us / we owe them) follows whatever each group books.
 * Stored here (one owner's Db):
 * - "statementPeriod": a frozen period {id, supplier, partnerId, startDate, endDate, startMoney,
 *   accumulativeMoney, endMoney, chase, keys [ledger keys of its bills], rows [its rows as listed
 *   when frozen], createTime}. The open period (id 0) runs from the day after the last frozen end
 *   (else the partner's first date) and holds every bill not in a frozen period; its opening money is
 *   the partner's balance less its bills' effects. Freezing without "isContinueChase" writes the
 *   period's end balance off (ledger key "statementPeriod:" + id), so the next period starts at 0.
 * - "statementAccumulative": per bill id its last running balance and effect; when a listing finds a
 *   bill's running balance changed, "accumulativeChangeLog" gets {billId, changeBillId, changeBillNo,
 *   changeBillType, before/afterChangeAccumulative(Type), createTime} naming the bill that caused it.
 */
public final class StatementRoutes {
    static final String PERIOD = "statementPeriod";
    static final String SNAPSHOT = "statementAccumulative";
    static final String CHANGES = "accumulativeChangeLog";

    private StatementRoutes() {
    }

    /** the four bill tables of a partner kind, by billType 1..4 */
    private static String[] tables(boolean supplier) {
        return supplier ? new String[]{"paymentBill", "purchaseBill", "purchaseRefundmentBill", "purchaseRefundBill"}
                : new String[]{"receiptBill", "sellBill", "refundmentBill", "sellRefundBill"};
    }

    public static void register(Routes r) {
        for (boolean supplier : new boolean[]{false, true}) {
            String p = supplier ? "suppliersStatement/" : "customerStatement/";
            String id = supplier ? "suppliersId" : "customerId";
            r.get(p + (supplier ? "getSuppliersStatementList" : "getCustomerStatementList"), q -> list(q, supplier, q.need(id)));
            r.get(p + "getStartDate", q -> open(q, supplier, q.need(id)).start);
            r.get(p + "getResult", q -> result(q, supplier, q.need(id), MoneyRoutes.day(q.need("endDate"))));
            r.post(p + "freezeBill", q -> freeze(q, supplier, q.need(id), MoneyRoutes.day(q.need("endDate")), q.bool("isContinueChase")));
            r.get(p + "getAccumulativeChangeLog", q -> {
                String bill = q.need("billId");
                List<Rec> out = new ArrayList<>();
                for (Rec c : q.db.table(CHANGES).where(c -> bill.equals(c.str("billId")))) {
                    out.add(0, c);
                }
                return out;
            });
            r.get(p + (supplier ? "getSuppliersStatement" : "getCustomerStatement"), q -> clientSales(q, supplier, q.need(id)));
        }
        r.get("customerStatement/getCustomerSellStatistics", StatementRoutes::statistics);
    }

    // ---- the bills of a partner ----

    /** one bill of a partner with its place in time and its effect on the balance */
    private static final class Row {
        Rec bill;
        int type;
        String table;
        String date;
        double effect;
        double acc;

        String key() {
            return table + ":" + bill.get("id");
        }
    }

    /** the partner's formal bills, oldest first (date, then creation) */
    private static List<Row> bills(Db db, boolean supplier, String partnerId) {
        List<Row> out = new ArrayList<>();
        String field = supplier ? "suppliersId" : "customerId";
        String[] t = tables(supplier);
        for (int i = 0; i < t.length; i++) {
            for (Rec b : db.table(t[i]).where(b -> !b.bool("roughDraft") && partnerId.equals(b.str(field)))) {
                Row row = new Row();
                row.bill = b;
                row.type = i + 1;
                row.table = t[i];
                row.date = MoneyRoutes.day(b.str(i == 0 || i == 2 ? "moneyDate" : "businessTime", b.str("createTime")));
                row.effect = effect(db, row.key(), partnerId);
                out.add(row);
            }
        }
        out.sort(Comparator.comparing((Row x) -> x.date).thenComparing(x -> x.bill.str("createTime", ""))
                .thenComparing(x -> x.bill.lng("id")));
        return out;
    }

    /** what the ledger bill key moved on the partner's balance */
    private static double effect(Db db, String key, String partnerId) {
        double sum = 0;
        for (Object[] m : db.balance.moves(key)) {
            @SuppressWarnings("unchecked") List<String> k = (List<String>) m[0];
            sum += k.get(0).equals(partnerId) ? (Double) m[1] : 0;
        }
        return sum;
    }

    private static List<Rec> periods(Db db, boolean supplier, String partnerId) {
        return db.table(PERIOD).where(p -> p.bool("supplier") == supplier && partnerId.equals(p.str("partnerId")));
    }

    /** the last day of the partner's frozen periods, or null: bills up to it may no longer change */
    public static String frozenUntil(Db db, boolean supplier, String partnerId) {
        String until = null;
        for (Rec p : periods(db, supplier, partnerId)) {
            until = until == null || p.str("endDate").compareTo(until) > 0 ? p.str("endDate") : until;
        }
        return until;
    }

    /** the open period: its start day, opening money and bills (running balance in acc) */
    private static final class Open {
        String start;
        double startMoney;
        List<Row> rows = new ArrayList<>();
    }

    private static Open open(Req q, boolean supplier, String partnerId) {
        return open(q, supplier, partnerId, true);
    }

    /** log false: the running balances are taken as they are now (after a period is frozen) */
    private static Open open(Req q, boolean supplier, String partnerId, boolean log) {
        Rec partner = CustomerRoutes.need(q.db, partnerId);
        Set<String> frozen = new HashSet<>();
        for (Rec p : periods(q.db, supplier, partnerId)) {
            for (Object k : p.list("keys")) {
                frozen.add(Rec.s(k));
            }
        }
        Open o = new Open();
        double sum = 0;
        for (Row r : bills(q.db, supplier, partnerId)) {
            if (!frozen.contains(r.key())) {
                o.rows.add(r);
                sum += r.effect;
            }
        }
        o.startMoney = Rec.money(q.db.balance.get(partnerId) - sum);
        String until = frozenUntil(q.db, supplier, partnerId);
        if (until != null) {
            o.start = LocalDate.parse(until).plusDays(1).toString();
        } else {
            o.start = MoneyRoutes.day(partner.str("createTime", Store.now()));
            if (!o.rows.isEmpty() && o.rows.get(0).date.compareTo(o.start) < 0) {
                o.start = o.rows.get(0).date;
            }
        }
        double acc = o.startMoney;
        for (Row r : o.rows) {
            acc = Rec.money(acc + r.effect);
            r.acc = acc;
        }
        track(q, o.rows, supplier, partnerId, log);
        return o;
    }

    /**
     * Compares each open bill's running balance with the one last seen; a change is logged on the
     * bill, naming the bill that caused it (the latest bill before it that is new or whose own effect
     * changed, else a bill gone since, else itself).
     */
    private static void track(Req q, List<Row> rows, boolean supplier, String partnerId, boolean log) {
        List<Rec> seen = q.db.table(SNAPSHOT).where(s -> s.bool("supplier") == supplier && partnerId.equals(s.str("partnerId")));
        Set<Long> present = new HashSet<>();
        for (Row r : rows) {
            present.add(r.bill.lng("id"));
        }
        Rec gone = null;
        for (Rec s : seen) {
            if (!present.contains(s.lng("id"))) {
                gone = s;
                q.db.table(SNAPSHOT).remove(s.get("id"));
            }
        }
        Row cause = null;
        for (Row r : rows) {
            Rec s = q.db.table(SNAPSHOT).get(r.bill.get("id"));
            if (s == null || Math.abs(s.num("effect") - r.effect) > 0.001) {
                cause = r;
            }
            if (log && s != null && Math.abs(s.num("acc") - r.acc) > 0.001) {
                Rec c = cause != null ? Rec.of("changeBillId", cause.bill.get("id"), "changeBillNo", cause.bill.get("billNo"), "changeBillType", cause.type)
                        : gone != null ? gone.pick("billNo", "billType").set("changeBillId", gone.get("id"))
                        : Rec.of("changeBillId", r.bill.get("id"), "changeBillNo", r.bill.get("billNo"), "changeBillType", r.type);
                c.putIfAbsent("changeBillNo", c.get("billNo"));
                c.putIfAbsent("changeBillType", c.get("billType"));
                c.remove("billNo");
                c.remove("billType");
                q.db.table(CHANGES).insert(c.set("billId", r.bill.get("id")).set("userId", q.user.get("id"))
                        .set("beforeChangeAccumulative", Math.abs(s.num("acc"))).set("beforeChangeAccumulativeType", kind(s.num("acc")))
                        .set("afterChangeAccumulative", Math.abs(r.acc)).set("afterChangeAccumulativeType", kind(r.acc))
                        .set("createTime", Store.now()));
            }
            q.db.table(SNAPSHOT).insert(Rec.of("id", r.bill.get("id"), "supplier", supplier, "partnerId", partnerId,
                    "acc", r.acc, "effect", r.effect, "billNo", r.bill.get("billNo"), "billType", r.type));
        }
    }

    /** 1 even, 2 owed (positive), 3 a surplus (negative) */
    private static int kind(double money) {
        return Math.abs(money) < 0.005 ? 1 : money > 0 ? 2 : 3;
    }

    // ---- the statement ----

    /** AccountsBean: the periods (open first), one period's rows (newest first) and its figures */
    private static Object list(Req q, boolean supplier, String partnerId) {
        String idName = supplier ? "suppliersStatementId" : "customerStatementId";
        Open o = open(q, supplier, partnerId);
        List<Rec> periods = new ArrayList<>();
        String today = Store.now().substring(0, 10);
        periods.add(Rec.of(idName, 0, "starDate", o.start, "endDate", today, "startAndEndDate", o.start + "至" + today));
        List<Rec> frozen = periods(q.db, supplier, partnerId);
        for (int i = frozen.size() - 1; i >= 0; i--) {
            Rec p = frozen.get(i);
            periods.add(Rec.of(idName, p.get("id"), "starDate", p.get("startDate"), "endDate", p.get("endDate"),
                    "startAndEndDate", p.get("startDate") + "至" + p.get("endDate")));
        }
        long pick = q.has(idName) ? q.lng(idName) : 0;
        List<Rec> rows = new ArrayList<>();
        double start;
        if (pick == 0) {
            start = o.startMoney;
            for (Row r : o.rows) {
                rows.add(row(q.db, r, supplier));
            }
        } else {
            Rec p = q.db.table(PERIOD).get(pick);
            if (p == null || !frozen.contains(p)) {
                throw new Fail(1, "账期不存在");
            }
            start = p.num("startMoney");
            rows.addAll(p.recs("rows"));
        }
        String from = q.has("startDate") ? MoneyRoutes.day(q.str("startDate")) : "";
        String to = q.has("endDate") ? MoneyRoutes.day(q.str("endDate")) : "~";
        double acc = 0;
        List<Rec> shown = new ArrayList<>();
        for (Rec r : rows) {
            String day = r.str("date");
            if (day.compareTo(from) < 0) {
                start = Rec.money(start + r.num("effect"));
            } else if (day.compareTo(to) <= 0) {
                acc = Rec.money(acc + r.num("effect"));
                if (!q.bool(supplier ? "onlyShowPayment" : "onlyShowReceipt") || r.intv("billType") == 1) {
                    shown.add(0, r);
                }
            }
        }
        Rec count = Rec.of("startMoney", money(start), "accumulativeMoney", money(acc), "endMoney", money(start + acc));
        Rec data = Page.info(shown, q);
        data.put(supplier ? "suppliersStatementCount" : "customerStatementCount", count);
        data.put(supplier ? "suppliersStatementList" : "customerStatementList", periods);
        return data;
    }

    private static String money(double x) {
        return String.format("%.2f", Rec.money(x));
    }

    /** AccountsBean's row of a bill (its date and effect kept for the period's figures) */
    private static Rec row(Db db, Row r, boolean supplier) {
        Rec b = r.bill;
        Rec out = b.pick("id", "billNo", "createTime");
        out.put(supplier ? "suppliersId" : "customerId", b.get(supplier ? "suppliersId" : "customerId"));
        out.put("billType", r.type);
        out.put("date", r.date);
        out.put("effect", r.effect);
        out.put("auditTime", r.date + b.str("createTime", "").substring(Math.min(10, b.str("createTime", "").length())));
        out.put("accumulativeAccount", Math.abs(r.acc));
        out.put("accumulativeType", kind(r.acc));
        out.put("accumulativeHasChange", db.table(CHANGES).first(c -> c.lng("billId") == b.lng("id")) != null);
        double paid = 0;
        for (String c : new String[]{"wxPay", "aliPay", "bankPay", "cashPay", "otherPay"}) {
            paid += b.num(c);
        }
        boolean money = r.type == 1 || r.type == 3;
        double should = money ? 0 : supplier ? b.num("amountReal") : b.num("sellMoney") - b.num("preferential");
        double open = money ? 0 : supplier ? b.num("unOverMoney") : SellRoutes.unOverMoney(b);
        out.put("amountReal", Rec.money(money ? b.num("amountReal") : paid));
        out.put("shouldMoney", Rec.money(should));
        out.put("unOverMoney", Math.abs(open));
        out.put("preferential", b.num("preferential"));
        out.put("billStatus", money ? 0 : supplier ? b.intv("orderStatus") : open > 0 ? (paid == 0 && b.num("settledMoney") == 0 ? 1 : 2) : open < 0 ? 3 : 4);
        out.put("billIsOver", !money && open <= 0);
        long num = 0;
        Set<Object> kinds = new HashSet<>();
        for (Rec h : b.recs("storehouseList")) {
            for (Rec g : h.recs("goodsList")) {
                num += g.lng("goodsCount");
                kinds.add(g.str("goodsId"));
            }
        }
        out.put(supplier ? "purchaseNum" : "sellNum", num);
        out.put("categoryNum", kinds.size());
        out.put(supplier ? "purchaseMoney" : "sellMoney", b.num(supplier ? "purchaseMoney" : "sellMoney"));
        String changed = "";
        for (Object l : b.list(b.containsKey("logs") ? "logs" : "log")) {
            changed += l instanceof Rec ? ((Rec) l).str("action", "") : "";
        }
        out.put("amountRealHasChange", changed.contains("钱款") || changed.contains("付款") || money && changed.contains("修改"));
        out.put(supplier ? "purchaseMoneyHasChange" : "sellMoneyHasChange", changed.contains("商品"));
        return out;
    }

    /** {money, type} of the open period up to endDate; empty when it holds nothing by then */
    private static Object result(Req q, boolean supplier, String partnerId, String endDate) {
        Open o = open(q, supplier, partnerId);
        double money = o.startMoney;
        boolean any = false;
        for (Row r : o.rows) {
            if (r.date.compareTo(endDate) <= 0) {
                money += r.effect;
                any = true;
            }
        }
        if (endDate.compareTo(o.start) < 0 || !any && Math.abs(o.startMoney) < 0.005) {
            return new Rec();
        }
        return Rec.of("money", Math.abs(Rec.money(money)), "type", kind(money));
    }

    /** closes the open period at endDate; without chase its end balance is written off */
    private static Object freeze(Req q, boolean supplier, String partnerId, String endDate, boolean chase) {
        Open o = open(q, supplier, partnerId);
        if (endDate.compareTo(o.start) < 0) {
            throw new Fail(1, "结束日期不能早于" + o.start);
        }
        if (endDate.compareTo(Store.now().substring(0, 10)) > 0) {
            throw new Fail(1, "结束日期不能晚于今天");
        }
        List<Object> keys = new ArrayList<>();
        List<Rec> rows = new ArrayList<>();
        double acc = 0;
        for (Row r : o.rows) {
            if (r.date.compareTo(endDate) <= 0) {
                keys.add(r.key());
                rows.add(row(q.db, r, supplier));
                acc += r.effect;
            }
        }
        double end = Rec.money(o.startMoney + acc);
        Rec p = q.db.table(PERIOD).insert(Rec.of("supplier", supplier, "partnerId", partnerId, "startDate", o.start,
                "endDate", endDate, "startMoney", o.startMoney, "accumulativeMoney", Rec.money(acc), "endMoney", end,
                "chase", chase, "keys", keys, "rows", rows, "createTime", Store.now()));
        if (!chase && end != 0) {
            q.db.balance.add(PERIOD + ":" + p.get("id"), -end, partnerId);
        }
        open(q, supplier, partnerId, false);
        return null;
    }

    // ---- reconciliation (ReconciliationBean) ----

    private static Object statistics(Req q) {
        boolean supplier = q.intv("customerSuppliersType", 1) != 1;
        String partnerId = q.need("customerSuppliersId");
        Rec partner = CustomerRoutes.need(q.db, partnerId);
        open(q, supplier, partnerId);
        int type = q.intv("billType", 0);
        String from = q.has("startDate") ? MoneyRoutes.day(q.str("startDate")) : "";
        String to = q.has("endDate") ? MoneyRoutes.day(q.str("endDate")) : "~";
        // every balance move in time: the bills and the write-offs of frozen periods, after the opening
        List<Row> all = bills(q.db, supplier, partnerId);
        for (Rec p : periods(q.db, supplier, partnerId)) {
            double off = effect(q.db, PERIOD + ":" + p.get("id"), partnerId);
            if (off != 0) {
                Row w = new Row();
                w.bill = Rec.of("id", p.get("id"), "createTime", "~");
                w.type = 0;
                w.date = p.str("endDate");
                w.effect = off;
                all.add(w);
            }
        }
        all.sort(Comparator.comparing((Row x) -> x.date).thenComparing(x -> x.bill.str("createTime", "")));
        double opening = q.db.balance.get(partnerId);
        for (Row r : all) {
            opening -= r.effect;
        }
        double acc = Rec.money(opening);
        Map<String, Rec> days = new LinkedHashMap<>();
        double[] sums = new double[6];
        for (Row r : all) {
            acc = Rec.money(acc + r.effect);
            if (r.type == 0 || r.date.compareTo(from) < 0 || r.date.compareTo(to) > 0) {
                continue;
            }
            Rec b = r.bill;
            double open = r.type == 2 ? (supplier ? b.num("unOverMoney") : SellRoutes.unOverMoney(b)) : 0;
            long num = 0;
            for (Rec h : b.recs("storehouseList")) {
                for (Rec g : h.recs("goodsList")) {
                    num += g.lng("goodsCount");
                }
            }
            double paid = 0;
            for (String c : new String[]{"wxPay", "aliPay", "bankPay", "cashPay", "otherPay"}) {
                paid += b.num(c);
            }
            double money = b.num(supplier ? "purchaseMoney" : "sellMoney");
            boolean moneyBill = r.type == 1 || r.type == 3;
            sums[r.type == 2 ? 0 : r.type == 4 ? 2 : r.type == 1 ? 4 : 5] += moneyBill ? b.num("amountReal") : money;
            sums[r.type == 2 ? 1 : 3] += r.type == 2 || r.type == 4 ? num : 0;
            if (type != 0 && type != r.type || q.bool("onlyShowUnOver") && (r.type != 2 || open <= 0)) {
                continue;
            }
            Rec day = days.computeIfAbsent(r.date, d -> Rec.of("day", d.substring(5), "year",
                    d.substring(0, 4) + "." + d.substring(5, 7), "billList", new ArrayList<>()));
            day.put("accumulativeAccount", Math.abs(acc));
            day.put("accumulativeType", kind(acc));
            day.list("billList").add(0, Rec.of("billId", b.get("id"), "billNo", b.get("billNo"), "billType", r.type,
                    "sellOrPurchaseNum", num, "sellOrPurchaseMoney", moneyBill ? b.num("amountReal") : money,
                    "amountReal", Rec.money(moneyBill ? b.num("amountReal") : paid), "preferential", b.num("preferential"),
                    "relevanceBillList", relevance(q.db, supplier, r, b)));
        }
        for (Rec d : days.values()) {
            List<String> nos = new ArrayList<>();
            for (Rec bl : d.recs("billList")) {
                for (Rec rl : bl.recs("relevanceBillList")) {
                    nos.add(rl.str("relevanceBillNo"));
                }
                bl.put("relevanceBillNos", String.join(",", nos));
                nos.clear();
            }
        }
        List<Rec> dayList = new ArrayList<>(days.values());
        java.util.Collections.reverse(dayList);
        double start = Rec.money(effect(q.db, CustomerRoutes.TABLE + ":" + partnerId, partnerId));
        String born = MoneyRoutes.day(partner.str("createTime", Store.now()));
        return Rec.of("startStatus", kind(start), "startMoney", Math.abs(start),
                "hasStart", start != 0 && (type == 0) && !q.bool("onlyShowUnOver") && from.compareTo(born) <= 0,
                "sellOrPurchaseMoney", Rec.money(sums[0]), "sellOrPurchaseCount", (long) sums[1],
                "refundMoney", Rec.money(sums[2]), "refundCount", (long) sums[3],
                "receiptOrPaymentMoney", Rec.money(sums[4]), "refundmentMoney", Rec.money(sums[5]),
                "dayList", dayList);
    }

    /** the bills linked with one: receipts / payments (1) and sell / purchase bills (2), with whether each is settled */
    private static List<Rec> relevance(Db db, boolean supplier, Row r, Rec b) {
        List<Rec> out = new ArrayList<>();
        String money = supplier ? "paymentBill" : "receiptBill";
        String bills = supplier ? "purchaseBill" : "sellBill";
        String links = supplier ? "relevancePurchaseBillIds" : "relevanceSellBillIds";
        if (r.type == 1) {
            for (Object id : b.list(links)) {
                Rec s = db.table(bills).get(Rec.s(id));
                if (s != null) {
                    double open = supplier ? s.num("unOverMoney") : SellRoutes.unOverMoney(s);
                    out.add(Rec.of("relevanceBillNo", s.get("billNo"), "relevanceBillType", 2, "relevanceBillIsOver", open <= 0));
                }
            }
        } else if (r.type == 2) {
            for (Rec m : db.table(money).all()) {
                for (Object id : m.list(links)) {
                    if (Rec.s(id).equals(b.str("id"))) {
                        out.add(Rec.of("relevanceBillNo", m.get("billNo"), "relevanceBillType", 1, "relevanceBillIsOver", true));
                    }
                }
            }
            for (Object id : b.list(links)) {
                Rec s = db.table(bills).get(Rec.s(id));
                if (s != null) {
                    double open = supplier ? s.num("unOverMoney") : SellRoutes.unOverMoney(s);
                    out.add(Rec.of("relevanceBillNo", s.get("billNo"), "relevanceBillType", 2, "relevanceBillIsOver", open <= 0));
                }
            }
        }
        return out;
    }

    // ---- a partner's sales analysis (ClientBean) ----

    /**
     * searchType 1: the partner's sales / purchases (2) and returns (4) as rows (only one kind with
     * onlyShowSellBill / onlyShowRefundBill); 2 / 3 / 4: the sold goods summed per goods, brand or
     * first-level class (returns count against them). Filters: dates, keywords (bill number; goods
     * number or name; brand; class), brandId, categoryLevel1..3Id; sort "sell_num|sell_money asc|desc".
     */
    private static Object clientSales(Req q, boolean supplier, String partnerId) {
        CustomerRoutes.need(q.db, partnerId);
        String searchType = q.str("searchType", "1").trim();
        String from = q.has("startDate") ? MoneyRoutes.day(q.str("startDate")) : "";
        String to = q.has("endDate") ? MoneyRoutes.day(q.str("endDate")) : "~";
        String words = q.str("keywords", "").trim();
        String numKey = supplier ? "purchaseNum" : "sellNum";
        String moneyKey = supplier ? "purchaseMoney" : "sellMoney";
        List<Rec> rows = new ArrayList<>();
        Map<String, Rec> groups = new LinkedHashMap<>();
        for (Row r : bills(q.db, supplier, partnerId)) {
            boolean goodsBill = r.type == 2 || r.type == 4;
            if (!goodsBill || r.date.compareTo(from) < 0 || r.date.compareTo(to) > 0
                    || q.bool("onlyShowSellBill") && r.type != 2 || q.bool("onlyShowRefundBill") && r.type != 4) {
                continue;
            }
            Rec b = r.bill;
            if (searchType.equals("1")) {
                if (!words.isEmpty() && !b.str("billNo", "").contains(words)) {
                    continue;
                }
                long num = 0;
                for (Rec h : b.recs("storehouseList")) {
                    for (Rec g : h.recs("goodsList")) {
                        num += g.lng("goodsCount");
                    }
                }
                rows.add(0, Rec.of("id", b.get("id"), "billNo", b.get("billNo"), "billType", r.type,
                        "createTime", b.get("createTime"), "auditTime", r.date, numKey, num, moneyKey, b.num(moneyKey), "status", false));
                continue;
            }
            int sign = r.type == 2 ? 1 : -1;
            for (Rec h : b.recs("storehouseList")) {
                for (Rec g : h.recs("goodsList")) {
                    Rec gd = q.db.table("goods").get(g.get("goodsId"));
                    if (!matches(q, gd, searchType, words, g)) {
                        continue;
                    }
                    String groupKey = searchType.equals("2") ? g.str("goodsId")
                            : searchType.equals("3") ? (gd == null ? "" : gd.str("brandId", "")) : (gd == null ? "" : gd.str("categoryLevel1Id", ""));
                    Rec row = groups.computeIfAbsent(groupKey, x -> Rec.of("id", (long) Rec.d(x), "goodsNo", gd == null ? g.get("goodsNo") : gd.get("goodsNo"),
                            "goodsName", gd == null ? g.get("goodsName") : gd.get("goodsName"),
                            "brandName", gd == null ? "" : PurchaseRoutes.name(q.db, "brand", gd.get("brandId"), "brandName"),
                            "categoryLevel1Name", gd == null ? "" : PurchaseRoutes.name(q.db, "category", gd.get("categoryLevel1Id"), "categoryName"),
                            "createTime", b.get("createTime"), numKey, 0L, moneyKey, 0.0, "status", gd == null || gd.bool("isDelete")));
                    row.put(numKey, row.lng(numKey) + sign * g.lng("goodsCount"));
                    row.put(moneyKey, Rec.money(row.num(moneyKey) + sign * g.num(supplier ? "goodsPurchaseMoney" : "goodsSellMoney")));
                    row.put("createTime", b.get("createTime"));
                }
            }
        }
        if (!searchType.equals("1")) {
            rows.addAll(groups.values());
        }
        String sort = q.str("sort", "").trim();
        if (!sort.isEmpty()) {
            String field = sort.startsWith("sell_money") ? moneyKey : numKey;
            Comparator<Rec> c = Comparator.comparingDouble(x -> x.num(field));
            rows.sort(sort.endsWith("desc") ? c.reversed() : c);
        }
        double num = 0;
        double money = 0;
        for (Rec x : rows) {
            int sign = x.intv("billType") == 4 ? -1 : 1;
            num += sign * x.num(numKey);
            money += sign * x.num(moneyKey);
        }
        Rec data = Page.info(rows, q);
        data.put(supplier ? "allPurchaseNum" : "allSellNum", (long) num);
        data.put(supplier ? "allPurchaseMoney" : "allSellMoney", Rec.money(money));
        return data;
    }

    private static boolean matches(Req q, Rec gd, String searchType, String words, Rec line) {
        for (String f : new String[]{"brandId", "categoryLevel1Id", "categoryLevel2Id", "categoryLevel3Id"}) {
            if (q.has(f) && (gd == null || !q.str(f).trim().equals(gd.str(f, "")))) {
                return false;
            }
        }
        if (words.isEmpty()) {
            return true;
        }
        if (searchType.equals("2")) {
            return line.str("goodsNo", "").contains(words) || line.str("goodsName", "").contains(words);
        }
        String name = gd == null ? "" : searchType.equals("3") ? PurchaseRoutes.name(q.db, "brand", gd.get("brandId"), "brandName")
                : PurchaseRoutes.name(q.db, "category", gd.get("categoryLevel1Id"), "categoryName");
        return name.contains(words);
    }
}
