/*
 * The Fragment version of the MVVM page base. It implements PageView and PageFragment itself, so
 * it stores all the template state those interfaces read and write: title and side views,
 * load-state and loading delegates, show state, the binding, and the content, loading, empty and
 * error views. onCreateView inflates getLayoutId. When onLayoutInflated is called, the fragment is
 * marked initialized, a data-binding content layout is bound and onCreatePage runs. onDestroyView
 * clears the flag, so isInitialized reports whether the current view hierarchy has been set up.
 */
package cn.com.daltator.libmvvm.arms.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libpage.base.PageFragment
import cn.com.daltator.libpage.base.PageView
import cn.com.daltator.libpage.lcee.LoadStateView
import cn.com.daltator.libpage.lcee.ShowState
import cn.com.daltator.libpage.loading.LoadingState
import cn.com.daltator.libpage.loading.LoadingView
import cn.com.daltator.libpage.page.PageFactory
import cn.com.daltator.libpage.page.PageInfo
import javax.inject.Inject

/**
 * MVVM Fragment 基类：附着时由 NoArgTarget 调用 setupFragmentComponent 注入 viewModelFactory；
 * 视图创建后由页面框架填充模板，再绑定内容布局并调用 onCreatePage
 */
abstract class BaseFragment<IP : PageInfo, IPC : PageFactory<IP>> : Fragment(), PageView<IP, IPC>, PageFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override var pageInfo: IP? = null
    override var loadStateView: LoadStateView? = null
    override var delegate: LoadingView? = null
    override var state: LoadingState? = null
    override var leftView: TextView? = null
    override var rightView: TextView? = null
    override var titleView: TextView? = null

    /**
     * Backing fields for the PageView getters and setters below; each stays null until its setter
     * is called.
     */
    private var dataBinding: ViewDataBinding? = null
    private var showState: ShowState? = null
    private var contentView: View? = null
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var errorView: View? = null
    /**
     * True from onLayoutInflated until onDestroyView, so a view recreated from the back stack
     * counts as not set up until onLayoutInflated runs again.
     */
    private var initialized = false

    /** 当前页面模板绑定的视图 */
    val page: IP? get() = pageInfo

    abstract fun setupFragmentComponent(appComponent: AppComponent)

    abstract fun newPageCallBack(): IPC

    /** 内容布局，放入页面模板的内容区 */
    open fun contentLayout(): Int? = null

    open fun titleText(): Int? = null

    open fun leftIcon(): Int? = null

    open fun onCreatePage() {}

    override fun factory(): IPC = newPageCallBack()

    override val contentRes: Int? get() = contentLayout()

    override val titleRes: Int? get() = titleText()

    override val leftIconRes: Int? get() = leftIcon()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun isInitialized(): Boolean = initialized

    override fun onLayoutInflated() {
        initialized = true
        // Uses the same tag test as BaseActivity; a binding layout's new binding replaces whatever
        // was stored before.
        pageContentView?.takeIf { isBindingLayout(it) }?.let { dataBinding = DataBindingUtil.bind(it) }
        onCreatePage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
    }

    /**
     * A public accessor that returns the same binding as getDataBinding.
     */
    fun getBinding(): ViewDataBinding? = dataBinding

    override fun getDataBinding(): ViewDataBinding? = dataBinding

    override fun setDataBinding(binding: ViewDataBinding?) {
        dataBinding = binding
    }

    override fun getShowState(): ShowState? = showState

    override fun setShowState(state: ShowState?) {
        showState = state
    }

    override fun getPageLoadingView(): View? = loadingView

    override fun getPageContentView(): View? = contentView

    override fun getPageEmptyView(): View? = emptyView

    override fun getPageErrorView(): View? = errorView

    override fun setPageLoadingView(view: View?) {
        loadingView = view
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
}
