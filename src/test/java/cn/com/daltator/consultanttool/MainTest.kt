package cn.com.daltator.consultanttool

import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.consultanttool.AppTestSupport.nextStarted
import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.module.main.MainActivity
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainTest : AppTest() {
    @Test
    fun gridShowsTheMenusAndAnEntryOpensItsPageWithTheToken() {
        AppTestSupport.loginAs("13800138000", "abc12345")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        AppTestSupport.waitFor("the menu grid") { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        // customer header, two entries, divider, tools header, one entry
        assertEquals(6, list.adapter!!.itemCount)
        val entry = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("客户管理", entry.findViewById<android.widget.TextView>(R.id.tv_home_item_name).text.toString())
        entry.performClick()
        val page = nextStarted(main)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val url = page.getStringExtra("url")!!
        assertTrue(url, url.startsWith(AppTestSupport.server.baseUrl + "pages/index.html?name=customer&"))
        assertTrue(url, url.endsWith("token=" + ClientStateManager.getToken()))
    }

    @Test
    fun anExpiredTokenReturnsToLogin() {
        ClientStateManager.saveToken("no-longer-valid")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
    }
}
