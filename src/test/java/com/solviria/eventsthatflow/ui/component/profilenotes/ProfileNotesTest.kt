/*
 * Tests the profile's notes by putting ContentNotes records straight into the backend store and
 * reading them back through the UI. The first test adds one note, checks its text shows in the
 * material's note details, and removes the note again in a finally block. The second test adds
 * notes on two materials and checks the list's default order. It then applies the refine screen's
 * by-date option and checks that the order flips. note builds a record in the same shape as the
 * first test's, and titles keeps only the given titles from the seen texts, in screen order. Every
 * change to the store is made while holding its lock.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes

import android.view.View
import com.google.gson.JsonObject
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.profilenotes.details.ProfileNoteDetailsFragment
import com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineActivity
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notes of the user's own profile: the notes kept on materials, by material. */
@RunWith(RobolectricTestRunner::class)
class ProfileNotesTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun noteSavedOnAMaterialIsOnTheProfilesNotes() {
        signIn("anna@example.com", "secret1")
        // a note Anna keeps on page 3 of the summit guide, its text as the notes' mapper reads it
        val store = ProgramRun.backend.store()
        // The inner text object holds the note's text and its page number, and is serialized to a
        // JSON string.
        val text = JsonObject().apply { addProperty("ContentNoteText", "Ask about the venue map"); addProperty("Page", 3) }
        val note = JsonObject().apply {
            // The note's id is taken from the store's nextId.
            addProperty("ContentNoteID", store.nextId())
            addProperty("UserID", 1001)
            addProperty("AddedDateTime", "2026-01-10T09:30:00")
            addProperty("ModalityEntityID", "2551")
            addProperty("OpenModalityType", "DigitalPrint")
            addProperty("ContentNoteType", "Note")
            // The text is nested twice. The inner object's JSON string is stored under
            // ContentNoteText of an outer object, and that outer object is itself stored here as a
            // string.
            addProperty("ContentNoteText", JsonObject().apply { addProperty("ContentNoteText", text.toString()) }.toString())
            addProperty("SlidePlayerSlideID", "3")
            addProperty("SeminarID", "501")
        }
        // The note is added under the store's lock.
        synchronized(store) { store.arr("ContentNotes").add(note) }
        val main = section("PROFILE_IPHONE")
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.notes).performClick()
        // The list item's title is the notes string formatted with the material's name; the test
        // expects material 2551 to show as "Summit guide".
        val title = main.getString(R.string.profile_notes_list_item_name_notes, "Summit guide")
        awaitSeen(main, title)
        tap(main, title)
        val details = screen(main, ProfileNoteDetailsFragment::class.java)
        // The note is removed in finally whether or not the wait succeeds, leaving the store as it
        // was.
        try {
            ProgramRun.await { true.takeIf { seen(details).contains("Ask about the venue map") } }
        } finally {
            synchronized(store) { store.arr("ContentNotes").remove(note) }
        }
    }

    /** The refine screen's "By date" puts the notes list in the order the notes were kept, newest first. */
    @Test
    fun refiningByDateOrdersTheNotesNewestFirst() {
        signIn("anna@example.com", "secret1")
        // notes on two materials: the summit guide's the newer, the checklist first by name
        val store = ProgramRun.backend.store()
        synchronized(store) {
            // The guide's note is two days newer than the checklist's, so ordering by name and
            // ordering by date give opposite results.
            store.arr("ContentNotes").add(note(store.nextId(), "2551", "DigitalPrint", "2026-01-12T09:30:00"))
            store.arr("ContentNotes").add(note(store.nextId(), "3101", "RegisteredUrl", "2026-01-10T09:30:00"))
        }
        val main = section("PROFILE_IPHONE")
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.notes).performClick()
        val guide = main.getString(R.string.profile_notes_list_item_name_notes, "Summit guide")
        val checklist = main.getString(R.string.profile_notes_list_item_name_notes, "API design checklist")
        val notes = screen(main, ProfileNotesFragment::class.java)
        // Before refining, the list is in name order: "API design checklist" comes before "Summit
        // guide". The await first waits until both titles are seen.
        assertEquals(listOf(checklist, guide), ProgramRun.await { titles(notes, guide, checklist).takeIf { it.size == 2 } })

        notes.findViewById<View>(R.id.tv_toolbar_refine).performClick()
        // opened looks up the refine activity by its class.
        val refine = opened(ProfileNotesRefineActivity::class.java)
        awaitSeen(refine, main.getString(R.string.filter_by_date))
        tap(refine, main.getString(R.string.filter_by_date))
        ok(refine)
        // The refine must finish before its result code and data are handed back to the main
        // activity.
        ProgramRun.await { refine.isFinishing.takeIf { it } }
        shadowOf(main).receiveResult(refine.intent, shadowOf(refine).resultCode, shadowOf(refine).resultIntent)
        // After "By date" is applied, the newer guide note comes first.
        ProgramRun.await { titles(notes, guide, checklist).takeIf { it == listOf(guide, checklist) } }
    }

    /**
     * filter keeps the seen order and any repeats, dropping every text that is not one of the
     * given titles.
     */
    private fun titles(notes: View, vararg of: String) = seen(notes).filter { it in of }

    /**
     * Builds a note for Anna (user 1001) on the given material id and type, with the given added
     * time. Its text, "Follow up" on page 1, is nested twice as in the first test.
     */
    private fun note(id: Long, material: String, type: String, added: String) = JsonObject().apply {
        addProperty("ContentNoteID", id)
        addProperty("UserID", 1001)
        addProperty("AddedDateTime", added)
        addProperty("ModalityEntityID", material)
        addProperty("OpenModalityType", type)
        addProperty("ContentNoteType", "Note")
        val text = JsonObject().apply { addProperty("ContentNoteText", "Follow up"); addProperty("Page", 1) }
        addProperty("ContentNoteText", JsonObject().apply { addProperty("ContentNoteText", text.toString()) }.toString())
        addProperty("SlidePlayerSlideID", "1")
        addProperty("SeminarID", "501")
    }
}
