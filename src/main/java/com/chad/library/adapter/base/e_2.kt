package com.chad.library.adapter.base

import com.chad.library.adapter.base.m.a_2
import com.chad.library.adapter.base.m.b_2
import com.chad.library.adapter.base.m.c_2

/**
 * Each default method builds a new object around the given adapter.
 */
interface e_2 {

    fun b(baseQuickAdapter: BaseQuickAdapter<*, *>): a_2 = a_2(baseQuickAdapter)

    fun f(baseQuickAdapter: BaseQuickAdapter<*, *>): c_2 = c_2(baseQuickAdapter)

    fun g(baseQuickAdapter: BaseQuickAdapter<*, *>): b_2 = b_2(baseQuickAdapter)
}
