package com.solviria.eventsthatflow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URI

/**
 * Runs the program as a user starts it: the manifest's App (Koin, Firebase, sync jobs) against the
 * backend stand-in, then the screens it opens, one after another. Tests and the README's start
 * command use it.
 */
object ProgramRun {

    /**
     * The stand-in serves the whole run, on the port of the app.endpoint.api setting (pom.xml), the
     * address the app's REST services are built on.
     */
    val backend: Backend by lazy {
        Backend.start(URI(System.getProperty("app.endpoint.api")).port, File(Backend.SEED))
    }

    init { backend }

    /** Starts [type] with [intent] and brings it to the resumed state. */
    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { idle() }

    /** Opens the screen that the program started last, as Android would, and returns it. */
    fun next(): ActivityController<Activity> {
        val intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return open(type, intent)
    }

    /** Runs the main looper until [value] gives non-null (calls on the io scheduler answer later). */
    fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came in 15 s" }
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts a user sees on [activity]'s screen, top to bottom. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Each test gets a new App in the same process: Koin and the default FirebaseApp it set up are
     * let go, so that the next test's App can set them up again.
     */
    fun end() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }
}
