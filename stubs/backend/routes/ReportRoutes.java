package backend.routes;

import backend.Db;
import backend.Page;
import backend.Rec;
import backend.Req;
import backend.Routes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: statistics, all computed from the bills the other
 * groups store (drafts, "roughDraft" true, left out; a bill's day is the first 10 characters of its
 * businessTime, else moneyDate, else createTime):
 * - user/getSellBillIncome (date, type 1 sales / 2 purchases) → ExpensesBean: the day's totals,
 *   the money in and out per payment channel and the day's bills grouped by client / supplier;
 * - user/getSellBillIncome/more (startDate, endDate, type; an empty date leaves that end open) →
 *   SalesDegreeBean: the same totals over the range, per day (newest first) and per client /
 *   supplier (largest amount first);
 * - integratedStatistics/getData (page, size, startDate, endDate, keywords, searchType, sort,
 *   customerId, brandId, categoryLevel1Id) → {pageInfo: {total, list}}: the ranking of the formal
 *   sell bills by searchType 1 client, 2 goods, 3 brand, 4 category (level 1), 6 the bills
 *   themselves, or of the formal purchase bills by 5 supplier; sort "sell_num | sell_money |
 *   purchase_num | purchase_money asc | desc". Returns are not netted off.
 * The bill kinds of each side (table, ExpensesBean billType, money / count fields, party field):
 * sales: sellBill (2), sellRefundBill (4), receiptBill (1), refundmentBill (3), party customerId;
 * purchases: purchaseBill (2), purchaseRefundBill (4), paymentBill (1), purchaseRefundmentBill
 * (3), party suppliersId. What a bill moved is the sum of its aliPay, wxPay, bankPay, cashPay and
 * otherPay; sales and receipts are money in, returns and refunds money out (the other way round
 * for purchases). Party names come from db.table("customerAndSuppliers").
 */
public final class ReportRoutes {
    static final String[] CHANNELS = {"wxPay", "aliPay", "bankPay", "cashPay", "otherPay"};
    static final String[] CHANNEL_OUT = {"wx", "ali", "bank", "cash", "other"};

    private ReportRoutes() {
    }

    public static void register(Routes r) {
        r.get("user/getSellBillIncome", ReportRoutes::day);
        r.get("user/getSellBillIncome/more", ReportRoutes::range);
        r.get("integratedStatistics/getData", ReportRoutes::ranking);
    }

    /** one stored bill of a report side: its kind (ExpensesBean billType) and record */
    private static final class Bill {
        final int kind;
        final Rec rec;
        final String day;
        final String party;

        Bill(int kind, Rec rec, String partyField) {
            this.kind = kind;
            this.rec = rec;
            this.day = day(rec);
            this.party = rec.str(partyField, "");
        }

        /** what the bill moved through the payment channels */
        double paid() {
            double sum = 0;
            for (String c : CHANNELS) {
                sum += rec.num(c);
            }
            return sum;
        }
    }

