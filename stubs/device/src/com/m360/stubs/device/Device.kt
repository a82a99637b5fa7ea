/*
 * Device stand-in: runs the app on Robolectric instead of a phone, against the stub backend. It is
 * not a test of the app and is kept out of the test run; ./start.sh runs it. It launches an
 * activity, performs the given steps and, after the launch and after each step, prints the
 * screen's texts and writes a picture of it to target/device/.
 */
package com.m360.stubs.device

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.m360.stubs.backend.StubBackend
import java.io.File
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class Device {
    private val out = File("target/device").apply { mkdirs() }
    private val transcript = StringBuilder()
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private lateinit var backend: StubBackend
    private var shot = 0

    @Test
    fun run() {
        val config = Properties().apply { File(System.getProperty("device.config", "target/device/run.properties")).takeIf { it.exists() }?.reader()?.use(::load) }
        config.getProperty("data")?.let { System.setProperty("stub.data", it) }
        backend = StubBackend(StubBackend.load().data).start()
        // Native graphics fail to find their JNI classes on an image loader's worker thread and
        // abort the process: images are decoded on the main thread here
        SingletonImageLoader.setUnsafe { context ->
            ImageLoader.Builder(context).decoderCoroutineContext(Dispatchers.Main.immediate).build()
        }
        System.setProperty("m360.backendUrl", backend.url)
        System.setProperty("m360.token", "${config.getProperty("user", "alice")}-token")
        try {
            // The app is in the foreground, as on a phone (no startup provider runs here to say so)
            (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
            val extras = config.stringPropertyNames().filter { it.startsWith("extra.") }.associate { it.removePrefix("extra.") to config.getProperty(it) }
            launch(Intent(RuntimeEnvironment.getApplication(), activityClass(config.getProperty("activity", "HomeActivity"))).apply {
                extras.forEach { (key, value) -> putExtra(key, value) }
            })
            screen("launch")
            config.getProperty("steps").orEmpty().split('\n').filter { it.isNotBlank() }.forEach { step ->
                perform(step)
                screen(step)
            }
        } finally {
            backend.stop()
            File(out, "screens.txt").writeText(transcript.toString())
        }
    }

    private fun activityClass(name: String): Class<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
        val found = activities.firstOrNull { it.name == name || it.name.substringAfterLast('.') == name }
            ?: error("No activity $name; the app has ${activities.map { it.name.substringAfterLast('.') }}")
        @Suppress("UNCHECKED_CAST")
        return Class.forName(found.name) as Class<out Activity>
    }

    private fun launch(intent: Intent) {
        stack.addLast(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup())
    }

    private val top: Activity get() = stack.last().get()

    private fun perform(step: String) {
        val (verb, argument) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
        // The back step calls the top activity's onBackPressed directly, so a dialog or other
        // window shown above that activity does not get it first, as it would from the back key on
        // a phone.
        when (verb) {
            "tap" -> tap(argument)
            "type" -> type(argument)
            "submit" -> submit()
            "back" -> @Suppress("DEPRECATION") top.onBackPressed()
            "refresh" -> pullToRefresh()
            "backend" -> if (argument == "off") backend.stop() else backend.start()
            "wait" -> settle(argument.toLongOrNull() ?: 2000)
            "deeplink" -> DeepLinks.open(top, argument)
            else -> error("Unknown step $step (tap:TEXT, type:TEXT, submit, back, refresh, backend:off|on, wait:MS, deeplink:URL)")
        }
    }

    private fun settle(minimumMillis: Long = 600) {
        val start = System.currentTimeMillis()
        var last = ""
        var stable = 0
        while (System.currentTimeMillis() - start < 10_000) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            followActivities()
            Thread.sleep(30)
            val now = texts()
            stable = if (now == last) stable + 1 else 0
            last = now
            if (stable >= 8 && System.currentTimeMillis() - start >= minimumMillis) return
        }
    }

    /**
     * An intent without a component is only printed and not resolved, while a phone would resolve
     * an implicit intent to a matching activity, including one of the app's own.
     */
    private fun followActivities() {
        val app = RuntimeEnvironment.getApplication()
        (shadowOf(top).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { intent ->
            if (intent.component != null) launch(intent) else println("(opens outside the app: ${intent.action} ${intent.data})")
        }
        while (stack.size > 1 && top.isFinishing) stack.removeLast().pause().stop().destroy()
    }

    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // Windows of the activities below the top one are hidden behind it
        val below = stack.map { it.get() }.filter { it != top }.map { it.window.decorView }
        return views.filter { it.isShown && it !in below }
    }

    private fun texts(): String = buildString {
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        shadowOf(notifications).allNotifications.forEach {
            appendLine("[notification] ${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""}")
        }
        roots().forEach { root ->
            forEachView(root) { view ->
                when {
                    view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode, this)
                    view is EditText -> appendLine("[field] ${view.text.ifEmpty { view.hint ?: "" }}")
                    view is CompoundButton -> appendLine("${view.text.trim()} [${if (view.isChecked) "on" else "off"}]")
                    view is TextView && view.text.isNotBlank() -> appendLine(view.text.toString().trim())
                    view.contentDescription != null && view !is ViewGroup -> appendLine("[${view.contentDescription}]")
                }
            }
        }
    }

    private fun nodeTexts(node: SemanticsNode, out: StringBuilder) {
        val config = node.config
        config.getOrNull(SemanticsProperties.EditableText)?.let { out.appendLine("[field] ${it.text.ifEmpty { "" }}") }
            ?: config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.takeIf { it.isNotBlank() }?.let { out.appendLine(it) }
        config.getOrNull(SemanticsProperties.ContentDescription)?.let { out.appendLine("[${it.joinToString()}]") }
        node.children.forEach { nodeTexts(it, out) }
    }

    private fun forEachView(view: View, action: (View) -> Unit) {
        if (!view.isShown) return
        action(view)
        if (view is ViewGroup && view !is ViewRootForTest) (0 until view.childCount).forEach { forEachView(view.getChildAt(it), action) }
    }

    private fun tap(label: String) {
        for (root in roots().reversed()) {
            var done = false
            forEachView(root) { view ->
                if (done) return@forEachView
                if (view is ViewRootForTest) {
                    done = tapNode(view.semanticsOwner.unmergedRootSemanticsNode, label)
                } else if ((view as? TextView)?.text?.toString()?.trim() == label || view.contentDescription?.toString() == label) {
                    // performClick runs a view's click listener even when the view is disabled,
                    // while a touch on a phone does not click a disabled view.
                    var target: View? = view
                    while (target != null && !target.isClickable && target.parent !is AdapterView<*>) target = target.parent as? View
                    val list = target?.parent as? AdapterView<*>
                    done = if (list != null && target != null) {
                        list.performItemClick(target, list.getPositionForView(target), 0)
                    } else {
                        // A switch toggles but answers false when no click listener is set
                        (target ?: view).performClick() || target != null
                    }
                }
            }
            if (done) return
        }
        error("Nothing to tap labelled \"$label\"")
    }

    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun tapNode(node: SemanticsNode, label: String): Boolean {
        if (label in node.labels()) {
            var target: SemanticsNode? = node
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            return target != null
        }
        return node.children.any { tapNode(it, label) }
    }

    private fun shownViews(): List<View> = roots().flatMap { root -> buildList { forEachView(root) { add(it) } } }

    /**
     * This replaces the whole text of the first shown field in one call, whether or not that field
     * has focus, while a keyboard on a phone sends its input to the focused field.
     */
    private fun type(text: String) {
        for (view in shownViews()) {
            if (view is ViewRootForTest) {
                val node = findNode(view.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(SemanticsActions.SetText) != null }
                if (node != null) return node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)).let { }
            } else if (view is EditText) {
                return view.setText(text)
            }
        }
        error("No field to type into")
    }

    private fun submit() {
        for (view in shownViews()) {
            if (view is ViewRootForTest) {
                val node = findNode(view.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
                if (node != null) return node.config[SemanticsActions.OnImeAction].action?.invoke().let { }
            } else if (view is EditText) {
                return view.onEditorAction(view.imeOptions)
            }
        }
        error("No field to submit")
    }

    private fun findNode(node: SemanticsNode, predicate: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (predicate(node)) node else node.children.firstNotNullOfOrNull { findNode(it, predicate) }

    private fun pullToRefresh() {
        val view = top.window.decorView
        val x = view.width / 2f
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0))
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        send(MotionEvent.ACTION_DOWN, view.height * 0.2f)
        (1..20).forEach { send(MotionEvent.ACTION_MOVE, view.height * (0.2f + it * 0.03f)) }
        send(MotionEvent.ACTION_UP, view.height * 0.8f)
    }

    private fun screen(step: String) {
        settle()
        val name = "%02d".format(shot++)
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots().forEach { view ->
            val at = IntArray(2).also(view::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val png = File(out, "$name.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = "== $step: ${top.javaClass.simpleName} ($png)\n${texts()}"
        transcript.append(text)
        println(text)
    }
}
