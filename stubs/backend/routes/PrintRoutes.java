package backend.routes;

import backend.Fail;
import backend.Rec;
import backend.Reply;
import backend.Req;
import backend.Routes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: printing.
 * - GET print/getPrintData (billId, type: 1 stock-in, 2 transfer, 3 sale, 4 sales return,
 *   5 purchase, 6 purchase return): the stored bill of that kind as one row per goods (PrintBeanTwo
 *   {code, msg, data, temp}): goodsNo, goodsName, colorList / sizeList (the names in the bill, in
 *   the goods' own order), specMap {"colour-size": count, colour + "colorNumCount",
 *   colour + "colorPriceCount"}, goodsNumCount, goodsUnitPrice / goodsUnitPriceCount (the price),
 *   goodsAllPriceCount (count × price), unSelect (the goods' colours and sizes the bill leaves
 *   out); temp = the shop's print info {businessName, contactNumber, codeList}.
 * - POST print/customInfo (JSON {businessName, contactNumber, codeList [{codeContent, codeDepict,
 *   isSelect}]}): stores the shop's print info (db.table("printCustomInfo"), one row).
 * Read from other groups: the bills in db.table(TABLES[type]), their goods lines in goodsList or
 * storehouseList[].goodsList {goodsId, goodsCount, goodsPrice | retailPrice, isDelete, and the
 * spec list orderDetailList | specs | inBillGoodsDetailList | transferBillGoodsDetailList [{goodsColorId,
 * goodsSizeId, goodsSpecCount}]}; db.table("goods") {goodsNo, goodsName, colorIds, sizeIds},
 * db.table("color") {colorName}, db.table("size") {sizeName}; the owner's adminNickname /
 * adminContactNumber while no print info is stored.
 */
public final class PrintRoutes {
    static final String[] TABLES = {null, "inBill", "transferBill", "sellBill", "sellRefundBill", "purchaseBill", "purchaseRefundBill"};
    static final String[] SPEC_LISTS = {"orderDetailList", "specs", "inBillGoodsDetailList", "transferBillGoodsDetailList"};
    static final String CUSTOM = "printCustomInfo";

    private PrintRoutes() {
    }

    public static void register(Routes r) {
        r.get("print/getPrintData", PrintRoutes::printData);
        r.post("print/customInfo", q -> {
            Rec in = q.json();
            List<Rec> codes = new ArrayList<>();
            for (Rec c : in.recs("codeList")) {
                codes.add(Rec.of("codeContent", c.str("codeContent", ""), "codeDepict", c.str("codeDepict", ""),
                        "isSelect", c.bool("isSelect")));
            }
            Rec info = q.db.table(CUSTOM).first(x -> true);
            if (info == null) {
                info = q.db.table(CUSTOM).insert(new Rec());
            }
            info.set("businessName", in.str("businessName", "")).set("contactNumber", in.str("contactNumber", ""))
                    .set("codeList", codes);
            return null;
        });
    }

