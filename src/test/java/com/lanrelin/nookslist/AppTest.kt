/*
 * Gives every app test a shared StubServer, fresh process-wide state, and helpers to pump the main
 * looper, follow started activities and save screenshots. Constructing a subclass touches the lazy
 * server. Each test then resets two statics before it runs and stops Koin after it.
 */
package com.lanrelin.nookslist

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.lanrelin.nookslist.presentation.resource.util.RemoteConfig
import com.lanrelin.nookslist.server.StubServer
import androidx.lifecycle.ViewModelProvider
import butterknife.internal.DebouncingOnClickListener
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Base of the app's tests: the replacement server runs once per JVM and the app's host points at it
 * before the first request; Koin, which the Application starts in every test, is stopped after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    companion object {
        /**
         * The lazy delegate starts the server and rewrites the host once per JVM, however many
         * test classes are constructed. The port is read back from the started server.
         */
        val server: StubServer by lazy {
            StubServer(0).also {
                it.start()
                RemoteConfig.host = "http://127.0.0.1:${it.port}/"
            }
        }
    }

    init {
        // Reading the property triggers the lazy start at construction, before any activity in the
        // test is built.
        server
    }

    /**
     * Statics that outlive a test in this JVM: the default view-model factory keeps the first
     * Application (so a later MainViewModel would read that test's storage and uid), and ButterKnife's
     * tap debouncer stays shut when a test ends before the looper ran its re-enabling post.
     */
    @Before
    fun freshStatics() {
        // With the static factory gone, the next AndroidViewModelFactory.getInstance call builds
        // one for the current test's Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Turns ButterKnife's shared enabled flag back on, so the first tap of this test isn't
        // swallowed.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.set(null, true)
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds, while the app's requests run on their own threads. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling runs every task already posted to the main looper, so results from the
            // request threads are delivered between checks.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The limit is checked only after an idle pass and a test of the condition, so a
            // condition that already holds returns without waiting.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        // Compares class names. An activity of another type fails the test and reports the
        // component that actually started.
        if (intent.component?.className != type.name) throw AssertionError("started ${intent.component}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // Uses the decor view's laid-out size, so the activity must be set up. A zero width or
        // height makes createBitmap throw.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screens").mkdirs()
        // One PNG per name, written under target/screens relative to the working directory. A
        // later test with the same name overwrites it.
        File("target/screens/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    val context get() = org.robolectric.RuntimeEnvironment.getApplication()
}
