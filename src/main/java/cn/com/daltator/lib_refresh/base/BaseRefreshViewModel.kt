/*
 * Gives every refresh-page ViewModel one LiveData flag, refreshDone, which starts out false.
 */
package cn.com.daltator.lib_refresh.base

import androidx.lifecycle.MutableLiveData
import cn.com.daltator.libmvvm.base.BaseViewModel

/**
 * 可下拉刷新页面的 ViewModel：一次刷新结束时 refreshDone 置为 true
 */
abstract class BaseRefreshViewModel : BaseViewModel() {
    val refreshDone = MutableLiveData(false)
}
