/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, an outside push service no registry serves here): a status the receiver is told of.
 */
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class SubAliasStatus implements Serializable {
    public String code;
}
