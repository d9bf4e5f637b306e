/*
 * Supplies a full-screen dialog as the default LoadingView. Showing or dismissing it records the
 * state through the LoadingView defaults, then calls the Dialog's own show or dismiss. setMessage
 * writes into the message TextView of whichever layout is current.
 */
package cn.com.daltator.libpage.loading

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import cn.com.daltator.libpage.R

class LoadingDialog constructor(context: Context) : Dialog(context, R.style.lib_page_page_template_default_Dialog),
    LoadingView {

    override var state: LoadingState? = LoadingState.DNS

    init {
        setContentView(R.layout.lib_page_page_template_dialog_progress)
        window!!.let {
            val params = WindowManager.LayoutParams()
            params.copyFrom(it.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }


    override fun dispatchState(state: LoadingState?) {
        super.dispatchState(state)
    }

    override fun showLoading() {
        super.showLoading()
        show()
    }

    override fun dismissLoading() {
        super.dismissLoading()
        dismiss()
    }

    /**
     * Does nothing if the current content view has no message view, or if that view is not a
     * TextView.
     */
    override fun setMessage(message: String) {
        (findViewById<View>(R.id.message) as? TextView)?.text = message
    }

}
