/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here): a command result.
 */
package com.coloros.mcssdk.mode;

public class CommandMessage {
}
