/*
 * Adapts BasePageActivity to the MVVM base. The page hooks it requires are forwarded to open
 * functions whose defaults are null or false. Once the template is inflated, the content view is
 * data-bound if it is a binding layout, and then onCreatePage runs. Back presses go through
 * onBackPressedSupport, which subclasses can override.
 */
package cn.com.daltator.libmvvm.arms.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libpage.base.BasePageActivity
import cn.com.daltator.libpage.page.PageFactory
import cn.com.daltator.libpage.page.PageInfo
import javax.inject.Inject

/**
 * MVVM 页面基类：创建时由 ActivityLifecycle 调用 setupActivityComponent 注入 viewModelFactory；
 * 页面模板就绪后绑定内容布局并调用 onCreatePage
 */
abstract class BaseActivity<IP : PageInfo, IPC : PageFactory<IP>> : BasePageActivity<IP, IPC>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** 当前页面模板绑定的视图 */
    val page: IP? get() = pageInfo

    abstract fun setupActivityComponent(appComponent: AppComponent)

    abstract fun newPageCallBack(): IPC

    /** 内容布局，放入页面模板的内容区 */
    open fun contentLayout(): Int? = null

    open fun titleText(): Int? = null

    open fun leftIcon(): Int? = null

    open fun onClickLeft(v: View): Boolean = false

    open fun onCreatePage() {}

    /**
     * Calls the platform handling directly, because onBackPressed itself routes here and would
     * otherwise recurse.
     */
    open fun onBackPressedSupport() {
        super.onBackPressed()
    }

    override fun factory(): IPC = newPageCallBack()

    override val contentRes: Int? get() = contentLayout()

    override val titleRes: Int? get() = titleText()

    override val leftIconRes: Int? get() = leftIcon()

    override fun onLeftClick(v: View): Boolean = onClickLeft(v)

    override fun onLayoutInflated() {
        // Layouts without the binding tag are left unbound, so plain content layouts still work.
        pageContentView?.takeIf { isBindingLayout(it) }?.let { setDataBinding(DataBindingUtil.bind(it)) }
        onCreatePage()
    }

    override fun onBackPressed() {
        onBackPressedSupport()
    }
}

/** 数据绑定布局的根视图带有 "layout/…" 标签 */
internal fun isBindingLayout(view: View) = (view.tag as? String)?.startsWith("layout/") == true
