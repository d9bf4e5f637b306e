/*
 * Checks the phone field formatter on a bare EditText. Digits appended one by one are grouped
 * 3-4-4 with spaces. Deleting back to a group boundary also drops the separator that would be left
 * trailing.
 */
package cn.com.daltator.consultanttool

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import cn.com.daltator.consultanttool.module.login.verifycode.verifyphone.PhoneNumberTextWatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneNumberTextWatcherTest {
    @Test
    fun typingAPhoneFormatsItAndDeletingDropsTheSpace() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(PhoneNumberTextWatcher(field))
        "13800138000".forEach { field.append(it.toString()) }
        assertEquals("138 0013 8000", field.text.toString())
        // Four deletions take 8000 off 138 0013 8000 and leave 138 0013 with a trailing space; the
        // watcher removes that space, giving 138 0013.
        repeat(4) { field.text.delete(field.length() - 1, field.length()) }
        assertEquals("138 0013", field.text.toString())
        field.text.delete(field.length() - 1, field.length())
        assertEquals("138 001", field.text.toString())
    }
}
