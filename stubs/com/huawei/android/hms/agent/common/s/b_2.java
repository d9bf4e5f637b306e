/*
 * Stand-in for the Huawei push SDK (an outside push service no registry serves here), under the names the code calls: the result of connecting to the push service.
 */
package com.huawei.android.hms.agent.common.s;

public interface b_2 {
    void a(int retCode);
}
