/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here): the push callback type.
 */
package com.coloros.mcssdk.callback;

public interface PushCallback {
}
