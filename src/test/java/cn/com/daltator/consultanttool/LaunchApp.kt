/*
 * Follows the app from its launcher activity through every screen that each one opens on its own,
 * then renders the last one to a PNG. Each pass builds the activity named by the current intent
 * and waits up to three seconds for it to start another. The first screen that starts nothing ends
 * the loop. The backend runs for the whole walk and is stopped in finally, even if a screen
 * throws.
 */
package cn.com.daltator.consultanttool

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way Android does, against the backend stand-in: the manifest's Application,
 * then its launcher activity, following the screens it opens. Writes target/screenshots/launch.png
 * and prints the screen it reached. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        AppTestSupport.startBackend()
        try {
            AppTestSupport.startApp()
            val context = RuntimeEnvironment.getApplication()
            var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
            var activity: Activity
            do {
                // The intent names only a class, so it is loaded by name and checked to be an
                // Activity before Robolectric builds it.
                val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(type, intent).setup().get()
                // A val copy, so the waiting lambda watches the screen just built and not the var
                // that the next pass reassigns.
                val started = activity
                // When waitFor gives up after 3000 ms, runCatching turns the failure into null,
                // and the elvis break leaves the loop.
                intent = runCatching { AppTestSupport.waitFor("next screen", 3_000) { shadowOf(started).nextStartedActivity } }
                    .getOrNull() ?: break
            } while (true)
            val view = activity.window.decorView
            // The bitmap matches the decor view's laid-out size, so the whole window is captured.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val png = File("target/screenshots/launch.png").apply { parentFile.mkdirs() }
            // PNG is lossless, so the quality value of 100 does not change the file.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Launched ${activity.javaClass.name}; screenshot: ${png.absolutePath}")
        } finally {
            AppTestSupport.stopBackend()
        }
    }
}
