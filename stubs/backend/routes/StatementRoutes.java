package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: statements: customerStatement/* and suppliersStatement/* (getStatementList, getStartDate, getResult, freezeBill, getAccumulativeChangeLog, getCustomerStatement, getSuppliersStatement, getCustomerSellStatistics).
 */
public final class StatementRoutes {
    private StatementRoutes() {
    }

    public static void register(Routes r) {
    }
}
