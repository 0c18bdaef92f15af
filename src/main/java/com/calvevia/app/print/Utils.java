/*
 * Looks up a USB device by name, and shows short toasts through one shared Toast.
 */
package com.calvevia.app.print;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.Toast;

public class Utils {
    private static Toast toast;

    /**
     * 通过USB名称得到USB设备
     */
    public static UsbDevice getUsbDeviceFromName(Context context, String usbName) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // getDeviceList is keyed by device name, so an unknown name returns null.
        return (UsbDevice) usbManager.getDeviceList().get(usbName);
    }


    /**
     * Reuses one static Toast and only swaps its text, so a new message replaces the shown one
     * instead of queueing; the Context from the first call is the one kept.
     */
    public static void toast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
