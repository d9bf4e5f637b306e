package cn.com.daltator.libconsultanttool.aspectj.checkdouble

/**
 * 防重复点击：500ms 内只执行一次被注解的方法
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckDoubleClick
