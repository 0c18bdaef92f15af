package com.calvevia.app.support;

import backend.BackendServer;
import backend.Rec;
import backend.Store;
import backend.routes.UserRoutes;

import java.io.IOException;

/**
 * Test support: the backend replacement (stubs/backend) started in-process on a free loopback
 * port, once per class loader (Robolectric keeps one sandbox class loader per SDK and config, so
 * in practice once per JVM), and the system property calvevia.server pointed at it
 * (http://127.0.0.1:port/api/v1/), which BaseApplication reads for Retrofit's base URL and the
 * token-refresh URL. Call start() before the Application is created (e.g. in @BeforeClass).
 * Also the test-only ways to read an SMS code and to set an account's VIP date / paid state:
 * these exist only here, among the tests; nothing in the server or the app sets them.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /** starts the server if needed, points calvevia.server at it and returns that base URL */
    public static synchronized String start() {
        if (server == null) {
            server = new BackendServer();
            try {
                server.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("calvevia.server", server.baseUrl());
        return server.baseUrl();
    }

    public static Store store() {
        start();
        return server.store;
    }

    /** the last SMS code sent to phone, or null */
    public static String smsCode(String phone) {
        Store s = store();
        synchronized (s) {
            return s.smsCodes.get(phone);
        }
    }

    /** a new owner account as user/register makes it; returns the LoginBean data {tokenInfo, user} */
    public static Rec register(String phone) {
        Store s = store();
        synchronized (s) {
            Rec u = UserRoutes.createOwner(s, phone, "test", "");
            return UserRoutes.loginBean(s, u, s.open(u));
        }
    }

    /** sets the VIP / trial end date ("yyyy-MM-dd HH:mm:ss") of the owner registered with phone */
    public static void setVipExpiresDate(String phone, String date) {
        Store s = store();
        synchronized (s) {
            s.ownerByPhone(phone).put("vipExpiresDate", date);
        }
    }

    /** marks the owner registered with phone as having paid (recharge) or not */
    public static void setPaid(String phone, boolean paid) {
        Store s = store();
        synchronized (s) {
            s.ownerByPhone(phone).put("recharge", paid);
        }
    }
}
