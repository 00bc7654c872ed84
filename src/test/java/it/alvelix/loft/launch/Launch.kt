package it.alvelix.loft.launch

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.net.URI
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowUIModeManager
import stubs.backend.BackendServer

/**
 * The host's part of starting the app, shared by the launcher [Start] and StartTest: the backend stand-in, the
 * device kind, the launcher intent, the activities the app starts, and the screen once it settles.
 * Classes using it run with @LazyApplication(ON), so [backend] and [television] come before the app is created.
 */
object Launch {
    const val PHONE = "w360dp-h640dp-xhdpi"
    const val TV = "w960dp-h540dp-land-television-xhdpi"

    /**
     * Starts the backend stand-in and points loft.server.url at it. Within one JVM it keeps the first port: the
     * app's server URL is read once per Robolectric sandbox, which later runs reuse.
     */
    fun backend(): BackendServer {
        val port = System.getProperty("loft.server.url")?.let { URI(it).port } ?: 0
        return BackendServer.start(port).also { System.setProperty("loft.server.url", it.url()) }
    }

    /**
     * The device is a television: UiModeManager answers UI_MODE_TYPE_TELEVISION from the app's creation on, and
     * with no touch screen the windows are never in touch mode (D-pad focus).
     */
    fun television() {
        ShadowUIModeManager().setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    /**
     * Starts the app's activity for ACTION_MAIN in [category], as a launcher does, follows every activity of the
     * app it starts, and runs the main looper (and real time, for network and background work) until no activity
     * starts, no background thread is busy and the screen stays the same, or [limit] passes. Returns the last one.
     */
    fun start(category: String, limit: Duration = Duration.ofSeconds(60)): Activity =
        start(Intent(Intent.ACTION_MAIN).addCategory(category), limit)

    /** As [start] for the activity of the app that the OS would open for [intent] (a link, a push tap). */
    fun start(intent: Intent, limit: Duration = Duration.ofSeconds(60)): Activity {
        back.clear()
        outside.clear()
        ServiceStarts.started.clear()
        current = build(Intent(intent).setPackage(RuntimeEnvironment.getApplication().packageName))!!
        println("Started ${current!!.get().javaClass.name}")
        return settle(limit)
    }

    private var current: ActivityController<Activity>? = null

    /** The activities under the current one, each with the start that opened the activity above it. */
    private val back = ArrayDeque<Pair<ActivityController<Activity>, ShadowActivity.IntentForResult>>()

    /** The intents the app started that no activity of the app handles (a browser page, a share sheet). */
    val outside = mutableListOf<Intent>()
    private var startId = 0

    /** After a user's step on the last activity: runs and follows the app as [start] does, until the screen settles. */
    fun settle(limit: Duration = Duration.ofSeconds(60)): Activity {
        val app = RuntimeEnvironment.getApplication()
        var controller = current!!
        val end = System.nanoTime() + limit.toNanos()
        var screen = ""
        var same = 0
        while (same < 5 && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(app).nextStartedActivityForResult?.also { shadowOf(app).nextStartedActivity }
            val intent = started?.intent
            val next = intent?.let { build(it, controller) }
            if (next != null) {
                println("Started ${next.get().javaClass.name}")
                if (!controller.get().isFinishing) back.addLast(controller to started)
                controller = next
            } else if (intent != null) {
                println("Not an activity of the app: $intent")
                outside += intent
            }
            // A started service gets its start command, as Android delivers it.
            val service = ServiceStarts.started.removeFirstOrNull()
            service?.let { ProvidersFirst.services[it.component]?.withIntent(it)?.startCommand(0, ++startId) }
            val finished = controller.get().isFinishing && back.isNotEmpty()
            if (finished) controller = back(controller)
            val now = roots(controller.get()).joinToString("\n") { tree(it) }
            same = if (intent == null && service == null && !finished && now == screen && !busy()) same + 1 else 0
            screen = now
        }
        current = controller
        return controller.get()
    }

    /** The system re-creates the current activity, as on a rotation; returns the new one once it settles. */
    fun recreate(): Activity {
        current = current!!.recreate()
        return settle()
    }

    /** [top] finished: the activity below comes back, with [top]'s result if it was started for one. */
    private fun back(top: ActivityController<Activity>): ActivityController<Activity> {
        val (below, started) = back.removeLast()
        top.pause()
        below.restart()
        if (started.requestCode >= 0) {
            shadowOf(below.get()).receiveResult(started.intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent)
        }
        below.resume()
        top.stop().destroy()
        println("Back to ${below.get().javaClass.name}")
        return below
    }

    /** Builds the app's activity for [intent]; [from] is paused, then stopped (and destroyed if it finished). */
    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent, from: ActivityController<Activity>? = null): ActivityController<Activity>? {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) return null
        from?.pause()
        val next = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>,
            Intent(intent).setClassName(info.packageName, info.name)).setup()
        from?.stop()
        if (from?.get()?.isFinishing == true) from.destroy()
        return next
    }

    /** A coroutine, OkHttp, Glide or stand-in thread that is running rather than waiting. */
    private fun busy() = Thread.getAllStackTraces().keys.any { t ->
        t.state == Thread.State.RUNNABLE &&
            listOf("DefaultDispatcher", "OkHttp", "glide", "backend-stand-in").any { t.name.startsWith(it) }
    }

    /** A key from the remote, as Android delivers it: the window in front gets input focus, then the key down and up. */
    fun key(activity: Activity, code: Int) {
        val window = roots(activity).last()
        if (!window.hasWindowFocus()) {
            window.viewRootImpl.windowFocusChanged(true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        window.viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        window.viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    /** The windows of [activity] on screen: its own, then its dialogs and pop-ups. */
    fun roots(activity: Activity): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val others = global.viewRootNames.map { global.getRootView(it) }.filter { root ->
            var context = root.context
            while (context is ContextWrapper && context !== activity) context = context.baseContext
            root !== activity.window.decorView && context === activity && root.isShown
        }
        return listOf(activity.window.decorView) + others
    }

    private fun tree(view: View): String = if (!view.isShown) "" else view.javaClass.simpleName +
        (if (view is TextView) "'${view.text}'" else "") +
        (if (view is ViewGroup) (0 until view.childCount).joinToString(",", "(", ")") { tree(view.getChildAt(it)) } else "")

    /** The visible texts on [activity]'s screen, each after the activity's name. */
    fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown || view.alpha == 0f) return
            if (view is TextView && view.text.isNotBlank()) texts += "${activity.javaClass.simpleName}: ${view.text}"
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        roots(activity).forEach { walk(it) }
        return texts
    }

    /**
     * How the glyphs of the text [text] in [activity]'s front window stand out from what lies under them, read from
     * that window's pixels (native graphics): the contrast ratio between the commonest pixel in the text's box, its
     * background, and the pixel farthest from it in luminance.
     */
    fun contrast(activity: Activity, text: String): Double {
        val root = roots(activity).last()
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val view = find(root)!!
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val pixels = IntArray(view.width * view.height)
        bitmap.getPixels(pixels, 0, view.width, at[0], at[1], view.width, view.height)
        val luminances = pixels.map { Color.luminance(it).toDouble() }
        val background = luminances.groupingBy { it }.eachCount().maxBy { it.value }.key
        val glyph = luminances.maxBy { Math.abs(it - background) }
        return (maxOf(background, glyph) + 0.05) / (minOf(background, glyph) + 0.05)
    }

    /** Draws [activity]'s windows (dialogs centred) into a PNG named [name] in the Maven build folder. */
    fun screenshot(activity: Activity, name: String): File {
        val classes = generateSequence(File(javaClass.getResource("Launch.class")!!.toURI())) { it.parentFile }
            .first { it.name == "test-classes" }
        val file = File(classes.parentFile, name)
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots(activity)) {
            canvas.save()
            canvas.translate((decor.width - root.width) / 2f, (decor.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
