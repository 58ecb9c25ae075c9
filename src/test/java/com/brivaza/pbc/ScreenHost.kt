package com.brivaza.pbc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

import java.io.File
import java.net.Socket
import java.time.Duration

import kotlin.coroutines.ContinuationInterceptor

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app's screens here as a user would: the stand-in server of stubs/, an activity started
 * with its extras, time let pass, the texts on the screen, a click on one, and a screenshot.
 */
object ScreenHost {
    const val PORT = 8765
    private var server: Process? = null

    fun startServer() {
        if (server != null) return
        server = ProcessBuilder("python3", "stubs/server.py", PORT.toString()).redirectErrorStream(true).start()
        repeat(100) {
            if (runCatching { Socket("127.0.0.1", PORT).close() }.isSuccess) return
            Thread.sleep(50)
        }
        error("the stand-in server did not start")
    }

    fun stopServer() {
        server?.apply { destroy(); waitFor() }
        server = null
    }

    fun <T : Activity> launch(activity: Class<T>, extras: Map<String, String> = emptyMap()): T {
        val intent = Intent(Intent.ACTION_MAIN).setClassName("com.brivaza.pbc", activity.name)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        resumeComposeDispatcher()
        return Robolectric.buildActivity(activity, intent).setup().get().also { current = it }
    }

    // Robolectric empties the main looper after each test, and with it any dispatch that Compose's
    // main-thread dispatcher (one for the whole run) had posted there; that dispatcher then waits
    // for it forever and nothing recomposes. Post its callback again, as its handler and a frame would.
    private fun resumeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    private var current: Activity? = null

    /** Lets the app run for millis of real time, its clock moving with it. */
    fun settle(millis: Long = 1500) {
        var now = System.currentTimeMillis()
        val end = now + millis
        while (now < end) {
            Snapshot.sendApplyNotifications()
            val before = now
            now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - before))
            current?.let { frame(it.window.decorView) }
            Thread.sleep(10)
        }
    }

    // What a device's frames do and Robolectric's don't here: measure, lay out and draw the window.
    // (Snapshot writes are applied in settle for the same reason, as Compose's own test rules do.)
    private fun frame(view: View) {
        views(view).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        if (view.width > 0 && view.height > 0) view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    /** Waits until the screen shows text, or fails. */
    fun awaitText(activity: Activity, text: String) =
        await({ "\"$text\" is not on the screen: ${texts(activity)}" }) { texts(activity).any { it.contains(text) } }

    /** Lets the app run until condition holds, or fails with what went wrong. */
    fun await(failure: () -> String, millis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (condition()) return
            settle(100)
        }
        error(failure())
    }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    } + views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** The clickable elements, left to right. */
    fun clickables(activity: Activity): List<SemanticsNode> =
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.sortedBy { it.boundsInRoot.left }

    /** Clicks the first clickable element whose text or description holds text. */
    fun click(activity: Activity, text: String) = click(clickables(activity).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(text) }
    } ?: error("nothing clickable shows \"$text\": ${texts(activity)}"))

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        settle(300)
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { root ->
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
            walk(root.semanticsOwner.rootSemanticsNode)
        }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
