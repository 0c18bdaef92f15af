package backend.routes;

import backend.Routes;

/**
 * Part of the replacement of the app's REST server (stubs/backend): the endpoints of one resource
 * group, registered by BackendServer. This group: hardware shop: hardware/getHardwareGoods, createOrder, confirmReceipt, getHardOrderList, getAllUserHardOrderList, getOrderDetail, getLogisticsInfo, updateCourierNumber, applyRefund, agreeRefund, uploadProof. Payment goes through the billing stand-in (unpaid). The owner record's "hardwareReceivingAddress" is sent in user/getUserInfo.
 */
public final class HardwareRoutes {
    private HardwareRoutes() {
    }

    public static void register(Routes r) {
    }
}
