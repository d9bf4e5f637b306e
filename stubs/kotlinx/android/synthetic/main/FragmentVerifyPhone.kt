/*
 * Stand-in for Kotlin Android Extensions' synthetic view accessors (kotlinx.android.synthetic, no
 * longer served by any registry): the views of layout fragment_verify_phone that the code reads,
 * looked up by id in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_verify_phone

import androidx.fragment.app.Fragment
import cn.com.daltator.consultanttool.R
import cn.com.daltator.libconsultanttool.widget.ClearEditText

/**
 * requireView() throws when the fragment has no view, where the real accessor gave null, and
 * nothing is cached.
 */
val Fragment.et_verify_phone_phone: ClearEditText
    get() = requireView().findViewById(R.id.et_verify_phone_phone)
