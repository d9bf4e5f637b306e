/*
 * Keeps an EditText's phone number grouped as 3-4-4 while typing, inserting a space once the text
 * reaches 4 or 9 characters and removing the trailing space when deleting back to those lengths.
 */
package cn.com.daltator.consultanttool.module.login.verifycode.verifyphone

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/*******
 * @desc : 手机号码格式话TextWatcher
 */


class PhoneNumberTextWatcher(val editText: EditText) : TextWatcher {

    /**
     * Length of the formatted text after the previous change; a shorter new text means the user is
     * deleting.
     */
    var lastLength = 0
    var isDeleting = false

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (!sequence.isNullOrEmpty()) {
            val stringBuffer = StringBuffer(sequence.toString())
            isDeleting = (sequence.length < lastLength)
            if (!isDeleting) {
                // Typing the 4th character turns 1234 into 123 4, and typing the 9th turns 123
                // 45678 into 123 4567 8.
                if (sequence.length == 4 || sequence.length == 9) {
                    //在第3和第8位插入空格
                    if (sequence.length == 4) stringBuffer.insert(3, " ") else stringBuffer.insert(
                        8,
                        " "
                    )
                    // setText calls onTextChanged again, but that nested call sees length 5 or 10
                    // and only updates lastLength.
                    replaceText(stringBuffer)
                }
            }

            //如果删到了空格的位置，删除末尾的空格
            if (isDeleting) {
                if (sequence.length == 4 || sequence.length == 9) {
                    // Deleting 4 from 123 4 leaves 123 with its space; dropping that space gives
                    // 123.
                    stringBuffer.deleteCharAt(stringBuffer.length - 1)
                    replaceText(stringBuffer)
                }
            }

            lastLength = stringBuffer.length
        }
    }

    private fun replaceText(stringBuffer: StringBuffer) {
        editText.setText(stringBuffer.toString())
        //光标移到末尾
        editText.setSelection(stringBuffer.length)
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
    }

}
