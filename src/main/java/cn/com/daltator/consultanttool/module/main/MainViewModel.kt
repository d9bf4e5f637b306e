/*
 * Home screen state. loadData and refresh both run load, which fetches user info and then the
 * menu. load stores the user, flattens the menu groups into mainItems in place, and asks the bound
 * adapter to redraw; afterwards, an empty token raises LOGOUT. A click sets selectedMenu and sends
 * one event string for MainActivity to act on.
 */
package cn.com.daltator.consultanttool.module.main

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.consultanttool.module.main.adapter.MainItemAdapter
import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.consultanttool.repo.data.MainItem
import cn.com.daltator.consultanttool.repo.data.Menu
import cn.com.daltator.consultanttool.repo.data.RequestGetMenu
import cn.com.daltator.consultanttool.repo.data.RequestUserInfo
import cn.com.daltator.consultanttool.repo.data.UserInfo
import cn.com.daltator.lib_refresh.base.BaseRefreshViewModel
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.ext.Event
import cn.com.daltator.libconsultanttool.ext.chainRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 首页：用户信息与菜单网格，侧边栏和首页之间的事件
 */
class MainViewModel @Inject constructor(private val repository: UserApi) : BaseRefreshViewModel() {

    val user = MutableLiveData<UserInfo>()

    /**
     * The list instance is kept and changed in place, so a reload does not notify observers; the
     * bound adapter's notifyDataSetChanged is what shows the new rows.
     */
    val mainItems = MutableLiveData<MutableList<MainItem>>()

    val cacheSize = MutableLiveData<String?>()

    /** 发给 MainActivity 的事件（LOGOUT、CLOSE_DRAWER、openDrawer、OPEN_ITEM） */
    val event = MutableLiveData<Event<String>>()

    /** 侧边栏发出事件所用的名字，与 event 是同一个 */
    val closeDrawer: MutableLiveData<Event<String>> get() = event

    /** 最近点击的菜单项 */
    val selectedMenu = MutableLiveData<Menu?>()

    /**
     * Set and cleared through bindAdapter; while it is null, a reload updates the list without a
     * redraw.
     */
    private var adapter: MainItemAdapter? = null

    /** 列表先以空数据建立，数据到达后再填充 */
    fun initData() {
        mainItems.value = mutableListOf()
    }

    fun loadData() {
        viewModelScope.launch { load(showLoading = true) }
    }

    fun refresh() {
        viewModelScope.launch {
            load(showLoading = false)
            // Signals the end of a pull-to-refresh once load returns, whether or not the requests
            // produced data.
            refreshDone.value = true
        }
    }

    private suspend fun load(showLoading: Boolean) {
        // A null result or null data skips this step and keeps the previous user; the menu request
        // still runs.
        chainRequest(showLoading) { repository.getUserInfo(RequestUserInfo()) }?.data?.let {
            user.value = it
            ClientStateManager.saveUser(it.userId, it.mobileNo)
        }
        chainRequest(showLoading) { repository.getMenu(RequestGetMenu()) }?.data?.let { groups ->
            val items = mainItems.value ?: mutableListOf<MainItem>().also { mainItems.value = it }
            // Two groups, A with two menus and B with one, give header A, two items, a divider,
            // header B and one item: six rows, with no divider before the first group.
            items.clear()
            groups.forEachIndexed { index, group ->
                if (index > 0) items.add(MainItem(false, type = DIVIDER_TYPE))
                items.add(MainItem(true, title = group.groupName, titleCode = group.groupCode))
                group.menuList?.forEach { items.add(MainItem(false, entity = it)) }
            }
            adapter?.notifyDataSetChanged()
        }
        // A token the backend no longer accepts has been cleared: back to login.
        if (ClientStateManager.getToken().isNullOrEmpty()) event.value = Event(MainActivity.LOGOUT_EVENT)
    }

    /** 点击菜单项打开其页面；点在分组标题或分隔行上则只收起侧边栏 */
    fun onItemClick(view: View, menu: Menu?) {
        // Set before the event, so whoever handles OPEN_ITEM finds the clicked menu already
        // stored.
        selectedMenu.value = menu
        event.value = Event(if (menu != null) MainActivity.OPEN_ITEM_EVENT else MainActivity.CLOSE_DRAWER_EVENT)
    }

    fun bindAdapter(adapter: MainItemAdapter?) {
        this.adapter = adapter
    }

    companion object {
        /** 分隔行的 itemType，与 MainItemAdapter 一致 */
        const val DIVIDER_TYPE = -101
    }
}
