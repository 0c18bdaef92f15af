/*
 * Picks the resultStatus, result and memo entries out of a raw string map describing a payment
 * outcome and exposes them read-only.
 */
package com.calvevia.app.mvp.model.bean;

import android.text.TextUtils;

import java.util.Map;

public class PayResultBean {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null. Other keys are ignored, and TextUtils.equals also
     * handles a null key, which then matches none of the three.
     */
    public PayResultBean(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
