/*
 * Stand-in for the vivo push SDK (com.vivo.push, an outside push service no registry serves here): a notification; its skip content is what the click should open.
 */
package com.vivo.push.model;

import java.io.Serializable;

public class UPSNotificationMessage implements Serializable {
    private final String skipContent;

    public UPSNotificationMessage(String skipContent) {
        this.skipContent = skipContent;
    }

    public String getSkipContent() {
        return skipContent;
    }
}
