package backend.routes;

import backend.Db;
import backend.Fail;
import backend.Rec;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * Part of the replacement of the app's REST server (stubs/backend): sign-in and the account, a plain
 * stand-in for the host's sign-in. user/register, checkPhoneIsExits, sendSmsCode, login (owner:
 * userType 1; employee: userType 2 with the owner's phone and employeePhone; loginType 1 password,
 * loginType 2 refresh token as BaseActivity.netWork sends it), login/visitor (by meid),
 * getUserInfo (MineInfoBean), changePassword, updateUserNicknameOrAvatar (the fields sent non-empty;
 * the app sends the others empty), deleteAccount, emptyData.
 * The password arrives encrypted with RSAUtil's public key (RSA/PKCS1, randomised: the same password
 * gives a different text each time) and no private key exists here, so the stand-in cannot check a
 * password: it keeps the text as sent and accepts any non-empty password for an existing phone.
 * SMS codes: sendSmsCode keeps the last code per phone in store.smsCodes and prints it on the
 * console (only to a mobile number, 1 and ten digits); register, changePassword and emptyData need
 * it (used once).
 * checkPhoneIsExits: code 0 (data false) when the phone is free, code 1 (data true) when taken.
 * Term: a new owner or visitor account gets vipExpiresDate = registration + TRIAL_DAYS, set once;
 * nothing here extends it (only a paid order, which never happens here, or test code would).
 */
public final class UserRoutes {
    public static final int TRIAL_DAYS = 15;
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserRoutes() {
    }

