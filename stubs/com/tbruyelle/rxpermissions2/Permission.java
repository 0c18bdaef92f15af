package com.tbruyelle.rxpermissions2;

/**
 * Replacement for RxPermissions' Permission, written from the app's calls: the answer for one or
 * (combined) several permissions.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
