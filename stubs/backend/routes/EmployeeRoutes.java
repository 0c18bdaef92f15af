package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: employees (child accounts of an owner in store.users, userType 2, ownerId = owner id, fields phone, username, password, authority, enabled): user/createEmployee, updateEmployee, updateEmployeeAuthority, updateEmployeePassword, isEnableEmployee, deleteEmployee, getEmployeeList, getEmployeeDetail. Use store.revoke(employeeId, code) where an employee's sessions must end (9000 authority changed, 10000 password changed, 8000 gone).
 */
public final class EmployeeRoutes {
    private EmployeeRoutes() {
    }

    public static void register(Routes r) {
    }
}
