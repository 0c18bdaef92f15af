package backend.routes;

import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: hardware shop: hardware/getHardwareGoods,
 * createOrder, confirmReceipt, getHardOrderList, getAllUserHardOrderList, getOrderDetail,
 * getLogisticsInfo, updateCourierNumber, applyRefund, agreeRefund, uploadProof.
 * Orders are rows of the buyer owner's db table "hardwareOrder"; their payment goes through
 * PayRoutes.pay (unpaid unless the account's own diamonds cover it). Only paid orders are listed,
 * shipped and refunded. The goods (GOODS) are the shop's catalogue; sellNum counts paid orders.
 * The shop's side (getAllUserHardOrderList, updateCourierNumber, agreeRefund, uploadProof) is for
 * the shop accounts SELLERS only, the same phones MineStingActivity shows the logistics row to.
 * States: logisticsStatus 0 not shipped, 1 shipped (courier number), 2 received;
 * refundStatus 0 none, 1 applied (with the buyer's Alipay account), 2 agreed, 3 refunded (proof
 * uploaded; the diamonds paid go back to the buyer).
 * The owner record's "hardwareReceivingAddress" (sent in user/getUserInfo) is the last address
 * an order was placed with.
 */
public final class HardwareRoutes {
    /** id, name, current price, original price */
    static final Object[][] GOODS = {
            {1, "蓝牙小票打印机", 399.0, 499.0},
            {2, "蓝牙扫码枪", 199.0, 259.0},
            {3, "标签打印机", 599.0, 699.0},
    };
    static final String[] SELLERS = {"10000000001", "10000000002", "10000000003"};

    private HardwareRoutes() {
    }

    public static void register(Routes r) {
        r.get("hardware/getHardwareGoods", q -> {
            List<Rec> list = new ArrayList<>();
            for (Object[] g : GOODS) {
                int sold = 0;
                for (Rec o : orders(q)) {
                    sold += o.intv("goodsId") == (int) g[0] ? 1 : 0;
                }
                list.add(Rec.of("id", g[0], "goodsName", g[1], "goodsImg", "", "currentPrice", g[2],
                        "originalCost", g[3], "sellNum", sold));
            }
            return list;
        });
        r.post("hardware/createOrder", q -> {
            Object[] g = null;
            for (Object[] x : GOODS) {
                g = (int) x[0] == q.intv("goodsId", 0) ? x : g;
            }
            if (g == null) {
                throw new Fail(1, "商品不存在");
            }
            for (String k : new String[]{"name", "phone", "province", "city", "area", "detailAddress"}) {
                if (!q.has(k)) {
                    throw new Fail(1, "请填写收货地址");
                }
            }
            Rec address = Rec.of("name", q.str("name"), "phoneX", q.str("phone"), "province", q.str("province"),
                    "provinceId", q.str("provinceId"), "city", q.str("city"), "cityId", q.str("cityId"),
                    "area", q.str("area"), "areaId", q.str("areaId"), "detailAddress", q.str("detailAddress"));
            Rec order = Rec.of("kind", "hardware", "goodsId", g[0], "goodsName", g[1], "goodsImg", "",
                    "recipients", address.str("name"), "recipientsPhone", address.str("phoneX"),
                    "shippingAddress", address.str("province") + address.str("city") + address.str("area") + address.str("detailAddress"),
                    "logisticsStatus", 0, "courierNumber", "", "refundStatus", 0, "refundProof", "",
                    "refundZfbAmount", "", "needRefundMoney", 0, "log", new ArrayList<>());
            q.owner.put("hardwareReceivingAddress", address);
            return PayRoutes.pay(q, "hardwareOrder", order, (double) g[2]);
        });
        r.get("hardware/getHardOrderList", q -> {
            List<Rec> mine = new ArrayList<>();
            for (Rec o : q.db.table("hardwareOrder").all()) {
                if (o.bool("paid")) {
                    mine.add(0, row(o));
                }
            }
            return Page.list(mine, q);
        });
        r.get("hardware/getAllUserHardOrderList", q -> {
            seller(q);
            int type = q.intv("type", 1);
            List<Rec> list = new ArrayList<>();
            for (Rec o : orders(q)) {
                if (type <= 3 ? o.intv("refundStatus") == 0 && o.intv("logisticsStatus") == type - 1
                        : o.intv("refundStatus") == type - 3) {
                    list.add(0, row(o));
                }
            }
            return Page.list(list, q);
        });
        r.get("hardware/getOrderDetail", q -> detail(order(q)));
        r.get("hardware/getLogisticsInfo", q -> {
            Rec o = order(q);
            return Rec.of("result", Rec.of("typename", "快递", "list", o.list("log")));
        });
        r.post("hardware/confirmReceipt", q -> {
            Rec o = own(q);
            if (o.intv("logisticsStatus") != 1) {
                throw new Fail(1, "订单未发货");
            }
            return step(o.set("logisticsStatus", 2), "已签收");
        });
        r.post("hardware/applyRefund", q -> {
            Rec o = own(q);
            if (o.intv("refundStatus") != 0) {
                throw new Fail(1, "已申请过退款");
            }
            o.set("refundStatus", 1).set("refundZfbAmount", q.need("zfbAccount")).set("needRefundMoney", o.num("wxAliPayAmount"));
            return step(o, "申请退款");
        });
        r.get("hardware/updateCourierNumber", q -> {
            seller(q);
            Rec o = order(q);
            if (o.intv("refundStatus") != 0 || o.intv("logisticsStatus") == 2) {
                throw new Fail(1, "该订单不能发货");
            }
            String no = q.need("courierNumber");
            return step(o.set("courierNumber", no).set("logisticsStatus", 1), "已发货, 快递单号 " + no);
        });
        r.post("hardware/agreeRefund", q -> {
            seller(q);
            Rec o = order(q);
            if (o.intv("refundStatus") != 1) {
                throw new Fail(1, "该订单没有待审核的退款");
            }
            boolean agree = "1".equals(q.str("result"));
            return step(o.set("refundStatus", agree ? 2 : 0), agree ? "同意退款" : "拒绝退款");
        });
        r.post("hardware/uploadProof", q -> {
            seller(q);
            Rec o = order(q);
            if (o.intv("refundStatus") != 2) {
                throw new Fail(1, "该订单未同意退款");
            }
            Rec buyer = q.store.owner(q.store.users.get(o.get("userId")));
            buyer.put("diamond", Rec.money(buyer.num("diamond") + o.num("diamondPayAmount")));
            return step(o.set("refundStatus", 3).set("refundProof", q.need("proofUrl")), "退款完成");
        });
    }

    /** every paid hardware order of every owner, oldest first */
    private static List<Rec> orders(Req q) {
        List<Rec> all = new ArrayList<>();
        for (Rec u : q.store.users.where(u -> u.intv("userType") == 1)) {
            for (Rec o : q.store.db(u.lng("id")).table("hardwareOrder").all()) {
                if (o.bool("paid")) {
                    all.add(o);
                }
            }
        }
        return all;
    }

    /** the paid order named by orderNo: the caller's own, or any for a shop account */
    private static Rec order(Req q) {
        String no = q.need("orderNo");
        for (Rec o : isSeller(q) ? orders(q) : q.db.table("hardwareOrder").all()) {
            if (o.bool("paid") && no.equals(o.str("orderNo"))) {
                return o;
            }
        }
        throw new Fail(1, "订单不存在");
    }

    /** the caller's own paid order named by orderNo */
    private static Rec own(Req q) {
        String no = q.need("orderNo");
        for (Rec o : q.db.table("hardwareOrder").all()) {
            if (o.bool("paid") && no.equals(o.str("orderNo"))) {
                return o;
            }
        }
        throw new Fail(1, "订单不存在");
    }

    private static boolean isSeller(Req q) {
        for (String p : SELLERS) {
            if (p.equals(q.user.str("phone"))) {
                return true;
            }
        }
        return false;
    }

    private static void seller(Req q) {
        if (!isSeller(q)) {
            throw new Fail(1, "没有物流管理权限");
        }
    }

    /** adds a line to the order's tracking log (newest first) */
    private static Object step(Rec o, String status) {
        o.list("log").add(0, Rec.of("status", status, "time", Store.now()));
        return null;
    }

    private static Rec row(Rec o) {
        return o.pick("orderNo", "goodsName", "goodsImg", "createTime", "logisticsStatus", "refundStatus");
    }

    private static Rec detail(Rec o) {
        return o.pick("orderNo", "goodsName", "goodsImg", "allAmount", "diamondPayAmount", "wxAliPayAmount",
                "courierNumber", "recipients", "recipientsPhone", "shippingAddress", "logisticsStatus",
                "refundStatus", "refundProof", "needRefundMoney", "refundZfbAmount", "createTime");
    }
}
