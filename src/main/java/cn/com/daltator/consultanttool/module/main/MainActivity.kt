/*
 * Runs the home screen: a refreshable list of main items plus a right-edge drawer that holds
 * MenuFragment. MainViewModel drives the screen by posting string events, which the activity turns
 * into drawer moves, logout or menu navigation. Pull-to-refresh calls fvm.refresh, and refreshDone
 * ends the loading state. Intents are passed to MenuNavigator.openFromIntent both at creation and
 * when the running instance gets a new intent. Back first closes the drawer, then needs two
 * presses to exit.
 */
package cn.com.daltator.consultanttool.module.main

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cn.com.daltator.consultanttool.R
import cn.com.daltator.consultanttool.databinding.ActivityMainRefreshBinding
import cn.com.daltator.consultanttool.g.CacheSizeHelper
import cn.com.daltator.consultanttool.g.MenuNavigator
import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.module.main.adapter.MainItemAdapter
import cn.com.daltator.consultanttool.module.main.injection.DaggerMainComponent
import cn.com.daltator.consultanttool.module.main.side.MenuFragment
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.consultanttool.repo.data.MainItem
import cn.com.daltator.consultanttool.repo.data.Menu
import cn.com.daltator.consultanttool.widget.SpacingItemDecoration
import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.lib_common.util.ScreenUtil
import cn.com.daltator.lib_common.util.UiUtil
import cn.com.daltator.lib_refresh.PageRefreshViewImpl
import cn.com.daltator.lib_refresh.RefreshPageCallBack
import cn.com.daltator.lib_refresh.base.bmRefreshViewModels
import cn.com.daltator.libconsultanttool.aspectj.checkdouble.CheckDoubleClick
import cn.com.daltator.libconsultanttool.base.BaseConsultantActivity
import cn.com.daltator.libconsultanttool.ext.EventObserver
import cn.com.daltator.libconsultanttool.getui.BMIntentService
import cn.com.daltator.libconsultanttool.getui.BMPushService
import cn.com.daltator.libmvvm.core.di.AppComponent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.igexin.sdk.PushManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.activity_main.container_layout as drawer
import kotlinx.android.synthetic.main.activity_main_refresh.recycler_view

