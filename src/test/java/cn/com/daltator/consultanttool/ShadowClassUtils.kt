/*
 * Replaces ARouter's ClassUtils.getFileNameByPackageName under Robolectric with a class path scan
 * that turns each .class file of the package's directories into a fully qualified class name.
 */
package cn.com.daltator.consultanttool

import android.content.Context
import com.alibaba.android.arouter.utils.ClassUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * Host stand-in: on a device ARouter finds its route tables by reading the apk's dex files, which
 * Robolectric has none of, so the classes of the package are read from the class path instead.
 */
@Implements(ClassUtils::class)
class ShadowClassUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun getFileNameByPackageName(context: Context, packageName: String): Set<String> =
            ShadowClassUtils::class.java.classLoader!!.getResources(packageName.replace('.', '/')).toList()
                .filter { it.protocol == "file" }
                .flatMap { File(it.toURI()).list().orEmpty().filter { name -> name.endsWith(".class") } }
                .map { "$packageName.${it.removeSuffix(".class")}" }.toSet()
    }
}
