package com.calvevia.app.support;

import android.content.Context;

import com.calvevia.app.mvp.model.bean.LoginBean;
import com.calvevia.app.mvp.presenter.LoginPresenter;
import com.calvevia.app.utils.RxSPTool;

import org.robolectric.RuntimeEnvironment;

import backend.Json;
import backend.Rec;
import backend.Store;
import backend.routes.UserRoutes;

/**
 * Test support: accounts on the in-process backend, signed in on the device the way the app's
 * login stores them (LoginPresenter.saveLogin plus the login_type the login screens write).
 * Session.owner() registers a new owner (trial running, unpaid, 0 diamonds) and signs it in;
 * signedInEmployee(ownerPhone, authority) adds an employee to an owner and signs that in. Call TestBackend.start() in
 * {@code @BeforeClass} first, so the app talks to the backend.
 */
public final class Session {
    private static long next = 13900000000L;

    /** the signed-in account's phone, its owner's phone (the same for an owner), its user id */
    public final String phone;
    public final String ownerPhone;
    public final long userId;
    public final long ownerId;

    private Session(Rec user, Rec owner) {
        this.phone = user.str("phone");
        this.ownerPhone = owner.str("phone");
        this.userId = user.lng("id");
        this.ownerId = owner.lng("id");
    }

    /** a mobile number no account uses yet */
    public static String freePhone() {
        Store s = TestBackend.store();
        synchronized (s) {
            while (true) {
                String p = String.valueOf(++next);
                if (s.users.first(u -> p.equals(u.str("phone"))) == null) {
                    return p;
                }
            }
        }
    }

    /** a new owner registered on the backend (password "test"), not signed in on the device */
    public static String registeredOwner() {
        String phone = freePhone();
        TestBackend.register(phone);
        return phone;
    }

    /** a new owner registered on the backend and signed in on the device */
    public static Session owner() {
        return owner(freePhone());
    }

    /** an owner registered now with this (free) phone and signed in on the device */
    public static Session owner(String phone) {
        Store s = TestBackend.store();
        Rec bean = TestBackend.register(phone);
        synchronized (s) {
            Rec u = s.ownerByPhone(phone);
            signIn(bean, "1");
            return new Session(u, u);
        }
    }

    /** a new employee (userType 2, this authority) of the owner with ownerPhone, not signed in */
    public static String employee(String ownerPhone, String authority) {
        Store s = TestBackend.store();
        String phone = freePhone();
        synchronized (s) {
            s.users.insert(Rec.of("phone", phone, "userType", 2, "ownerId", s.ownerByPhone(ownerPhone).get("id"),
                    "password", "test", "username", "员工" + phone.substring(7), "authority", authority, "enabled", true));
        }
        return phone;
    }

    /** a new employee of the owner with ownerPhone, with this authority, signed in on the device */
    public static Session signedInEmployee(String ownerPhone, String authority) {
        String phone = employee(ownerPhone, authority);
        Store s = TestBackend.store();
        synchronized (s) {
            Rec u = s.users.first(x -> phone.equals(x.str("phone")));
            signIn(UserRoutes.loginBean(s, u, s.open(u)), "2");
            return new Session(u, s.owner(u));
        }
    }

    private static void signIn(Rec loginBean, String loginType) {
        Context c = RuntimeEnvironment.getApplication();
        LoginPresenter.saveLogin(c, Json.GSON.fromJson(Json.write(loginBean), LoginBean.class), false);
        RxSPTool.putString(c, "login_type", loginType);
    }

    /** the account's stored record on the backend (a live record: read it under the store's lock) */
    public Rec user() {
        return TestBackend.store().users.get(userId);
    }
}
