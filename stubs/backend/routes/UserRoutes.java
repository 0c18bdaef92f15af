package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): sign-in and the account
 * (user/register, login, login/visitor, sendSmsCode, getUserInfo, ...).
 */
public final class UserRoutes {
    private UserRoutes() {
    }

    public static void register(Routes r) {
    }
}
