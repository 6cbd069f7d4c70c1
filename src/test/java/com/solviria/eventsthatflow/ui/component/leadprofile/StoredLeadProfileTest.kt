/*
 * Puts lead data straight into the backend store instead of scanning a badge. One helper adds a
 * lead record for user 1003, captured by user 1002 at seminar 501; the other adds a customer
 * record for the same user carrying one custom field. The tests then open the leads section and
 * walk the profile: editing an existing note through its menu and saving it, reading the contact
 * and about rows, and showing a custom field's value when the field has no name. Ids come from
 * store.nextId, and record writes are made while holding the store's lock.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ben's lead Clara, captured earlier (the stand-in keeps it), opened from the leads list. */
@RunWith(RobolectricTestRunner::class)
class StoredLeadProfileTest {

    @After
    fun end() = ProgramRun.end()

    /**
     * This is a getter, so store() is called on every use rather than being held in a field.
     */
    private val store get() = ProgramRun.backend.store()

    /** Ben's lead Clara; gives the lead's id. */
    /** Clara is also one of the company's customers, with [field] filled in. */
    private fun claraIsACustomerWith(field: JsonObject) = synchronized(store) {
        store.arr("Customers").add(JsonObject().apply {
            addProperty("CustomerID", store.nextId()); addProperty("UserID", 1003); addProperty("FirstName", "Clara"); addProperty("LastName", "Ruiz")
            add("Metadata", JsonObject().apply { add("Dictionaries", JsonArray()) })
            add("CustomFields", JsonArray().apply { add(field) })
        })
    }

    private fun claraIsBensLead(): Long {
        // The id is taken before the record is built, so it can be returned and used as the
        // LeadMasterID of notes added later.
        val leadId = store.nextId()
        synchronized(store) {
            store.arr("Leads").add(JsonObject().apply {
                addProperty("LeadMasterID", leadId); addProperty("SeminarID", 501); addProperty("CapturedByUserID", 1002)
                addProperty("UserID", 1003); addProperty("CapturedDate", "2026-12-13T10:00:00")
            })
        }
        return leadId
    }

    @Test
    fun noteOpenedEditedAndSavedIsStoredAndShown() {
        signIn("ben@example.com", "secret2")
        // with a note Ben wrote on her earlier
        val leadId = claraIsBensLead()
        // The note points to the lead through LeadMasterID and to user 1002 as its writer; noteId
        // is kept so the same record can be found after the edit.
        val noteId = store.nextId()
        synchronized(store) {
            store.arr("LeadNotes").add(JsonObject().apply {
                addProperty("LeadSurveyNoteAnswerID", noteId); addProperty("LeadMasterID", leadId); addProperty("LeadSurveyID", 1902)
                addProperty("UserID", 1002); addProperty("CreatedDate", "2026-12-13T10:05:00"); addProperty("AnswerValue", "Call back after lunch")
            })
        }

        val main = section("LEAD_IPHONE")
        awaitSeen(main, "Clara Ruiz")
        tap(main, "Clara Ruiz")
        awaitSeen(main, "Interested in")
        tap(main, "Notes")
        awaitSeen(main, "Call back after lunch")
        tap(main, "Call back after lunch")
        // the note's own screen: Ben wrote it, so its menu offers to edit it
        screen(main, LeadViewNoteFragment::class.java).findViewById<View>(R.id.more).performClick()
        // capitalize upper-cases only the first letter of the lowercase string resource, so the
        // text matches the menu item's label.
        awaitSeen(main, main.getString(R.string.edit_note_lower).capitalize())
        tap(main, main.getString(R.string.edit_note_lower).capitalize())

        val edit = ProgramRun.next().get()
        awaitSeen(edit, "Call back after lunch")
        type(edit, "Call back on Friday")
        ok(edit)
        ProgramRun.await { true.takeIf { edit.isFinishing } }
        // closed with Activity.onBackPressed, which on a device ends in the screen's finish()
        edit.finish()
        val result = shadowOf(edit)
        shadowOf(main).receiveResult(edit.intent, result.resultCode, result.resultIntent)
        awaitSeen(main, "Call back on Friday")
        // Selecting by noteId checks that the existing note was updated; a new record with another
        // id would leave this one's text unchanged and fail.
        assertEquals("Call back on Friday", records("LeadNotes").single { it["LeadSurveyNoteAnswerID"].asLong == noteId }["AnswerValue"].asString)
    }

    @Test
    fun profileRowsShowTheLeadsContactInfoAndAbout() {
        signIn("ben@example.com", "secret2")
        claraIsBensLead()
        claraIsACustomerWith(JsonObject().apply { addProperty("Name", "Budget"); addProperty("FieldType", "Text"); addProperty("Value", "50k"); addProperty("Ordinal", 1) })

        val main = section("LEAD_IPHONE")
        awaitSeen(main, "Clara Ruiz")
        tap(main, "Clara Ruiz")
        awaitSeen(main, main.getString(R.string.profile_about_title))
        tap(main, main.getString(R.string.contact_information))
        val info = screen(main, LeadProfileInfoFragment::class.java)
        // The contact rows fill after loading, so the email is awaited first; names, job title and
        // company must then be among the same shown texts.
        val contact = ProgramRun.await { seen(info).takeIf { it.contains("clara@example.com") } }
        assertTrue(contact.toString(), contact.containsAll(listOf("Clara", "Ruiz", "Event Director", "Fabrikam")))

        // Going back returns to the profile, so its about row can be tapped next.
        main.onBackPressed()
        awaitSeen(main, main.getString(R.string.profile_about_title))
        tap(main, main.getString(R.string.profile_about_title))
        val about = screen(main, LeadProfileAboutFragment::class.java)
        val fields = ProgramRun.await { seen(about).takeIf { it.contains("50k") } }
        assertTrue(fields.toString(), fields.contains("Budget"))
    }

    @Test
    fun aCustomFieldWithoutANameStillShowsItsValue() {
        signIn("ben@example.com", "secret2")
        claraIsBensLead()
        // This is the same field as in the previous test, without a Name property.
        claraIsACustomerWith(JsonObject().apply { addProperty("FieldType", "Text"); addProperty("Value", "50k"); addProperty("Ordinal", 1) })

        val main = section("LEAD_IPHONE")
        awaitSeen(main, "Clara Ruiz")
        tap(main, "Clara Ruiz")
        awaitSeen(main, main.getString(R.string.profile_about_title))
        tap(main, main.getString(R.string.profile_about_title))
        val about = screen(main, LeadProfileAboutFragment::class.java)
        // The test needs only the value to show; await fails it if "50k" never appears.
        ProgramRun.await { seen(about).takeIf { it.contains("50k") } }
    }
}
