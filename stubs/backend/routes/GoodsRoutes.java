package backend.routes;

import backend.Db;
import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Req;
import backend.Routes;
import backend.Store;
import backend.Table;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: goods: goods (PUT / POST / GET / DELETE), autoGoodsNo,
 * imgCount, storehouseGoods, getGoodsPriceChangeLog, goods/stock, singleSpecChange, checkSpecCanUnSelect,
 * getGoodsNameHistory, goods/getGoodsLog, goods/statistics (+ /detail); spec library goods/spec,
 * goods/color, goods/size, goods/sizeGroup; goods/goodsCategory, goods/goodsBrand, goods/goodsUnit.
 * Stock is db.stock (goodsId, storehouseId, colorId, sizeId).
 *
 * Tables (db.table(name)):
 * - "color" {id, colorName, inCommonUse}; "size" {id, sizeGroupId, sizeName, inCommonUse}; "sizeGroup" {id, name}
 *   (goods/spec works on the same rows: specType 1 colour, 2 size)
 * - "category" {id, categoryName, level 1..3, parentId (0 for level 1)}; "brand" {id, brandName}; "unit" {id, unitName}
 * - "goods" {id, goodsNo, goodsName, goodsBarCode, goodsImgs (JSON text), goodsMainImg, tagPrice, costPrice, lastPrice,
 *   level1..3Discount, level1..3DiscountMoney, level1..3BlockColor / BlockSize, brandId, unitId, categoryLevel1..3Id,
 *   suppliersIds [ids], colorIds [ids], sizeIds [ids], relevance {"colorId-sizeId": {isEnable, isSelect}},
 *   isPerfectGoods, isTempGoods, status, colorIsTop, createTime}
 * - "goodsPriceLog" {goodsId, type 1 cost / 2 tag / 3..5 level1..3 price, createTime, changeResult (new), goodsPrice (old)}
 * - "goodsLog" {goodsId, action, createTime, logType, operator}
 * Suppliers' names are read from db.table("customerAndSuppliers") rows {id, customerSuppliersName}.
 * Other parts: {@link #need}, {@link #row} (the goods row of the app's goods lists with specList),
 * {@link #changePrice} (a price change with its log entry), {@link #stock}.
 */
public final class GoodsRoutes {
    /** most images one goods may have (goods/imgCount) */
    public static final int MAX_IMAGES = 5;
    static final String[] PRICES = {"costPrice", "tagPrice", "level1DiscountMoney", "level2DiscountMoney", "level3DiscountMoney"};

    private GoodsRoutes() {
    }

    public static void register(Routes r) {
        registerGoods(r);
        registerSpecs(r);
        registerClasses(r);
        registerStatistics(r);
    }

    // ---------------------------------------------------------------- goods

    private static void registerGoods(Routes r) {
        r.get("goods/autoGoodsNo", q -> {
            String day = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd"));
            for (int n = 1; ; n++) {
                String no = day + String.format("%03d", n);
                if (byNo(q.db, no) == null) {
                    return no;
                }
            }
        });
        r.get("goods/imgCount", q -> MAX_IMAGES);
        r.get("goods/getGoodsNameHistory", q -> {
            String k = q.str("keywords", "").trim();
            List<String> names = new ArrayList<>();
            for (Rec g : goods(q.db).all()) {
                if (!k.isEmpty() && g.str("goodsName").contains(k) && !names.contains(g.str("goodsName")) && names.size() < 10) {
                    names.add(g.str("goodsName"));
                }
            }
            return names;
        });
        r.put("goods", q -> {
            Rec b = q.json();
            Rec g = goods(q.db).insert(Rec.of("createTime", Store.now(), "status", true, "colorIsTop", true,
                    "isPerfectGoods", true, "isTempGoods", false, "lastPrice", 0.0));
            try {
                fill(q.db, g, b);
            } catch (Fail f) {
                goods(q.db).remove(g.get("id"));
                throw f;
            }
            log(q, g, "新建商品");
            return detail(q.db, g);
        });
        r.post("goods", q -> {
            Rec b = q.json();
            Rec g = need(q.db, b.get("id"));
            Rec old = new Rec(g);
            fill(q.db, g, b);
            for (int i = 0; i < PRICES.length; i++) {
                if (old.num(PRICES[i]) != g.num(PRICES[i])) {
                    priceLog(q.db, g, i + 1, old.num(PRICES[i]));
                }
            }
            // "标记已完善" sends true; a plain save sends false and leaves the mark as it was
            if (b.bool("isPerfectGoods")) {
                g.put("isPerfectGoods", true);
            }
            log(q, g, "编辑商品");
            return null;
        });
        r.get("goods", q -> detail(q.db, need(q.db, q.need("goodsId"))));
        r.delete("goods", q -> {
            Rec g = need(q.db, q.need("goodsId"));
            if (!q.db.stock.entries(g.get("id")).isEmpty()) {
                throw new Fail(1, "该商品还有库存,不能删除");
            }
            goods(q.db).remove(g.get("id"));
            return null;
        });
        r.get("goods/storehouseGoods", q -> {
            String house = q.has("storehouseId") && q.lng("storehouseId") != 0 ? q.str("storehouseId") : null;
            String k = q.str("keywords", "").trim();
            String code = q.str("goodsBarCode", "").trim();
            List<Rec> rows = new ArrayList<>();
            double count = 0;
            for (Rec g : goods(q.db).all()) {
                if ((!k.isEmpty() && !g.str("goodsName", "").contains(k) && !g.str("goodsNo", "").contains(k))
                        || (!code.isEmpty() && !code.equals(g.str("goodsBarCode")) && !code.equals(g.str("goodsNo")))
                        || (q.bool("onlyTemp") && !g.bool("isTempGoods"))
                        || (q.bool("onlyUnPerfect") && g.bool("isPerfectGoods"))) {
                    continue;
                }
                double stock = q.db.stock.get(g.get("id"), house);
                count += stock;
                rows.add(Rec.of("id", g.get("id"), "goodsNo", g.get("goodsNo"), "goodsName", g.get("goodsName"),
                        "goodsMainImg", g.str("goodsMainImg", ""), "allStock", stock, "hasStock", stock > 0,
                        "level3DiscountMoney", g.num("level3DiscountMoney"), "createTime", g.get("createTime")));
            }
            sort(rows, q.str("sort"));
            return Page.info(rows, q).set("stockCount", count);
        });
        r.get("goods/getGoodsPriceChangeLog", q -> {
            long id = need(q.db, q.need("goodsId")).lng("id");
            int type = q.intv("type", 0);
            List<Rec> out = new ArrayList<>();
            for (Rec l : q.db.table("goodsPriceLog").where(l -> l.lng("goodsId") == id && l.intv("type") == type)) {
                out.add(0, l.pick("createTime", "changeResult", "goodsPrice"));
            }
            return out;
        });
        r.get("goods/getGoodsLog", q -> {
            long id = need(q.db, q.need("goodsId")).lng("id");
            List<Rec> out = new ArrayList<>();
            for (Rec l : q.db.table("goodsLog").where(l -> l.lng("goodsId") == id)) {
                out.add(0, l.pick("action", "createTime", "logType", "operator"));
            }
            return out;
        });
        // sets the stock of the listed specs in their warehouses: {goodsId, specList:[{colorId, sizeId, stock, storehouseId}]}
        r.post("goods/stock", q -> {
            Rec b = q.json();
            Rec g = need(q.db, b.get("goodsId"));
            List<Rec> specs = b.recs("specList");
            for (Rec s : specs) {
                StorehouseRoutes.need(q.db, s.get("storehouseId"));
                if (!g.list("colorIds").contains(s.lng("colorId")) || !g.list("sizeIds").contains(s.lng("sizeId"))) {
                    throw new Fail(1, "商品没有该规格");
                }
            }
            for (Rec s : specs) {
                q.db.stock.set(null, s.num("stock"), g.get("id"), s.get("storehouseId"), s.get("colorId"), s.get("sizeId"));
                relevance(g, s.lng("colorId"), s.lng("sizeId")).put("isSelect", true);
            }
            log(q, g, "修改库存");
            return new ArrayList<>();
        });
        // a spec picked in a bill becomes enabled and selected
        r.post("goods/singleSpecChange", q -> {
            Rec g = need(q.db, q.need("goodsId"));
            Rec rel = relevance(g, q.lng("colorId"), q.lng("sizeId"));
            rel.put("isEnable", true);
            rel.put("isSelect", true);
            return null;
        });
        // may a spec of a goods be unselected / removed? Not while it has stock. Two forms:
        // colorId, sizeId, type (1 one colour-size, 2 a colour, 3 a size) and specId, specType (1 colour, 2 size)
        r.get("goods/checkSpecCanUnSelect", q -> {
            if (q.lng("goodsId") == 0) {
                return null;
            }
            Rec g = need(q.db, q.need("goodsId"));
            String color = null;
            String size = null;
            if (q.has("specType")) {
                color = q.intv("specType", 0) == 1 ? q.str("specId") : null;
                size = q.intv("specType", 0) == 2 ? q.str("specId") : null;
            } else {
                int type = q.intv("type", 1);
                color = type == 3 ? null : q.str("colorId");
                size = type == 2 ? null : q.str("sizeId");
            }
            if (!q.db.stock.entries(g.get("id"), null, color, size).isEmpty()) {
                throw new Fail(1, "该规格已有库存,不能取消");
            }
            return null;
        });
    }

    /** copies the goods form of PUT / POST goods into g, after checking it */
    private static void fill(Db db, Rec g, Rec b) {
        String no = b.str("goodsNo", "").trim();
        String name = b.str("goodsName", "").trim();
        if (no.isEmpty()) {
            throw new Fail(1, "请输入货号");
        }
        if (name.isEmpty()) {
            throw new Fail(1, "请输入商品名称");
        }
        Rec same = byNo(db, no);
        if (same != null && same != g) {
            throw new Fail(1, "货号已存在");
        }
        List<Object> colors = new ArrayList<>();
        List<Object> sizes = new ArrayList<>();
        Map<String, Long> colorByName = new LinkedHashMap<>();
        Map<String, Long> sizeByName = new LinkedHashMap<>();
        for (Rec c : b.recs("colorList")) {
            long id = specId(db, "color", "colorName", c.lng("id"), c.str("colorName"), null);
            colors.add(id);
            colorByName.put(c.str("colorName"), id);
        }
        for (Rec s : b.recs("sizeList")) {
            long id = specId(db, "size", "sizeName", s.lng("id"), s.str("sizeName"), 0L);
            sizes.add(id);
            sizeByName.put(s.str("sizeName"), id);
        }
        if (colors.isEmpty() || sizes.isEmpty()) {
            throw new Fail(1, colors.isEmpty() ? "请添加颜色信息" : "请添加尺码信息");
        }
        g.put("goodsNo", no);
        g.put("goodsName", name);
        g.put("goodsBarCode", b.str("goodsBarCode", ""));
        g.put("goodsImgs", b.str("goodsImgs", ""));
        g.put("goodsMainImg", b.str("goodsMainImg", ""));
        for (String p : PRICES) {
            g.put(p, Rec.money(b.num(p)));
        }
        for (int i = 1; i <= 3; i++) {
            g.put("level" + i + "Discount", b.str("level" + i + "Discount", "0"));
            g.put("level" + i + "BlockColor", b.bool("level" + i + "BlockColor"));
            g.put("level" + i + "BlockSize", b.bool("level" + i + "BlockSize"));
            g.put("categoryLevel" + i + "Id", idOrNull(db, "category", b.get("categoryLevel" + i + "Id")));
        }
        g.put("brandId", idOrNull(db, "brand", b.get("brandId")));
        g.put("unitId", idOrNull(db, "unit", b.get("unitId")));
        List<Object> suppliers = new ArrayList<>();
        String sup = b.str("suppliersIds", "").trim();
        for (Object o : sup.startsWith("[") ? Rec.l(sup) : new ArrayList<Object>(java.util.Arrays.asList(sup.split(",")))) {
            if (Rec.d(o) != 0 && !suppliers.contains((long) Rec.d(o))) {
                suppliers.add((long) Rec.d(o));
            }
        }
        g.put("suppliersIds", suppliers);
        g.put("colorIds", colors);
        g.put("sizeIds", sizes);
        Rec old = g.rec("relevance");
        Rec rel = new Rec();
        Rec sent = b.rec("goodsSpecRelevanceMap");
        for (Map.Entry<String, Long> c : colorByName.entrySet()) {
            for (Map.Entry<String, Long> s : sizeByName.entrySet()) {
                String key = c.getValue() + "-" + s.getValue();
                Rec e = sent == null ? null : sent.rec(c.getKey() + "-" + s.getKey());
                Rec before = old == null ? null : old.rec(key);
                rel.put(key, Rec.of("isEnable", e != null ? e.bool("isEnable") : before == null || before.bool("isEnable"),
                        "isSelect", e != null ? e.bool("isSelect") : before != null && before.bool("isSelect")));
            }
        }
        g.put("relevance", rel);
    }

    /** the enable / select flags of one colour-size of a goods (made enabled, unselected when missing) */
    private static Rec relevance(Rec g, long colorId, long sizeId) {
        Rec rel = g.rec("relevance");
        if (rel == null) {
            rel = new Rec();
            g.put("relevance", rel);
        }
        Rec e = rel.rec(colorId + "-" + sizeId);
        if (e == null) {
            e = Rec.of("isEnable", true, "isSelect", false);
        }
        rel.put(colorId + "-" + sizeId, e);
        return e;
    }

    /** GET goods: the DepotDetailsBean data, with stock per warehouse and spec */
    static Rec detail(Db db, Rec g) {
        Rec d = new Rec(g);
        d.remove("relevance");
        d.remove("colorIds");
        d.remove("sizeIds");
        d.remove("suppliersIds");
        for (int i = 0; i < PRICES.length; i++) {
            int type = i + 1;
            d.put(PRICES[i] + "HasChange", db.table("goodsPriceLog").first(l -> l.lng("goodsId") == g.lng("id") && l.intv("type") == type) != null);
        }
        d.put("brandName", name(db, "brand", "brandName", g.get("brandId")));
        d.put("unit", name(db, "unit", "unitName", g.get("unitId")));
        for (int i = 1; i <= 3; i++) {
            d.put("categoryLevel" + i + "Name", name(db, "category", "categoryName", g.get("categoryLevel" + i + "Id")));
        }
        List<Object> names = new ArrayList<>();
        for (Object s : g.list("suppliersIds")) {
            names.add(name(db, "customerAndSuppliers", "customerSuppliersName", s));
        }
        d.put("suppliersIdList", g.list("suppliersIds"));
        d.put("suppliersNameList", names);
        d.put("suppliersId", g.list("suppliersIds").isEmpty() ? null : g.list("suppliersIds").get(0));
        d.put("suppliersName", names.isEmpty() ? null : names.get(0));
        d.put("allStock", db.stock.get(g.get("id")));
        List<Rec> colors = specs(db, g, "color", "colorName");
        List<Rec> sizes = specs(db, g, "size", "sizeName");
        d.put("colorList", colors);
        d.put("sizeList", sizes);
        Rec map = new Rec();
        for (Rec c : colors) {
            for (Rec s : sizes) {
                map.put(c.str("colorName") + "-" + s.str("sizeName"), new Rec(relevance(g, c.lng("id"), s.lng("id"))));
            }
        }
        d.put("goodsSpecRelevanceMap", map);
        List<Rec> houses = new ArrayList<>();
        for (Rec w : StorehouseRoutes.all(db)) {
            if (!w.bool("status") && db.stock.entries(g.get("id"), w.get("id")).isEmpty()) {
                continue;
            }
            Rec specMap = new Rec();
            for (Rec c : colors) {
                for (Rec s : sizes) {
                    specMap.put(c.str("colorName") + "-" + s.str("sizeName"), new Rec(relevance(g, c.lng("id"), s.lng("id")))
                            .set("stock", db.stock.get(g.get("id"), w.get("id"), c.get("id"), s.get("id"))));
                }
            }
            houses.add(Rec.of("storehouseId", w.get("id"), "storehouseName", w.get("storehouseName"),
                    "goodsStorehouseStock", db.stock.get(g.get("id"), w.get("id")), "specMap", specMap));
        }
        d.put("goodsStorehouseSpecVOList", houses);
        d.put("specList", specList(db, g, null));
        return d;
    }

    /**
     * The specList of the app's goods rows (SelectGoodsBean / DepotDetailsBean): colours with their
     * sizes when colorIsTop, else sizes with their colours; selectNum is the stock in storehouseId
     * (all warehouses when null).
     */
    public static List<Rec> specList(Db db, Rec g, Object storehouseId) {
        List<Rec> colors = specs(db, g, "color", "colorName");
        List<Rec> sizes = specs(db, g, "size", "sizeName");
        boolean top = g.get("colorIsTop") == null || g.bool("colorIsTop");
        List<Rec> out = new ArrayList<>();
        for (Rec p : top ? colors : sizes) {
            List<Rec> children = new ArrayList<>();
            for (Rec c : top ? sizes : colors) {
                Rec color = top ? p : c;
                Rec size = top ? c : p;
                Rec rel = relevance(g, color.lng("id"), size.lng("id"));
                children.add(Rec.of("childrenlId", c.get("id"), "childrenlName", c.get(top ? "sizeName" : "colorName"),
                        "isEnable", rel.bool("isEnable"), "isSelect", rel.bool("isSelect"),
                        "selectNum", db.stock.get(g.get("id"), storehouseId, color.get("id"), size.get("id"))));
            }
            out.add(Rec.of("parentId", p.get("id"), "parentName", p.get(top ? "colorName" : "sizeName"), "childrenList", children));
        }
        return out;
    }

    /**
     * One goods as the app's goods lists read it (SelectGoodsBean.ListBean): identity, prices, unit,
     * lock flags, allStock (in storehouseId, or all warehouses when null), suppliersNameList, specList.
     */
    public static Rec row(Db db, Rec g, Object storehouseId) {
        Rec d = detail(db, g);
        Rec out = d.pick("id", "goodsNo", "goodsName", "goodsBarCode", "goodsMainImg", "goodsImgs", "unitId", "unit",
                "costPrice", "lastPrice", "tagPrice", "level1DiscountMoney", "level2DiscountMoney", "level3DiscountMoney",
                "level1BlockColor", "level2BlockColor", "level3BlockColor", "level1BlockSize", "level2BlockSize", "level3BlockSize",
                "colorIsTop", "createTime", "isTempGoods", "suppliersNameList", "brandId", "brandName");
        out.put("allStock", db.stock.get(g.get("id"), storehouseId));
        out.put("specList", specList(db, g, storehouseId));
        return out;
    }

    /** a goods of the account by id, or a Fail */
    public static Rec need(Db db, Object id) {
        return goods(db).need(id, "商品");
    }

    /** the stock of a goods (null parts: any warehouse / colour / size) */
    public static double stock(Db db, Object goodsId, Object storehouseId, Object colorId, Object sizeId) {
        return db.stock.get(goodsId, storehouseId, colorId, sizeId);
    }

    /** sets one price of a goods (field one of PRICES) and logs the change when it differs */
    public static void changePrice(Db db, Rec g, String field, double value) {
        double old = g.num(field);
        g.put(field, Rec.money(value));
        for (int i = 0; i < PRICES.length; i++) {
            if (PRICES[i].equals(field) && old != g.num(field)) {
                priceLog(db, g, i + 1, old);
            }
        }
    }

    private static void priceLog(Db db, Rec g, int type, double old) {
        db.table("goodsPriceLog").insert(Rec.of("goodsId", g.get("id"), "type", type, "createTime", Store.now(),
                "changeResult", g.num(PRICES[type - 1]), "goodsPrice", old));
    }

    private static void log(Req q, Rec g, String action) {
        String who = q.user.str("username", "");
        q.db.table("goodsLog").insert(Rec.of("goodsId", g.get("id"), "action", action, "createTime", Store.now(),
                "logType", 1, "operator", who.isEmpty() ? q.user.str("phone", "") : who));
    }

    private static Table goods(Db db) {
        return db.table("goods");
    }

    private static Rec byNo(Db db, String no) {
        return goods(db).first(g -> no.equals(g.str("goodsNo")));
    }

    /** the colours or sizes of a goods: [{id, colorName|sizeName}] in the goods' order */
    private static List<Rec> specs(Db db, Rec g, String table, String field) {
        List<Rec> out = new ArrayList<>();
        for (Object id : g.list(table + "Ids")) {
            Rec s = db.table(table).get(id);
            out.add(Rec.of("id", id, field, s == null ? "" : s.get(field)));
        }
        return out;
    }

    /** a colour / size id of the library: the given one when it is there, else found or made by name */
    private static long specId(Db db, String table, String field, long id, String name, Long group) {
        Table t = db.table(table);
        if (id != 0 && t.get(id) != null) {
            return id;
        }
        if (name == null || name.trim().isEmpty()) {
            throw new Fail(1, "规格名称不能为空");
        }
        Rec s = t.first(x -> name.trim().equals(x.str(field)));
        if (s == null) {
            s = t.insert(Rec.of(field, name.trim(), "inCommonUse", false));
            if (group != null) {
                s.put("sizeGroupId", group);
            }
        }
        return s.lng("id");
    }

    /** an id of the table as a number, null when empty / 0 / not there */
    private static Object idOrNull(Db db, String table, Object id) {
        return Rec.d(id) == 0 || db.table(table).get(id) == null ? null : (long) Rec.d(id);
    }

    private static String name(Db db, String table, String field, Object id) {
        Rec r = id == null ? null : db.table(table).get(id);
        return r == null ? null : r.str(field);
    }

    /** sorts rows by an SQL-like order "field dir, field dir" (snake_case names of the row fields) */
    static void sort(List<Rec> rows, String order) {
        Comparator<Rec> cmp = null;
        for (String part : (order == null || order.trim().isEmpty() ? "create_time desc" : order).split(",")) {
            String[] w = part.trim().split("\\s+");
            StringBuilder f = new StringBuilder();
            for (String x : w[0].split("_")) {
                f.append(f.length() == 0 ? x : Character.toUpperCase(x.charAt(0)) + x.substring(1));
            }
            String field = f.toString();
            Comparator<Rec> c = Comparator.comparing((Function<Rec, Comparable>) r -> {
                Object v = r.get(field);
                return v instanceof Number ? (Comparable) Double.valueOf(((Number) v).doubleValue()) : Rec.s(v) == null ? "" : Rec.s(v);
            });
            if (w.length > 1 && w[1].equalsIgnoreCase("desc")) {
                c = c.reversed();
            }
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        rows.sort(cmp.thenComparing(Comparator.comparing((Rec r) -> -r.lng("id"))));
    }

    // ---------------------------------------------------------------- colour / size library

    private static void registerSpecs(Routes r) {
        // ColourLibraryBean: inCommonUseList (the common ones), specList (all)
        r.get("goods/spec/getList", q -> {
            if (!q.has("specType")) {
                return allSpecs(q.db);
            }
            boolean color = q.intv("specType", 1) == 1;
            List<Rec> common = new ArrayList<>();
            List<Rec> all = new ArrayList<>();
            for (Rec s : q.db.table(color ? "color" : "size").all()) {
                Rec e = Rec.of("id", s.get("id"), "name", s.get(color ? "colorName" : "sizeName"));
                all.add(e);
                if (s.bool("inCommonUse")) {
                    common.add(new Rec(e));
                }
            }
            return Rec.of("inCommonUseList", common, "specList", all);
        });
        r.put("goods/spec", q -> {
            boolean color = q.intv("specType", 1) == 1;
            return addSpec(q.db, color, q.need("specName"), 0L).get("id");
        });
        r.post("goods/spec", q -> {
            boolean color = q.intv("specType", 1) == 1;
            renameSpec(q.db, color, q.need("specId"), q.need("specName"));
            return null;
        });
        r.delete("goods/spec", q -> {
            deleteSpec(q.db, q.intv("specType", 1) == 1, q.need("specId"));
            return null;
        });
        r.post("goods/spec/inCommonUseSpec", q -> {
            boolean color = q.intv("specType", 1) == 1;
            Rec s = q.db.table(color ? "color" : "size").need(q.need("specId"), color ? "颜色" : "尺码");
            s.put("inCommonUse", q.intv("type", 1) == 1);
            return null;
        });
        r.put("goods/color", q -> addSpec(q.db, true, q.need("colorName"), null));
        r.post("goods/color", q -> {
            renameSpec(q.db, true, q.need("colorId"), q.need("colorName"));
            return null;
        });
        r.delete("goods/color", q -> {
            deleteSpec(q.db, true, q.need("colorId"));
            return null;
        });
        r.put("goods/size", q -> addSpec(q.db, false, q.need("sizeName"), q.lng("sizeGroupId")));
        r.post("goods/size", q -> {
            renameSpec(q.db, false, q.need("sizeId"), q.need("sizeName"));
            return null;
        });
        r.delete("goods/size", q -> {
            deleteSpec(q.db, false, q.need("sizeId"));
            return null;
        });
        // a new size group with its sizes: sizeGroupDetails = JSON array of size names
        r.put("goods/sizeGroup", q -> {
            List<Object> names = Rec.l(q.need("sizeGroupDetails"));
            if (names.isEmpty()) {
                throw new Fail(1, "请输入尺码");
            }
            Rec group = q.db.table("sizeGroup").insert(Rec.of("name", Rec.s(names.get(0))));
            List<Rec> out = new ArrayList<>();
            for (Object n : names) {
                out.add(addSpec(q.db, false, Rec.s(n), group.lng("id")));
            }
            return out;
        });
    }

    /** DepotBean: every colour, and the sizes by size group */
    private static Rec allSpecs(Db db) {
        List<Rec> colors = new ArrayList<>();
        for (Rec c : db.table("color").all()) {
            colors.add(Rec.of("id", c.get("id"), "colorName", c.get("colorName"), "select", false));
        }
        Map<Long, Rec> groups = new LinkedHashMap<>();
        for (Rec s : db.table("size").all()) {
            long gid = s.lng("sizeGroupId");
            Rec g = groups.computeIfAbsent(gid, k -> {
                Rec sg = db.table("sizeGroup").get(k);
                return Rec.of("id", k, "name", sg == null ? "尺码" : sg.get("name"), "sizeList", new ArrayList<Rec>());
            });
            g.recs("sizeList").add(Rec.of("id", s.get("id"), "sizeGroupId", gid, "sizeName", s.get("sizeName"), "select", false));
        }
        return Rec.of("colorList", colors, "sizeParentList", new ArrayList<>(groups.values()));
    }

    /** a new colour / size in the library: DepotColorBean {id, colorName | sizeGroupId, sizeName} */
    private static Rec addSpec(Db db, boolean color, String name, Long group) {
        String field = color ? "colorName" : "sizeName";
        String n = name.trim();
        if (db.table(color ? "color" : "size").first(x -> n.equals(x.str(field))) != null) {
            throw new Fail(1, color ? "该颜色已存在" : "该尺码已存在");
        }
        Rec s = db.table(color ? "color" : "size").insert(Rec.of(field, n, "inCommonUse", false));
        if (!color) {
            s.put("sizeGroupId", group == null ? 0L : group);
        }
        return s;
    }

    private static void renameSpec(Db db, boolean color, String id, String name) {
        String field = color ? "colorName" : "sizeName";
        Rec s = db.table(color ? "color" : "size").need(id, color ? "颜色" : "尺码");
        String n = name.trim();
        if (db.table(color ? "color" : "size").first(x -> x != s && n.equals(x.str(field))) != null) {
            throw new Fail(1, color ? "该颜色已存在" : "该尺码已存在");
        }
        s.put(field, n);
    }

    private static void deleteSpec(Db db, boolean color, String id) {
        Rec s = db.table(color ? "color" : "size").need(id, color ? "颜色" : "尺码");
        if (goods(db).first(g -> g.list(color ? "colorIds" : "sizeIds").contains(s.lng("id"))) != null) {
            throw new Fail(1, color ? "该颜色已被商品使用,不能删除" : "该尺码已被商品使用,不能删除");
        }
        db.table(color ? "color" : "size").remove(s.get("id"));
    }

    // ---------------------------------------------------------------- categories, brands, units

    private static void registerClasses(Routes r) {
        r.get("goods/goodsCategory/allLevel", q -> categories(q.db, 1, 0));
        r.get("goods/goodsCategory/level1", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : categories(q.db, 1, 0)) {
                out.add(c.pick("id", "categoryName"));
            }
            return out;
        });
        r.post("goods/goodsCategory", q -> {
            String name = q.need("categoryName");
            int level = q.intv("level", 1);
            long parent = level == 1 ? 0 : q.lng("parentId");
            if (level < 1 || level > 3 || (level > 1 && q.db.table("category").get(parent) == null)) {
                throw new Fail(1, "上级类别不存在");
            }
            if (q.db.table("category").first(c -> c.lng("parentId") == parent && name.equals(c.str("categoryName"))) != null) {
                throw new Fail(1, "已有该类");
            }
            return q.db.table("category").insert(Rec.of("categoryName", name, "level", level, "parentId", parent))
                    .pick("id", "categoryName");
        });
        r.post("goods/goodsCategory/rename", q -> {
            q.db.table("category").need(q.need("categoryId"), "类别").put("categoryName", q.need("categoryName"));
            return null;
        });
        r.delete("goods/goodsCategory", q -> {
            Rec c = q.db.table("category").need(q.need("categoryId"), "类别");
            String key = "categoryLevel" + c.intv("level") + "Id";
            if (goods(q.db).first(g -> g.lng(key) == c.lng("id")) != null) {
                throw new Fail(1, "该类别下有商品,不能删除");
            }
            deleteCategory(q.db, c);
            return null;
        });
        property(r, "goods/goodsBrand", "brand", "brandName", "brandId", "goodsBrandId", "品牌");
        property(r, "goods/goodsUnit", "unit", "unitName", "unitId", "unitId", "单位");
    }

    /** DepotCategoryBean rows of one level under parent, each with its children */
    private static List<Rec> categories(Db db, int level, long parent) {
        List<Rec> out = new ArrayList<>();
        for (Rec c : db.table("category").where(c -> c.intv("level") == level && c.lng("parentId") == parent)) {
            Rec e = c.pick("id", "categoryName");
            if (level < 3) {
                e.put(level == 1 ? "goodsCategoryLevel2VOList" : "goodsCategoryLevel3VOList", categories(db, level + 1, c.lng("id")));
            }
            out.add(e);
        }
        return out;
    }

    private static void deleteCategory(Db db, Rec c) {
        for (Rec child : db.table("category").where(x -> x.lng("parentId") == c.lng("id") && x.intv("level") == c.intv("level") + 1)) {
            deleteCategory(db, child);
        }
        db.table("category").remove(c.get("id"));
    }

    /** GET (rows {id, nameField}), POST (add; edit with idField), DELETE (delField) of brands / units */
    private static void property(Routes r, String path, String table, String nameField, String idField, String delField, String what) {
        r.get(path, q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec x : q.db.table(table).all()) {
                out.add(x.pick("id", nameField));
            }
            return out;
        });
        r.post(path, q -> {
            String name = q.need(nameField);
            Rec edit = q.has(idField) ? q.db.table(table).need(q.str(idField), what) : null;
            if (q.db.table(table).first(o -> o != edit && name.equals(o.str(nameField))) != null) {
                throw new Fail(1, "该" + what + "已存在");
            }
            Rec x = edit == null ? q.db.table(table).insert(new Rec()) : edit;
            x.put(nameField, name);
            return x.pick("id", nameField);
        });
        r.delete(path, q -> {
            Rec x = q.db.table(table).need(q.need(delField), what);
            String key = "brand".equals(table) ? "brandId" : "unitId";
            if (goods(q.db).first(g -> g.lng(key) == x.lng("id")) != null) {
                throw new Fail(1, "该" + what + "已被商品使用,不能删除");
            }
            q.db.table(table).remove(x.get("id"));
            return null;
        });
    }

    // ---------------------------------------------------------------- stock statistics

    private static void registerStatistics(Routes r) {
        // stock grouped by type: 1 supplier, 2 brand, 3 level-1 category, 4 level-2 (under categoryLevel1Id),
        // 5 level-3 (under categoryLevel2Id); a goods with several suppliers counts under each; id 0 = none
        r.get("goods/statistics", q -> {
            String type = q.str("type", "1");
            Map<Long, Rec> groups = new LinkedHashMap<>();
            double count = 0;
            for (Rec g : goods(q.db).all()) {
                if (("4".equals(type) && !same(g, "categoryLevel1Id", q.str("categoryLevel1Id")))
                        || ("5".equals(type) && !same(g, "categoryLevel2Id", q.str("categoryLevel2Id")))) {
                    continue;
                }
                double stock = q.db.stock.get(g.get("id"));
                count += stock;
                List<Object> keys = new ArrayList<>();
                if ("1".equals(type)) {
                    keys.addAll(g.list("suppliersIds"));
                } else {
                    keys.add(g.get(groupField(type)));
                }
                if (keys.isEmpty()) {
                    keys.add(null);
                }
                for (Object k : keys) {
                    long id = (long) Rec.d(k);
                    Rec row = groups.computeIfAbsent(id, x -> groupRow(q.db, type, x));
                    row.put("allStock", row.num("allStock") + stock);
                }
            }
            List<Rec> rows = new ArrayList<>(groups.values());
            sort(rows, q.str("sort", "all_stock desc"));
            Rec data = Page.info(rows, q);
            data.rec("pageInfo").put("stockCount", count);
            return data.set("stockCount", count);
        });
        // the goods under one group (see type above; id "0" = none), with their stock, optionally in one warehouse
        r.get("goods/statistics/detail", q -> {
            String type = q.str("type", "1");
            String house = q.has("storehouseId") && q.lng("storehouseId") != 0 ? q.str("storehouseId") : null;
            String k = q.str("keywords", "").trim();
            String code = q.str("goodsBarCode", "").trim();
            List<Rec> rows = new ArrayList<>();
            double count = 0;
            for (Rec g : goods(q.db).all()) {
                boolean in;
                switch (type) {
                    case "1":
                        in = q.lng("suppliersId") == 0 ? g.list("suppliersIds").isEmpty() : g.list("suppliersIds").contains(q.lng("suppliersId"));
                        break;
                    case "2":
                        in = same(g, "brandId", q.str("brandId"));
                        break;
                    case "3":
                        in = same(g, "categoryLevel1Id", q.str("categoryLevel1Id"));
                        break;
                    case "4":
                        in = same(g, "categoryLevel1Id", q.str("categoryLevel1Id")) && same(g, "categoryLevel2Id", q.str("categoryLevel2Id"));
                        break;
                    case "5":
                        in = same(g, "categoryLevel2Id", q.str("categoryLevel2Id")) && same(g, "categoryLevel3Id", q.str("categoryLevel3Id"));
                        break;
                    default:
                        in = true;
                }
                if (!in || (!k.isEmpty() && !g.str("goodsName", "").contains(k) && !g.str("goodsNo", "").contains(k))
                        || (!code.isEmpty() && !code.equals(g.str("goodsBarCode")) && !code.equals(g.str("goodsNo")))) {
                    continue;
                }
                double stock = q.db.stock.get(g.get("id"), house);
                count += stock;
                Rec row = groupRow(q.db, "0", 0L);
                row.putAll(g.pick("id", "goodsNo", "goodsName", "goodsMainImg", "createTime", "isTempGoods", "isPerfectGoods",
                        "level3DiscountMoney", "brandId", "categoryLevel1Id", "categoryLevel2Id", "categoryLevel3Id"));
                row.put("allStock", stock);
                row.put("isHasStock", stock > 0);
                rows.add(row);
            }
            sort(rows, q.str("sort", "all_stock desc"));
            Rec data = Page.info(rows, q);
            data.rec("pageInfo").put("stockCount", count);
            return data.set("stockCount", count);
        });
    }

    private static String groupField(String type) {
        switch (type) {
            case "2": return "brandId";
            case "4": return "categoryLevel2Id";
            case "5": return "categoryLevel3Id";
            default: return "categoryLevel1Id";
        }
    }

    /** does the goods' field hold id ("0" or empty: the goods has none)? */
    private static boolean same(Rec g, String field, String id) {
        return (long) Rec.d(g.get(field)) == (long) Rec.d(id);
    }

    /** a statistics row for the group id of type (0: none), allStock 0 */
    private static Rec groupRow(Db db, String type, long id) {
        Rec row = Rec.of("allStock", 0.0);
        switch (type) {
            case "1":
                row.put("suppliersId", id);
                row.put("suppliersName", id == 0 ? "无供应商" : name(db, "customerAndSuppliers", "customerSuppliersName", id));
                break;
            case "2":
                row.put("brandId", id);
                row.put("brandName", id == 0 ? "无品牌" : name(db, "brand", "brandName", id));
                break;
            case "3":
            case "4":
            case "5":
                int level = Integer.parseInt(type) - 2;
                row.put("categoryLevel" + level + "Id", id);
                row.put("categoryLevel" + level + "Name", id == 0 ? "无类别" : name(db, "category", "categoryName", id));
                break;
            default:
        }
        return row;
    }
}
