/*
 * Checks once, on first use of the object, whether the ImmersionBar and ConstraintLayout classes
 * load, and caches both answers for callers that must avoid touching absent libraries.
 */
package cn.com.daltator.libpage.immersion

/**
 * 可用性探测工具类：
 * - 通过反射检测 ImmersionBar 是否存在；
 * - 检测 ConstraintLayout 是否存在。
 */
object ImmersionAvailability {
    private val immersionBarPresent: Boolean = isClassPresent("com.gyf.immersionbar.ImmersionBar")
    private val constraintLayoutPresent: Boolean = isClassPresent("androidx.constraintlayout.widget.ConstraintLayout")

    private fun isClassPresent(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (ex: ClassNotFoundException) {
            false
        }
    }

    fun isImmersionBarPresent(): Boolean {
        return immersionBarPresent
    }

    fun isConstraintLayoutPresent(): Boolean {
        return constraintLayoutPresent
    }
}
