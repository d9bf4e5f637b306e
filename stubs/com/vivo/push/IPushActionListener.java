/*
 * Stand-in for the vivo push SDK (com.vivo.push, an outside push service no registry serves here): the result of turning push on; state 0 is success.
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
