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
import org.junit.After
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
        val text = JsonObject().apply { addProperty("ContentNoteText", "Ask about the venue map"); addProperty("Page", 3) }
        val note = JsonObject().apply {
            addProperty("ContentNoteID", store.nextId())
            addProperty("UserID", 1001)
            addProperty("AddedDateTime", "2026-01-10T09:30:00")
            addProperty("ModalityEntityID", "2551")
            addProperty("OpenModalityType", "DigitalPrint")
            addProperty("ContentNoteType", "Note")
            addProperty("ContentNoteText", JsonObject().apply { addProperty("ContentNoteText", text.toString()) }.toString())
            addProperty("SlidePlayerSlideID", "3")
            addProperty("SeminarID", "501")
        }
        synchronized(store) { store.arr("ContentNotes").add(note) }
        val main = section("PROFILE_IPHONE")
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.notes).performClick()
        val title = main.getString(R.string.profile_notes_list_item_name_notes, "Summit guide")
        awaitSeen(main, title)
        tap(main, title)
        val details = screen(main, ProfileNoteDetailsFragment::class.java)
        try {
            ProgramRun.await { true.takeIf { seen(details).contains("Ask about the venue map") } }
        } finally {
            synchronized(store) { store.arr("ContentNotes").remove(note) }
        }
    }
}
