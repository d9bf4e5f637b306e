/*
 * Stand-in for the Huawei push SDK (an outside push service no registry serves here): the result of connecting to the push service.
 */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
