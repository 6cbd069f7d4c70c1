/*
 * Checks that the gallery section shows one cell per event photo, and that loading another
 * seminar's photos leaves this seminar's cached photos in place. The first test waits for the
 * gallery list to show two rows with the empty view hidden. The second uses the GalleryRepository
 * from Koin directly: it loads seminars 501 and 502 to completion, then expects 501's first
 * emission to still hold two photos.
 */
package com.solviria.eventsthatflow.ui.component.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.repository.GalleryRepository
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner

/** The event's photo gallery: a cell for each photo of the event. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun galleryShowsTheEventsPhotos() {
        signIn("anna@example.com", "secret1")
        val main = section("GALLERY_IPHONE")
        // childCount counts attached rows, so both photos must be laid out; the list must also be
        // shown.
        ProgramRun.await { seen(main); main.findViewById<RecyclerView>(R.id.recyclerView_gallery)?.takeIf { it.isShown && it.childCount == 2 } }
        assertFalse(main.findViewById<View>(R.id.emptyView).isShown)
    }

    @Test
    fun anotherEventsPhotosLeaveThisEventsCachedPhotos() {
        signIn("anna@example.com", "secret1")
        val gallery = KoinContextHandler.get().get<GalleryRepository>()
        // blockingLast waits for each load's stream to finish. blockingFirst then reads 501's
        // first emission, which must still hold its two photos after the 502 load.
        gallery.getSeminarPhotos(501).blockingLast()
        gallery.getSeminarPhotos(502).blockingLast()
        assertEquals(2, gallery.getSeminarPhotos(501).blockingFirst().size)
    }
}
