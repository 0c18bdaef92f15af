/*
 * Relative endpoint paths for payment and hardware order requests, each written without a leading
 * slash.
 */
package com.calvevia.app.mvp.model.api;

public class AUrl {

    /**
     * These fields are static but not final, so any code can reassign a path at run time.
     */
    public  static String valueAddedService = "pay/valueAddedService";
    public  static String CREATEORDER = "pay/alipay/createOrder";
    public  static String VIPRATES = "pay/vipRates";
    public  static String PRINTERS = "pay/printers";
    public  static String orderFail = "pay/orderFail";

    public  static String hardware_createOrder = "hardware/createOrder";
    public  static String hardware_confirmReceipt = "hardware/confirmReceipt";

}
