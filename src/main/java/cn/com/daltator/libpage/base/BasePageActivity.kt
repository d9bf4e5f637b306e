/*
 * Is an activity base that stores the page's content, loading, empty and error views, its data
 * binding and its current show state, and returns them through the PageView getters and setters.
 * Most state and toolbar hooks only forward to the inherited PageView defaults, so subclasses
 * override just the ones they change. onCreate inflates the layout from getLayoutId. Touches
 * outside a focused EditText hide the soft keyboard. getResources adapts the global density
 * through AutoSizeCompat on each call.
 */
package cn.com.daltator.libpage.base

import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import cn.com.daltator.lib_common.util.ScreenUtil
import cn.com.daltator.libpage.lcee.LoadStateView
import cn.com.daltator.libpage.lcee.ShowState
import cn.com.daltator.libpage.loading.LoadingState
import cn.com.daltator.libpage.loading.LoadingView
import cn.com.daltator.libpage.page.PageFactory
import cn.com.daltator.libpage.page.PageInfo
import me.jessyan.autosize.AutoSizeCompat

/**
 * 页面基础框架Activity
 */
abstract class BasePageActivity<IP : PageInfo, IPC : PageFactory<IP>> : FragmentActivity(), PageView<IP, IPC> {
    /**
     * These page views are only references: each is set by its setPage...View method, read back by
     * the matching getter, and is null until set.
     */
    private var contentView: View? = null
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var errorView: View? = null
    override var delegate: LoadingView? = null

    private var dataBinding: ViewDataBinding? = null

    /**
     * The last value passed to setShowState and returned by getShowState; null until set.
     */
    private var showState: ShowState? = null
    override var state: LoadingState? = null


    override var pageInfo: IP? = null

    override var leftView: TextView? = null
    override var titleView: TextView? = null
    override var rightView: TextView? = null

    override var loadStateView: LoadStateView? = null



    override fun setDataBinding(binding: ViewDataBinding?) {
        dataBinding = binding
    }



    override fun setShowState(state: ShowState?) {
        showState = state
    }


    override fun onEmptyState() {
        super.onEmptyState()
    }

    override fun onErrorState() {
        super.onErrorState()
    }

    override fun onLoadingState() {
        super.onLoadingState()
    }

    override fun onContentState() {
        super.onContentState()
    }







    override fun getPageLoadingView(): View? {
        return loadingView
    }


    override fun getPageContentView(): View? {
        return contentView
    }

    override fun getDataBinding(): ViewDataBinding? {

        return dataBinding
    }

    override fun getPageEmptyView(): View? {
        return emptyView
    }

    override fun getPageErrorView(): View? {
        return errorView
    }

    override fun getShowState(): ShowState? {
       return showState;
    }


    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout id comes from getLayoutId, which here forwards to the interface default, so a
        // subclass overrides it to supply its own layout.
        setContentView(getLayoutId())
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // currentFocus may be null or not an EditText; in both cases isOutsideEditText returns
        // false and the keyboard is left alone.
        val v = currentFocus
        if (isOutsideEditText(v, ev!!)) {
            ScreenUtil.hideKeyboard(this)
        }

        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    protected fun isOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)
            // Fills location with the window coordinates of the EditText's top-left corner, in the
            // same space as the activity's touch coordinates.
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            // Example: an EditText at (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to
            // 250. A touch at (150, 220) is inside and returns false. A touch at (100, 220) counts
            // as outside because the comparisons are strict.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun getResources(): Resources {
        // Runs on every resource lookup, so resources read through this activity use the adapted
        // density.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun setPageContentView(view: View?) {
        contentView = view
    }

    override fun setPageEmptyView(view: View?) {
        emptyView = view
    }

    override fun setPageErrorView(view: View?) {
        errorView = view
    }

    override fun setPageLoadingView(view: View?) {
        loadingView = view
    }


    override fun getBackgroundColor(): Int? {
        return super.getBackgroundColor()
    }


    override fun getLayoutId(): Int {
        return super.getLayoutId()
    }

    /**
     * Overrides must call super so the inherited show-state handling still runs.
     */
    @CallSuper
    override fun onShowState(state: ShowState?) {
        super.onShowState(state)
    }

    override fun provideStatusBarColor(): Int? {
        return super.provideStatusBarColor()
    }






    override fun onLeftClick(v: View): Boolean {
        return super.onLeftClick(v)
    }

    override fun onRightClick(v: View): Boolean {
        return super.onRightClick(v)
    }










    override fun resetShowState() {
        return super.resetShowState()
    }




    override fun showLoading() {
        super.showLoading()
    }

    override fun dismissLoading() {
        super.dismissLoading()
    }

    override fun setMessage(msg: String) {
        super.setMessage(msg)
    }





    /**
     * ViewModelLazy calls dispatchState for owners that are LoadingView instances, passing each
     * loading state posted by the view model.
     */
    override fun dispatchState(state: LoadingState?) {
        super.dispatchState(state)
    }

}
