/*
 * Two photo tests. The first adds a profile photo. It opens the photo list from the profile and
 * chooses the gallery option. It then answers the app's ACTION_PICK intent with a generated PNG
 * file and runs the crop step through ProgramRun.crop. Finally it checks the backend's Photos
 * record, the square shape of the uploaded image and the list's single item. The second test opens
 * the gallery section, clicks its second photo, and checks that the full-screen activity shows
 * that photo's author, its position in the toolbar title and the matching pager page.
 */
package com.solviria.eventsthatflow.ui.component.profilephoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.photo.FullScreenPhotoActivity
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** Photos: the user adds one to their profile from the gallery; a photo of the event opens full screen. */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotosTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun photoChosenFromTheGalleryIsUploadedToTheProfile() {
        signIn("anna@example.com", "secret1")
        val main = section("PROFILE_IPHONE")
        awaitSeen(main, "Anna Berg")
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.photos).performClick()
        ProgramRun.idle()
        // The add-photo menu item exists only once the menu is built, so await returns it when
        // findViewById stops giving null.
        ProgramRun.await { main.findViewById<View>(R.id.menu_item_add_photo) }.performClick()
        ProgramRun.idle()
        awaitSeen(main, main.getString(R.string.choose_existing))
        tap(main, main.getString(R.string.choose_existing))
        // the device's picker hands back the chosen picture
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Intents are drained with nextStartedActivity until it returns null, and the first pick
        // intent is taken; await retries until one has been started.
        val pick = ProgramRun.await { generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_PICK } }
        // Answers the pick as if the user had chosen the file, passing its file Uri as the result
        // data.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture())))
        // then the crop screen, whose square the photo list asks for
        ProgramRun.crop(main, "profile_photo_crop")
        // Polls until the store holds a photo record for Anna (1001).
        val stored = ProgramRun.await { records("Photos").firstOrNull { it["UserID"].asLong == 1001L } }
        // The photo is stored under 501, the same id the notes tests use as SeminarID.
        assertEquals(501L, stored["SeminarVersionID"].asLong)
        // The uploaded image is fetched from its stored path and decoded.
        val photo = URL(stored["UserPhotoImagePath"].asString).openStream().use { BitmapFactory.decodeStream(it) }
        // The source picture is 1200 by 800, so equal width and height show that the crop was
        // applied.
        assertEquals(photo.width, photo.height)
        val list = screen(main, ProfilePhotoFragment::class.java).findViewById<RecyclerView>(R.id.photo_list_recycler_view)
        // Polls until the photo list's adapter holds exactly one item.
        ProgramRun.await { seen(main); list.adapter?.itemCount?.takeIf { it == 1 } }
    }

    @Test
    fun galleryPhotoOpensFullScreenWithItsAuthor() {
        signIn("anna@example.com", "secret1")
        val main = section("GALLERY_IPHONE")
        // Waits until the gallery grid is shown and holds its two photos.
        val grid = ProgramRun.await { seen(main); main.findViewById<RecyclerView>(R.id.recyclerView_gallery)?.takeIf { it.isShown && it.childCount == 2 } }
        // Index 1 is the second photo.
        grid.getChildAt(1).performClick()
        val full = ProgramRun.next().get() as FullScreenPhotoActivity
        ProgramRun.await { full.findViewById<TextView>(R.id.textView_full_screen_photo_user_name).text.toString().takeIf { it == "Clara Ruiz" } }
        // The toolbar counts from one, so "2 of 2" matches pager index 1 checked next.
        assertEquals("2 of 2", full.findViewById<com.solviria.eventsthatflow.ui.widget.AppToolbar>(R.id.toolbar).title.toString())
        assertTrue(full.viewPager.currentItem == 1)
    }

    /** A photo in the device's gallery. */
    private fun picture(): File = File(RuntimeEnvironment.getApplication().filesDir, "portrait.png").apply {
        // The picture is 1200 by 800 in a single colour, written as PNG. The PNG format ignores
        // the quality value of 100.
        outputStream().use { Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff2e7d32.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
