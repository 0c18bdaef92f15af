package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: customers and suppliers: customerAndSuppliers (GET by type / POST add or edit / detail / updateEnable / delete / taskList), findCustomerAndSuppliers, getMySimpleSuppliersList, customerAddress (getList / POST / DELETE / getPCASListByType), customerStatistics.
 */
public final class CustomerRoutes {
    private CustomerRoutes() {
    }

    public static void register(Routes r) {
    }
}
