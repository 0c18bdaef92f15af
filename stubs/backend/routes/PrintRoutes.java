package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: printing: print/getPrintData (a stored bill rendered as colour × size rows plus shop info), print/customInfo.
 */
public final class PrintRoutes {
    private PrintRoutes() {
    }

    public static void register(Routes r) {
    }
}
