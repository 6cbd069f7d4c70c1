/*
 * Follows a video post from picking a clip to the stored thread. The picker intent is answered
 * with one MediaItem, and sending then shows a VideoCompressionFragment, which the test finds by
 * walking every nested fragment manager with fragments. The test does no compression itself: it
 * writes a smaller file, registers that file's metadata and a frame with
 * ShadowMediaMetadataRetriever, and passes its path to the fragment's delegate. The composer then
 * uploads and finishes. The stored record must be a Video whose attachment URL serves exactly
 * those bytes and whose image path serves a non-empty preview.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionFragment
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.net.URL

/** A video post: the clip picked in the composer is uploaded and posted as a video. */
@RunWith(RobolectricTestRunner::class)
class FeedVideoPostTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun videoPickedOnTheDeviceIsUploadedAndPostedAsAVideo() {
        val (main, create) = CreateFeedPostTest.openComposer()
        type(create, "Keynote clip")
        create.findViewById<View>(R.id.ib_create_feed_video).performClick()
        awaitSeen(create, create.getString(R.string.choose_existing))
        tap(create, create.getString(R.string.choose_existing))
        // the picker's answer: one clip on the device, under the key its single mode puts it
        val picker = shadowOf(create).nextStartedActivityForResult
        assertEquals(MediaSelectActivity::class.java.name, picker.intent.component!!.className)
        // 4096 bytes of a repeating 0 to 255 pattern. It is not a playable video, only content to
        // upload.
        val clip = File(create.cacheDir, "keynote.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val item = MediaItem().apply { path = clip.path; type = MediaItem.Type.VIDEO }
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(MediaSelectActivity.RESULT_IMAGE, item))
        // Sending a video opens the compression dialog before any upload happens.
        ok(create)
        // the clip is made smaller on the device's video codec (none here): the compression
        // dialog hands back its file as it would
        val compression = ProgramRun.await {
            seen(create)
            // The dialog may be a child fragment, so every level is searched, and seen is
            // refreshed on each try.
            fragments((create as FragmentActivity).supportFragmentManager).filterIsInstance<VideoCompressionFragment>().firstOrNull()
        }
        // The size and byte pattern differ from the picked clip, so the upload check below can
        // tell which file was sent.
        val compressed = File(create.cacheDir, "keynote-small.mp4").apply { writeBytes(ByteArray(2048) { (it * 3).toByte() }) }
        // what the device reads from the clip for its preview: its size, length and a frame
        ShadowMediaMetadataRetriever.addMetadata(compressed.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64")
        ShadowMediaMetadataRetriever.addMetadata(compressed.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48")
        ShadowMediaMetadataRetriever.addMetadata(compressed.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "0")
        // The frame at time 0 has the same 64 x 48 size as the registered width and height.
        ShadowMediaMetadataRetriever.addFrame(compressed.absolutePath, 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        // Calls the delegate the way the fragment would when compression ends. The delegate must
        // already be set by this point.
        compression.delegate!!.returnFilePath(compressed.absolutePath)
        ProgramRun.await { create.isFinishing.takeIf { it } }
        val result = shadowOf(create)
        shadowOf(main).receiveResult(create.intent, result.resultCode, result.resultIntent)
        // the stored post: a video, its preview the post's image and the uploaded clip its attachment
        val stored = records("FeedThreads").last()
        assertEquals("Video", stored["ActivityFeedAttachmentType"].asString)
        val video = stored["Attachments"].asJsonArray.single().asJsonObject["AttachmentUrl"].asString
        // The uploaded bytes must equal the compressed file, not the picked clip, which proves the
        // returned path was the one uploaded.
        assertArrayEquals(compressed.readBytes(), URL(video).openStream().use { it.readBytes() })
        assertEquals(true, URL(stored["ImagePath"].asString).openStream().use { it.readBytes().isNotEmpty() })
        awaitSeen(main, "Keynote clip")
    }

    /**
     * Depth first over each fragment and then its children, so every fragment appears before its
     * own children.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
