/*
 * Returns the device ID reported by the system TelephonyManager, unchanged, including null when
 * the platform supplies none.
 */
package com.calvevia.app.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class RxMeid {
    //获取手机唯一ID  需要授权
    public static String getMeId(Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        return deviceId;
    }
}
