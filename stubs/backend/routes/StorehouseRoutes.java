package backend.routes;

import backend.Db;
import backend.Fail;
import backend.Rec;
import backend.Routes;
import backend.Table;

import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: warehouses: storeHouse/list, POST storeHouse, DELETE storeHouse.
 * Warehouses are db.table("storehouse") rows {id, storehouseName, storehouseRemarks, status (true
 * enabled), isDefault} as the app's InventoryBean reads them. Every account has one default warehouse
 * ("默认仓库"), made on first use; other parts read the list through {@link #all(Db)}.
 */
public final class StorehouseRoutes {
    private StorehouseRoutes() {
    }

    public static void register(Routes r) {
        r.get("storeHouse/list", q -> all(q.db));
        // add (id empty) or edit: storehouseName, storehouseRemarks, status
        r.post("storeHouse", q -> {
            String name = q.need("storehouseName");
            Table t = table(q.db);
            Rec w = q.has("id") ? t.need(q.str("id"), "仓库") : null;
            for (Rec o : all(q.db)) {
                if (o != w && name.equals(o.str("storehouseName"))) {
                    throw new Fail(1, "仓库名称已存在");
                }
            }
            if (w == null) {
                w = t.insert(Rec.of("storehouseName", name, "isDefault", false));
            }
            w.put("storehouseName", name);
            w.put("storehouseRemarks", q.str("storehouseRemarks", ""));
            w.put("status", q.get("status") == null || q.bool("status"));
            return w;
        });
        r.delete("storeHouse", q -> {
            Rec w = table(q.db).need(q.need("storeHouseId"), "仓库");
            if (w.bool("isDefault")) {
                throw new Fail(1, "默认仓库不能删除");
            }
            if (!q.db.stock.entries(null, w.get("id")).isEmpty()) {
                throw new Fail(1, "该仓库还有库存,不能删除");
            }
            table(q.db).remove(w.get("id"));
            return null;
        });
    }

    /** every warehouse of the account, the default one first (made here when the account has none) */
    public static List<Rec> all(Db db) {
        Table t = table(db);
        if (t.size() == 0) {
            t.insert(Rec.of("storehouseName", "默认仓库", "storehouseRemarks", "", "status", true, "isDefault", true));
        }
        return t.all();
    }

    /** the warehouse with this id, or a Fail */
    public static Rec need(Db db, Object id) {
        all(db);
        return table(db).need(id, "仓库");
    }

    private static Table table(Db db) {
        return db.table("storehouse");
    }
}
