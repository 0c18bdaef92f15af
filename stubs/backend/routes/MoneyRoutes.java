package backend.routes;

import backend.Db;
import backend.Fail;
import backend.Json;
import backend.Rec;
import backend.Reply;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: receipt / payment / refund bills: receiptBill,
 * paymentBill, refundmentBill, purchaseRefundmentBill (PUT add, POST edit, GET detail,
 * check...CanChange, getBillLog), billMix 5 (receipt), 7 (payment), 6 (a client's refund), 8 (a
 * supplier's refund), and the receipt's / payment's side of the relevance cancels
 * (sellBill/sellBillAndSellBillCancelRelevance and purchaseBill/purchaseBillAndPurchaseBillCancelRelevance
 * with a receipt's or payment's id call {@link #release}).
 * <p>
 * Stored (one owner's Db), one table per {@link Kind} path: id, billNo (SK / FK / XTK / CTK + date +
 * count), customerId (receipts, client refunds) or suppliersId (payments, supplier refunds),
 * moneyDate (yyyy-MM-dd), billRemark, amountReal (the money, = wxPay + aliPay + bankPay + cashPay +
 * otherPay), preferential (a discount given on the linked bills; refunds have none), the five
 * channels, createTime, createUserName, log [LogBean], and for receipts / payments
 * relevanceSellBillIds / relevancePurchaseBillIds and ...Nos (JSON array texts; the app sends them
 * comma-joined) with settles [{billId, money}]: what this bill settled of each linked bill.
 * Balances (db.balance, key the client's / supplier's id, positive = they owe us / we owe them)
 * move under the ledger bill key path + ":" + id: a receipt or payment by -(amountReal +
 * preferential), a refund by +amountReal.
 * Linked bills: a receipt settles sell bills (db.table("sellBill"), SellRoutes.unOverMoney) by adding
 * to their "settledMoney"; a payment links purchase bills, which PurchaseRoutes.settle then counts as
 * settled (unOverMoney 0). With links, amountReal + preferential must be what the linked bills still
 * owe. Codes: 1203 (msg: JSON array of the linked bill numbers) when a receipt / payment with links
 * is to be deleted (cancel the links first); code 1 for a bill dated in a frozen statement period
 * (StatementRoutes.frozenUntil), which can neither be made, changed nor deleted.
 */
public final class MoneyRoutes {
    private MoneyRoutes() {
    }

    /** one money bill kind: its path, partner field, links, prefix, billMix type and balance sign */
    static final class Kind {
        final String path;
        final String partner;
        final boolean supplier;
        final String links;
        final String prefix;
        final String title;
        final String idParam;
        final String check;
        final int billType;
        final int sign;

        Kind(String path, String partner, String links, String prefix, String title, String idParam, String check,
             int billType, int sign) {
            this.path = path;
            this.partner = partner;
            this.supplier = partner.equals("suppliersId");
            this.links = links;
            this.prefix = prefix;
            this.title = title;
            this.idParam = idParam;
            this.check = check;
            this.billType = billType;
            this.sign = sign;
        }

        String noParam() {
            return idParam.replace("Id", "No");
        }
    }

    static final Kind RECEIPT = new Kind("receiptBill", "customerId", "relevanceSellBillIds", "SK", "收款单",
            "receiptBillId", "checkReceiptBillCanChange", 5, -1);
    static final Kind PAYMENT = new Kind("paymentBill", "suppliersId", "relevancePurchaseBillIds", "FK", "付款单",
            "paymentBillId", "checkPaymentBillCanChange", 7, -1);
    static final Kind REFUND = new Kind("refundmentBill", "customerId", null, "XTK", "退款单",
            "refundmentBillId", "checkRefundmentBillCanChange", 6, 1);
    static final Kind PURCHASE_REFUND = new Kind("purchaseRefundmentBill", "suppliersId", null, "CTK", "退款单",
            "refundmentBillId", "checkRefundmentBillCanChange", 8, 1);
    static final Kind[] ALL = {RECEIPT, PAYMENT, REFUND, PURCHASE_REFUND};

    private static final String[] CHANNELS = {"wxPay", "aliPay", "bankPay", "cashPay", "otherPay"};

    public static void register(Routes r) {
        for (Kind k : ALL) {
            r.put(k.path, q -> save(q, k, null));
            r.post(k.path, q -> save(q, k, bill(q.db, k, q.need("id"))));
            r.get(k.path, q -> detail(q.db, k, find(q, k)));
            r.get(k.path + "/" + k.check, q -> {
                notFrozen(q.db, k, bill(q.db, k, q.need(k.idParam)), "修改");
                return null;
            });
            r.get(k.path + "/getBillLog", q -> bill(q.db, k, q.need(k.idParam)).list("log"));
            r.billMix(k.billType, q -> {
                Rec b = bill(q.db, k, q.need("billId"));
                canDelete(q.db, k, b);
                unsettle(q.db, k, b);
                q.db.balance.drop(key(k, b));
                q.db.table(k.path).remove(b.get("id"));
                if (k == PAYMENT) {
                    PurchaseRoutes.settle(q.db);
                }
                return null;
            }, q -> {
                canDelete(q.db, k, bill(q.db, k, q.need("billId")));
                return null;
            });
        }
    }

    // ---- saving ----

    /** a new bill (old null) or the edit of old, from the form the app sends */
    private static Object save(Req q, Kind k, Rec old) {
        String partnerId = q.need(k.partner);
        Rec partner = CustomerRoutes.need(q.db, partnerId);
        if (CustomerRoutes.supplier(partner) != k.supplier) {
            throw new Fail(1, k.supplier ? "供应商不存在" : "客户不存在");
        }
        if (old != null && !old.str(k.partner).equals(partnerId)) {
            throw new Fail(1, "单据不属于该" + (k.supplier ? "供应商" : "客户"));
        }
        String date = day(q.str("moneyDate", ""));
        if (old != null) {
            notFrozen(q.db, k, old, "修改");
        }
        String until = StatementRoutes.frozenUntil(q.db, k.supplier, partnerId);
        if (until != null && date.compareTo(until) <= 0) {
            throw new Fail(1, "该日期的账目已封存(至" + until + ")");
        }
        double paid = 0;
        for (String c : CHANNELS) {
            if (q.num(c) < 0) {
                throw new Fail(1, "请输入正确金额");
            }
            paid += q.num(c);
        }
        double amount = Rec.money(q.num("amountReal"));
        double preferential = k.links == null ? 0 : Rec.money(q.num("preferential"));
        if (Math.abs(Rec.money(paid) - amount) > 0.001) {
            throw new Fail(1, "金额与各支付方式合计不一致");
        }
        if (amount <= 0 || preferential < 0) {
            throw new Fail(1, k == RECEIPT ? "请输入收款金额" : k == PAYMENT ? "请输入付款金额" : "请输入退款金额");
        }
        List<Rec> linked = k.links == null ? new ArrayList<>() : linkedBills(q, k, partnerId);
        Rec b = old == null ? new Rec() : old;
        if (old != null) {
            unsettle(q.db, k, old);
        }
        double open = 0;
        for (Rec s : linked) {
            open += k == RECEIPT ? SellRoutes.unOverMoney(s) : s.num("unOverMoney");
        }
        if (!linked.isEmpty() && Math.abs(Rec.money(open) - Rec.money(amount + preferential)) > 0.001) {
            if (old != null) {
                settleAgain(q.db, k, old);
            }
            throw new Fail(1, (k == RECEIPT ? "收款" : "付款") + "金额与关联订单不一致");
        }
        b.put(k.partner, partner.lng("id"));
        b.put("moneyDate", date);
        b.put("billRemark", q.str("billRemark", ""));
        b.put("amountReal", amount);
        b.put("preferential", preferential);
        for (String c : CHANNELS) {
            b.put(c, Rec.money(q.num(c)));
        }
        if (k.links != null) {
            List<Object> ids = new ArrayList<>();
            List<Object> nos = new ArrayList<>();
            for (Rec s : linked) {
                ids.add(s.get("id"));
                nos.add(s.get("billNo"));
            }
            b.put(k.links, ids.isEmpty() ? "" : Json.write(ids));
            b.put(k.links.replace("Ids", "Nos"), nos.isEmpty() ? "" : Json.write(nos));
        }
        if (old == null) {
            b.put("billNo", q.db.billNo(k.prefix));
            b.put("createTime", Store.now());
            b.put("createUserName", PurchaseRoutes.operator(q));
            q.db.table(k.path).insert(b);
        }
        settleAgain(q.db, k, b);
        q.db.balance.drop(key(k, b));
        q.db.balance.add(key(k, b), k.sign * (amount + preferential), partner.get("id"));
        log(q, b, (old == null ? "新建" : "修改") + k.title, old == null ? 1 : 2);
        return Reply.bill(null, b);
    }

    /** the bills named by the form's relevance ids: this partner's formal sell / purchase bills */
    private static List<Rec> linkedBills(Req q, Kind k, String partnerId) {
        List<Rec> out = new ArrayList<>();
        String table = k == RECEIPT ? "sellBill" : "purchaseBill";
        for (String id : q.str(k.links, "").replaceAll("[\\[\\]\"]", "").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Rec s = q.db.table(table).get(id.trim());
            if (s == null || s.bool("roughDraft") || !s.str(k == RECEIPT ? "customerId" : "suppliersId").equals(partnerId)) {
                throw new Fail(1, "关联单据不存在");
            }
            if (!out.contains(s)) {
                out.add(s);
            }
        }
        return out;
    }

    /** settles the linked bills of b again from its relevance ids (receipts: up to what each owes) */
    private static void settleAgain(Db db, Kind k, Rec b) {
        if (k == PAYMENT) {
            List<Rec> settles = new ArrayList<>();
            for (Object id : b.list(k.links)) {
                Rec p = db.table("purchaseBill").get(Rec.s(id));
                if (p != null) {
                    settles.add(Rec.of("billId", p.get("id"), "money", p.num("unOverMoney")));
                }
            }
            b.put("settles", settles);
            PurchaseRoutes.settle(db);
        } else if (k == RECEIPT) {
            double rest = b.num("amountReal") + b.num("preferential");
            List<Rec> settles = new ArrayList<>();
            for (Object id : b.list(k.links)) {
                Rec s = db.table("sellBill").get(Rec.s(id));
                double pay = s == null ? 0 : Rec.money(Math.min(rest, SellRoutes.unOverMoney(s)));
                if (pay > 0) {
                    s.put("settledMoney", Rec.money(s.num("settledMoney") + pay));
                    settles.add(Rec.of("billId", s.get("id"), "money", pay));
                    rest -= pay;
                }
            }
            b.put("settles", settles);
        }
    }

    /** takes back what b settled of its linked bills (its links stay) */
    private static void unsettle(Db db, Kind k, Rec b) {
        if (k == RECEIPT) {
            for (Rec s : b.recs("settles")) {
                Rec o = db.table("sellBill").get(s.get("billId"));
                if (o != null) {
                    o.put("settledMoney", Rec.money(o.num("settledMoney") - s.num("money")));
                }
            }
        }
        if (k == PAYMENT) {
            String links = b.str(k.links);
            b.put(k.links, "");
            PurchaseRoutes.settle(db);
            b.put(k.links, links);
        }
        b.put("settles", new ArrayList<>());
    }

    /**
     * The relevance cancel a receipt's / payment's detail asks for (type 2): the bill with this id, if
     * it is a receipt or payment, lets go of its linked bills, which owe again what it settled; its
     * money stays on the client's / supplier's balance. Returns false when the id is no such bill.
     */
    public static boolean release(Req q, String id) {
        for (Kind k : new Kind[]{RECEIPT, PAYMENT}) {
            Rec b = q.db.table(k.path).get(id);
            if (b != null) {
                unsettle(q.db, k, b);
                b.put(k.links, "");
                b.put(k.links.replace("Ids", "Nos"), "");
                if (k == PAYMENT) {
                    PurchaseRoutes.settle(q.db);
                }
                log(q, b, "取消关联单据", 2);
                return true;
            }
        }
        return false;
    }

    /** a sell bill leaves the receipts linked to it (SellRoutes' sellBillAndReceiptCancelRelevance) */
    public static void unlinkSell(Db db, Rec receipt, Rec sellBill) {
        List<Rec> keep = new ArrayList<>();
        for (Rec s : receipt.recs("settles")) {
            if (s.lng("billId") == sellBill.lng("id")) {
                sellBill.put("settledMoney", Rec.money(sellBill.num("settledMoney") - s.num("money")));
            } else {
                keep.add(s);
            }
        }
        receipt.put("settles", keep);
    }

    // ---- checks ----

    /** code 1 when the bill's date lies in a frozen statement period */
    private static void notFrozen(Db db, Kind k, Rec b, String what) {
        String until = StatementRoutes.frozenUntil(db, k.supplier, b.str(k.partner));
        if (until != null && b.str("moneyDate", "").compareTo(until) <= 0) {
            throw new Fail(1, "单据所在账期已封存,不能" + what);
        }
    }

    /** frozen: code 1; a receipt / payment still linked to bills: 1203 with their numbers */
    private static void canDelete(Db db, Kind k, Rec b) {
        notFrozen(db, k, b, "删除");
        if (k.links != null && !b.list(k.links).isEmpty()) {
            List<Object> nos = b.list(k.links.replace("Ids", "Nos"));
            throw new Fail(1203, Json.write(nos));
        }
    }

    // ---- views ----

    /** PayMentBean (receipts, payments) or ReduceBean (refunds) */
    private static Rec detail(Db db, Kind k, Rec b) {
        Rec out = b.pick("id", "billNo", k.partner, "moneyDate", "billRemark", "createTime", "amountReal", "preferential");
        String name = CustomerRoutes.name(db, b.str(k.partner));
        out.put(k.supplier ? "suppliersName" : "customerName", name);
        out.put("auditTime", b.get("createTime"));
        out.put("salesPeoperName", b.get("createUserName"));
        for (String c : CHANNELS) {
            // a refund's channels as text: ReduceBean blanks the text "0"
            out.put(c, k.links == null ? Rec.s(b.num(c)) : b.num(c));
        }
        if (k.links != null) {
            String table = k == RECEIPT ? "sellBill" : "purchaseBill";
            List<Rec> rows = new ArrayList<>();
            for (Object id : b.list(k.links)) {
                Rec s = db.table(table).get(Rec.s(id));
                if (s == null) {
                    continue;
                }
                double mine = 0;
                for (Rec st : b.recs("settles")) {
                    mine += st.lng("billId") == s.lng("id") ? st.num("money") : 0;
                }
                double open = k == RECEIPT ? SellRoutes.unOverMoney(s) : s.num("unOverMoney");
                rows.add(Rec.of("billId", s.get("id"), "billNo", s.get("billNo"), "unOverMoney", Rec.money(open + mine),
                        "sellOrPurchaseMoney", s.num(k == RECEIPT ? "sellMoney" : "purchaseMoney"),
                        "sellOrPurchaseNum", s.lng(k == RECEIPT ? "sellNum" : "purchaseNum"),
                        "amountReal", s.num("amountReal"), "preferential", s.num("preferential")));
            }
            out.put(k == RECEIPT ? "receivablesSellBillList" : "relevancePurchaseBillList", rows);
            out.put(k == RECEIPT ? "relevancePurchaseBillList" : "receivablesSellBillList", new ArrayList<>());
            out.put("isRelevancePurchaseBill", !rows.isEmpty());
            out.put("relevancePurchaseBillIds", String.join(",", texts(b.list(k.links))));
            out.put("relevancePurchaseBillNos", String.join(",", texts(b.list(k.links.replace("Ids", "Nos")))));
        }
        return out;
    }

    private static List<String> texts(List<Object> l) {
        List<String> out = new ArrayList<>();
        for (Object o : l) {
            out.add(Rec.s(o));
        }
        return out;
    }

    // ---- lookups ----

    static String key(Kind k, Rec b) {
        return k.path + ":" + b.get("id");
    }

    private static Rec bill(Db db, Kind k, String id) {
        Rec b = db.table(k.path).get(id);
        if (b == null) {
            throw new Fail(1, k.title + "不存在");
        }
        return b;
    }

    /** by the id parameter, else (an id of 0 or none, as lists that know only the number send) by number */
    private static Rec find(Req q, Kind k) {
        Rec b = q.has(k.idParam) ? q.db.table(k.path).get(q.str(k.idParam).trim()) : null;
        if (b == null && q.has(k.noParam())) {
            String no = q.str(k.noParam()).trim();
            b = q.db.table(k.path).first(x -> no.equals(x.str("billNo")));
        }
        if (b == null) {
            throw new Fail(1, k.title + "不存在");
        }
        return b;
    }

    /** yyyy-MM-dd of a date the app sends ("2024-5-7" as the pickers write it, or a full time); today when blank */
    static String day(String s) {
        String t = s == null ? "" : s.trim();
        if (t.isEmpty()) {
            return Store.now().substring(0, 10);
        }
        String[] p = t.split("[ T]")[0].split("-");
        if (p.length != 3) {
            throw new Fail(1, "日期格式错误");
        }
        return String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private static void log(Req q, Rec b, String action, int type) {
        List<Object> log = new ArrayList<>(b.list("log"));
        log.add(0, Rec.of("action", action, "createTime", Store.now(), "logType", type, "operator", PurchaseRoutes.operator(q)));
        b.put("log", log);
    }
}