    private static String day(Rec b) {
        String t = b.str("businessTime", "");
        if (t.trim().isEmpty()) {
            t = b.str("moneyDate", "");
        }
        if (t.trim().isEmpty()) {
            t = b.str("createTime", "");
        }
        t = t.trim();
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    /** the formal bills of side type (1 sales, 2 purchases) from start to end (inclusive; empty: open) */
    private static List<Bill> bills(Db db, int type, String start, String end) {
        String[] tables = type == 1
                ? new String[]{"receiptBill", "sellBill", "refundmentBill", "sellRefundBill"}
                : new String[]{"paymentBill", "purchaseBill", "purchaseRefundmentBill", "purchaseRefundBill"};
        String party = type == 1 ? "customerId" : "suppliersId";
        List<Bill> out = new ArrayList<>();
        for (int k = 0; k < tables.length; k++) {
            for (Rec b : db.table(tables[k]).all()) {
                Bill bill = new Bill(k + 1, b, party);
                if (!b.bool("roughDraft") && (start == null || start.isEmpty() || bill.day.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || bill.day.compareTo(end) <= 0)) {
                    out.add(bill);
                }
            }
        }
        out.sort(Comparator.comparing((Bill b) -> b.rec.str("businessTime", b.day)));
        return out;
    }

    /** the six totals of SalesDegreeBean / ExpensesBean over some bills of side type */
    private static Rec totals(List<Bill> bills, int type) {
        String money = type == 1 ? "sellMoney" : "purchaseMoney";
        String num = type == 1 ? "sellNum" : "purchaseNum";
        double[] t = new double[6];
        for (Bill b : bills) {
            switch (b.kind) {
                case 2:
                    t[0] += b.rec.num(money);
                    t[1] += b.rec.num(num);
                    t[4] += b.paid();
                    break;
                case 4:
                    t[2] += b.rec.num(money);
                    t[3] += b.rec.num(num);
                    t[5] += b.paid();
                    break;
                case 1:
                    t[4] += b.paid();
                    break;
                default:
                    t[5] += b.paid();
                    break;
            }
        }
        return Rec.of("sellPurchaseMoney", Rec.money(t[0]), "sellPurchaseNum", (long) t[1],
                "refundMoney", Rec.money(t[2]), "refundNum", (long) t[3],
                "receiptPaymentMoney", Rec.money(t[4]), "refundmentMoney", Rec.money(t[5]));
    }

    private static int type(Req q) {
        return "2".equals(q.str("type", "1").trim()) ? 2 : 1;
    }

    private static String partyName(Db db, String id) {
        Rec p = db.table("customerAndSuppliers").get(id);
        return p == null ? "" : p.str("customerSuppliersName", "");
    }

    /** ExpensesBean.DataBean: one day's totals, channels and bills per client / supplier */
    private static Object day(Req q) {
        int type = type(q);
        String date = q.need("date");
        List<Bill> bills = bills(q.db, type, date, date);
        Rec out = totals(bills, type);
        double[] in = new double[CHANNELS.length];
        double[] outs = new double[CHANNELS.length];
        Map<String, Rec> groups = new LinkedHashMap<>();
        for (Bill b : bills) {
            boolean moneyIn = (b.kind <= 2) == (type == 1);
            for (int i = 0; i < CHANNELS.length; i++) {
                (moneyIn ? in : outs)[i] += b.rec.num(CHANNELS[i]);
            }
            String name = partyName(q.db, b.party);
            if (name.isEmpty()) {
                name = b.rec.str("customerName", "");
            }
            String n = name;
            Rec g = groups.computeIfAbsent(b.party, p -> Rec.of("customerSuppliersName", n, "billList", new ArrayList<>()));
            g.list("billList").add(Rec.of("billId", b.rec.get("id"), "billNo", b.rec.str("billNo", ""),
                    "customerSuppliersId", b.party, "customerSuppliersName", n, "billType", b.kind,
                    "sellOrPurchaseNum", b.rec.lng(type == 1 ? "sellNum" : "purchaseNum"),
                    "sellOrPurchaseMoney", Rec.money(b.rec.num(type == 1 ? "sellMoney" : "purchaseMoney")),
                    "amountReal", Rec.money(b.paid()), "preferential", Rec.money(b.rec.num("preferential"))));
        }
        double net = 0;
        for (int i = 0; i < CHANNELS.length; i++) {
            out.put(CHANNEL_OUT[i] + "In", Rec.money(in[i]));
            out.put(CHANNEL_OUT[i] + "Out", Rec.money(outs[i]));
            net += in[i] - outs[i];
        }
        out.put("cashPayResult", Rec.money(net));
        out.put("list", new ArrayList<>(groups.values()));
        return out;
    }

    /** SalesDegreeBean.DataBean: totals over the range, per day and per client / supplier */
    private static Object range(Req q) {
        int type = type(q);
        List<Bill> bills = bills(q.db, type, q.str("startDate", "").trim(), q.str("endDate", "").trim());
        Rec out = totals(bills, type);
        Map<String, List<Bill>> byDay = new LinkedHashMap<>();
        Map<String, List<Bill>> byParty = new LinkedHashMap<>();
        for (Bill b : bills) {
            byDay.computeIfAbsent(b.day, d -> new ArrayList<>()).add(b);
            byParty.computeIfAbsent(b.party, p -> new ArrayList<>()).add(b);
        }
        List<Rec> days = new ArrayList<>();
        byDay.forEach((d, l) -> days.add(totals(l, type).set("dataStr", d)));
        days.sort(Comparator.comparing((Rec d) -> d.str("dataStr")).reversed());
        List<Rec> parties = new ArrayList<>();
        byParty.forEach((p, l) -> parties.add(totals(l, type).set("customerSuppliersId", Rec.d(p))
                .set("customerSuppliersName", partyName(q.db, p))));
        parties.sort(Comparator.comparing((Rec p) -> -p.num("sellPurchaseMoney")));
        out.put("dateTypeList", days);
        out.put("customerSuppliersTypeList", parties);
        return out;
    }

    /** integratedStatistics/getData: one ranking, paged as {pageInfo: {total, list}} */
    private static Object ranking(Req q) {
        int searchType = q.intv("searchType", 1);
        boolean purchase = searchType == 5;
        String start = q.str("startDate", "").trim();
        String end = q.str("endDate", "").trim();
        String keywords = q.str("keywords", "").trim();
        String customerId = q.str("customerId", "").trim();
        String brandId = q.str("brandId", "").trim();
        String category = q.str("categoryLevel1Id", "").trim();
        Map<String, Rec> rows = new LinkedHashMap<>();
        for (Bill b : bills(q.db, purchase ? 2 : 1, start, end)) {
            if (b.kind != 2 || !customerId.isEmpty() && !customerId.equals(b.party)) {
                continue;
            }
            String party = partyName(q.db, b.party);
            if (party.isEmpty()) {
                party = b.rec.str("customerName", "");
            }
            if (purchase) {
                if (keywords.isEmpty() || party.contains(keywords)) {
                    add(rows, b.party, Rec.of("suppliersId", Rec.d(b.party), "suppliersName", party),
                            "purchase", b.rec.num("purchaseNum"), b.rec.num("purchaseMoney"));
                }
                continue;
            }
            if (searchType == 1 || searchType == 6) {
                String no = b.rec.str("billNo", "");
                if (keywords.isEmpty() || party.contains(keywords) || searchType == 6 && no.contains(keywords)) {
                    Rec row = Rec.of("customerId", Rec.d(b.party), "customerName", party);
                    if (searchType == 6) {
                        row.set("billNo", no).set("auditTime", b.rec.get("businessTime"));
                    }
                    add(rows, searchType == 1 ? b.party : b.rec.str("id"), row, "sell", b.rec.num("sellNum"), b.rec.num("sellMoney"));
                }
                continue;
            }
            for (Rec h : b.rec.recs("storehouseList")) {
                for (Rec line : h.recs("goodsList")) {
                    Rec goods = q.db.table("goods").get(line.get("goodsId"));
                    Rec row = goodsRow(q.db, searchType, line, goods);
                    if (row == null || !brandId.isEmpty() && !brandId.equals(Rec.s(row.get("brandId")))
                            || !category.isEmpty() && !category.equals(Rec.s(row.get("categoryLevel1Id")))) {
                        continue;
                    }
                    String name = searchType == 2 ? row.str("goodsNo", "") + " " + row.str("goodsName", "")
                            : row.str(searchType == 3 ? "brandName" : "categoryLevel1Name", "");
                    if (keywords.isEmpty() || name.contains(keywords) || searchType == 2 && party.contains(keywords)) {
                        String key = searchType == 2 ? line.str("goodsId") : Rec.s(row.get(searchType == 3 ? "brandId" : "categoryLevel1Id"));
                        add(rows, key, row, "sell", line.num("goodsCount"), line.num("goodsSellMoney"));
                    }
                }
            }
        }
        List<Rec> list = new ArrayList<>(rows.values());
        for (Rec row : list) {
            // whole counts and purchase money as text (the bean keeps them as Object and shows them as they come)
            row.put(purchase ? "purchaseNum" : "sellNum", String.valueOf(row.lng(purchase ? "purchaseNum" : "sellNum")));
            if (purchase) {
                row.put("purchaseMoney", String.format("%.2f", row.num("purchaseMoney")));
            }
        }
        String[] sort = q.str("sort", purchase ? "purchase_num desc" : "sell_num desc").trim().split("\\s+");
        String field = sort[0].endsWith("money") ? (purchase ? "purchaseMoney" : "sellMoney") : (purchase ? "purchaseNum" : "sellNum");
        Comparator<Rec> by = Comparator.comparingDouble(r -> r.num(field));
        list.sort(sort.length > 1 && "asc".equalsIgnoreCase(sort[1]) ? by : by.reversed());
        return Page.info(list, q);
    }

    /** the row of one goods line for ranking 2 (goods), 3 (brand) or 4 (category) */
    private static Rec goodsRow(Db db, int searchType, Rec line, Rec goods) {
        if (searchType == 2) {
            return Rec.of("goodsId", line.get("goodsId"), "goodsNo", goods == null ? line.str("goodsNo", "") : goods.str("goodsNo", ""),
                    "goodsName", goods == null ? line.str("goodsName", "") : goods.str("goodsName", ""),
                    "goodsMainImg", goods == null ? line.str("goodsMainImg", "") : goods.str("goodsMainImg", ""),
                    "status", goods != null, "brandId", goods == null ? null : goods.get("brandId"),
                    "categoryLevel1Id", goods == null ? null : goods.get("categoryLevel1Id"));
        }
        Object brand = goods == null ? null : goods.get("brandId");
        Object cat = goods == null ? null : goods.get("categoryLevel1Id");
        Rec b = db.table("brand").get(brand);
        Rec c = db.table("category").get(cat);
        if (searchType == 3) {
            return Rec.of("brandId", brand, "brandName", b == null ? "" : b.str("brandName", ""), "categoryLevel1Id", cat);
        }
        return searchType == 4 ? Rec.of("categoryLevel1Id", cat, "categoryLevel1Name", c == null ? "" : c.str("categoryName", ""),
                "brandId", brand) : null;
    }

    private static void add(Map<String, Rec> rows, String key, Rec first, String side, double num, double money) {
        Rec row = rows.computeIfAbsent(key == null ? "" : key, k -> first.set(side + "Num", 0.0).set(side + "Money", 0.0));
        row.put(side + "Num", row.num(side + "Num") + num);
        row.put(side + "Money", Rec.money(row.num(side + "Money") + money));
    }
}
