/*
 * Tests NewSessionActivity, the form for creating and editing schedule sessions, as clara the
 * admin. It checks the backend's "Events" records and what the schedule shows. newSessionForm
 * opens the form from the schedule and fills in its name, date and time. step runs a screen the
 * form opened for a result and hands that result back, the same hand delivery the first test uses
 * to return the form's result to the schedule. One test recreates the form and checks that the
 * image menu is not left behind.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleTest
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageUnsplashActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** An admin adds a session to the schedule with the new-session form (a tall screen: the day's list shows it below the others). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NewSessionTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun newSessionIsSavedAndScheduled() {
        // Returns the schedule's main activity together with the open form.
        val (main, form) = newSessionForm("Hallway track")
        // its picture: one from the photo library, cropped on the crop screen
        form.findViewById<View>(R.id.view_newSessionImage_emptyBg).performClick()
        val photoLibrary = form.getString(R.string.create_session_image_unsplash)
        awaitSeen(form, photoLibrary)
        tap(form, photoLibrary)
        step(form, SelectImageUnsplashActivity::class.java) { library ->
            ProgramRun.await { seen(library); library.findViewById<RecyclerView>(R.id.recyclerView_selectImage_list).getChildAt(0) }.performClick()
        }
        ProgramRun.crop(form, "crop")
        // takeIf keeps the wait going until the chosen image view is actually shown.
        ProgramRun.await { form.findViewById<View>(R.id.imageView_newSessionImage_image)?.takeIf { it.isShown } }
        ok(form)
        awaitSeen(form, form.getString(R.string.all_well_done))
        // single() fails if no event, or more than one, carries this name.
        val session = records("Events").single { it["Name"]?.asString == "Hallway track" }
        assertEquals(501L, session["SeminarID"].asLong)
        val picture = URL(session["EventIphoneMediumImageUrl"].asString).openStream().use { BitmapFactory.decodeStream(it) }
        // A 16:9 picture is required within 0.02. For example, 1280 by 720 gives 1.778, and
        // anything from 1.758 to 1.798 passes.
        assertEquals(16f / 9, picture.width.toFloat() / picture.height, 0.02f)
        val result = shadowOf(form as Activity)
        // The form's result is delivered to the schedule by hand, so the schedule can list the new
        // session.
        shadowOf(main).receiveResult(form.intent, result.resultCode, result.resultIntent)
        ChatScreens.awaitSeen(main, "Hallway track")
    }

    @Test
    fun editedSessionIsSaved() {
        ScheduleTest.online()
        val main = ScheduleTest.schedule("clara@example.com", "secret3")
        tap(main, "Opening keynote")
        // The options item is awaited because the details screen may lay it out only after its
        // data loads.
        screen(main, SessionDetailFragment::class.java).let { details -> ProgramRun.await { details.findViewById<View>(R.id.options_menu_item) } }.performClick()
        awaitSeen(main, main.getString(R.string.session_detail_option_menu_edit))
        tap(main, main.getString(R.string.session_detail_option_menu_edit))
        val form = ChatScreens.opened(NewSessionActivity::class.java)
        // The wait requires the field to already hold the old name, so the edit is made only after
        // the form has loaded the event.
        val name = ProgramRun.await { seen(form); form.findViewById<EditText>(R.id.edit_session_name)?.takeIf { it.text.toString() == "Opening keynote" } }
        name.setText("Opening keynote: the year ahead")
        ok(form)
        awaitSeen(form, form.getString(R.string.all_well_done))
        // The event must keep EventID 3001 under its new name. The next check finds no event left
        // with the old name, so the edit updated the record rather than adding one.
        assertEquals("Opening keynote: the year ahead", records("Events").single { it["EventID"].asLong == 3001L }["Name"].asString)
        assertEquals(null, records("Events").firstOrNull { it["Name"]?.asString == "Opening keynote" })
    }

    @Test
    fun newSessionIsSavedWithItsDefaultTimeForAll() {
        ScheduleTest.online()
        val main = ScheduleTest.schedule("clara@example.com", "secret3")
        main.findViewById<View>(R.id.add_menu_item).performClick()
        val form = ProgramRun.next().get()
        ProgramRun.await { seen(form); form.findViewById<EditText>(R.id.edit_session_name) }.setText("Coffee chat")
        ok(form)
        awaitSeen(form, form.getString(R.string.all_well_done))
        // Only the name was set, so VisibleForAllUsers being true comes from the form's own
        // default.
        assertEquals(true, records("Events").single { it["Name"]?.asString == "Coffee chat" }["VisibleForAllUsers"].asBoolean)
    }

    @Test
    fun theImageMenuIsNotLeftEmptyWhenTheFormTurns() {
        ScheduleTest.online()
        val main = ScheduleTest.schedule("clara@example.com", "secret3")
        main.findViewById<View>(R.id.add_menu_item).performClick()
        // The controller is kept rather than its activity, because recreate() replaces the
        // activity and get() afterwards returns the new one.
        val form = ProgramRun.next()
        ProgramRun.await { seen(form.get()); form.get().findViewById<View>(R.id.view_newSessionImage_emptyBg) }.performClick()
        awaitSeen(form.get(), form.get().getString(R.string.create_session_image_unsplash))

        form.recreate()
        ProgramRun.idle()
        // After the form is recreated, no fragment tagged "menu" may be present.
        assertNull((form.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("menu"))
    }

    /** Lets [type], which [form] opened for a result, be used with [use], then hands its result back. */
    private fun <T : Activity> step(form: Activity, type: Class<T>, use: (T) -> Unit) {
        // `!!` fails the test if no such screen was opened.
        val screen = type.cast(ChatScreens.opened(type))!!
        use(screen)
        ProgramRun.await { screen.isFinishing.takeIf { it } }
        // The finished screen's result code and data are read from its shadow and delivered to the
        // form.
        shadowOf(form).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    companion object {

        /** Clara, the event's admin, opens the new-session form from the schedule and names it [name], today, now. */
        fun newSessionForm(name: String): Pair<MainDrawerActivity, FragmentActivity> {
            ScheduleTest.online()
            val main = ScheduleTest.schedule("clara@example.com", "secret3")
            main.findViewById<View>(R.id.add_menu_item).performClick()
            val form = ProgramRun.next().get() as FragmentActivity
            val fields = form.findViewById<RecyclerView>(R.id.list_fields)
            ProgramRun.await { seen(form); fields.findViewById<EditText>(R.id.edit_session_name) }.setText(name)
            // the date row, then the time row: each opens the picker, whose Save keeps what it shows (today, now)
            for (row in 2..3) {
                // `!!` fails the test if the row at that position is not currently laid out.
                fields.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
                // The picker's decor view exists only once its dialog is showing, so the wait also
                // covers the dialog opening.
                val picker = ProgramRun.await {
                    (form.supportFragmentManager.findFragmentByTag("DateTimePickerFragment_TAG") as? DialogFragment)?.dialog?.window?.decorView
                }
                picker.findViewById<View>(R.id.btn_save).performClick()
                // Waiting for the picker tag to disappear keeps the next row's lookup from finding
                // the picker that was just closed.
                ProgramRun.await { form.supportFragmentManager.findFragmentByTag("DateTimePickerFragment_TAG").let { if (it == null) true else null } }
            }
            return main to form
        }
    }
}
