/*
 * Gathers the helpers that the people, leads and companies screen tests share. They sign in
 * through the real login screen, open a main-screen section, read what is shown, and tap or type
 * by visible text. Reading always lays a window out at the display's size first, then walks its
 * view tree for shown, non-blank texts. It adds the windows of dialog fragments found in the
 * fragment managers and their children. Waits go through ProgramRun.await, whose block returns
 * null to keep waiting, and backend records are read as deep copies under the store's lock.
 */
package com.solviria.eventsthatflow.ui.component.attendees

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.login.LoginActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.robolectric.RuntimeEnvironment

/**
 * The people, leads and companies screens' tests: a user signs in on the login screen as the
 * program shows it, then opens a section of the main screen or one of its screens; what the user
 * sees is read from the screen and its dialogs, what the app changed from the backend stand-in.
 */
object PeopleScreens {

    /** Signs in on the login screen; the session is then the app's own (token, seminar, profile). */
    fun signIn(email: String, password: String) {
        val login = ProgramRun.open(LoginActivity::class.java).get()
        login.findViewById<EditText>(R.id.loginInput).setText(email)
        login.findViewById<EditText>(R.id.passwordInput).setText(password)
        login.findViewById<View>(R.id.sign_in).performClick()
        try {
            // next throws IllegalStateException when no screen follows the sign-in click; the
            // rethrow adds the login screen's texts, such as an error message, to the failure.
            ProgramRun.next()
        } catch (e: IllegalStateException) {
            throw IllegalStateException("the login screen shows " + seen(login), e)
        }
    }

    /** The main screen opened on a menu section ("PEOPLE_IPHONE", "LEAD_IPHONE", "SPONSORS"…). */
    fun section(code: String): MainDrawerActivity =
        ProgramRun.open(MainDrawerActivity::class.java,
            MainDrawerActivity.getIntentOpenSection(RuntimeEnvironment.getApplication(), code)).get()

    /** What the user sees: the screen's texts and those of the dialogs over it. */
    fun seen(activity: Activity): List<String> {
        // Laying out first lets lists bound since the last pass create their rows before the texts
        // are read.
        layOut(activity.window.decorView)
        // Screen texts come first and dialog texts are appended after them.
        val out = ProgramRun.texts(activity).toMutableList()
        // Only a FragmentActivity has a support fragment manager to search, so other activities
        // report their own texts only.
        if (activity is FragmentActivity) dialogs(activity.supportFragmentManager, out)
        return out
    }

    /** Waits until [activity] shows a [type] screen (the last one opened) and gives its view. */
    fun <T : Fragment> screen(activity: FragmentActivity, type: Class<T>): View =
        ProgramRun.await { find(activity.supportFragmentManager, type) }

    /** What the user sees of one screen's [view]. */
    fun seen(view: View): List<String> {
        // The whole window is laid out because a view's size depends on its parents, but only the
        // given view's own subtree is read.
        layOut(view.rootView)
        return mutableListOf<String>().also { collect(view, it) }
    }

    /** Waits until [text] is seen on [activity]. */
    fun awaitSeen(activity: Activity, text: String): List<String> = try {
        // takeIf yields null until some text contains [text] as a substring, which keeps await
        // polling; waiting for "Ben" is met by a row reading "Ben Okafor".
        ProgramRun.await { seen(activity).takeIf { list -> list.any { it.contains(text) } } }
    } catch (e: IllegalStateException) {
        // On failure the message lists everything shown at that moment.
        throw IllegalStateException("no \"$text\" on " + seen(activity), e)
    }

