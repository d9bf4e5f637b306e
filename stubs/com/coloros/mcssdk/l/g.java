/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here), under the names the code calls: a message; j() is its content.
 */
package com.coloros.mcssdk.l;

public class g {
    private final String content;

    public g(String content) {
        this.content = content;
    }

    public String j() {
        return content;
    }
}
