/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here), under the names the code calls: a message or subscription item.
 */
package com.coloros.mcssdk.l;

public class b_2 {
}