    public static void register(Routes r) {
        r.add("POST", "user/checkPhoneIsExits", Routes.PUBLIC, q -> {
            if (q.store.ownerByPhone(phone(q)) != null) {
                throw new Fail(1, "该手机号已注册", true);
            }
            return false;
        });
        r.add("POST", "user/sendSmsCode", Routes.PUBLIC, q -> {
            String phone = phone(q);
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(1, "请输入正确的手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            q.store.smsCodes.put(phone, code);
            System.out.println("backend: SMS code for " + phone + " (smsType " + q.str("smsType") + "): " + code);
            return null;
        });
        r.add("POST", "user/register", Routes.PUBLIC, q -> {
            String phone = phone(q);
            if (q.store.ownerByPhone(phone) != null) {
                throw new Fail(1, "该手机号已注册");
            }
            checkSms(q.store, phone, q.str("smsCode"));
            Rec u = createOwner(q.store, phone, password(q), q.str("invitationCode", ""));
            return loginBean(q.store, u, q.store.open(u));
        });
        r.add("POST", "user/login", Routes.PUBLIC, UserRoutes::login);
        r.add("POST", "user/login/visitor", Routes.PUBLIC, q -> {
            if (!q.has("meid")) {
                throw new Fail(1, "缺少设备标识");
            }
            String meid = q.str("meid").trim();
            Rec u = q.store.users.first(x -> x.bool("visitor") && meid.equals(x.str("meid")));
            if (u == null) {
                u = createOwner(q.store, "", "", "").set("visitor", true).set("meid", meid).set("username", "游客");
            }
            return loginBean(q.store, u, q.store.open(u));
        });
        r.add("POST", "user/changePassword", Routes.PUBLIC, q -> {
            String phone = phone(q);
            Rec u = q.user != null && phone.equals(q.user.str("phone")) ? q.user : q.store.ownerByPhone(phone);
            if (u == null) {
                throw new Fail(1, "该手机号未注册");
            }
            checkSms(q.store, phone, q.str("smsCode"));
            u.put("password", password(q));
            q.store.revoke(u.lng("id"), 10000);
            return null;
        });
        r.add("GET", "user/getUserInfo", Routes.SIGNED, UserRoutes::mineInfo);
        r.add("POST", "user/updateUserNicknameOrAvatar", Routes.SIGNED, q -> {
            String[][] names = {{"avatar", "adminAvatar"}, {"nickname", "adminNickname"}, {"contactNumber", "adminContactNumber"}};
            for (String[] n : names) {
                if (q.has(n[0])) {
                    q.owner.put(n[1], q.str(n[0]));
                }
            }
            return null;
        });
        r.add("DELETE", "user/deleteAccount", Routes.SIGNED, q -> {
            long id = q.user.lng("id");
            if (q.user.intv("userType") == 1) {
                for (Rec e : q.store.users.where(x -> x.lng("ownerId") == id && x.lng("id") != id)) {
                    q.store.revoke(e.lng("id"), 2000);
                    q.store.users.remove(e.get("id"));
                }
                q.store.dropDb(id);
            }
            q.store.revoke(id, 2000);
            q.store.users.remove(id);
            return null;
        });
        r.add("DELETE", "user/emptyData", Routes.SIGNED, q -> {
            checkSms(q.store, q.user.str("phone"), q.str("smsCode"));
            q.db.clear();
            return null;
        });
    }

    private static Object login(Req q) {
        if ("2".equals(q.str("loginType"))) {
            Store.Session s = q.store.refresh(q.str("refreshToken"));
            return loginBean(q.store, q.store.users.get(s.userId), s);
        }
        Rec owner = q.store.ownerByPhone(phone(q));
        if (owner == null) {
            throw new Fail(1, "该手机号未注册");
        }
        Rec u = owner;
        if ("2".equals(q.str("userType"))) {
            String ep = q.str("employeePhone", "").trim();
            u = q.store.users.first(x -> x.intv("userType") == 2 && x.lng("ownerId") == owner.lng("id")
                    && !ep.isEmpty() && ep.equals(x.str("phone")));
            if (u == null) {
                throw new Fail(1, "员工账号不存在");
            }
            if (u.containsKey("enabled") && !u.bool("enabled")) {
                throw new Fail(1, "该账号已停用");
            }
        }
        password(q);
        return loginBean(q.store, u, q.store.open(u));
    }

    /** a new owner account as user/register makes it (trial end date set here, once) */
    public static Rec createOwner(Store s, String phone, String password, String invitationCode) {
        Rec u = Rec.of("phone", phone, "userType", 1, "visitor", false, "password", password,
                "username", "", "adminNickname", "", "adminAvatar", "", "adminContactNumber", "",
                "authority", "ALL", "enabled", true, "recharge", false, "diamond", 0,
                "invitationCode", invitationCode, "createTime", Store.now(),
                "vipExpiresDate", LocalDateTime.now().plusDays(TRIAL_DAYS).format(Store.TIME));
        s.users.insert(u);
        u.put("ownerId", u.get("id"));
        return u;
    }

    /** LoginBean: tokenInfo {access_token, refresh_token, expireTime} and the user (no password) */
    public static Rec loginBean(Store s, Rec u, Store.Session session) {
        Rec user = new Rec(u);
        user.remove("password");
        user.put("vipExpiresDate", s.owner(u).get("vipExpiresDate"));
        return Rec.of("tokenInfo", Rec.of("access_token", session.access, "refresh_token", session.refresh,
                "expireTime", session.expires.format(Store.TIME)), "user", user);
    }

    private static Rec mineInfo(Req q) {
        Rec u = q.user;
        Rec o = q.owner;
        boolean paid = o.bool("recharge");
        return Rec.of("id", u.get("id"), "phone", u.str("phone"), "username", u.str("username", ""),
                "userType", u.intv("userType"), "authority", u.get("authority"), "visitor", o.bool("visitor"),
                "adminNickname", o.str("adminNickname", ""), "adminAvatar", o.str("adminAvatar", ""),
                "adminContactNumber", o.str("adminContactNumber", ""),
                "vip", paid && !q.store.expired(o), "recharge", paid,
                "showDate", u.intv("userType") == 1 && !o.bool("visitor"),
                "vipExpiresDate", o.get("vipExpiresDate"), "diamond", o.num("diamond"),
                "todaySellMoney", todaySellMoney(q.db), "hardwareReceivingAddress", o.get("hardwareReceivingAddress"));
    }

    /** the sum of today's sell bills (not drafts); see SellRoutes for the names it reads */
    static double todaySellMoney(Db db) {
        String today = LocalDate.now().toString();
        double sum = 0;
        for (Rec b : db.table("sellBill").all()) {
            if (!b.bool("roughDraft") && b.str("businessTime", b.str("createTime", "")).startsWith(today)) {
                sum += b.num("sellMoney");
            }
        }
        return Rec.money(sum);
    }

    private static void checkSms(Store s, String phone, String code) {
        String sent = s.smsCodes.get(phone);
        if (sent == null || code == null || !sent.equals(code.trim())) {
            throw new Fail(1, "验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    private static String phone(Req q) {
        if (!q.has("phone")) {
            throw new Fail(1, "请输入手机号码");
        }
        return q.str("phone").trim();
    }

    private static String password(Req q) {
        if (!q.has("password")) {
            throw new Fail(1, "请输入密码");
        }
        return q.str("password");
    }
}
