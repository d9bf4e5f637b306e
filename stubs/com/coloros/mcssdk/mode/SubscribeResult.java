/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here): an alias or tag subscription.
 */
package com.coloros.mcssdk.mode;

public class SubscribeResult {
}
