/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here), under the names the code calls: the push callback type.
 */
package com.coloros.mcssdk.h;

public interface c_2 {
}
