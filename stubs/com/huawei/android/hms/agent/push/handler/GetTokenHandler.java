/*
 * Stand-in for the Huawei push SDK (an outside push service no registry serves here): the result of asking for the device token.
 */
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rtnCode);
}
