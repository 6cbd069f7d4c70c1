package com.solviria.eventsthatflow.ui.component.material.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.glide.PdfPage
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/** The PDF viewer's notes and saved pages: a note written on a page of a material is kept with its page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRendererPage::class])
class PdfNotesTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun noteAndBookmarkShowInTheViewersTabsAndTheNoteInTheNotesList() {
        signIn("anna@example.com", "secret1")
        val materials = section("MATERIALS_IPHONE")
        awaitSeen(materials, "Summit guide")
        tap(materials, "Summit guide")
        val viewer = opened(PdfViewerActivity::class.java) as FragmentActivity
        screen(viewer, PdfViewFragment::class.java).findViewById<View>(R.id.pdfIbNote).performClick()
        val editor = ProgramRun.await { viewer.supportFragmentManager.findFragmentByTag("add_note_dialog_fragment")?.view }
        // the editor's page reports what the user typed, as its web view does
        val typed = editor.findViewById<RichEditor>(R.id.pdf_note_editor)
        typed.webViewClient.shouldOverrideUrlLoading(typed, "re-callback://" + Uri.encode("Ask about the venue map"))
        editor.findViewById<View>(R.id.ib_pdf_send_note).performClick()
        ProgramRun.await { records("ContentNotes").singleOrNull() }
        // the page is bookmarked too; the viewer's tabs list the note and the saved page
        screen(viewer, PdfViewFragment::class.java).findViewById<View>(R.id.pdfIbBookmark).performClick()
        ProgramRun.await { records("ContentNotes").singleOrNull { it["ContentNoteType"].asString.equals("Bookmark", ignoreCase = true) } }
        tap(viewer, viewer.getString(R.string.notes))
        val notes = ProgramRun.await { seen(screen(viewer, PdfNotesFragment::class.java)).takeIf { it.contains("Ask about the venue map") } }
        assertTrue(notes.toString(), notes.contains(viewer.getString(R.string.page, "1")))
        tap(viewer, viewer.getString(R.string.materials_pdf_saved_title))
        ProgramRun.await { seen(screen(viewer, PdfSavedFragment::class.java)).takeIf { it.contains(viewer.getString(R.string.page, "1")) } }
        // the pages opened for the previews and thumbnails are closed once drawn
        ProgramRun.await { (ShadowPdfRendererPage.open.get() == 0).takeIf { it } }

        val main = section("PROFILE_IPHONE")
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.notes).performClick()
        val title = main.getString(R.string.profile_notes_list_item_name_notes, "Summit guide")
        awaitSeen(main, title)
        tap(main, title)
        val details = screen(main, ProfileNoteDetailsFragment::class.java)
        val shown = ProgramRun.await { seen(details).takeIf { it.contains("Ask about the venue map") } }
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.page, "1")))
    }

    /** The note editor, whose sending lives only in the viewer that opened it, is closed when the viewer is made again (the device turns). */
    @Test
    fun theNoteEditorIsClosedWhenTheViewerTurns() {
        signIn("anna@example.com", "secret1")
        val materials = section("MATERIALS_IPHONE")
        awaitSeen(materials, "Summit guide")
        tap(materials, "Summit guide")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val viewer = ProgramRun.open(PdfViewerActivity::class.java,
            ProgramRun.await { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == PdfViewerActivity::class.java.name } })
        screen(viewer.get() as FragmentActivity, PdfViewFragment::class.java).findViewById<View>(R.id.pdfIbNote).performClick()
        ProgramRun.await { (viewer.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("add_note_dialog_fragment")?.view }

        viewer.recreate()
        ProgramRun.idle()
        assertNull((viewer.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("add_note_dialog_fragment"))
    }

    /** A poster-sized page, too large to draw at twice its size, is drawn at its own size. */
    @Test
    fun largePageIsDrawnAtItsOwnSize() {
        assertEquals(11600, draw(11600, Color.WHITE).width)
    }

    /** A page that fills no background of its own shows the colour its picture is asked with. */
    @Test
    fun aPageWithoutAFillOfItsOwnShowsTheGivenBackground() {
        assertEquals(Color.GRAY, draw(60, Color.GRAY).getPixel(0, 0))
    }

    /** Draws a square page [side] points wide through Glide, as the viewer's pictures do, over [background]. */
    private fun draw(side: Int, background: Int): Bitmap {
        val app = RuntimeEnvironment.getApplication()
        val pdf = File(app.cacheDir, "page$side.pdf").apply { writeText("%PDF-1.4\n1 0 obj << /Type /Page /MediaBox [0 0 $side $side] >> endobj\n%%EOF\n") }
        var bitmap: Bitmap? = null
        var failure: Throwable? = null
        val loader = Thread {
            try {
                bitmap = GlideApp.with(app).asBitmap().load(PdfPage(pdf.absolutePath, pdf, 0, background))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).submit().get(10, TimeUnit.SECONDS)
            } catch (e: Throwable) {
                failure = e
            }
        }
        loader.start()
        while (loader.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        failure?.let { throw it }
        return bitmap!!
    }
}