    static Object printData(Req q) {
        int type = q.intv("type", 0);
        if (type < 1 || type >= TABLES.length) {
            throw new Fail(1, "单据类型错误");
        }
        Rec bill = q.db.table(TABLES[type]).need(q.need("billId"), "单据");
        Map<String, Rec> rows = new LinkedHashMap<>();
        for (Rec line : lines(bill)) {
            if (line.bool("isDelete")) {
                continue;
            }
            Rec goods = q.db.table("goods").get(line.get("goodsId"));
            Rec row = rows.computeIfAbsent(line.str("goodsId"), id -> Rec.of("goods", goods,
                    "price", line.num(line.containsKey("goodsPrice") ? "goodsPrice" : "retailPrice"),
                    "colors", new LinkedHashMap<String, String>(), "sizes", new LinkedHashMap<String, String>(),
                    "counts", new LinkedHashMap<String, Double>()));
            for (String key : SPEC_LISTS) {
                for (Rec spec : line.recs(key)) {
                    String color = name(q, "color", "colorName", spec.get("goodsColorId"));
                    String size = name(q, "size", "sizeName", spec.get("goodsSizeId"));
                    map(row, "colors").put(spec.str("goodsColorId"), color);
                    map(row, "sizes").put(spec.str("goodsSizeId"), size);
                    PrintRoutes.<Double>map(row, "counts").merge(color + "-" + size, spec.num("goodsSpecCount"), Double::sum);
                }
            }
        }
        List<Rec> data = new ArrayList<>();
        for (Rec row : rows.values()) {
            data.add(dataRow(q, row));
        }
        Rec info = q.db.table(CUSTOM).first(x -> true);
        Rec temp = info != null ? info.pick("businessName", "contactNumber", "codeList")
                : Rec.of("businessName", q.owner.str("adminNickname", ""), "contactNumber",
                q.owner.str("adminContactNumber", ""), "codeList", new ArrayList<>());
        return Reply.ok(data, temp);
    }

    /** the goods lines of a bill: its goodsList and those of its storehouseList */
    static List<Rec> lines(Rec bill) {
        List<Rec> out = new ArrayList<>(bill.recs("goodsList"));
        for (Rec house : bill.recs("storehouseList")) {
            out.addAll(house.recs("goodsList"));
        }
        return out;
    }

    static Rec dataRow(Req q, Rec row) {
        Rec goods = row.rec("goods") != null ? row.rec("goods") : new Rec();
        double price = row.num("price");
        List<String> colors = ordered(PrintRoutes.<String>map(row, "colors"), goods.list("colorIds"));
        List<String> sizes = ordered(PrintRoutes.<String>map(row, "sizes"), goods.list("sizeIds"));
        Rec specMap = new Rec();
        double all = 0;
        for (String color : colors) {
            double n = 0;
            for (String size : sizes) {
                Double c = PrintRoutes.<Double>map(row, "counts").get(color + "-" + size);
                if (c != null) {
                    specMap.put(color + "-" + size, c);
                    n += c;
                }
            }
            specMap.put(color + "colorNumCount", n);
            specMap.put(color + "colorPriceCount", Rec.money(n * price));
            all += n;
        }
        List<String> unSelect = new ArrayList<>();
        for (Object id : goods.list("colorIds")) {
            if (!map(row, "colors").containsKey(Rec.s(id))) {
                unSelect.add(name(q, "color", "colorName", id));
            }
        }
        for (Object id : goods.list("sizeIds")) {
            if (!map(row, "sizes").containsKey(Rec.s(id))) {
                unSelect.add(name(q, "size", "sizeName", id));
            }
        }
        return Rec.of("goodsNo", goods.str("goodsNo", ""), "goodsName", goods.str("goodsName", ""),
                "colorList", colors, "sizeList", sizes, "specMap", specMap, "goodsNumCount", (long) all,
                "goodsUnitPrice", price, "goodsUnitPriceCount", price, "goodsAllPriceCount", Rec.money(all * price),
                "unSelect", unSelect.isEmpty() ? "" : "未选: " + String.join(",", unSelect));
    }

    /** the names by id, the ids the goods lists first in its order, then the others as met */
    static List<String> ordered(Map<String, String> byId, List<Object> order) {
        List<String> out = new ArrayList<>();
        for (Object id : order) {
            String n = byId.get(Rec.s(id));
            if (n != null && !out.contains(n)) {
                out.add(n);
            }
        }
        for (String n : byId.values()) {
            if (!out.contains(n)) {
                out.add(n);
            }
        }
        return out;
    }

    static String name(Req q, String table, String field, Object id) {
        Rec r = q.db.table(table).get(id);
        return r != null ? r.str(field, Rec.s(id)) : Rec.s(id);
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Rec row, String k) {
        return (Map<String, V>) row.get(k);
    }
}
