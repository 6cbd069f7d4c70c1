/*
 * Drives the app under Robolectric the way a user would. The object's init starts the Backend
 * server, then WorkManager, then the routing of file storage to that server, once per JVM. Screens
 * are built from the intents the app started, via next() and open(), which records every
 * controller; await and idle pump the main looper until a condition holds. logIn, onboard,
 * dialCode and crop chain these steps through the login, onboarding and crop screens. end() closes
 * the recorded screens, clears the user's data, resets the process-wide state the next test's App
 * would otherwise inherit, and restores the server's data from the seed.
 */
package com.solviria.eventsthatflow

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity
import com.solviria.eventsthatflow.ui.component.splash.SplashActivity
import com.solviria.eventsthatflow.user.LogoutManager
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.yalantis.ucrop.UCropActivity
import com.solviria.eventsthatflow.data.repository.preference.SeminarEntityPreference
import com.solviria.eventsthatflow.data.repository.preference.UserProfilePreference
import io.reactivex.disposables.CompositeDisposable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.Backend
import backend.Store
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.firebase.FirebaseApp
import org.koin.core.context.KoinContextHandler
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
        // The port comes from the URI in the app.endpoint.api property; a URI without a port gives
        // -1.
        Backend.start(URI(System.getProperty("app.endpoint.api")).port, File(Backend.SEED))
    }

    init {
        // Reading backend forces its lazy start before the storage step, which calls into the
        // running server.
        backend
        startWorkManager()
        pointFileStorageAtBackend()
    }

    /**
     * The app's file storage client (AmazonTmpUseCase: S3 in us-west-2, over HTTPS) reaches the
     * stand-in's storage: the client library's regions file setting names it for that region, and
     * the trust store setting trusts its certificate.
     */
    private fun pointFileStorageAtBackend() {
        // per backend port: test classes may run side by side, each JVM with its own backend
        val backendPort = URI(System.getProperty("app.endpoint.api")).port
        val keystore = File("target/storage-stand-in-$backendPort.p12")
        // startStorage returns the storage server's port, and the same keystore file is then named
        // as the trust store.
        val port = backend.startStorage(keystore)
        val regions = File("target/storage-regions-$backendPort.xml")
        // The regions file allows HTTPS only and puts the storage port in Hostname, so the
        // client's S3 requests for us-west-2 go to the local storage server.
        regions.writeText("<XML><Regions><Region><Name>us-west-2</Name><Endpoint><ServiceName>s3</ServiceName>" +
            "<Http>false</Http><Https>true</Https><Hostname>127.0.0.1:$port</Hostname></Endpoint></Region></Regions></XML>")
        // These properties are process-wide, so every later test in this JVM sees them too.
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", regions.path)
        System.setProperty("javax.net.ssl.trustStore", keystore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
    }

    /** The screens this test opened; they end with it, as with the process on a device. */
    private val opened = mutableListOf<ActivityController<*>>()

    /** Starts [type] with [intent] and brings it to the resumed state. */
    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().also { idle() }

    /** Opens the screen that the program started last, as Android would, and returns it. */
    fun next(): ActivityController<Activity> {
        // nextStartedActivity takes the intent off the shadow application's queue, so each start
        // is opened only once. await fails after 15 s if nothing was started.
        val intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return open(type, intent)
    }

    /**
     * Logs [email] in as a user does: the start screen's log-in button, the login form, then the
     * screens the app opens until [until] (by default the main screen) is showing; the onboarding
     * is gone through by its buttons (welcome, language, profile, "not now" to notifications,
     * accepting the disclaimer); a [phone] (the country as searched in the dial code list, and the
     * number) is given on the profile step.
     */
    fun logIn(email: String, password: String, until: String = "MainDrawerActivity", phone: Pair<String, String>? = null): ActivityController<Activity> {
        // The splash is only opened; the screen it starts is the one used.
        val start = open(SplashActivity::class.java).let { next() }
        start.get().findViewById<View>(R.id.logIn).performClick()
        val login = next().get()
        login.findViewById<EditText>(R.id.loginInput).setText(email)
        login.findViewById<EditText>(R.id.passwordInput).setText(password)
        login.findViewById<View>(R.id.sign_in).performClick()
        // Every screen the app starts is opened in turn: onboarding screens are driven through,
        // and others are only opened, until one's simple class name equals until. If it never
        // comes, next() fails once nothing more is started.
        var screen = next()
        while (screen.get().javaClass.simpleName != until) {
            (screen.get() as? OnboardingActivity)?.let { onboard(it, phone) }
            screen = next()
        }
        return screen
    }

    private fun onboard(onboarding: FragmentActivity, phone: Pair<String, String>?) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val fragments = onboarding.supportFragmentManager
        val shown = mutableSetOf<View>()
        while (true) {
            // Each round waits for whichever appears first: a started activity, the photo dialog's
            // window, or the current fragment's view, skipping views already handled. A started
            // activity is only peeked, so logIn's next() still opens it; its Intent is no View, so
            // the cast gives null and the method returns.
            val view = try {
                await { app.peekNextStartedActivity()
                    ?: (fragments.findFragmentByTag("fragment_dialog_onboarding_photo") as? DialogFragment)?.dialog?.window?.decorView?.takeIf { it !in shown }
                    ?: fragments.findFragmentById(R.id.frameLayout_onboarding_fragment_container)?.view?.takeIf { it !in shown } } as? View ?: return
            } catch (e: IllegalStateException) {
                // await reports its timeout with IllegalStateException; the rethrow adds the
                // visible texts, to show where the onboarding stopped.
                throw IllegalStateException("the onboarding stays on " + texts(onboarding), e)
            }
            // Each view is handled once: if a click leaves the same view showing, the next round
            // waits for a different one instead of clicking again.
            shown += view
            // the seed's phone numbers are too short for the profile form's check: the user leaves it empty, or gives [phone]
            view.findViewById<EditText>(R.id.editText_onboarding_phone)?.let { number ->
                phone?.let { dialCode(onboarding, view, it.first) }
                // With no phone the number is set to empty; with one, the dial code was picked
                // just before.
                number.setText(phone?.second ?: "")
            }
            // Buttons are tried in this order and only the first found is clicked. A view with
            // none of them is taken to be the no-photo dialog.
            listOf(R.id.bpButton_onboarding_welcome_setup_profile, R.id.next, R.id.not_now, R.id.button_disclaimer_accept)
                .mapNotNull { view.findViewById<View>(it) }.firstOrNull()?.performClick()
                ?: continueWithoutPhoto(view, onboarding.getString(R.string.onboarding_no_photo_continue_without_photo))
        }
    }

    /** Picks [country]'s dial code from the list the flag opens. */
    private fun dialCode(onboarding: FragmentActivity, form: View, country: String) {
        form.findViewById<View>(R.id.flag_click_zone).performClick()
        val dialog = await { (onboarding.supportFragmentManager.findFragmentByTag("phone_code_dialog") as? DialogFragment)?.dialog }
        dialog.findViewById<EditText>(R.id.search).setText(country)
        val list = dialog.findViewById<ViewGroup>(R.id.list)
        // Waits until the search leaves exactly one row, so country must narrow the list to a
        // single entry or await times out.
        await { list.getChildAt(0)?.takeIf { list.childCount == 1 } }.performClick()
    }

    /** Taps the no-photo dialog's button (a row of its list, made once the window is laid out). */
    private fun continueWithoutPhoto(dialog: View, text: String) {
        layOut(dialog)
        // first() throws NoSuchElementException if no view shows the text.
        val found = ArrayList<View>().also { dialog.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var view: View? = found.first()
        // The matched text view may not be clickable itself, so the walk climbs to the nearest
        // clickable ancestor, such as the row. If there is none, view!! throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Taps Done on the crop screen that [parent] opened for a result, once the picture is loaded
     * (leaving a picture of it as [png]), and hands [parent] the cropped picture.
     */
    fun crop(parent: Activity, png: String? = null) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Started intents are taken off the queue one by one until the crop screen's; any started
        // before it are dropped.
        val intent = await { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == UCropActivity::class.java.name } }
        val crop = open(UCropActivity::class.java, intent).get()
        // Layout runs on every poll, because the Done view can be found and shown only after a
        // layout pass.
        val done = await { layOut(crop.window.decorView); crop.findViewById<View>(R.id.menu_crop)?.takeIf { it.isShown } }
        png?.let { png(crop, it) }
        done.performClick()
        // takeIf turns false into null, so await keeps polling until the crop screen is finishing.
        await { crop.isFinishing.takeIf { it } }
        // The parent receives the result under the same intent it started the crop screen with.
        shadowOf(parent).receiveResult(intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    /** Lays [root] out on the whole screen. */
    private fun layOut(root: View) {
        val metrics = root.resources.displayMetrics
        // EXACTLY forces the root to the display's full width and height, whatever its own layout
        // parameters ask.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /** Runs the main looper until [value] gives non-null (calls on the io scheduler answer later). */
    fun <T> await(value: () -> T?): T {
        // The value is tried after every idle and at least once before the deadline is checked, so
        // a value already present returns at once. Past 15 s, check throws IllegalStateException.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came in 15 s" }
            Thread.sleep(20)
        }
    }

    /**
     * Runs only the main-looper tasks that are due now; it does not move the looper clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Leaves a picture of [activity]'s screen in target/screens/[name].png. */
    fun png(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The window must be laid out first: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The texts a user sees on [activity]'s screen, top to bottom. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, into: MutableList<String>) {
        // isShown is false when the view or any ancestor is hidden, so a hidden group's texts are
        // skipped whole, as are blank texts.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Each test gets a new App in the same process, where a device would start a new one: the
     * user's data goes as the app's logout clears it, and Koin and the default FirebaseApp are let
     * go, so that the next test's App sets them up again.
     */
    fun end() {
        // the screens go first: a screen still open would follow the logout (a locale change
        // recreates it) into the next test
        for (screen in opened.reversed()) try {
            // Screens close latest first. One that is already gone throws; that is ignored so the
            // rest still close.
            screen.pause().stop().destroy()
        } catch (alreadyGone: Exception) {
        }
        opened.clear()
        try {
            // clearData runs only when Koin is running and holds a LogoutManager; the finally
            // block resets the statics even if it throws.
            KoinContextHandler.getOrNull()?.getOrNull<LogoutManager>()?.clearData()
        } finally {
            // the app's UserSessionHelper lives as long as the process: the next App's session
            // starts without the user and event of this one
            for (cache in listOf("seminarCache", "userProfileCache")) {
                UserSessionHelper::class.java.getDeclaredField(cache).apply { isAccessible = true }.set(null, null)
            }
            // With Koin stopped, the next App's startKoin finds none already started.
            stopKoin()
            FirebaseApp.clearInstancesForTest()
            // and Glide with its picture caches: the next App loads its pictures anew
            Glide.tearDown()
            // The reseed sits in finally, so a test that fails midway still leaves the seed's data
            // for the next test.
            reseed()
            // UserSessionHelper's session too: the next App's login starts it anew, on that App's preferences
            fun field(name: String) = UserSessionHelper::class.java.getDeclaredField(name).apply { isAccessible = true }
            (field("disposer").get(null) as CompositeDisposable).dispose()
            field("disposer").set(null, CompositeDisposable())
            field("isUserSesstionStarted").set(null, false)
            // Each lazy preference property is reset by copying a fresh, unevaluated lazy's
            // initializer and _value into the existing delegate. Its next read therefore fetches
            // the preference from whichever Koin is running then, which is the next test's.
            mapOf("seminarEntityPreference" to SeminarEntityPreference::class, "userProfilePreference" to UserProfilePreference::class).forEach { (name, type) ->
                val fresh = lazy(LazyThreadSafetyMode.NONE) { KoinContextHandler.get().get<Any>(type, null, null) }
                for (f in listOf("initializer", "_value")) fresh.javaClass.getDeclaredField(f).apply { isAccessible = true }
                    .let { it.set(field("$name\$delegate").get(null), it.get(fresh)) }
            }
        }
    }

    /** The next test finds the backend as the seed has it, whatever this one changed. */
    private fun reseed() {
        // Store's db field is read reflectively, both from the running store and from one freshly
        // loaded from the seed file.
        val db = Store::class.java.getDeclaredField("db").apply { isAccessible = true }
        val now = db.get(backend.store()) as JsonObject
        val seed = db.get(Store.load(File(Backend.SEED))) as JsonObject
        // Emptying and refilling happen under a lock on the store object, so code holding that
        // lock never sees half the data. The keys are copied to a list first, so removing them
        // does not change the set being iterated.
        synchronized(backend.store()) {
            now.keySet().toList().forEach { now.remove(it) }
            seed.entrySet().forEach { (name, value) -> now.add(name, value) }
        }
    }

    /**
     * WorkManager, which the libraries' merged manifest would set up at the start (androidx.startup);
     * the sandbox's process name is its default process, where it runs the works.
     */
    private fun startWorkManager() {
        try {
            // initialize throws IllegalStateException when WorkManager is already set up by an
            // earlier test in this JVM; that instance is kept.
            WorkManager.initialize(RuntimeEnvironment.getApplication(),
                Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build())
        } catch (alreadyThere: IllegalStateException) {
        }
    }
}