@Route(path = "/app/MainActivity")
class MainActivity : BaseConsultantActivity<PageRefreshViewImpl, RefreshPageCallBack>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * Repoints the given intent at MainActivity so its extras and action reach this screen,
         * where onCreatePage or onNewIntent hands them to MenuNavigator.
         */
        fun startWithIntent(context: Context, intent: Intent?) {
            intent?.component = ComponentName(context, MainActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Event strings compared in the fvm.event observer; a value matching none of them is
         * ignored.
         */
        const val LOGOUT_EVENT = "LOGOUT"
        const val CLOSE_DRAWER_EVENT = "CLOSE_DRAWER"
        const val OPEN_DRAWER_EVENT = "openDrawer"
        const val OPEN_ITEM_EVENT = "OPEN_ITEM"
        const val OPEN_CLIENT_MANAGER_EVENT = "OPEN_CLIENT_MANAGER"
    }

    /**
     * Resolved lazily from viewModelFactory on first use, so the factory must already be injected
     * by then.
     */
    private val fvm: MainViewModel by bmRefreshViewModels { viewModelFactory }


    /**
     * Starts at 0, so the first back press is always treated as outside the exit window.
     */
    private var lastBackPressTime = 0L

    @CheckDoubleClick
    private fun clickMenu(menu: Menu) {
        MenuNavigator.openMenu(this, menu)
    }

    @SuppressLint("WrongConstant")
    private fun setupRecyclerView() {
        // The adapter is built from one snapshot of mainItems; if the value is null, no adapter is
        // attached and no click listener is set.
        val adapter = fvm.mainItems.value?.let { MainItemAdapter(it) }
        recycler_view.adapter = adapter
        adapter?.setOnItemClickListener { _, view, i ->
            // A tap while the side drawer is open only closes the drawer
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END)
            } else {
                // Looks up the tapped position in the current list and passes its entity, or null
                // if the list or that entry is missing.
                val menu = fvm.mainItems.value.let { if ((it != null) && (it[i] != null)) it[i].entity else null }
                fvm.onItemClick(view, menu)
            }
        }
        fvm.bindAdapter(adapter)
        // Centres the content by splitting the leftover width: for example, a 1080-pixel screen
        // where dipToPx(290F) returns 870 gives (1080 - 870) / 2 = 105 pixels per side.
        val padding = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dipToPx(290F)) / 2
        recycler_view.addItemDecoration(SpacingItemDecoration(padding.toInt(), 0, 3))
    }

    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.side_fragment, fragment)
        transaction.addToBackStack(null)
        // Commits even if the state has already been saved, so this change can be lost if the
        // activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMainComponent.builder().repoComponent(MainRepoComponent.get()).build().inject(this)

    }

    override fun titleText(): Int? = R.string.txt_main_tite

    @SuppressLint("WrongConstant")
    override fun onCreatePage() {
        ARouter.getInstance().inject(this)
        PushManager.getInstance().initialize(this.applicationContext, BMPushService::class.java);
        PushManager.getInstance().registerPushIntentService(applicationContext, BMIntentService::class.java);

        page?.mainBinding?.apply {
            (this as ActivityMainRefreshBinding).apply {
                mainViewModel = fvm
                lifecycleOwner = this@MainActivity
            }
        }
        fvm.initData()
        fvm.cacheSize.value = CacheSizeHelper.getCacheSize(this)
        fvm.loadData()
        setupRecyclerView()
        replaceFragment(MenuFragment())
        drawer.apply {
            // Swiping cannot open the drawer; it opens only through openDrawer or an OPEN_DRAWER
            // event. Opening unlocks it so it can be swiped shut, and closing locks it again.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerStateChanged(newState: Int) {
                }

                override fun onDrawerClosed(drawerView: View) {
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }

                override fun onDrawerOpened(drawerView: View) {
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    // Shift the main content by half the slide distance
                    val content = drawer.getChildAt(0)
                    // slideOffset runs from 0 to 1, so on a 1080-pixel-wide drawer layout a fully
                    // open drawer moves the content 540 pixels left, following the end-side
                    // drawer.
                    content.translationX = -drawer.width * slideOffset * 0.5f
                }
            })
        }
        // EventObserver wraps each string; the branches compare it against the companion
        // constants.
        fvm.event.observe(this, EventObserver<String> {
            when (it) {
                LOGOUT_EVENT -> {
                    LoginActivity.start(this)
                    // Finishing after starting login removes this screen from the back stack.
                    finish()
                }
                CLOSE_DRAWER_EVENT -> {
                    drawer.closeDrawer(GravityCompat.END)
                }
                OPEN_DRAWER_EVENT -> {
                    drawer.openDrawer(GravityCompat.END)
                }
                OPEN_ITEM_EVENT -> {
                    // Navigation uses whatever menu the view model last stored in selectedMenu;
                    // nothing happens if that value is null.
                    fvm.selectedMenu.value?.also {
                        clickMenu(it)
                    }
                }
            }
        })
        page?.setRefreshEnabled(true)
        // Only a true value stops the refresh animation, so a false value leaves the loading state
        // running.
        fvm.refreshDone.observe(this, Observer<Boolean> {
            if (it) {
                page?.finishLoading(true)
            }
        })

        MenuNavigator.openFromIntent(this, intent)
    }

    override fun onBackPressedSupport() {
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT)
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // A press more than 2000 ms after the recorded one shows a toast and restarts the window.
        // A press within 2000 ms finishes every activity in ActivityStack.
        if ((currentTimeMillis - this.lastBackPressTime) > 2000) {
            UiUtil.showToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u767b\u7a0b\u5e8f")
            this.lastBackPressTime = currentTimeMillis
        } else {
            ActivityStack.finishAll()
        }

    }

    override fun newPageCallBack(): RefreshPageCallBack {
        return object : RefreshPageCallBack() {
            /**
             * The refresh page wraps the activity_main_refresh content inside the activity_main
             * root, which contains the drawer and the side_fragment container.
             */
            override fun getRootLayoutId(): Int = R.layout.activity_main

            override val mainLayout: Int? = R.layout.activity_main_refresh
            override var toolbar: Int? = 0

            override fun onRefresh(refreshlayout: RefreshLayout) {
                fvm.refresh()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes deep-link intents that reach an existing instance to the same handling used in
        // onCreatePage.
        MenuNavigator.openFromIntent(this, intent)
    }

    override fun onResume() {
        super.onResume()
        PushManager.getInstance().initialize(this.applicationContext, BMPushService::class.java)
    }


    @SuppressLint("WrongConstant")
    fun openDrawer(view: View?) {
        drawer.openDrawer(GravityCompat.END)
    }
}
