package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: statistics: user/getSellBillIncome, user/getSellBillIncome/more, integratedStatistics/getData.
 */
public final class ReportRoutes {
    private ReportRoutes() {
    }

    public static void register(Routes r) {
    }
}
