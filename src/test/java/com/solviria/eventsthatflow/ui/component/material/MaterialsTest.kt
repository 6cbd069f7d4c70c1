package com.solviria.eventsthatflow.ui.component.material

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.di.module.AppModule
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The materials section: the seminar's materials from its home sections, filtered, opened, downloaded and shared. */
@RunWith(RobolectricTestRunner::class)
class MaterialsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun materialsListShowsTheSeminarsMaterials() {
        signIn("anna@example.com", "secret1")
        val seen = awaitSeen(section("MATERIALS_IPHONE"), "Summit guide")
        assertTrue(seen.toString(), seen.contains("Keynote quiz"))
    }

    @Test
    fun filterByTypeNarrowsTheList() {
        signIn("anna@example.com", "secret1")
        val main = section("MATERIALS_IPHONE")
        awaitSeen(main, "Summit guide")
        main.findViewById<View>(R.id.tv_toolbar_refine).performClick()
        val filter = opened(MaterialsFilterActivity::class.java)
        awaitSeen(filter, filter.getString(R.string.filter_podcast))
        tap(filter, filter.getString(R.string.filter_podcast))
        ok(filter)
        val result = shadowOf(filter)
        // The filter screen's result is delivered to the main screen by hand, as Robolectric does
        // not route it.
        shadowOf(main).receiveResult(filter.intent, result.resultCode, result.resultIntent)
        // The await yields null until the guide leaves the list, then returns what was seen for
        // the checks below.
        val narrowed = ProgramRun.await { seen(main).takeIf { "Summit guide" !in it } }
        assertTrue(narrowed.toString(), narrowed.contains("Summit podcast"))
        assertFalse(narrowed.toString(), narrowed.contains("Keynote quiz"))
    }

    @Test
    fun webLinkMaterialOpensItsPage() {
        signIn("anna@example.com", "secret1")
        val main = section("MATERIALS_IPHONE")
        awaitSeen(main, "Summit guide")
        // the user scrolls to the end of the list
        val list = main.findViewById<RecyclerView>(R.id.recycler)
        // A RecyclerView binds only rows near its scroll position, so each poll scrolls to the
        // last item until the web-link row is shown.
        ProgramRun.await {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            seen(main).takeIf { "Venue guide online" in it }
        }
        tap(main, "Venue guide online")
        val page = opened(RegisteredUrlActivity::class.java)
        val web = shadowOf(page.findViewById<WebView>(R.id.web_view))
        // the page the stand-in serves from its files
        assertEquals(System.getProperty("app.endpoint.api").replace("/api/", "/files/venue-guide.html"), web.lastLoadedUrl)
        awaitSeen(page, "Venue guide online")
    }

    @Test
    fun downloadedMaterialIsKeptAndShared() {
        signIn("anna@example.com", "secret1")
        val main = section("MATERIALS_IPHONE")
        awaitSeen(main, "Summit guide")
        /** Taps the options button of the material row titled [title]. */
        fun options(title: String) {
            val list = main.findViewById<RecyclerView>(R.id.recycler)
            // Only attached children are searched, so the row must be on screen, and first throws
            // if no row has the title.
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.title)?.text == title }
            row.findViewById<View>(R.id.options).performClick()
        }
        options("Summit guide")
        awaitSeen(main, main.getString(R.string.materials_options_download))
        tap(main, main.getString(R.string.materials_options_download))
        awaitSeen(main, "Success!")
        // The file under the Koin-provided materials cache directory carries the name the download
        // is expected to write.
        val cached = File(KoinContextHandler.get().get<File>(named(AppModule.MATERIALS_CACHE_DIR_PROVIDE_NAME)), "DigitalPrint_2551")
        assertArrayEquals(File("stubs/backend/files/summit-guide.pdf").readBytes(), cached.readBytes())
        // The OK button is matched by its upper-case label.
        tap(main, main.getString(R.string.ok).uppercase())

        // an app on the device takes PDFs
        val app = RuntimeEnvironment.getApplication()
        val reader = ComponentName("org.example.reader", "org.example.reader.Share")
        // Registering an activity with an ACTION_SEND filter for application/pdf in the default
        // category gives the share intent something to resolve to.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(reader)
            addIntentFilterForActivity(reader, IntentFilter(Intent.ACTION_SEND, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        options("Summit guide")
        // After the download, the options offer delete, which confirms the menu now treats the
        // file as saved.
        awaitSeen(main, main.getString(R.string.materials_options_delete))
        tap(main, main.getString(R.string.share))
        // Started intents are taken off the queue until a send appears, and any others are
        // dropped.
        val share = ProgramRun.await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SEND } }
        assertEquals("application/pdf", share.type)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a content URI with this file provider authority, and its path ends with
        // the cached file's name.
        assertEquals("mobile.appUDnIDUnMCq.file_provider", stream.authority)
        assertTrue(stream.toString(), stream.path!!.endsWith("/DigitalPrint_2551"))
    }
}
