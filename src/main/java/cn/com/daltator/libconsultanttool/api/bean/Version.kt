/*
 * Describes one release entry and orders it by version, either against another entry or against a
 * raw version string. compareTo picks the right-hand version text and hands it to compareVersion,
 * which compares numeric dot-separated segments.
 */
package cn.com.daltator.libconsultanttool.api.bean

import java.io.Serializable

data class Version(
    val buildVersion: String? = null,
    val description: String? = null,
    val download: String? = null,
    val id: String? = null,
    val mustUpdate: Int = 0,
    val version: String? = null,
    val platform: String? = null,
    val status: Int = 1
): Serializable, Comparable<Any?>{
    /**
     * Only the value 1 marks the update as mandatory; the default 0 and any other number mean it
     * is optional.
     */
    val isMustUpdate: Boolean
        get() = mustUpdate == 1


    // Compares dot-separated numeric versions; any parse failure counts as "lower" (-1).
    private fun compareVersion(leftVersion: String, rightVersion: String): Int {
        return try {
            val left: List<String> = leftVersion.split(".")
            val right: List<String> = rightVersion.split(".")

            // The shared prefix is compared first, so "1.10" against "1.9" gives 1; with an equal
            // prefix the version with more segments is newer, so "1.2" against "1.2.1" gives -1.
            val index = minOf(left.size, right.size)
            for (i in 0 until index) {
                when {
                    // A non-numeric segment, as in "1.a", makes toInt throw, so the whole
                    // comparison returns -1 whichever side held it.
                    left[i].toInt() > right[i].toInt() -> return 1
                    left[i].toInt() < right[i].toInt() -> return -1
                    i == index - 1 -> return left.size.compareTo(right.size)
                }
            }
            0
        } catch (e: Throwable) {
            -1
        }
    }

    /**
     * A missing own version yields -1; otherwise a null other, another type, or a Version without
     * version text yields 1.
     */
    override fun compareTo(other: Any?): Int {
        version?.also {
            return if (other != null) {
                if (other is String) {
                    compareVersion(version, other)
                } else if (other is Version) {
                    val rightVer = other.version
                    if (rightVer == null) {
                        1
                    } else {
                        compareVersion(version, rightVer)
                    }
                } else {
                    1
                }
            } else {
                1
            }
        } ?: return -1
    }
}
