package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: warehouses: storeHouse/list, POST storeHouse, DELETE storeHouse.
 */
public final class StorehouseRoutes {
    private StorehouseRoutes() {
    }

    public static void register(Routes r) {
    }
}
