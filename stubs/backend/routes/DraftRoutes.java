package backend.routes;

import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Routes;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: drafts: billRoughDraft/getList (the
 * {kind}/roughDraft endpoints stay with each bill kind's file). It lists the drafts ("roughDraft"
 * true) the bill groups keep in their bill tables: searchType 1 sellBill, 2 sellRefundBill,
 * 3 purchaseBill, 4 purchaseRefundBill; optionally of one customer / supplier (customerSuppliersId)
 * and created within startDate..endDate (yyyy-MM-dd, either may be empty); newest first, as
 * ManyTaskBean rows.
 */
public final class DraftRoutes {
    private DraftRoutes() {
    }

    public static void register(Routes r) {
        r.get("billRoughDraft/getList", q -> {
            String type = q.str("searchType", "").trim();
            if (!type.matches("[1-4]")) {
                throw new Fail(1, "暂存单类型不对");
            }
            CustomerRoutes.Kind k = type.compareTo("3") < 0 ? CustomerRoutes.CUSTOMER : CustomerRoutes.SUPPLIER;
            String table = "1".equals(type) || "3".equals(type) ? k.bill : k.refund;
            String who = q.str("customerSuppliersId", "").trim();
            String from = q.str("startDate", "").trim();
            String to = q.str("endDate", "").trim();
            List<Rec> rows = new ArrayList<>();
            for (Rec d : q.db.table(table).where(d -> d.bool("roughDraft"))) {
                String partner = d.str(k.key, "");
                String day = d.str("createTime", "");
                day = day.length() >= 10 ? day.substring(0, 10) : day;
                if ((!who.isEmpty() && !who.equals(partner)) || (!from.isEmpty() && day.compareTo(from) < 0)
                        || (!to.isEmpty() && day.compareTo(to) > 0)) {
                    continue;
                }
                Rec c = q.db.table(CustomerRoutes.TABLE).get(partner);
                rows.add(0, Rec.of("id", d.get("id"), "customerSuppliersId", c == null ? 0 : c.get("id"),
                        "customerSuppliersName", c == null ? "" : c.str("customerSuppliersName", ""),
                        "customerSuppliersPhone", c == null ? "" : c.str("customerSuppliersPhone", ""),
                        "createUserName", d.get("createUserName"), "createTime", d.get("createTime"),
                        "allNum", d.num(k.num), "allMoney", Rec.money(d.num(k.money)),
                        "mine", CustomerRoutes.mine(q, d)));
            }
            return Page.list(rows, q);
        });
    }
}
