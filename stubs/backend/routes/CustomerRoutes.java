package backend.routes;

import backend.Db;
import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Reply;
import backend.Req;
import backend.Routes;
import backend.Store;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: customers and suppliers: customerAndSuppliers
 * (GET by type / POST add or edit / detail / updateEnable / delete / taskList),
 * findCustomerAndSuppliers, getMySimpleSuppliersList, customerAddress (getList / POST / DELETE /
 * getPCASListByType over the small region tree {@link #REGIONS}), customerStatistics.
 * <p>
 * Stored (one owner's Db):
 * - table "customerAndSuppliers": id, userId, customerSuppliersName, customerSuppliersPhone,
 *   customerSuppliersType (1 customer, 2 supplier), customerLevel (1, 2, 3 retail; suppliers 1),
 *   startMoneyStatus (1 no debt, 2 owes, 3 has a surplus), startMoney, logisticsCompany (JSON array
 *   text of names, as the app sends it), shopName, status (true enabled), createTime.
 * - table "customerAddress": id, customerId, province(Code), city(Code), district(Code),
 *   street(Code), detailAddress.
 * - the opening balance goes into db.balance under the ledger bill key "customerAndSuppliers:" + id,
 *   key (id): + startMoney when it owes (2), - startMoney when it has a surplus (3); the bill groups
 *   move the same key (sales: what the customer owes is positive; purchases: what we owe the
 *   supplier is positive), so a positive balance is "欠款" for both kinds.
 * Read from the bill groups' tables by name ({@link Kind}): bills and drafts ("roughDraft" true),
 * their multi-person tasks ("over" / "closed" once finished) and the tasks' sub-bills. The detail's
 * figures: accumulativeAccount / Type = the balance (1 none, 2 owes, 3 surplus, amount without
 * sign), thisYearSellMoney / thisYearPurchaseMoney = the sum of this year's formal bills, the draft
 * and open task counts of both kinds.
 */
public final class CustomerRoutes {
    static final String TABLE = "customerAndSuppliers";
    static final String ADDRESS = "customerAddress";

    /** the bill group tables and fields of one partner kind */
    static final class Kind {
        final String bill;
        final String refund;
        final String task;
        final String refundTask;
        final String sub;
        final String refundSub;
        final String key;
        final String money;
        final String num;

        Kind(String bill, String refund, String task, String refundTask, String sub, String refundSub,
             String key, String money, String num) {
            this.bill = bill;
            this.refund = refund;
            this.task = task;
            this.refundTask = refundTask;
            this.sub = sub;
            this.refundSub = refundSub;
            this.key = key;
            this.money = money;
            this.num = num;
        }
    }

    static final Kind CUSTOMER = new Kind("sellBill", "sellRefundBill", "sellTask", "sellRefundTask",
            "sellSubBill", "sellRefundSubBill", "customerId", "sellMoney", "sellNum");
    static final Kind SUPPLIER = new Kind("purchaseBill", "purchaseRefundBill", "purchaseTask", "purchaseRefundTask",
            "purchaseSubBill", "purchaseRefundSubBill", "suppliersId", "purchaseMoney", "purchaseNum");

    /**
     * The region tree: code, name; a code's parent is the code without its last part (province 2
     * digits, city 4, district 6, street 9).
     */
    static final String[][] REGIONS = {
            {"11", "北京市"}, {"1101", "北京市"},
            {"110101", "东城区"}, {"110101001", "东华门街道"}, {"110101002", "景山街道"},
            {"110105", "朝阳区"}, {"110105001", "建外街道"}, {"110105002", "三里屯街道"},
            {"31", "上海市"}, {"3101", "上海市"},
            {"310101", "黄浦区"}, {"310101002", "南京东路街道"}, {"310101013", "外滩街道"},
            {"310115", "浦东新区"}, {"310115004", "陆家嘴街道"}, {"310115005", "洋泾街道"},
            {"44", "广东省"}, {"4401", "广州市"},
            {"440104", "越秀区"}, {"440104003", "北京街道"},
            {"440106", "天河区"}, {"440106002", "石牌街道"}, {"440106004", "五山街道"},
            {"4403", "深圳市"}, {"440305", "南山区"}, {"440305007", "粤海街道"},
            {"33", "浙江省"}, {"3301", "杭州市"},
            {"330106", "西湖区"}, {"330106001", "北山街道"}, {"330106004", "西溪街道"},
    };
    private static final int[] CODE_LENGTH = {0, 2, 4, 6, 9};

    private CustomerRoutes() {
    }

    public static void register(Routes r) {
        r.get("customerAndSuppliers", q -> {
            int type = q.intv("type", 1);
            List<Rec> out = new ArrayList<>();
            for (Rec c : q.db.table(TABLE).where(c -> c.intv("customerSuppliersType") == type)) {
                out.add(bean(q.db, c));
            }
            return out;
        });
        r.post("customerAndSuppliers", CustomerRoutes::save);
        r.get("customerAndSuppliers/detail", q -> detail(q.db, need(q.db, q.need("customerSuppliersId"))));
        r.post("customerAndSuppliers/updateEnable", q -> {
            Rec c = need(q.db, q.need("customerSuppliersId"));
            c.put("status", !c.bool("status"));
            return new Reply(0, c.bool("status") ? "已启用" : "已停用", null, null);
        });
        r.delete("customerAndSuppliers/delete", q -> {
            Rec c = need(q.db, q.need("customerSuppliersId"));
            if (used(q.db, c)) {
                throw new Fail(1, (supplier(c) ? "该供应商" : "该客户") + "已有单据，不能删除");
            }
            q.db.table(TABLE).remove(c.get("id"));
            for (Rec a : addresses(q.db, c.str("id"))) {
                q.db.table(ADDRESS).remove(a.get("id"));
            }
            q.db.balance.drop(TABLE + ":" + c.get("id"));
            return new Reply(0, "删除成功", null, null);
        });
        r.get("customerAndSuppliers/taskList", q -> {
            Kind k = "3".equals(q.str("taskType")) || "4".equals(q.str("taskType")) ? SUPPLIER : CUSTOMER;
            boolean refund = "2".equals(q.str("taskType")) || "4".equals(q.str("taskType"));
            String id = q.need("customerSuppliersId");
            List<Rec> rows = new ArrayList<>();
            for (Rec t : q.db.table(refund ? k.refundTask : k.task).where(t -> id.equals(t.str(k.key)) && open(t))) {
                double num = 0;
                double money = 0;
                for (Rec s : q.db.table(refund ? k.refundSub : k.sub).where(s -> t.str("id").equals(s.str("taskId")))) {
                    num += s.num(k.num);
                    money += s.num(k.money);
                }
                rows.add(0, Rec.of("id", t.get("id"), "taskNo", t.get("taskNo"),
                        "customerSuppliersName", name(q.db, id), "createUserName", t.get("createUserName"),
                        "createTime", t.get("createTime"), "allNum", num, "allMoney", Rec.money(money),
                        "mine", mine(q, t)));
            }
            return Page.list(rows, q);
        });
        r.get("findCustomerAndSuppliers", q -> {
            int type = q.intv("findType", 1);
            String key = (q.str("keyword", "") + q.str("customerSuppliers", "")).trim().toLowerCase();
            List<Rec> out = new ArrayList<>();
            for (Rec c : q.db.table(TABLE).where(c -> c.intv("customerSuppliersType") == type)) {
                Rec b = bean(q.db, c);
                if (b.str("searchStr").toLowerCase().contains(key)) {
                    out.add(b);
                }
            }
            return out;
        });
        r.get("getMySimpleSuppliersList", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : q.db.table(TABLE).where(c -> supplier(c) && c.bool("status"))) {
                out.add(Rec.of("id", c.get("id"), "suppliersName", c.get("customerSuppliersName"),
                        "customerSuppliersName", c.get("customerSuppliersName")));
            }
            return out;
        });
        r.get("customerAddress/getList", q -> addresses(q.db, need(q.db, q.need("customerId")).str("id")));
        r.post("customerAddress", q -> {
            Rec c = need(q.db, q.need("customerId"));
            Rec a = q.has("id") ? q.db.table(ADDRESS).need(q.str("id").trim(), "地址") : new Rec();
            address(a.set("customerId", c.get("id")), q.params);
            q.db.table(ADDRESS).insert(a);
            return null;
        });
        r.delete("customerAddress", q -> {
            q.db.table(ADDRESS).need(q.need("customerAddressId"), "地址");
            q.db.table(ADDRESS).remove(q.need("customerAddressId"));
            return null;
        });
        r.get("customerAddress/getPCASListByType", q -> {
            int type = q.intv("type", 1);
            String parent = q.str("parentCode", "").trim();
            if (type < 1 || type > 4) {
                throw new Fail(1, "地区级别不对");
            }
            List<Rec> out = new ArrayList<>();
            for (String[] p : REGIONS) {
                if (p[0].length() == CODE_LENGTH[type] && p[0].startsWith(parent)
                        && (type == 1 || parent.length() == CODE_LENGTH[type - 1])) {
                    out.add(Rec.of("code", p[0], "name", p[1]));
                }
            }
            return out;
        });
        r.get("customerStatistics", CustomerRoutes::statistics);
    }

    /** POST customerAndSuppliers: a new record (no id) or an edit */
    private static Object save(Req q) {
        String name = q.str("customerSuppliersName", "").trim();
        if (name.isEmpty()) {
            throw new Fail(1, "请输入姓名");
        }
        Rec c = q.has("id") && !"null".equals(q.str("id").trim()) ? need(q.db, q.str("id").trim()) : null;
        int type = c != null ? c.intv("customerSuppliersType") : q.intv("customerSuppliersType", 1);
        if (type != 1 && type != 2) {
            throw new Fail(1, "类型不对");
        }
        for (Rec o : q.db.table(TABLE).where(o -> o.intv("customerSuppliersType") == type && name.equals(o.str("customerSuppliersName")))) {
            if (c == null || o.lng("id") != c.lng("id")) {
                throw new Fail(1, (type == 2 ? "供应商" : "客户") + "名称已存在");
            }
        }
        int status = q.intv("startMoneyStatus", 0);
        if ((status == 2 || status == 3) && !q.has("startMoney")) {
            throw new Fail(1, status == 2 ? "请输入欠款数额" : "请输入余款数额");
        }
        double money = status == 2 || status == 3 ? q.num("startMoney") : 0;
        if (money < 0) {
            throw new Fail(1, "金额不能小于0");
        }
        boolean add = c == null;
        if (add) {
            c = Rec.of("userId", q.owner.get("id"), "customerSuppliersType", type, "status", true, "createTime", Store.now());
        }
        c.put("customerSuppliersName", name);
        c.put("customerSuppliersPhone", q.str("customerSuppliersPhone", "").trim());
        c.put("customerLevel", q.intv("customerLevel", 1));
        c.put("startMoneyStatus", status);
        c.put("startMoney", money);
        c.put("logisticsCompany", q.str("logisticsCompany", ""));
        c.put("shopName", q.str("shopName", ""));
        q.db.table(TABLE).insert(c);
        String key = TABLE + ":" + c.get("id");
        q.db.balance.drop(key);
        q.db.balance.add(key, status == 2 ? money : status == 3 ? -money : 0, c.get("id"));
        if (add) {
            // the addresses picked before the record existed; an edit keeps its addresses through
            // customerAddress (the form sends whatever its local table still holds)
            for (Rec a : Rec.of("a", q.str("customerAddress", "")).recs("a")) {
                q.db.table(ADDRESS).insert(address(Rec.of("customerId", c.get("id")), a));
            }
        }
        return new Reply(0, add ? "新增成功" : "修改成功", null, null);
    }

    /** the customerStatistics reply: customers grouped by their addresses within the filter */
    private static Object statistics(Req q) {
        String[] filter = {q.str("province", "").trim(), q.str("city", "").trim(),
                q.str("district", "").trim(), q.str("street", "").trim()};
        String[] fields = {"province", "city", "district", "street"};
        String level = q.str("customerLevel", "").trim();
        boolean anyPlace = String.join("", filter).isEmpty();
        Map<String, Rec> groups = new LinkedHashMap<>();
        int num = 0;
        for (Rec c : q.db.table(TABLE).where(c -> !supplier(c))) {
            if (!level.isEmpty() && !"0".equals(level) && !level.equals(c.str("customerLevel"))) {
                continue;
            }
            List<Rec> places = addresses(q.db, c.str("id"));
            if (places.isEmpty() && anyPlace) {
                places.add(new Rec());
            }
            boolean counted = false;
            for (Rec a : places) {
                boolean in = true;
                for (int i = 0; i < 4; i++) {
                    in &= filter[i].isEmpty() || filter[i].equals(a.str(fields[i], ""));
                }
                if (!in) {
                    continue;
                }
                String pc = a.str("province", "") + a.str("city", "");
                String as = a.str("street", "").isEmpty() && a.str("district", "").isEmpty() ? ""
                        : a.str("street", "") + "-" + a.str("district", "");
                Rec g = groups.computeIfAbsent(pc + "|" + as, k -> Rec.of("provinceAndCity", pc,
                        "areaAndStreet", as, "list", new ArrayList<Rec>()));
                List<Object> list = g.list("list");
                Rec row = bean(q.db, c).set("customerSuppliersPhone", c.get("customerSuppliersPhone"))
                        .set("customerSuppliersType", c.get("customerSuppliersType"))
                        .set("customerShopProvince", a.get("province")).set("customerShopCity", a.get("city"))
                        .set("customerShopDistrict", a.get("district")).set("customerShopStreet", a.get("street"))
                        .set("customerShopDetailAddress", a.get("detailAddress")).set("createTime", c.get("createTime"));
                boolean listed = false;
                for (Object o : list) {
                    listed |= ((Rec) o).lng("id") == c.lng("id");
                }
                if (!listed) {
                    list.add(row);
                }
                counted = true;
            }
            if (counted) {
                num++;
            }
        }
        return Rec.of("num", num, "parentList", new ArrayList<>(groups.values()));
    }

    /** a CustomerBean row: the book's list, searches, and the deactivated footer (status false) */
    private static Rec bean(Db db, Rec c) {
        Kind k = supplier(c) ? SUPPLIER : CUSTOMER;
        String id = c.str("id");
        boolean temp = !db.table(k.bill).where(b -> b.bool("roughDraft") && id.equals(b.str(k.key))).isEmpty()
                || !db.table(k.refund).where(b -> b.bool("roughDraft") && id.equals(b.str(k.key))).isEmpty();
        String name = c.str("customerSuppliersName", "");
        return Rec.of("id", c.get("id"), "userId", c.get("userId"), "customerSuppliersName", name,
                "suppliersName", name, "customerLevel", c.get("customerLevel"), "status", c.bool("status"),
                "hasTempBill", temp, "searchStr", name + "," + initials(name) + "," + c.str("customerSuppliersPhone", ""));
    }

    /** the ClientInfoBean of one record, its figures computed from the stored bills */
    private static Rec detail(Db db, Rec c) {
        Kind k = supplier(c) ? SUPPLIER : CUSTOMER;
        String id = c.str("id");
        double balance = Rec.money(db.balance.get(id));
        String year = String.valueOf(LocalDate.now().getYear());
        double yearMoney = 0;
        for (Rec b : db.table(k.bill).where(b -> !b.bool("roughDraft") && id.equals(b.str(k.key)))) {
            if (b.str("businessTime", b.str("createTime", "")).startsWith(year)) {
                yearMoney += b.num(k.money);
            }
        }
        List<Rec> places = new ArrayList<>();
        for (Rec a : addresses(db, id)) {
            places.add(a.pick("province", "city", "district", "street", "detailAddress"));
        }
        return Rec.of("id", c.get("id"), "customerSuppliersName", c.get("customerSuppliersName"),
                "customerSuppliersPhone", c.get("customerSuppliersPhone"), "customerLevel", c.get("customerLevel"),
                "shopName", c.get("shopName"), "logisticsCompany", c.get("logisticsCompany"), "status", c.bool("status"),
                "startMoneyStatus", c.get("startMoneyStatus"), "startMoney", c.get("startMoney"),
                "accumulativeType", balance == 0 ? 1 : balance > 0 ? 2 : 3, "accumulativeAccount", Math.abs(balance),
                "thisYearSellMoney", supplier(c) ? 0 : Rec.money(yearMoney),
                "thisYearPurchaseMoney", supplier(c) ? Rec.money(yearMoney) : 0,
                "sellPurchaseTempBillCount", db.table(k.bill).where(b -> b.bool("roughDraft") && id.equals(b.str(k.key))).size(),
                "refundTempBillCount", db.table(k.refund).where(b -> b.bool("roughDraft") && id.equals(b.str(k.key))).size(),
                "unOverSellPurchaseTaskCount", db.table(k.task).where(t -> open(t) && id.equals(t.str(k.key))).size(),
                "unOverRefundTaskCount", db.table(k.refundTask).where(t -> open(t) && id.equals(t.str(k.key))).size(),
                "customerAddressList", places);
    }

    /** true when a bill, draft, task or money bill names this record */
    private static boolean used(Db db, Rec c) {
        Kind k = supplier(c) ? SUPPLIER : CUSTOMER;
        String id = c.str("id");
        for (String t : new String[]{k.bill, k.refund, k.task, k.refundTask, supplier(c) ? "paymentBill" : "receiptBill"}) {
            if (db.table(t).first(b -> id.equals(b.str(k.key)) || id.equals(b.str("customerSuppliersId"))) != null) {
                return true;
            }
        }
        return false;
    }

    private static Rec address(Rec a, Rec in) {
        for (String f : new String[]{"province", "provinceCode", "city", "cityCode", "district", "districtCode",
                "street", "streetCode", "detailAddress"}) {
            a.put(f, in.str(f, ""));
        }
        return a;
    }

    static List<Rec> addresses(Db db, String customerId) {
        return db.table(ADDRESS).where(a -> customerId.equals(a.str("customerId")));
    }

    /** a record by id, else a Fail */
    static Rec need(Db db, String id) {
        return db.table(TABLE).need(id, "客户/供应商");
    }

    static boolean supplier(Rec c) {
        return c.intv("customerSuppliersType") == 2;
    }

    /** a task not yet finished (the sales tasks mark "over", the purchase tasks "closed") */
    static boolean open(Rec t) {
        return !t.bool("over") && !t.bool("closed");
    }

    static String name(Db db, String id) {
        Rec c = db.table(TABLE).get(id);
        return c == null ? "" : c.str("customerSuppliersName", "");
    }

    /** the record was made by the signed-in user */
    static boolean mine(Req q, Rec r) {
        if (r.get("createUserId") != null) {
            return r.lng("createUserId") == q.user.lng("id");
        }
        String n = q.user.str("username", "");
        return (n.isEmpty() ? q.user.str("phone", "") : n).equals(r.str("createUserName"));
    }

    /** the first letters of a name's pinyin (张三 → zs); other characters as they are, lower case */
    static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        for (char ch : name.toCharArray()) {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(ch);
            sb.append(py != null && py.length > 0 ? py[0].charAt(0) : Character.toLowerCase(ch));
        }
        return sb.toString();
    }
}
