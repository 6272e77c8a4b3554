/*
 * Walks the same path as a real launch. The test backend starts, the splash activity runs through
 * setup, and two seconds of main-looper time let it start its successor. That activity is then
 * built from the very intent the splash sent. Both screens are printed as their visible texts, and
 * the second is drawn into a bitmap.
 */
package ir.fennevel.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import ir.fennevel.android.ui.activity.ActivitySplash
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): the backend stand-in on 127.0.0.1, then the app as Android starts
 * it, from its launcher activity, on Robolectric. Prints what the screen after the splash shows
 * and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val backend = BackendServer.start()
        println("backend stand-in: ${backend.baseUrl}")
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        report(splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash.application).nextStartedActivity
        // The class comes from the intent's component, so an intent without a component throws at
        // component!!.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        report(screen)
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Native graphics mode makes this draw produce real pixels.
        root.draw(Canvas(bitmap))
        // The target directory must already exist, or opening the file throws.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/start-screen.png")
        backend.stop()
    }

    private fun report(activity: Activity) {
        println("screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  \"$it\"") }
    }

    /**
     * Walks the views depth-first in view order. A view that is not shown drops out with its whole
     * subtree, and blank texts are skipped; buttons are TextViews, so their labels count too.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
