package cn.com.daltator.libconsultanttool.aspectj.permissions

/**
 * 执行被注解的方法前先申请这些权限，全部授予后才执行
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NeedPermissions(val permissions: Array<String>)
