/*
 * Intercepts every method annotated with NeedPermissions and runs its body only through a
 * permission request. The advice resolves a FragmentActivity from the object the method runs on,
 * or from the first argument when there is none. It then reads the annotation's permissions and
 * passes them, with the join point wrapped in PermissionProceed, to NeedPermissionsFragment. The
 * original body runs only when proceed() is called on that wrapper. The companion builds one
 * instance in its static init and keeps any construction error, so getInstance can report why no
 * aspect is bound.
 */
package cn.com.daltator.libconsultanttool.aspectj.permissions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.com.daltator.lib_common.log.logd
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.MethodSignature

@Aspect
class PermissionVerify {


    companion object {

        /**
         * Set once by the companion's init block; stays null only if construction threw.
         */
        private var instance: PermissionVerify? = null

        /**
         * Holds the throwable from a failed construction so getInstance can pass it on as the
         * cause.
         */
        private var initError: Throwable? = null

        init {
            try {
                initInstance()
            } catch (e: Throwable) {
                initError = e;
            }
        }

        private fun initInstance() {
            instance = PermissionVerify();
        }

         /**
          * Throws NoAspectBoundException, carrying initError, instead of returning null when
          * construction failed.
          */
         @JvmStatic
         fun getInstance(): PermissionVerify {
            if (instance == null) {
                throw NoAspectBoundException("cn.com.daltator.libconsultanttool.aspectj.permissions.PermissionVerify", initError);
            }
            return instance!!
        }

        @JvmStatic
        fun hasInstance(): Boolean {
            return instance != null
        }

    }

    /**
     * Matches execution of any method with any return type and any arguments that carries
     * NeedPermissions; the empty body only names the pointcut.
     */
    @Pointcut("execution(@cn.com.daltator.libconsultanttool.aspectj.permissions.NeedPermissions * *(..))")
    fun needPermissions() {

    }

    /**
     * Replaces the intercepted body entirely: nothing runs unless a ProceedCallback later calls
     * proceed().
     */
    @Around("needPermissions()")
    fun requestPermissions(proceedingJoinPoint: ProceedingJoinPoint) {
        val stringBuilder = StringBuilder()
        stringBuilder.append("getKind:").append(proceedingJoinPoint.getKind()).append("\n")
        stringBuilder.append("getStaticPart:").append(proceedingJoinPoint.getStaticPart()).append("\n");
        stringBuilder.append("getArgs:").append(proceedingJoinPoint.getArgs()).append("\n");
        stringBuilder.append("getThis:").append(proceedingJoinPoint.getThis()).append("\n");
        stringBuilder.append("getTarget:").append(proceedingJoinPoint.getTarget()).append("\n");
        stringBuilder.append("getSignature:").append(proceedingJoinPoint.getSignature()).append("\n");
        stringBuilder.append("getSourceLocation:").append(proceedingJoinPoint.getSourceLocation()).append("\n");
        stringBuilder.append("getClass:").append(proceedingJoinPoint.javaClass).append("\n");
        var activity: FragmentActivity? = null;
        logd(stringBuilder.toString())
        //实例方法 围栏第一个参数可以为类实例
        if (proceedingJoinPoint.getThis() is FragmentActivity) {
            activity = proceedingJoinPoint.getThis() as FragmentActivity
        } else if (proceedingJoinPoint.getThis() is Fragment) {
            activity = (proceedingJoinPoint.getThis() as Fragment).requireActivity()
        } else if (proceedingJoinPoint.getThis() == null) {//静态方法 获取参数
            val args = proceedingJoinPoint.args
            // Only the first argument is examined, so f(activity, x) resolves a host but f(x,
            // activity) leaves activity null.
            if (args.isNotEmpty()) {
                val arg = args[0]
                if (arg is FragmentActivity) {
                    activity = arg
                } else if (arg is Fragment) {
                    activity = arg.requireActivity()
                }
            }
        }
        // With no host found, the method body is silently skipped and the call returns without
        // running it.
        if (activity == null) {
            return
        }

        // The cast holds because the pointcut only matches method-execution join points.
        val signature = proceedingJoinPoint.signature as MethodSignature
        val method = signature.method
        val needPermissions = method.getAnnotation(NeedPermissions::class.java)
        // A null result skips the request, and the body does not run.
        if (needPermissions != null)
            NeedPermissionsFragment.newInstance(needPermissions.permissions).requestPermissions(activity, PermissionProceed(proceedingJoinPoint))
    }

    /**
     * Adapts the join point to ProceedCallback; proceed() runs the original body with its original
     * arguments and drops any return value.
     */
    class PermissionProceed(private val proceedingJoinPoint: ProceedingJoinPoint) : ProceedCallback {

        override fun proceed() {
            proceedingJoinPoint.proceed()
        }
    }
}
