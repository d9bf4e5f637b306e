/*
 * Exercises the main screen's menu grid after login. The first test lays the grid out and opens an
 * entry. The second edits the menu data the server hands out and pulls the grid down to reload it.
 * The third starts with a token the backend does not accept. Both grid tests wait for the adapter
 * to fill before touching it, since the menus load after setup.
 */
package cn.com.daltator.consultanttool

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.consultanttool.AppTestSupport.nextStarted
import cn.com.daltator.consultanttool.module.login.login.LoginActivity
import cn.com.daltator.consultanttool.module.main.MainActivity
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.web.WebViewActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainTest : AppTest() {
    @Test
    fun gridShowsTheMenusAndAnEntryOpensItsPageWithTheToken() {
        AppTestSupport.loginAs("13800138000", "abc12345")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        AppTestSupport.waitFor("the menu grid") { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Without measure and layout the RecyclerView has no child views, and
        // findViewHolderForAdapterPosition would return null. 720 by 1280 px is the configured 360
        // by 640 dp at xhdpi's factor of 2.
        list.measure(0, 0)
        list.layout(0, 0, 720, 1280)
        // customer header, two entries, divider, tools header, one entry
        assertEquals(6, list.adapter!!.itemCount)
        val entry = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("客户管理", entry.findViewById<android.widget.TextView>(R.id.tv_home_item_name).text.toString())
        // The page opened is the server's base URL plus the customer page, with the token as the
        // last query parameter.
        entry.performClick()
        val page = nextStarted(main)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val url = page.getStringExtra("url")!!
        assertTrue(url, url.startsWith(AppTestSupport.server.baseUrl + "pages/index.html?name=customer&"))
        assertTrue(url, url.endsWith("token=" + ClientStateManager.getToken()))
    }

    @Test
    fun aPullOnTheGridReloadsTheMenusAndEnds() {
        AppTestSupport.loginAs("13800138000", "abc12345")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        AppTestSupport.waitFor("the menu grid") { list.adapter?.itemCount?.takeIf { it == 6 } }
        val menus = File(AppTestSupport.dataDir, "menus.json")
        // Cuts greedily across lines from the comma before the tools group to the file's last ]}.
        // The reload is then expected to bring back only the customer group.
        menus.writeText(menus.readText().replace(Regex(""",\s*\{"groupName": "工具".*]}""", RegexOption.DOT_MATCHES_ALL), ""))

        // a finger drawn down the grid, as a user pulls
        val decor = main.window.decorView
        // The drag goes down at y 200, then twenty moves of 40 px each, 16 ms apart, reaching y
        // 1000, then up at 400 ms: an 800 px pull down the grid.
        val x = list.width / 2f
        val start = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 200f, 0))
        for (step in 1..20) {
            decor.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, 200f + step * 40, 0))
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(start, start + 400, MotionEvent.ACTION_UP, x, 1000f, 0))

        val refresh = main.findViewById<SmartRefreshLayout>(R.id.lib_page_page_template_content_view)
        // customer header and its two entries
        AppTestSupport.waitFor("the reloaded grid") { list.adapter?.itemCount?.takeIf { it == 3 } }
        // Reaching RefreshState.None after the reload shows that the pull was ended and not left
        // refreshing.
        AppTestSupport.waitFor("the pull to end") { (refresh.state == RefreshState.None).takeIf { it } }
    }

    @Test
    fun anExpiredTokenReturnsToLogin() {
        // A token the backend does not accept; MainActivity answers it by starting LoginActivity.
        ClientStateManager.saveToken("no-longer-valid")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
    }
}
