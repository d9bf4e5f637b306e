/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here), under the names the code calls: the push callback with a method per result; l receives the registration id.
 */
package com.coloros.mcssdk.h;

import com.coloros.mcssdk.l.h;

import java.util.List;

public abstract class b_2 implements c_2 {
    /** registered: code 0 and the registration id */
    public void l(int code, String registerId) {
    }

    public void g(int code, String status) {
    }

    public void j(int code, int status) {
    }

    public void i(int code, int status) {
    }

    public void f(int code, List<h> list) {
    }

    public void m(int code, List<h> list) {
    }

    public void e(int code, List<h> list) {
    }

    public void b(int code, List<h> list) {
    }

    public void h(int code, List<h> list) {
    }

    public void n(int code, List<h> list) {
    }

    public void d(int code) {
    }
}
