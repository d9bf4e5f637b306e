/*
 * Stand-in for the XXPermissions library (com.hjq.permissions, not served by any registry here):
 * the result callback of a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** all = every asked permission was granted */
    void hasPermission(List<String> granted, boolean all);

    /** quick = denied for good ("don't ask again") */
    void noPermission(List<String> denied, boolean quick);
}
