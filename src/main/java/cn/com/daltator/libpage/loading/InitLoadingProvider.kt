package cn.com.daltator.libpage.loading

/**
 * An INIT_LOADING_KEY intent or argument extra, when present, overrides this value.
 */
interface InitLoadingProvider {
    /**
     * 初始化页面是否需要显示loading, 是判断该页面是否进入 [Activity.onCreate] 或者
     * [Fragment.onCreateView] 显示加载弹窗
     * @return true 进入该页面显示加载中，反之不显示加载中
     */
    val isInitLoading: Boolean
}
