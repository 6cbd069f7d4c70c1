/*
 * Writes a note and a bookmark on the first page of a PDF material, then checks that both show in
 * the viewer's notes and saved-pages tabs and that the note also shows in the profile's notes list
 * with its page. The PDF renderer is replaced by the shadows registered in @Config, so the viewer
 * opens without native rendering. The editor's typed text is pushed in through the same URL
 * callback the rich editor uses, and each step waits for the matching ContentNotes record before
 * going on.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.material.pdf.bookmark.PdfSavedFragment
import com.solviria.eventsthatflow.ui.component.material.pdf.note.PdfNotesFragment
import com.solviria.eventsthatflow.ui.component.material.pdf.preview.PdfViewFragment
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.profilenotes.details.ProfileNoteDetailsFragment
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The PDF viewer's notes and saved pages: a note written on a page of a material is kept with its page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class PdfNotesTest {

    /**
     * Ends the program run after the test.
     */
    @After
    fun end() = ProgramRun.end()

    @Test
    fun noteAndBookmarkShowInTheViewersTabsAndTheNoteInTheNotesList() {
        signIn("anna@example.com", "secret1")
        val materials = section("MATERIALS_IPHONE")
        awaitSeen(materials, "Summit guide")
        tap(materials, "Summit guide")
        // Takes the activity the tap started; it is cast because the viewer's fragments are looked
        // up through its fragment manager.
        val viewer = opened(PdfViewerActivity::class.java) as FragmentActivity
        screen(viewer, PdfViewFragment::class.java).findViewById<View>(R.id.pdfIbNote).performClick()
        // The note editor is a dialog fragment found by tag; the test waits until its view exists.
        val editor = ProgramRun.await { viewer.supportFragmentManager.findFragmentByTag("add_note_dialog_fragment")?.view }
        // the editor's page reports what the user typed, as its web view does
        val typed = editor.findViewById<RichEditor>(R.id.pdf_note_editor)
        typed.webViewClient.shouldOverrideUrlLoading(typed, "re-callback://" + Uri.encode("Ask about the venue map"))
        editor.findViewById<View>(R.id.ib_pdf_send_note).performClick()
        // Waits until exactly one ContentNotes record exists, the note just sent, before the
        // bookmark adds a second.
        ProgramRun.await { records("ContentNotes").singleOrNull() }
        // the page is bookmarked too; the viewer's tabs list the note and the saved page
        screen(viewer, PdfViewFragment::class.java).findViewById<View>(R.id.pdfIbBookmark).performClick()
        // The bookmark is told apart from the note by its ContentNoteType, compared
        // case-insensitively.
        ProgramRun.await { records("ContentNotes").singleOrNull { it["ContentNoteType"].asString.equals("Bookmark", ignoreCase = true) } }
        tap(viewer, viewer.getString(R.string.notes))
        val notes = ProgramRun.await { seen(screen(viewer, PdfNotesFragment::class.java)).takeIf { it.contains("Ask about the venue map") } }
        // The notes tab must show the note next to the formatted page label for page 1.
        assertTrue(notes.toString(), notes.contains(viewer.getString(R.string.page, "1")))
        tap(viewer, viewer.getString(R.string.materials_pdf_saved_title))
        // The saved tab must show the same page label.
        ProgramRun.await { seen(screen(viewer, PdfSavedFragment::class.java)).takeIf { it.contains(viewer.getString(R.string.page, "1")) } }

        // Switches to the profile section in the same run, so the note comes from the stored
        // records, not from the viewer.
        val main = section("PROFILE_IPHONE")
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.notes).performClick()
        // The list entry's title is the notes label formatted with the material's name.
        val title = main.getString(R.string.profile_notes_list_item_name_notes, "Summit guide")
        awaitSeen(main, title)
        tap(main, title)
        val details = screen(main, ProfileNoteDetailsFragment::class.java)
        val shown = ProgramRun.await { seen(details).takeIf { it.contains("Ask about the venue map") } }
        // The note details show the note's text together with its page.
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.page, "1")))
    }
}
