package backend.routes;

import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Routes;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: drafts: billRoughDraft/getList (the
 * {kind}/roughDraft endpoints stay with each bill kind's file). It lists the drafts ("roughDraft"
 * true) the bill groups keep in their bill tables: searchType 1 sellBill, 2 sellRefundBill,
 * 3 purchaseBill, 4 purchaseRefundBill, empty: all four (the date pickers send it so); optionally of
 * one customer / supplier (customerSuppliersId) and created within startDate..endDate (y-M-d,
 * unpadded as the date picker writes it; either may be empty); newest first, as ManyTaskBean rows.
 */
public final class DraftRoutes {
    private DraftRoutes() {
    }

    /** a date as the app sends it ("2025-1-5", unpadded) or the day of a "yyyy-MM-dd HH:mm:ss" time; null when blank */
    static LocalDate day(String text) {
        String t = text == null ? "" : text.trim();
        if (t.isEmpty()) {
            return null;
        }
        String[] p = t.split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new Fail(1, "日期格式不对: " + t);
        }
    }

    public static void register(Routes r) {
        r.get("billRoughDraft/getList", q -> {
            String type = q.str("searchType", "").trim();
            String who = q.str("customerSuppliersId", "").trim();
            LocalDate from = day(q.str("startDate", ""));
            LocalDate to = day(q.str("endDate", ""));
            List<Rec> rows = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                if (type.matches("[1-4]") && !type.equals(String.valueOf(i + 1))) {
                    continue;
                }
                CustomerRoutes.Kind k = i < 2 ? CustomerRoutes.CUSTOMER : CustomerRoutes.SUPPLIER;
                for (Rec d : q.db.table(i % 2 == 0 ? k.bill : k.refund).where(d -> d.bool("roughDraft"))) {
                    String partner = d.str(k.key, "");
                    LocalDate made = day(d.str("createTime", ""));
                    if ((!who.isEmpty() && !who.equals(partner)) || (from != null && made != null && made.isBefore(from))
                            || (to != null && made != null && made.isAfter(to))) {
                        continue;
                    }
                    Rec c = q.db.table(CustomerRoutes.TABLE).get(partner);
                    rows.add(Rec.of("id", d.get("id"), "customerSuppliersId", c == null ? 0 : c.get("id"),
                            "customerSuppliersName", c == null ? "" : c.str("customerSuppliersName", ""),
                            "customerSuppliersPhone", c == null ? "" : c.str("customerSuppliersPhone", ""),
                            "createUserName", d.get("createUserName"), "createTime", d.get("createTime"),
                            "allNum", d.num(k.num), "allMoney", Rec.money(d.num(k.money)),
                            "mine", CustomerRoutes.mine(q, d)));
                }
            }
            rows.sort((a, b) -> b.str("createTime", "").compareTo(a.str("createTime", "")));
            return Page.list(rows, q);
        });
    }
}
