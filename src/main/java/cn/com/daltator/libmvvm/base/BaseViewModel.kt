/*
 * Holds two observable page states for every view model: a loading state that starts at
 * LoadingState.DNS and a show state that starts at ShowState.Content.
 */
package cn.com.daltator.libmvvm.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.daltator.libpage.lcee.ShowState
import cn.com.daltator.libpage.loading.LoadingState

abstract class BaseViewModel : ViewModel() {

    /**
     * view加载自定义处理
     */
    val loadingStateLiveData = MutableLiveData<LoadingState>().apply { value= LoadingState.DNS}


    /**
     * ShowState状态UI处理
     */
    val showStateLiveData = MutableLiveData<ShowState>().apply { value = ShowState.Content }
}
