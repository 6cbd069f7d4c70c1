package com.solviria.eventsthatflow.ui.component.event_create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.event_create.details.CreateEventDetailsActivity
import com.solviria.eventsthatflow.ui.component.event_create.images.main.CreateEventImagesActivity
import com.solviria.eventsthatflow.ui.component.event_create.images.select.CreateEventSelectImageActivity
import com.solviria.eventsthatflow.ui.component.event_create.menu.CreateEventMenuItemsActivity
import com.solviria.eventsthatflow.ui.component.event_create.overview.CreateEventOverviewActivity
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** An admin creates an event from the events list: details, a picture, the menu, then Create. */
@RunWith(RobolectricTestRunner::class)
class CreateEventTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun adminCreatesAnEventAndItsHomeShows() {
        signIn("clara@example.com", "secret3")
        val main = section("EVENTS_IPHONE")
        awaitSeen(main, "Product Summit")
        // the add button comes with the admin check
        ProgramRun.await { main.findViewById<View>(R.id.add_menu_item) }.performClick()
        val overview = opened(CreateEventOverviewActivity::class.java)
        // the menu items and the image sizes load first
        ProgramRun.await { overview.findViewById<View>(R.id.progress).takeIf { !it.isShown } }

        ProgramRun.await { overview.findViewById<View>(R.id.group_details_empty) }.performClick()
        step(overview, CreateEventDetailsActivity::class.java) { details ->
            details.findViewById<EditText>(R.id.edit_eventDetails_name).setText("Team offsite")
            details.findViewById<View>(R.id.view_eventDetails_startDateClick).performClick()
            ProgramRun.idle()
            // the date picker opens on today
            ProgramRun.await { details.supportFragmentManager.findFragmentByTag("DateTimePickerFragment_TAG")?.view }
                .findViewById<View>(R.id.btn_save).performClick()
            ProgramRun.idle()
            details.findViewById<EditText>(R.id.edit_eventDetails_location).setText("Harbour")
            awaitSeen(details, "Harbour Café")
            tap(details, "Harbour Café 5 Dock St, Lisbon")
            ok(details)
        }

        ProgramRun.await { overview.findViewById<View>(R.id.group_images_empty) }.performClick()
        step(overview, CreateEventImagesActivity::class.java) { images ->
            images.findViewById<View>(R.id.textView_images_bottomSelectBtn).performClick()
            step(images, CreateEventSelectImageActivity::class.java) { select ->
                // upload instead of the outside photo service, from the gallery
                select.findViewById<View>(R.id.switcher_selectImage_mode).findViewById<View>(R.id.track).performClick()
                ProgramRun.idle()
                awaitSeen(select, select.getString(R.string.create_event_images_gallery))
                tap(select, select.getString(R.string.create_event_images_gallery))
                val app = shadowOf(RuntimeEnvironment.getApplication())
                val pick = ProgramRun.await { generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_PICK } }
                shadowOf(select).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture())))
            }
            ok(images)
        }

        ProgramRun.await { overview.findViewById<View>(R.id.viewGroup_menu_empty) }.performClick()
        step(overview, CreateEventMenuItemsActivity::class.java) { menu -> ok(menu) }

        ok(overview)
        ProgramRun.await { overview.isFinishing.takeIf { it } }
        val stored = records("Seminars").last()
        assertEquals("Team offsite", stored["Name"].asString)
        assertEquals(listOf("HOME_IPHONE", "SCHEDULE_IPHONE"), stored["SeminarWheels"].asJsonArray.map { it.asJsonObject["SeminarWheel"].asJsonObject["Code"].asString })
        // its pictures went up with it
        assertTrue(stored.toString(), stored.has("IphoneBackgroundImagePath"))
        val result = shadowOf(overview)
        shadowOf(main).receiveResult(overview.intent, result.resultCode, result.resultIntent)
        // the new event becomes the app's event: its home shows
        val home = ProgramRun.await { main.supportFragmentManager.findFragmentById(R.id.main_content) as? HomeFragment }
        ProgramRun.await { home.view?.let { PeopleScreens.seen(it) }?.takeIf { s -> s.any { it.contains("Team offsite") } } }
    }

    /** Fills the screen [parent] opened for a result with [fill], then hands its result back. */
    private fun <T : Activity> step(parent: Activity, type: Class<T>, fill: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val screen = opened(type) as T
        fill(screen)
        ProgramRun.await { screen.isFinishing.takeIf { it } }
        val result = shadowOf(screen)
        shadowOf(parent).receiveResult(screen.intent, result.resultCode, result.resultIntent)
        ProgramRun.idle()
    }

    /** A photo in the device's gallery. */
    private fun picture(): File = File(RuntimeEnvironment.getApplication().filesDir, "offsite.png").apply {
        outputStream().use { Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
