package com.norlavex.spro

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.norlavex.spro.common.utility.MyApp

/**
 * The program's start (README: `mvn -B test -Dtest=StartProgram`): starts the stand-in server, launches
 * MyApp and SplashActivity under Robolectric, opens the screen the splash routes to, prints that screen's
 * view tree and writes it to target/start/screen.txt and target/start/screen.png. Not a test of its own:
 * its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApp::class)
class StartProgram {

    @Test
    fun start() {
        val server = Backend.fresh()
        println("Stand-in server: ${server.baseUrl}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextStarted(splash)
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(screenClass, next).setup().get()
        // Frames are paused (StartTestSupport): advancing the clock runs the layout passes.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        val root = screen.window.decorView
        val tree = buildString {
            appendLine("Screen: ${screenClass.name}")
            dump(root, 0)
        }
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText(tree)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(tree)
        println("Written: ${File(out, "screen.png").absolutePath}")
    }

    private fun StringBuilder.dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) append(" #").append(id)
        if (view is TextView && !view.text.isNullOrEmpty()) append(" \"").append(view.text).append('"')
        if (view is TextView && !view.hint.isNullOrEmpty()) append(" hint=\"").append(view.hint).append('"')
        append(" [${view.left},${view.top} ${view.width}x${view.height}]").appendLine()
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
