/*
 * Drives the app from the feed's post composer through posting a picture, then opening it full
 * screen. The test writes a blue 40 by 40 JPEG and hands it back as the gallery picker's result,
 * then posts it. It passes the composer's result to the main screen and sends one tap to the
 * post's picture. It then checks that an ImageViewActivity opens showing a blue picture and that
 * its close button finishes it.
 */
package com.solviria.eventsthatflow.ui.common

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostTest
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The image viewer, opened by a tap on a post's picture in the feed. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun tapOnAPostsPictureShowsItFullScreen() {
        val (main, create) = CreateFeedPostTest.openComposer()
        type(create, "Our stand")
        // The gallery button offers a choice of sources; choosing the existing-image entry starts
        // the picker for a result, whose intent is read back next.
        create.findViewById<View>(R.id.ib_create_feed_gallery).performClick()
        awaitSeen(create, create.getString(R.string.choose_existing))
        tap(create, create.getString(R.string.choose_existing))
        val picker = shadowOf(create).nextStartedActivityForResult
        val photo = File(create.filesDir, "stand.jpg")
        photo.outputStream().use {
            // A single solid colour means the check at the end holds whatever crop or scaling the
            // app applies; quality 90 keeps the JPEG colours close to pure blue.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Delivered as if the picker had returned RESULT_OK with one image item carrying the
        // file's path.
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(MediaSelectActivity.RESULT_IMAGES, arrayListOf(MediaItem().apply { path = photo.path; type = MediaItem.Type.IMAGE })))
        ok(create)
        // The block yields null until the composer is finishing, so the test goes on only once
        // posting has ended.
        ProgramRun.await { create.isFinishing.takeIf { it } }
        // Robolectric does not hand a finished activity's result to its caller by itself, so the
        // composer's result code and data are passed to the main screen here.
        shadowOf(main).receiveResult(create.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        awaitSeen(main, "Our stand")

        // one tap (no second one follows) on the post's picture
        val picture = ProgramRun.await {
            // The recycler's current children are searched on each try; the block yields null
            // until the post's row is laid out and its picture view is shown.
            val list = main.findViewById<RecyclerView>(R.id.recycler)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Our stand" in seen(it) }
                ?.findViewById<View>(R.id.iv_list_image_attachment_image)?.takeIf { it.isShown }
        }
        // Both events share one down time, and the up comes 50 ms after the down, so the pair
        // reads as a short press at a point inside the picture.
        val now = SystemClock.uptimeMillis()
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // Advances the main looper's clock by half a second with no further touch, so work the tap
        // posted with a delay runs before the next activity is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // ProgramRun.next() yields the activity started next; its class shows the tap opened the
        // viewer.
        val viewer = ProgramRun.next().get()
        assertEquals(ImageViewActivity::class.java, viewer.javaClass)
        // the picture as it was posted (the upload, cropped square)
        val shown = ProgramRun.await { (viewer.findViewById<ImageView>(R.id.content).drawable as? BitmapDrawable)?.bitmap }
        // The centre pixel lies inside the picture whatever square crop was applied; JPEG shifts
        // colours slightly, hence thresholds rather than an exact match, with the pixel's hex
        // value as the failure message.
        val pixel = shown.getPixel(shown.width / 2, shown.height / 2)
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 50 && Color.green(pixel) < 50)
        // Closing must finish the viewer; the block below yields null until it is finishing.
        viewer.findViewById<View>(R.id.close).performClick()
        ProgramRun.await { viewer.isFinishing.takeIf { it } }
    }
}
