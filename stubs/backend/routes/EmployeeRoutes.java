package backend.routes;

import backend.Fail;
import backend.Page;
import backend.Rec;
import backend.Req;
import backend.Routes;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: employees, child accounts of an owner kept in
 * store.users (userType 2, ownerId = the owner's id; phone, username, password as sent, idNumber,
 * userRemark, authority, enabled, createTime): user/createEmployee, updateEmployee,
 * updateEmployeeAuthority, updateEmployeePassword, isEnableEmployee, deleteEmployee,
 * getEmployeeList, getEmployeeDetail. An employee signs in through user/login (UserRoutes) with
 * its owner's phone and its own phone; its authority text (as the app sends it, e.g.
 * "[2105, 2106]"; the owner has "ALL") is what LoginBean carries.
 * Rules: a visitor has no employees (code 1); the caller needs a 220x authority (employee
 * management) or ALL, and 2202 or ALL to change an employee's authority; an employee's phone is a
 * mobile number (1 and ten digits) used by no other employee of the same owner. A change of
 * authority ends the employee's sessions with 9000, a new password with 10000, deletion with 8000;
 * a disabled employee's sessions answer 9000 (Store.authenticate) and it cannot sign in.
 */
public final class EmployeeRoutes {
    private EmployeeRoutes() {
    }

    public static void register(Routes r) {
        r.put("user/createEmployee", q -> {
            allowed(q, "220");
            String phone = phone(q, q.str("phone"), 0);
            if (!q.has("password")) {
                throw new Fail(1, "请输入密码");
            }
            Rec e = Rec.of("phone", phone, "userType", 2, "ownerId", q.owner.get("id"), "password", q.str("password"),
                    "username", name(q), "idNumber", q.str("idNumber", ""), "userRemark", q.str("userRemark", ""),
                    "authority", q.str("authority", ""), "enabled", true, "createTime", backend.Store.now());
            q.store.users.insert(e);
            return null;
        });
        r.post("user/updateEmployee", q -> {
            allowed(q, "220");
            Rec e = employee(q, q.str("userId"));
            String phone = phone(q, q.str("phone"), e.lng("id"));
            e.put("username", name(q));
            e.put("phone", phone);
            e.put("idNumber", q.str("idNumber", ""));
            e.put("userRemark", q.str("userRemark", ""));
            return null;
        });
        r.post("user/updateEmployeeAuthority", q -> {
            allowed(q, "2202");
            Rec e = employee(q, q.str("employeeId"));
            e.put("authority", q.str("authority", ""));
            q.store.revoke(e.lng("id"), 9000);
            return null;
        });
        r.post("user/updateEmployeePassword", q -> {
            allowed(q, "220");
            Rec e = employee(q, q.str("employeeId"));
            e.put("password", q.need("newPassword"));
            q.store.revoke(e.lng("id"), 10000);
            return null;
        });
        r.post("user/isEnableEmployee", q -> {
            allowed(q, "220");
            Rec e = employee(q, q.str("employeeId"));
            e.put("enabled", q.bool("isEnable"));
            return null;
        });
        r.delete("user/deleteEmployee", q -> {
            allowed(q, "220");
            Rec e = employee(q, q.str("employeeId"));
            q.store.users.remove(e.get("id"));
            q.store.revoke(e.lng("id"), 8000);
            return null;
        });
        r.get("user/getEmployeeList", q -> {
            allowed(q, "220");
            List<Rec> list = new ArrayList<>();
            for (Rec e : employees(q)) {
                list.add(detail(e));
            }
            return Page.list(list, q);
        });
        r.get("user/getEmployeeDetail", q -> {
            allowed(q, "220");
            return detail(employee(q, q.str("employeeId")));
        });
    }

    /** the caller may manage employees: not a visitor, authority ALL or containing code */
    private static void allowed(Req q, String code) {
        if (q.owner.bool("visitor")) {
            throw new Fail(1, "暂无法使用,此功能");
        }
        String a = q.user.str("authority", "");
        if (!a.contains("ALL") && !a.contains(code)) {
            throw new Fail(1, "权限不足");
        }
    }

    private static List<Rec> employees(Req q) {
        long owner = q.owner.lng("id");
        return q.store.users.where(u -> u.intv("userType") == 2 && u.lng("ownerId") == owner);
    }

    /** an employee of the caller's owner, else code 1 */
    private static Rec employee(Req q, String id) {
        Rec e = id == null ? null : q.store.users.get(id);
        if (e == null || e.intv("userType") != 2 || e.lng("ownerId") != q.owner.lng("id")) {
            throw new Fail(1, "员工不存在");
        }
        return e;
    }

    private static String name(Req q) {
        if (!q.has("username")) {
            throw new Fail(1, "请输入姓名");
        }
        return q.str("username").trim();
    }

    /** a mobile number no other employee (than self) of the owner uses */
    private static String phone(Req q, String phone, long self) {
        String p = phone == null ? "" : phone.trim();
        if (!p.matches("1\\d{10}")) {
            throw new Fail(1, "请输入正确手机号");
        }
        for (Rec e : employees(q)) {
            if (p.equals(e.str("phone")) && e.lng("id") != self) {
                throw new Fail(1, "该手机号已是员工账号");
            }
        }
        return p;
    }

    /** the employee as the app reads it (EmployeeBean): no password */
    private static Rec detail(Rec e) {
        return e.pick("id", "username", "phone", "idNumber", "userRemark", "authority", "createTime")
                .set("enable", e.bool("enabled"));
    }
}
