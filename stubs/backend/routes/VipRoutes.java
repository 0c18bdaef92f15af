package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: the VIP centre's other endpoints (its @Url calls) if they are not under pay/; same rules as PayRoutes.
 */
public final class VipRoutes {
    private VipRoutes() {
    }

    public static void register(Routes r) {
    }
}
