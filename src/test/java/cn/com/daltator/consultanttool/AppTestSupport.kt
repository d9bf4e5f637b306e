/*
 * Gives Robolectric tests a BackendServer on a temporary copy of the stub data and points the app
 * at it through a system property. It then helps drive the app: startApp restores per-test state,
 * offerVersion rewrites the served version file, and loginAs stores a real token. waitFor runs the
 * main looper until a condition holds, and nextStarted uses it to take the next started intent off
 * the shadow's queue. offerVersion, loginAs and stopBackend need startBackend first, since they
 * rely on dataDir, the running server or both.
 */
package cn.com.daltator.consultanttool

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.util.Base64
import backend.BackendServer
import bluemoon.com.lib_x5.X5WebView
import cn.com.daltator.consultanttool.g.DesCipher
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import cn.com.daltator.consultanttool.repo.data.RequestLogin
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.aspectj.checkdouble.DoubleClickCheck
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * The backend stand-in for one test class, on a free port of 127.0.0.1, and the app pointed at it.
 * Call from a @BeforeClass: the app reads the setting when Robolectric creates it for each test.
 */
object AppTestSupport {
    lateinit var server: BackendServer

    /** the stand-in's data files, a copy that tests may change */
    lateinit var dataDir: File

    fun startBackend(): BackendServer {
        dataDir = kotlin.io.path.createTempDirectory("backend").toFile()
        // Tests write into the copy, so the files under stubs/backend/data stay unchanged; the
        // relative path resolves against the test's working directory.
        File("stubs/backend/data").copyRecursively(dataDir)
        server = BackendServer(dataDir).start()
        // Set after start, so the property carries the port the server actually bound.
        System.setProperty(ConsultantToolApp.API_URL_PROPERTY, server.baseUrl)
        return server
    }

    fun stopBackend() {
        server.stop()
        dataDir.deleteRecursively()
        // Cleared so that a later class cannot pick up the URL of a server that has stopped.
        System.clearProperty(ConsultantToolApp.API_URL_PROPERTY)
    }

    /**
     * Each test's start: the stand-in offers the installed version, and the host does its part that
     * Robolectric leaves out: Android creates the manifest's content providers when it starts the
     * app, Robolectric only on first use. Call from a @Before.
     */
    fun startApp() {
        // Each test starts with the installed version offered as optional; tests that want an
        // update prompt call offerVersion again.
        offerVersion(BuildConfig.VERSION_NAME, mustUpdate = false)
        // Robolectric keeps static state from the last test; a started app has none.
        DoubleClickCheck.checkInProgress.set(false)
        installProviders()
    }

    /**
     * Android creates the manifest's content providers when it starts the app, and delivers
     * broadcasts to the manifest's receivers.
     */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        // GET_PROVIDERS and GET_RECEIVERS fill the two arrays read below; either one is null when
        // the manifest declares none.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_RECEIVERS)
        info.providers?.forEach {
            // Each provider is built from its manifest entry, so its authority and other
            // attributes come from the manifest.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        info.receivers?.forEach { receiver ->
            val component = ComponentName(app, receiver.name)
            // One fresh instance is registered per intent filter, so a receiver with two filters
            // becomes two registered objects.
            shadowOf(app.packageManager).getIntentFiltersForReceiver(component).forEach { filter ->
                app.registerReceiver(Class.forName(receiver.name).getDeclaredConstructor().newInstance() as BroadcastReceiver,
                    filter, Context.RECEIVER_EXPORTED)
            }
        }
    }

    /** Logs in through the app's own service and stores the token, as the login screen does. */
    fun loginAs(phone: String, password: String) {
        val api = MainRepoComponent.get().userApi()
        // runBlocking waits for the suspend login call; data!! throws if the response carries no
        // data.
        val result = runBlocking { api.login(RequestLogin(phone, DesCipher.encryptWithKey(password, "YOUR_KEY"))) }
        ClientStateManager.saveToken(result.data!!.token)
    }

    /** The stand-in offers this version from now on. */
    fun offerVersion(version: String, mustUpdate: Boolean, file: String = "consultanttool-1.0.0.apk") {
        // Rewrites the whole file, so the last call wins; mustUpdate is sent as 1 or 0, so
        // offerVersion("1.1.0", true) serves version 1.1.0 with mustUpdate 1.
        File(dataDir, "version.json").writeText(
            """{"version": "$version", "mustUpdate": ${if (mustUpdate) 1 else 0}, "description": "新功能", "file": "$file"}"""
        )
    }

    /** Runs the main looper, letting time pass, until [condition] holds or [millis] have gone by. */
    fun <T> waitFor(what: String, millis: Long = 10_000, condition: () -> T?): T {
        // The deadline is wall-clock time. Each round advances the main looper's clock by 100 ms
        // and runs whatever fell due, then sleeps 20 ms of real time so background threads can
        // make progress.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            condition()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
        // fail already throws, but Kotlin sees it as returning, so this throw gives the function
        // an exit of type T.
        throw IllegalStateException()
    }

    /**
     * The page navigates to a bridge URL, as its script does: the web view asks its client, which
     * answers whether the app took the URL.
     */
    fun callBridge(webView: X5WebView, method: String, vararg params: Pair<String, String>): Boolean {
        // Each pair becomes name:Base64(value), joined by &: method a with no params gives
        // method:YQ==&callback:Y2I=. NO_WRAP keeps line breaks out of the URL.
        val query = (listOf("method" to method, "callback" to "cb") + params)
            .joinToString("&") { "${it.first}:${Base64.encodeToString(it.second.toByteArray(), Base64.NO_WRAP)}" }
        // The cast throws unless the X5WebView's underlying view is a platform WebView.
        val view = webView.view as android.webkit.WebView
        val taken = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "consultanttool://moonMall?$query")
        // Runs work the client posted to the main looper before the result is returned.
        ShadowLooper.idleMainLooper()
        return taken
    }

    /** The next activity [activity] starts, once it has started one. */
    fun nextStarted(activity: Activity): Intent =
        waitFor("an activity started by ${activity.javaClass.simpleName}") { shadowOf(activity).nextStartedActivity }
}
