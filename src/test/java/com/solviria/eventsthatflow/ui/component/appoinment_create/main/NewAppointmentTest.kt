/*
 * Drives the appointment flow by hand on Robolectric. newAppointment marks the network online,
 * signs in and opens the form from the appointments section; each form row then starts a picker
 * activity. Robolectric doesn't deliver activity results on its own, so back waits for a picker to
 * finish and passes its result to the opener before the next row is used. holders and row find
 * list rows by view-holder type across every shown RecyclerView. frames advances the main looper's
 * clock so that delayed posts and animations run.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main

import android.app.Activity
import android.graphics.Insets
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.details.NewAppointmentDetailActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.details.NewAppointmentTopicsActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationGroupsActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.adapter.holder.RoomItemViewHolder
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter.DetailViewHolder
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter.HostViewHolder
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter.LocationViewHolder
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter.PeopleViewHolder
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.NewAppointmentSelectUserActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.people.adapter.SelectUserAdapter
import com.solviria.eventsthatflow.ui.component.appointment.AppointmentsFragment
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.widget.DateTimePickerDialogFragment
import com.solviria.eventsthatflow.ui.widget.DurationDialogFragment
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** A new appointment made from the appointments list: details with its time, a room, people, sent. */
@RunWith(RobolectricTestRunner::class)
class NewAppointmentTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun anAppointmentWithPeopleRoomAndTimeIsBookedAndListed() {
        // main is the section screen that must list the appointment at the end. form is the
        // new-appointment activity opened from it.
        val (main, form) = newAppointment()
        // tomorrow(16) always lies in the future, whenever the test runs.
        fill(form, "Roadmap sync", tomorrow(16), "Meeting Room 1")
        form.findViewById<View>(R.id.frameLayout_newAppointment_sendButtonBg).performClick()
        // Polls the backend's Reservations records until one carries the name typed in fill.
        val booked = ProgramRun.await { records("Reservations").firstOrNull { it["AppointmentName"]?.asString == "Roadmap sync" } }
        // Room, single invitee and start must match the choices made in fill. StartDate is matched
        // only on "T16:00", so its date part needn't be rebuilt.
        assertEquals(702L, booked["RoomID"].asLong)
        assertEquals(listOf(1002L), booked["AttendeeUserIDs"].asJsonArray.map { it.asLong })
        assertTrue(booked["StartDate"].asString, booked["StartDate"].asString.contains("T16:00"))
        awaitSeen(form, form.getString(R.string.all_well_done))
        // The form's result must reach main through back before the list can show the new entry.
        back(main, form)
        awaitSeen(main, "Roadmap sync")
    }

    @Test
    fun theTopicsScreensToolbarStaysBelowTheStatusBar() {
        val (_, form) = newAppointment()
        row(form, DetailViewHolder::class.java).findViewById<View>(R.id.empty_row).performClick()
        val details = opened(NewAppointmentDetailActivity::class.java) as FragmentActivity
        ProgramRun.await { details.findViewById<View>(R.id.progress).takeIf { !it.isShown } }
        details.findViewById<View>(R.id.edit_detailsAppointment_topics).performClick()
        val topics = opened(NewAppointmentTopicsActivity::class.java)
        // Lets the topics screen finish its pending work before the insets are dispatched.
        ProgramRun.idle()
        // a status bar 63 px high
        topics.window.decorView.dispatchApplyWindowInsets(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 63, 0, 0)).build())
        // The 63 px top inset dispatched on the decor view must end up as the app bar's top
        // padding.
        assertEquals(63, topics.findViewById<View>(R.id.app_bar).paddingTop)
    }

    /** The date and time picker, whose answer lives only in the screen that opened it, is closed when that screen is made again (the device turns). */
    @Test
    fun theDateAndTimePickerIsClosedWhenTheDetailsTurn() {
        val (_, form) = newAppointment()
        row(form, DetailViewHolder::class.java).findViewById<View>(R.id.empty_row).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Opened with ProgramRun.open on the intent the form started, instead of through opened(),
        // so the test holds an object whose recreate() remakes the activity.
        val details = ProgramRun.open(NewAppointmentDetailActivity::class.java,
            ProgramRun.await { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == NewAppointmentDetailActivity::class.java.name } })
        ProgramRun.await { details.get().findViewById<View>(R.id.progress).takeIf { !it.isShown } }
        details.get().findViewById<View>(R.id.edit_detailsAppointment_dateTime).performClick()
        // The picker counts as shown once its fragment has a view.
        ProgramRun.await { details.get().supportFragmentManager.fragments.filterIsInstance<DateTimePickerDialogFragment>().firstOrNull()?.view }

        details.recreate()
        ProgramRun.idle()
        // After recreate, details.get() is the new activity. Its fragment manager must hold no
        // picker, so the dialog was closed rather than restored.
        assertTrue(details.get().supportFragmentManager.fragments.none { it is DateTimePickerDialogFragment })
    }

    /** An invited person's chip taken away in the picker, after its last page came, unchecks their row. */
    @Test
    fun removingAnInvitedPersonsChipUnchecksTheirRow() {
        val (_, form) = newAppointment()
        val first = people(form)
        awaitSeen(first, "Ben Okafor")
        tap(first, "Ben Okafor")
        ok(first)
        // The first pass invites one person and returns to the form, so the second picker opens
        // with that person already chosen.
        back(form, first)
        val people = people(form)
        // scrolled to the end, until the page after the last has come and brought no one
        val list = people.findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as SelectUserAdapter
        // Scrolls to the last row again and again, 16 ms of frames each time, until originalUsers
        // is filled and itemCount equals items.size, so the adapter shows no row beyond its items.
        ProgramRun.await {
            frames(16)
            list.scrollToPosition(adapter.itemCount - 1)
            adapter.itemCount.takeIf { adapter.originalUsers.isNotEmpty() && it == adapter.items.size }
        }
        list.scrollToPosition(0)
        // Back at the top, waits until the invited person's row is bound and its foreground is
        // shown; the final assertion treats that as checked.
        val ben = ProgramRun.await {
            frames(16)
            holders(people).filterIsInstance<SelectUserAdapter.UserViewHolder>().firstOrNull { it.userName.text == "Ben Okafor" && it.foreground.isShown }
        }
        val chips = people.findViewById<ViewGroup>(R.id.flex_box)
        (0 until chips.childCount).map { chips.getChildAt(it) }.first { (it.tag as? SeminarUser)?.fullName == "Ben Okafor" }
            .findViewById<View>(R.id.close).performClick()
        frames(100)
        // The holder found earlier is checked again after 100 ms. This assumes the row wasn't
        // rebound to another person in between.
        assertFalse(ben.foreground.isShown)
    }

    /** The host picker filters its people by what is typed; the one tapped becomes the host. */
    @Test
    fun aHostFoundByNameIsChosen() {
        val (_, form) = newAppointment()
        val host = row(form, HostViewHolder::class.java)
        // The host row is tapped on host_edit or on empty_row, whichever is visible.
        listOf(R.id.host_edit, R.id.empty_row).map { host.findViewById<View>(it) }.first { it.isShown }.performClick()
        val hosts = opened(NewAppointmentSelectUserActivity::class.java) as FragmentActivity
        awaitSeen(hosts, "Clara Ruiz")
        hosts.findViewById<EditText>(R.id.search).setText("Clara")
        // Each retry first advances 600 ms, so a delayed search has time to run. It stops once the
        // typed name is shown and the other person is gone.
        ProgramRun.await { frames(600); seen(hosts).takeIf { it.contains("Clara Ruiz") && !it.contains("Ben Okafor") } }
        tap(hosts, "Clara Ruiz")
        ok(hosts)
        back(form, hosts)
        awaitSeen(form, "Clara Ruiz")
    }

    /** The new appointment form's people row tapped: the people picker. */
    private fun people(form: FragmentActivity): FragmentActivity {
        row(form, PeopleViewHolder::class.java).findViewById<View>(R.id.people_edit).performClick()
        return opened(NewAppointmentSelectUserActivity::class.java) as FragmentActivity
    }

    /** The appointments list, its add button tapped: the new appointment's form. */
    private fun newAppointment(): Pair<FragmentActivity, FragmentActivity> {
        // the device is online (the list opens the form only then)
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A new capabilities object with only NET_CAPABILITY_INTERNET added is set on the active
        // network.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        signIn("anna@example.com", "secret1")
        val main = section("BOOK_ROOM_IPHONE")
        // Waits for an appointment that already exists in the backend's data, so the list has
        // loaded before its menu is used.
        awaitSeen(main, "Meeting: Northwind x Contoso")
        // the toolbar's first menu item, "add"
        screen(main, AppointmentsFragment::class.java).findViewById<ViewGroup>(R.id.bt_menu_view).getChildAt(0).performClick()
        // The form is found through opened() after the menu click.
        return main to opened(NewAppointmentActivity::class.java) as FragmentActivity
    }

    /** Fills the form: the details (name, start, 30 minutes), then [room] at that time, then Ben. */
    private fun fill(form: FragmentActivity, name: String, start: DateTime, room: String) {
        row(form, DetailViewHolder::class.java).findViewById<View>(R.id.empty_row).performClick()
        val details = opened(NewAppointmentDetailActivity::class.java) as FragmentActivity
        // The name is typed before waiting on the progress view, so it is set while the event's
        // days load.
        details.findViewById<EditText>(R.id.edit_detailsAppointment_name).setText(name)
        // the event's days have come in
        ProgramRun.await { details.findViewById<View>(R.id.progress).takeIf { !it.isShown } }
        details.findViewById<View>(R.id.edit_detailsAppointment_dateTime).performClick()
        val picker = ProgramRun.await { details.supportFragmentManager.fragments.filterIsInstance<DateTimePickerDialogFragment>().firstOrNull()?.view }
        // Gives the dialog a second to fill its wheels and run its own first positioning before
        // they are turned.
        frames(1000)
        // Wheel entries are matched by text, so these formats must equal the wheel's labels; 16:00
        // gives "04:00 PM", for example.
        turn(picker.findViewById(R.id.wp_date), start.toString("EEE MMM dd"))
        turn(picker.findViewById(R.id.wp_time), start.toString("hh:mm aa"))
        picker.findViewById<View>(R.id.tv_ok).performClick()
        val duration = ProgramRun.await { details.supportFragmentManager.fragments.filterIsInstance<DurationDialogFragment>().firstOrNull()?.view }
        frames(1000)
        // OK is pressed without turning anything, so the dialog's preselected duration is kept.
        duration.findViewById<View>(R.id.tv_ok).performClick()
        ProgramRun.idle()
        ok(details)
        // The details result must reach the form before its location row is used.
        back(form, details)

        row(form, LocationViewHolder::class.java).findViewById<View>(R.id.empty_row).performClick()
        val groups = opened(NewAppointmentLocationGroupsActivity::class.java) as FragmentActivity
        awaitSeen(groups, groups.getString(R.string.view_all))
        // view_all leads from the room groups to the full room list.
        tap(groups, groups.getString(R.string.view_all))
        val rooms = opened(NewAppointmentLocationActivity::class.java) as FragmentActivity
        awaitSeen(rooms, room)
        val holder = holders(rooms).filterIsInstance<RoomItemViewHolder>().first { it.itemView.findViewById<TextView>(R.id.text_room_name).text == room }
        // The row's foreground is tapped first. The reservation button is pressed after 100 ms of
        // frames.
        holder.itemView.findViewById<View>(R.id.view_foreground).performClick()
        frames(100)
        holder.btnReservation.performClick()
        // Results go back in stack order: from rooms to groups, then from groups to the form.
        back(groups, rooms)
        back(form, groups)

        row(form, PeopleViewHolder::class.java).findViewById<View>(R.id.people_edit).performClick()
        val people = opened(NewAppointmentSelectUserActivity::class.java) as FragmentActivity
        awaitSeen(people, "Ben Okafor")
        tap(people, "Ben Okafor")
        ok(people)
        back(form, people)
        // The chosen person's name on the form shows the people result was applied.
        awaitSeen(form, "Ben Okafor")
    }

    /**
     * Midnight UTC of the next day plus the hour, so tomorrow(16) is 16:00 UTC on the following
     * day.
     */
    private fun tomorrow(hour: Int) = DateTime.now(DateTimeZone.UTC).plusDays(1).withTimeAtStartOfDay().plusHours(hour)

    /** Hands [child]'s result to [parent], as Android does when the child finishes. */
    private fun back(parent: Activity, child: Activity) {
        // Waits until the child has called finish, then reads the result code and intent
        // Robolectric recorded for it.
        ProgramRun.await { child.isFinishing.takeIf { it } }
        val result = shadowOf(child)
        // receiveResult finds the request code by the intent the parent started, so the child's
        // own intent is passed. The idle then runs the parent's result handling.
        shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent)
        ProgramRun.idle()
    }

    /**
     * Walks the window depth first, collecting every shown RecyclerView. Each attached child is
     * mapped to its holder; rows scrolled out of view aren't attached, so they're left out.
     */
    private fun holders(activity: Activity): List<RecyclerView.ViewHolder> {
        seen(activity)
        val lists = mutableListOf<RecyclerView>()
        fun find(v: View) {
            if (v is RecyclerView && v.isShown) lists += v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(activity.window.decorView)
        return lists.flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
    }

    /**
     * Retries until a holder of the given type is attached.
     */
    private fun row(activity: Activity, type: Class<out RecyclerView.ViewHolder>): View =
        ProgramRun.await { holders(activity).firstOrNull { type.isInstance(it) }?.itemView }

    /**
     * Drags [wheel] until [to] stands in its middle, as a finger does (again if the dialog's own
     * delayed positioning came after the drag).
     */
    private fun turn(wheel: WheelPicker, to: String) {
        // target is the index of the entry whose text equals to. The assertion after it fails with
        // the full list when there is no such entry.
        val target = wheel.data.indexOfFirst { it.toString() == to }
        assertTrue("no $to in ${wheel.data}", target >= 0)
        // Up to three drags. return@repeat skips a pass once the wheel already shows the target,
        // so later passes do nothing.
        repeat(3) {
            if (wheel.data[wheel.selectedItemPosition].toString() == to) return@repeat
            // dy is rows to move times one row's height, text size plus item space. For example,
            // moving from 2 to 5 with 40 px text and 10 px space gives 150 px. A positive dy drags
            // the finger upward from y 5000 toward later entries.
            val dy = (target - wheel.selectedItemPosition) * (wheel.itemTextSize + wheel.itemSpace).toFloat()
            val t = SystemClock.uptimeMillis()
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 5000f, 0))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10f, 5000f - dy, 0))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10f, 5000f - dy, 0))
            // A second of frames after each drag lets the scroll settle before the position is
            // checked again.
            frames(1000)
        }
        assertEquals(to, wheel.data[wheel.selectedItemPosition].toString())
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that span.
     */
    private fun frames(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
