package backend.routes;

import backend.Db;
import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Reply;
import backend.Req;
import backend.Routes;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: transfers: transferBill (PUT add, POST edit,
 * DELETE), transferBill/print (the bill detail), transferBill/getHistoryList, transferBill/getLog,
 * transferBill/getGoodsHousestoreStock, transfer/getGoodsListBySearchForTransferBill; billMix
 * type 10.
 * A transfer moves its counts from outStorehouseId to inStorehouseId in db.stock (kept under
 * "transferBill:id"); the two warehouses must differ. Bills are stored as InBillRoutes describes
 * (lines, changes on edit, 1231 for goods gone or changed), in db.table("transferBill").
 * For printing (print/getPrintData type 2) the stored bill is read as it is; {@link #detail} gives the
 * app's detail.
 */
public final class TransferRoutes {
    static final String KIND = "transferBill";
    static final String DETAILS = "transferBillGoodsDetailList";

    private TransferRoutes() {
    }

    public static void register(Routes r) {
        r.put("transferBill", q -> save(q, null));
        r.post("transferBill", q -> save(q, bill(q.db, q.json().get("id"))));
        r.delete("transferBill", q -> {
            delete(q.db, bill(q.db, q.need("transferBillId")));
            return null;
        });
        r.get("transferBill/print", q -> detail(q.db, bill(q.db, q.need("transferBillId"))));
        r.get("transferBill/getHistoryList", q -> {
            List<Rec> rows = new ArrayList<>();
            double num = 0;
            double money = 0;
            for (Rec b : InBillRoutes.history(q, KIND, "transferBillNo")) {
                rows.add(b.pick("id", "billNo", "businessTime", "num", "money", "salesPeoperName", "createTime")
                        .set("outStorehouseName", InBillRoutes.house(q.db, b.get("outStorehouseId")))
                        .set("inStorehouseName", InBillRoutes.house(q.db, b.get("inStorehouseId"))));
                num += b.num("num");
                money += b.num("money");
            }
            return Page.info(rows, q).set("allNum", num).set("allMoney", Rec.money(money));
        });
        r.get("transferBill/getLog", q -> InBillRoutes.logs(q.db, KIND, bill(q.db, q.need("transferBillId"))));
        r.get("transfer/getGoodsListBySearchForTransferBill", TransferRoutes::searchGoods);
        r.get("transferBill/getGoodsHousestoreStock", TransferRoutes::housestoreStock);
        r.billMix(10, q -> {
            delete(q.db, bill(q.db, q.need("billId")));
            return null;
        }, q -> {
            bill(q.db, q.need("billId"));
            return null;
        });
    }

    /** a stored transfer bill by id, or a Fail */
    public static Rec bill(Db db, Object id) {
        return db.table(KIND).need(id, "调拨单");
    }

    /** the bill as the app's bill detail (TransferDetailsBean.data) */
    public static Rec detail(Db db, Rec b) {
        Rec d = b.pick("id", "billNo", "inStorehouseId", "outStorehouseId", "businessTime", "billRemark", "billImgs",
                "createTime", "salesPeoperId", "salesPeoperName", "num", "money");
        d.put("inStorehouseName", InBillRoutes.house(db, b.get("inStorehouseId")));
        d.put("outStorehouseName", InBillRoutes.house(db, b.get("outStorehouseId")));
        d.put("goodsMainList", InBillRoutes.goodsMain(db, b, "goodsCount", DETAILS, InBillRoutes.COUNT));
        return d;
    }

    private static Object save(Req q, Rec old) {
        Rec in = q.json();
        Object out = in.get("outStorehouseId") != null ? in.get("outStorehouseId") : old == null ? null : old.get("outStorehouseId");
        Object into = in.get("inStorehouseId") != null ? in.get("inStorehouseId") : old == null ? null : old.get("inStorehouseId");
        StorehouseRoutes.need(q.db, out);
        StorehouseRoutes.need(q.db, into);
        if (Rec.d(out) == Rec.d(into)) {
            throw new Fail(1, "调出调入仓库不可一致");
        }
        Rec b = InBillRoutes.write(q, KIND, "DB", old, in, DETAILS, InBillRoutes.COUNT);
        b.put("outStorehouseId", (long) Rec.d(out));
        b.put("inStorehouseId", (long) Rec.d(into));
        String key = KIND + ":" + b.get("id");
        q.db.stock.drop(key);
        for (Rec l : b.recs("goodsList")) {
            for (Rec s : l.recs(DETAILS)) {
                q.db.stock.sub(key, s.num(InBillRoutes.COUNT), l.get("goodsId"), out, s.get("goodsColorId"), s.get("goodsSizeId"));
                q.db.stock.add(key, s.num(InBillRoutes.COUNT), l.get("goodsId"), into, s.get("goodsColorId"), s.get("goodsSizeId"));
            }
        }
        return Reply.bill(new ArrayList<>(), b);
    }

    private static void delete(Db db, Rec b) {
        db.stock.drop(KIND + ":" + b.get("id"));
        db.table(KIND).remove(b.get("id"));
    }

    /** goods rows (SelectGoodsBean) by name / number keyword or by bar code, stock over all warehouses */
    static Object searchGoods(Req q) {
        String k = q.str("keywords", "").trim();
        String code = q.str(q.has("goodsBarCode") ? "goodsBarCode" : "barCode", "").trim();
        long brand = q.has("brandId") ? q.lng("brandId") : 0;
        List<Rec> rows = new ArrayList<>();
        for (Rec g : q.db.table("goods").all()) {
            if ((!k.isEmpty() && !g.str("goodsName", "").contains(k) && !g.str("goodsNo", "").contains(k))
                    || (!code.isEmpty() && !code.equals(g.str("goodsBarCode")) && !code.equals(g.str("goodsNo")))
                    || (brand != 0 && g.lng("brandId") != brand)) {
                continue;
            }
            rows.add(0, GoodsRoutes.row(q.db, g, null));
        }
        return Page.list(rows, q);
    }

    /**
     * The stock of one goods in one warehouse per colour and size, keyed "colourName-sizeName":
     * {goodsColorId, goodsSizeId, stock}.
     */
    static Object housestoreStock(Req q) {
        Rec g = GoodsRoutes.need(q.db, q.need("goodsId"));
        Object house = q.has("storehouseId") && q.lng("storehouseId") != 0 ? q.str("storehouseId") : null;
        Rec out = new Rec();
        for (Object c : g.list("colorIds")) {
            for (Object s : g.list("sizeIds")) {
                Rec color = q.db.table("color").get(c);
                Rec size = q.db.table("size").get(s);
                out.put((color == null ? "" : color.str("colorName")) + "-" + (size == null ? "" : size.str("sizeName")),
                        Rec.of("goodsColorId", (long) Rec.d(c), "goodsSizeId", (long) Rec.d(s),
                                "stock", q.db.stock.get(g.get("id"), house, c, s)));
            }
        }
        return out;
    }
}
