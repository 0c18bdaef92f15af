package backend.routes;

import backend.Routes;

/** placeholder */
public final class UserRoutes {
    private UserRoutes() {
    }

    public static void register(Routes r) {
    }
}
