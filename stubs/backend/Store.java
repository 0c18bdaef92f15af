package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the replacement of the app's REST server (stubs/backend): everything it holds, in memory.
 * - users: every account. Owner (userType 1, ownerId = own id, also visitors), employee (userType 2,
 *   ownerId = its owner). The owner holds the VIP / trial end date "vipExpiresDate", "recharge"
 *   (has paid; only a paid order or test code sets it, and nothing here does), "diamond" (0).
 * - one {@link Db} per owner; sessions (the token the app sends back as header "token"); the last
 *   SMS code per phone; uploaded files.
 * Sessions: an access token is good for ACCESS_HOURS, its refresh token for REFRESH_DAYS. A refresh
 * (user/login, loginType 2) hands out a new access token and keeps the refresh token; the access
 * tokens handed out before stay good until their own expiry, so refreshes sent side by side with the
 * same refresh token all succeed (the app's lists each send one). A new
 * login of a user ends its older sessions (they answer 5000, "logged in elsewhere"); revoke(...)
 * ends them with another of BaseActivity.setCode's codes (10000 password changed, 9000 authority
 * changed, 8000 account gone, 2000 account cancelled).
 * Term: past the owner's vipExpiresDate, business endpoints answer 4000 (trial over, never paid),
 * 3001 (paid, expired less than GRACE_DAYS ago: renew) or 3002 (paid, grace exceeded).
 */
public final class Store {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final int ACCESS_HOURS = 24;
    public static final int REFRESH_DAYS = 30;
    public static final int GRACE_DAYS = 7;

    private long seq;
    public final Table users = new Table(this);
    private final Map<Long, Db> dbs = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, Integer> revoked = new HashMap<>();
    /** the last SMS code sent per phone (read by tests, printed on the console) */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** uploaded files by their path under /files/ */
    public final Map<String, Blob> files = new LinkedHashMap<>();
    /** http://127.0.0.1:port/ once started */
    public String baseUrl = "";

    public static final class Session {
        public long userId;
        public String access;
        public String refresh;
        public LocalDateTime expires;
        public LocalDateTime refreshExpires;
    }

    public static final class Blob {
        public final long ownerId;
        public final String type;
        public final byte[] bytes;

        Blob(long ownerId, String type, byte[] bytes) {
            this.ownerId = ownerId;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public synchronized long nextId() {
        return ++seq;
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    public static LocalDateTime time(String s) {
        return LocalDateTime.parse(s.trim(), TIME);
    }

    public Db db(long ownerId) {
        return dbs.computeIfAbsent(ownerId, id -> new Db(this));
    }

    public void dropDb(long ownerId) {
        dbs.remove(ownerId);
    }

    /** the owner account of a user (itself for an owner) */
    public Rec owner(Rec user) {
        return users.get(user.get("ownerId"));
    }

    /** the owner (userType 1, not a visitor) registered with this phone, or null */
    public Rec ownerByPhone(String phone) {
        return users.first(u -> u.intv("userType") == 1 && !u.bool("visitor") && phone != null
                && phone.equals(u.str("phone")));
    }

    // ---- sessions ----

    /** opens a new session for user; its older sessions answer 5000 from now on */
    public Session open(Rec user) {
        revoke(user.lng("id"), 5000);
        Session s = new Session();
        s.userId = user.lng("id");
        s.refresh = UUID.randomUUID().toString().replace("-", "");
        s.refreshExpires = LocalDateTime.now().plusDays(REFRESH_DAYS);
        byRefresh.put(s.refresh, s);
        renew(s);
        return s;
    }

    /** a new access token for the session of this refresh token; else a Fail (7000 or the revoke code) */
    public Session refresh(String refreshToken) {
        Integer c = refreshToken == null ? null : revoked.get(refreshToken);
        if (c != null) {
            throw new Fail(c, message(c));
        }
        Session s = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (s == null || s.refreshExpires.isBefore(LocalDateTime.now()) || users.get(s.userId) == null) {
            throw new Fail(7000, message(7000));
        }
        Session n = new Session();
        n.userId = s.userId;
        n.refresh = s.refresh;
        n.refreshExpires = s.refreshExpires;
        renew(n);
        return n;
    }

    private void renew(Session s) {
        s.access = UUID.randomUUID().toString().replace("-", "");
        s.expires = LocalDateTime.now().plusHours(ACCESS_HOURS);
        byAccess.put(s.access, s);
    }

    /** ends every session of the user; its tokens answer code from now on */
    public void revoke(long userId, int code) {
        List<Session> gone = new ArrayList<>();
        for (Session s : byAccess.values()) {
            if (s.userId == userId) {
                gone.add(s);
            }
        }
        for (Session s : gone) {
            byAccess.remove(s.access);
            byRefresh.remove(s.refresh);
            revoked.put(s.access, code);
            revoked.put(s.refresh, code);
        }
    }

    /** the user a token belongs to, or null */
    public Rec userOf(String token) {
        Session s = token == null ? null : byAccess.get(token);
        return s == null || s.expires.isBefore(LocalDateTime.now()) ? null : users.get(s.userId);
    }

    /** the user a token belongs to, else a Fail with the code BaseActivity.setCode acts on */
    public Rec authenticate(String token) {
        Integer c = token == null ? null : revoked.get(token);
        if (c != null) {
            throw new Fail(c, message(c));
        }
        Session s = token == null ? null : byAccess.get(token);
        if (s == null || s.expires.isBefore(LocalDateTime.now())) {
            throw new Fail(7000, message(7000));
        }
        Rec u = users.get(s.userId);
        if (u == null || owner(u) == null) {
            throw new Fail(8000, message(8000));
        }
        if (u.containsKey("enabled") && !u.bool("enabled")) {
            throw new Fail(9000, message(9000));
        }
        return u;
    }

    /** true when the owner's VIP / trial end date has passed (a missing date counts as passed) */
    public boolean expired(Rec owner) {
        String end = owner.str("vipExpiresDate");
        return end == null || end.isEmpty() || time(end).isBefore(LocalDateTime.now());
    }

    /** passes while the owner's term runs; else a Fail 4000 / 3001 / 3002 (see the class comment) */
    public void checkTerm(Rec owner) {
        if (!expired(owner)) {
            return;
        }
        if (!owner.bool("recharge")) {
            throw new Fail(4000, "试用期已过期");
        }
        if (time(owner.str("vipExpiresDate")).plusDays(GRACE_DAYS).isAfter(LocalDateTime.now())) {
            throw new Fail(3001, "会员已过期,请及时续费");
        }
        throw new Fail(3002, "会员已过期，并且超出了续费缓冲期");
    }

    static String message(int code) {
        switch (code) {
            case 2000: return "账号已注销";
            case 5000: return "账号已在其它设备登录";
            case 8000: return "账号信息已不存在";
            case 9000: return "账号权限有变动";
            case 10000: return "账号密码有变动";
            default: return "登录信息过期，需重新登录";
        }
    }

    // ---- files ----

    /** keeps the bytes and returns the URL the server serves them at */
    public String putFile(long ownerId, String name, String type, byte[] bytes) {
        String clean = name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = nextId() + "/" + clean;
        files.put(path, new Blob(ownerId, type, bytes));
        return baseUrl + "files/" + path;
    }

    /** removes an uploaded file of this owner by its URL; true when it was there */
    public boolean deleteFile(long ownerId, String url) {
        int i = url.indexOf("/files/");
        String path = i < 0 ? url : url.substring(i + 7);
        Blob b = files.get(path);
        if (b == null || b.ownerId != ownerId) {
            return false;
        }
        files.remove(path);
        return true;
    }
}
