/*
 * Covers the push path from a delivered message to the screen it opens. tapMessage has the Xiaomi
 * push client post a notification, takes the intent the app then starts, checks that it resolves
 * to PushRouteActivity, builds that activity and returns what it starts next. A stored token
 * decides whether MainActivity or the AppStartActivity splash opens, and the badge count comes
 * from the message. Unlike the other tests, this class does not extend AppTest and only installs
 * the content providers before each test.
 */
package cn.com.daltator.consultanttool

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.com.daltator.consultanttool.module.appstart.AppStartActivity
import cn.com.daltator.consultanttool.module.main.MainActivity
import badge.launcher.util.BadgeCountHelper
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.PushRouteActivity
import cn.com.daltator.libconsultanttool.config.ConsultantConstants
import cn.com.daltator.libpush.PushSdk
import com.xiaomi.mipush.sdk.MiPushClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Read on each use, so it always refers to the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppTestSupport.installProviders()

    /** The user taps a pushed message carrying a badge count; the route screen it opens; the screen that opens. */
    private fun tapMessage(url: String, num: Int): Intent {
        MiPushClient.sendNotification(app, """{"num":$num,"view":"h5","url":"$url"}""")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val route = shadowOf(app).nextStartedActivity
        // The started intent is resolved through the package manager, and the resolved component
        // is set on it before building, so the test follows the manifest's mapping.
        val target = app.packageManager.resolveActivity(route, 0)!!.activityInfo
        assertEquals(PushRouteActivity::class.java.name, target.name)
        val screen = Robolectric.buildActivity(PushRouteActivity::class.java, route.setComponent(ComponentName(app, target.name))).setup().get()
        return AppTestSupport.nextStarted(screen)
    }

    @Test
    fun tappedMessageSetsTheBadgeAndOpensMainWithItsUrlWhenLoggedInAndTheSplashOtherwise() {
        // A running task topped by MainActivity is registered with the activity manager before the
        // first tap.
        val task = ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(app, MainActivity::class.java)
            baseActivity = topActivity
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setTasks(listOf(task))
        ClientStateManager.saveToken("stored-token")
        val opened = tapMessage("https://example.org/notice/1", 7)
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("https://example.org/notice/1", opened.getStringExtra("url"))
        assertEquals("h5", opened.getStringExtra("view"))
        // The badge takes the message's num of 7.
        assertEquals(7, BadgeCountHelper.getBadgeCount(app))

        ClientStateManager.clear()
        // The task list still reports MainActivity, so clearing the stored state is what alone
        // switches the target to the splash screen.
        assertEquals(AppStartActivity::class.java.name, tapMessage("https://example.org/notice/2", 4).component!!.className)
        // The second message's count of 4 replaces the 7; it is not added to it.
        assertEquals(4, BadgeCountHelper.getBadgeCount(app))
    }

    @Test
    fun aRouteLinkWithoutMessageParamsClosesWithoutOpeningAnything() {
        // A push URI holding only the package name, with none of a message's fields.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("push://${app.packageName}"))
        val screen = Robolectric.buildActivity(PushRouteActivity::class.java, link).setup().get()
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun xiaomiPhoneRegistersAndKeepsTheDeviceToken() {
        // the app started on a phone of another make; now it registers on a Xiaomi one
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14")
        PushSdk.registerXiaomi(ConsultantConstants.XIAOMI_APP_ID, ConsultantConstants.XIAOMI_APP_KEY)
        // The device token is only present once the main looper has run the registration's posted
        // work.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(ClientStateManager.getClientId())
    }
}
