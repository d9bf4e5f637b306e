/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, an outside push service no registry serves here): the result of a registration: code "200" and the push id.
 */
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class RegisterStatus implements Serializable {
    public String code;
    private final String pushId;

    public RegisterStatus(String code, String pushId) {
        this.code = code;
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
