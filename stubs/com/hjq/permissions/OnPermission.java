package com.hjq.permissions;

import java.util.List;

/**
 * Replacement for XXPermissions' OnPermission, written from the app's calls: the answer to a
 * request. hasPermission gets the granted ones (all = every asked one); noPermission gets the
 * denied ones (never = one of them is denied for good, so only the settings page can grant it).
 */
public interface OnPermission {
    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean never);
}
