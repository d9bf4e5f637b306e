package cn.com.daltator.libconsultanttool.aspectj.checknetwork

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * desc  : 检测网络
 */

// 注解应用到函数上面
@Target(AnnotationTarget.FUNCTION)
// 运行时期
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckNetWork
