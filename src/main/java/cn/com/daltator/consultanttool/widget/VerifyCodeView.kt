/*
 * Makes a single field for entering a numeric code: a number keyboard, a length filter that cuts
 * input to CODE_LENGTH characters, and centred, widely spaced digits. A text watcher hands the
 * full code to onComplete whenever the text reaches that length.
 */
package cn.com.daltator.consultanttool.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * 验证码输入框：只收数字，输满 CODE_LENGTH 位时回调 onComplete
 */
class VerifyCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var onComplete: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        gravity = Gravity.CENTER
        letterSpacing = 0.8f
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, typed or set in code, so deleting a digit and typing it
                // again fires onComplete again. A null text or a null listener does nothing.
                if (s != null && s.length == CODE_LENGTH) onComplete?.invoke(s.toString())
            }
        })
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
