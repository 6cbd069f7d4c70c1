/*
 * Drives the whole event-creation flow on a tall screen. An admin signs in and opens the overview
 * from the events list, then fills the details, images and menu screens; each screen is opened for
 * a result and handed back by step. createEvent is shared by all the tests, which pass the image
 * choice, and optionally the place, as lambdas, so each test varies only the photo source or the
 * venue. After Create, the tests read the backend store's last Seminars record, and one test
 * delivers the overview's result to the main screen to see the new event's home.
 */
package com.solviria.eventsthatflow.ui.component.event_create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.event_create.details.CreateEventDetailsActivity
import com.solviria.eventsthatflow.ui.component.event_create.images.main.CreateEventImagesActivity
import com.solviria.eventsthatflow.ui.component.event_create.location.EventCreateLocationActivity
import com.solviria.eventsthatflow.ui.component.event_create.images.select.CreateEventSelectImageActivity
import com.solviria.eventsthatflow.ui.component.event_create.menu.CreateEventMenuItemsActivity
import com.solviria.eventsthatflow.ui.component.event_create.overview.CreateEventOverviewActivity
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/**
 * An admin creates an event from the events list: details, a picture, the menu, then Create (a tall
 * screen: the overview's rows all show).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CreateEventTest {

    /**
     * JUnit runs ProgramRun.end() after every test, whether it passed or failed.
     */
    @After
    fun end() = ProgramRun.end()

    @Test
    fun adminCreatesAnEventAndItsHomeShows() {
        // createEvent returns the main screen and the finished overview; this lambda takes the
        // picture from the gallery instead of the library.
        val (main, overview) = createEvent("Team offsite") { select ->
            // upload instead of the outside photo service, from the gallery
            select.findViewById<View>(R.id.switcher_selectImage_mode).findViewById<View>(R.id.track).performClick()
            // Lets the switch's click take effect before the gallery option is looked for.
            ProgramRun.idle()
            awaitSeen(select, select.getString(R.string.create_event_images_gallery))
            tap(select, select.getString(R.string.create_event_images_gallery))
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // nextStartedActivity removes one started intent per call and gives null when none
            // remain, which ends the sequence; the first ACTION_PICK intent is the gallery
            // request.
            val pick = ProgramRun.await { generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_PICK } }
            // The pick is answered with a file Uri to the 1600 by 1200 PNG that picture() writes.
            shadowOf(select).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture())))
        }
        // last() takes the most recently added Seminars record, the one just created.
        val stored = records("Seminars").last()
        assertEquals("Team offsite", stored["Name"].asString)
        assertEquals("Harbour Café", stored["Location"].asJsonObject["Name"].asString)
        // The event's wheel codes, in stored order, must be exactly HOME_IPHONE then
        // SCHEDULE_IPHONE.
        assertEquals(listOf("HOME_IPHONE", "SCHEDULE_IPHONE"), stored["SeminarWheels"].asJsonArray.map { it.asJsonObject["SeminarWheel"].asJsonObject["Code"].asString })
        // its pictures went up with it
        assertTrue(stored.toString(), stored.has("IphoneBackgroundImagePath"))
        val result = shadowOf(overview)
        // Delivers the overview's result to the main screen, since Robolectric does not pass it
        // on.
        shadowOf(main).receiveResult(overview.intent, result.resultCode, result.resultIntent)
        // the new event becomes the app's event: its home shows
        val home = ProgramRun.await { main.supportFragmentManager.findFragmentById(R.id.main_content) as? HomeFragment }
        ProgramRun.await { home.view?.let { PeopleScreens.seen(it) }?.takeIf { s -> s.any { it.contains("Team offsite") } } }
    }

    /** The photo library's search (served by the backend stand-in) gives a new event its picture. */
    @Test
    fun photoFoundInTheLibraryBecomesTheNewEventsPicture() {
        createEvent("Harbour meetup") { select ->
            // the library opens on its photos; the search narrows them to the harbour's two
            val list = select.findViewById<RecyclerView>(R.id.recyclerView_selectImage_list)
            // Waits until the library's adapter holds 3 photos before searching.
            ProgramRun.await { seen(select); list.adapter!!.itemCount.takeIf { it == 3 } }
            val search = select.findViewById<EditText>(R.id.editText_selectImage_search)
            search.setText("harbour")
            // Fires the search as the keyboard's search key would.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // The results header is the base_search_results string formatted with "2", the
            // expected count.
            awaitSeen(select, select.getString(R.string.base_search_results, "2"))
            // Waits until exactly 2 rows are laid out in the RecyclerView, then takes those row
            // views in order.
            val photos = ProgramRun.await { seen(select); (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size == 2 } }
            // Each row shows exactly one text, and both show "Mira Costa"; single throws if a row
            // shows more.
            assertEquals(listOf("Mira Costa", "Mira Costa"), photos.map { seen(it).single() })
            photos.first().performClick()
        }
        val stored = records("Seminars").last()
        assertEquals("Harbour meetup", stored["Name"].asString)
        // the event's picture is the harbour photo (the first found), cut to the phone's size
        val picture = URL(stored["IphoneBackgroundImagePath"].asString).openStream().use { BitmapFactory.decodeStream(it) }
        // "and 0xFFFFFF" drops the alpha byte, so only the red, green and blue of the centre pixel
        // are compared.
        assertEquals(0x1E5A96, picture.getPixel(picture.width / 2, picture.height / 2) and 0xFFFFFF)
    }

    /** A library photo that can't be loaded asks for another one, and the next one chosen is taken. */
    @Test
    fun photoThatCannotBeLoadedAsksForAnotherOne() {
        // Points the first library photo at the file gone.png, under the store's monitor, before
        // any screen reads the library.
        synchronized(ProgramRun.backend.store()) {
            ProgramRun.backend.store().arr("UnsplashPhotos")[0].asJsonObject.addProperty("file", "gone.png")
        }
        createEvent("Harbour meetup") { select ->
            val list = select.findViewById<RecyclerView>(R.id.recyclerView_selectImage_list)
            // Waits until all 3 photos are laid out.
            val photos = ProgramRun.await { seen(select); (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size == 3 } }
            photos[0].performClick()
            // Clicking the first photo must bring up the try-another-image message before the
            // second photo is clicked.
            awaitSeen(select, select.getString(R.string.create_event_try_another_image))
            // Picking the second photo lets the flow go on to Create.
            photos[1].performClick()
        }
        // The event is still stored under its name after the failed first pick.
        assertEquals("Harbour meetup", records("Seminars").last()["Name"].asString)
    }

    /** A venue the search doesn't find is made from the details screen, and it is the new event's location. */
    @Test
    fun venueMadeWhileCreatingIsTheNewEventsLocation() {
        // This place lambda takes the place of the Harbour Café choice: typing a venue that is not
        // found offers to create it.
        createEvent("Boat party", place = { details ->
            details.findViewById<EditText>(R.id.edit_eventDetails_location).setText("Old boathouse")
            val create = details.getString(R.string.create_event_details_create_location)
            awaitSeen(details, create)
            tap(details, create)
            step(details, EventCreateLocationActivity::class.java) { venue ->
                // the name comes over from the search
                assertEquals("Old boathouse", venue.findViewById<EditText>(R.id.edit_eventDetails_name).text.toString())
                // Only the address and the city are filled in, since the name was carried over.
                venue.findViewById<EditText>(R.id.edit_eventDetails_address).setText("9 Quay")
                venue.findViewById<EditText>(R.id.edit_eventDetails_city).setText("Porto")
                // ok finishes the venue screen, and step then hands its result back to the details
                // screen.
                ok(venue)
            }
            assertEquals("Old boathouse", details.findViewById<EditText>(R.id.edit_eventDetails_location).text.toString())
        }) { select ->
            val list = select.findViewById<RecyclerView>(R.id.recyclerView_selectImage_list)
            // Waits for the first library row to exist, then picks it.
            ProgramRun.await { seen(select); list.getChildAt(0) }.performClick()
        }
        // single requires exactly one stored location, the one just made.
        val venue = records("SeminarLocations").single()
        assertEquals(listOf("Old boathouse", "9 Quay", "Porto"), listOf("Name", "Address", "City").map { venue[it].asString })
        // The seminar's Location must equal the stored venue field by field, since Gson's
        // JsonObject compares by content.
        assertEquals(venue, records("Seminars").last()["Location"])
    }

    /**
     * Clara, the event's admin, creates the event [name] at the Harbour Café (or the [place] she gives), today, its picture
     * chosen with [choose], with its menu as offered: the events screen and the finished overview.
     */
    private fun createEvent(name: String, place: (CreateEventDetailsActivity) -> Unit = ::harbourCafe,
                            choose: (CreateEventSelectImageActivity) -> Unit): Pair<MainDrawerActivity, Activity> {
        signIn("clara@example.com", "secret3")
        val main = section("EVENTS_IPHONE")
        // Waiting for an event name means the list has loaded.
        awaitSeen(main, "Product Summit")
        // the add button comes with the admin check
        ProgramRun.await { main.findViewById<View>(R.id.add_menu_item) }.performClick()
        // opened waits for the overview that the add button started.
        val overview = opened(CreateEventOverviewActivity::class.java)
        // the menu items and the image sizes load first
        ProgramRun.await { overview.findViewById<View>(R.id.progress).takeIf { !it.isShown } }

        // The empty details group opens the details screen; the await retries until that group
        // exists.
        ProgramRun.await { overview.findViewById<View>(R.id.group_details_empty) }.performClick()
        // step waits for the details screen, fills it, waits for it to finish and feeds its result
        // back into the overview.
        step(overview, CreateEventDetailsActivity::class.java) { details ->
            details.findViewById<EditText>(R.id.edit_eventDetails_name).setText(name)
            // Opens the start-date picker; idle lets its fragment be added.
            details.findViewById<View>(R.id.view_eventDetails_startDateClick).performClick()
            ProgramRun.idle()
            // the date picker opens on today
            ProgramRun.await { details.supportFragmentManager.findFragmentByTag("DateTimePickerFragment_TAG")?.view }
                .findViewById<View>(R.id.btn_save).performClick()
            // Lets the picker's save reach the details screen before the place is chosen.
            ProgramRun.idle()
            place(details)
            // ok is called inside the fill lambda, so step then sees the screen finishing.
            ok(details)
        }

        // Opens the images screen from its empty group, once that group exists.
        ProgramRun.await { overview.findViewById<View>(R.id.group_images_empty) }.performClick()
        // The images screen opens the select screen in turn; both results are passed back by
        // nested steps, innermost first.
        step(overview, CreateEventImagesActivity::class.java) { images ->
            images.findViewById<View>(R.id.textView_images_bottomSelectBtn).performClick()
            step(images, CreateEventSelectImageActivity::class.java, choose)
            ok(images)
        }

        // the menu row is the overview's last: once the chosen image shows, the user scrolls down to it
        ProgramRun.await {
            // If the menu row is not on screen yet, the list is scrolled and null is yielded, so
            // the await tries again after the scroll.
            overview.findViewById<View>(R.id.viewGroup_menu_empty)
                ?: null.also { overview.findViewById<RecyclerView>(R.id.listFields).run { scrollToPosition(adapter!!.itemCount - 1) } }
        }.performClick()
        // The menu is accepted as offered, with no change.
        step(overview, CreateEventMenuItemsActivity::class.java) { menu -> ok(menu) }

        // ok on the overview is the Create step; waiting for it to finish means the event was
        // sent.
        ok(overview)
        ProgramRun.await { overview.isFinishing.takeIf { it } }
        return main to overview
    }

    /**
     * The default place: typing "Harbour" makes the search offer Harbour Café, and the tapped row
     * is the one whose text is the name and address together.
     */
    private fun harbourCafe(details: CreateEventDetailsActivity) {
        details.findViewById<EditText>(R.id.edit_eventDetails_location).setText("Harbour")
        awaitSeen(details, "Harbour Café")
        tap(details, "Harbour Café 5 Dock St, Lisbon")
    }

    /** Fills the screen [parent] opened for a result with [fill], then hands its result back. */
    private fun <T : Activity> step(parent: Activity, type: Class<T>, fill: (T) -> Unit) {
        // opened returns a general activity; the cast is unchecked, but it takes the type from the
        // same [type] that opened is given.
        @Suppress("UNCHECKED_CAST")
        val screen = opened(type) as T
        fill(screen)
        // Waits until the filled screen is finishing, so its result code and intent are final.
        ProgramRun.await { screen.isFinishing.takeIf { it } }
        val result = shadowOf(screen)
        // Delivers that result to [parent], which Robolectric does not do on its own.
        shadowOf(parent).receiveResult(screen.intent, result.resultCode, result.resultIntent)
        // Runs the parent's queued work from the result before the next step begins.
        ProgramRun.idle()
    }

    /** A photo in the device's gallery. */
    private fun picture(): File = File(RuntimeEnvironment.getApplication().filesDir, "offsite.png").apply {
        // Writes a 1600 by 1200 ARGB bitmap as PNG into the app's files directory, replacing any
        // file of that name; the quality 100 has no effect because PNG is lossless.
        outputStream().use { Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
