/*
 * Stand-in for the Huawei push SDK (an outside push service no registry serves here), under the names the code calls: the result of asking for the device token.
 */
package c.d.a.a.a.b.g;

public interface e_2 {
    void onResult(int retCode);
}
