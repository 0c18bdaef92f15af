package com.feasycom.bean;

/**
 * The device a quick connection scans for: by name, by address, or both (null leaves one out).
 */
public class QuickConnectionParam {

    private final String name;
    private final String mac;

    public QuickConnectionParam(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
