/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, an outside push service no registry serves here), under the names the code calls: a pushed message.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private final String content;
    /**
     * Topic, alias and user account are never set here, so they stay null.
     */
    private String topic;
    private String alias;
    private String userAccount;

    public MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