    /** Waits until [text] is seen on [activity], scrolling its lists down half a screen at a time, as a user looks for it. */
    fun scrollToSeen(activity: Activity, text: String): List<String> = ProgramRun.await {
        // Checks the shown texts first and scrolls only when the text is missing.
        seen(activity).takeIf { list -> list.any { it.contains(text) } }
            ?: null.also { views(activity.window.decorView, RecyclerView::class.java).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0) } }
    }

    /** Types [text] into the [index]th text field of [activity]'s screen. */
    fun type(activity: Activity, text: String, index: Int = 0) {
        // index counts shown EditTexts in depth-first order; an index out of range throws
        // IndexOutOfBoundsException. setText replaces whatever the field held.
        views(activity.window.decorView, EditText::class.java)[index].setText(text)
        ProgramRun.idle()
    }

    /** Taps what shows [text] (the clickable view that holds it), on the screen or a dialog over it. */
    fun tap(activity: Activity, text: String) {
        // Dialog windows are added after the activity's window, so a text present in both resolves
        // to the screen's view.
        val roots = mutableListOf(activity.window.decorView)
        if (activity is FragmentActivity) dialogRoots(activity.supportFragmentManager, roots)
        // Matching is on the whole text, unlike awaitSeen's substring test, and first throws when
        // nothing shown matches.
        var view: View? = roots.flatMap { views(it, TextView::class.java) }.first { it.text.toString() == text }
        // Climbs to the nearest clickable ancestor, because a row often takes the click rather
        // than its label; if none is clickable, view ends null and the !! throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        ProgramRun.idle()
    }

    /** Taps the toolbar's OK button (Create, Save, Send…). */
    fun ok(activity: Activity) {
        // The screen must have a bt_ok_button; otherwise the click is made on null and throws.
        activity.findViewById<View>(R.id.bt_ok_button).performClick()
        ProgramRun.idle()
    }

    /**
     * Each element is cast to JsonObject and deep-copied while the store's lock is held, so
     * callers read a snapshot that later writes to the store do not change.
     */
    fun records(collection: String): List<JsonObject> =
        synchronized(ProgramRun.backend.store()) { ProgramRun.backend.store().arr(collection).map { it.asJsonObject.deepCopy() } }

    private fun <T : View> views(view: View, type: Class<T>, into: MutableList<T> = mutableListOf()): List<T> {
        // isShown needs the view and all its ancestors visible and attached; hidden subtrees are
        // still walked but add nothing.
        if (view.isShown && type.isInstance(view)) into += type.cast(view)!!
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), type, into)
        return into
    }

    /**
     * Prefers the most recently added fragment of that type in this manager, then searches the
     * child managers of added fragments in order. It returns null while the fragment or its view
     * does not exist yet, which keeps screen's await waiting.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): View? =
        fm.fragments.lastOrNull { type.isInstance(it) }?.view
            ?: fm.fragments.filter { it.isAdded }.firstNotNullOfOrNull { find(it.childFragmentManager, type) }

    /**
     * Each dialog window is its own root, so it is laid out separately before its texts are
     * collected.
     */
    private fun dialogs(fm: FragmentManager, out: MutableList<String>) =
        mutableListOf<View>().also { dialogRoots(fm, it) }.forEach { layOut(it); collect(it, out) }

    private fun dialogRoots(fm: FragmentManager, out: MutableList<View>) {
        for (f in fm.fragments) {
            // A DialogFragment whose dialog or window has not been created yet adds nothing.
            if (f is DialogFragment) f.dialog?.window?.decorView?.let { out += it }
            // Recursing into the child managers of added fragments finds dialogs nested at any
            // depth.
            if (f.isAdded) dialogRoots(f.childFragmentManager, out)
        }
    }

    /** Lays the window out at the screen's size, so lists have made their rows. */
    private fun layOut(root: View) {
        // Width and height are given as EXACTLY specs at the display's pixel size, so the root
        // fills the screen whatever its layout params say.
        val metrics = root.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    private fun collect(view: View, out: MutableList<String>) {
        // A view that is not shown hides its whole subtree, so the walk stops there.
        if (!view.isShown) return
        // Empty or whitespace-only texts are skipped.
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
