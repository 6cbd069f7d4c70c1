/*
 * Covers posts that carry more than text: a link preview, a poll and a picked image. Each test
 * opens the composer through CreateFeedPostTest.openComposer and sends it through send, which
 * waits for the composer to finish and forwards its result to the feed. Each test then checks the
 * last stored FeedThreads or QuestionSets record and waits for the feed to show the post with its
 * extra. The link test serves its own page from a loopback HttpServer bound to port 0, so the
 * system picks a free port, and it stops the server in finally so a failed assertion does not
 * leave it running.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.solviria.eventsthatflow.ProgramRun
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.MediaItem
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.selectors.image_selector.MediaSelectActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL

/** Posts with more than text: the composer, the backend stand-in, then the feed as it comes back. */
@RunWith(RobolectricTestRunner::class)
class FeedAttachmentTest {

    @After
    fun end() = ProgramRun.end()

    /** Sends the post and hands the composer's result back to the feed, as the app does. */
    private fun send(main: MainDrawerActivity, create: Activity) {
        ok(create)
        // Waits for the composer to close itself so that its result code and intent are final
        // before they are forwarded.
        ProgramRun.await { create.isFinishing.takeIf { it } }
        val result = shadowOf(create)
        shadowOf(main).receiveResult(create.intent, result.resultCode, result.resultIntent)
    }

    @Test
    fun linkInThePostShowsThePagesPreviewInTheFeed() {
        // the linked page, served here: its Open Graph title and description make the preview
        val page = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every request to /agenda gets the same fixed page. The length sent in the headers is the
        // string length, which equals the byte count because the page is plain ASCII.
        page.createContext("/agenda") { exchange ->
            val html = "<html><head><meta property=\"og:title\" content=\"Summit agenda\">" +
                "<meta property=\"og:description\" content=\"Two days of talks\"></head></html>"
            exchange.sendResponseHeaders(200, html.length.toLong())
            exchange.responseBody.use { it.write(html.toByteArray()) }
        }
        page.start()
        try {
            val (main, create) = CreateFeedPostTest.openComposer()
            // The URL uses the port the server actually got, read back after start, since port 0
            // only asked for any free one.
            val text = "Agenda is up http://127.0.0.1:${page.address.port}/agenda"
            type(create, text)
            send(main, create)
            assertEquals(text, records("FeedThreads").last()["Name"].asString)
            val seen = awaitSeen(main, "Summit agenda")
            // The description must come right after the title among the visible texts, and the
            // post text must come before both, so the preview appears under the post.
            assertTrue(seen.toString(), seen.indexOf("Two days of talks") == seen.indexOf("Summit agenda") + 1)
            assertTrue(seen.toString(), seen.indexOf(text) < seen.indexOf("Summit agenda"))
        } finally {
            page.stop(0)
        }
    }

    @Test
    fun pollMadeInTheComposerShowsWithItsAnswersInTheFeed() {
        val (main, create) = CreateFeedPostTest.openComposer()
        // Opens the poll form. Answer rows 0 and 1 are read below without adding any, so the form
        // must start with at least two.
        create.findViewById<View>(R.id.ib_create_feed_pull).performClick()
        ProgramRun.idle()
        create.findViewById<EditText>(R.id.poll_question).setText("Lunch at noon or one?")
        val answers = create.findViewById<ViewGroup>(R.id.ask_question_container)
        answers.getChildAt(0).findViewById<EditText>(R.id.answer).setText("Noon")
        answers.getChildAt(1).findViewById<EditText>(R.id.answer).setText("One")
        // Runs pending main-thread work so the composer has taken in the typed question and
        // answers before the send.
        ProgramRun.idle()
        send(main, create)
        val set = records("QuestionSets").last()
        // The new thread must point to the question set that was just stored, which ties the post
        // to its poll.
        assertEquals(records("FeedThreads").last()["QuestionSetID"], set["QuestionSetID"])
        val seen = awaitSeen(main, "Lunch at noon or one?")
        // The question and its two answers must be three consecutive visible texts, in this order.
        assertEquals(seen.toString(), listOf("Lunch at noon or one?", "Noon", "One"),
            seen.subList(seen.indexOf("Lunch at noon or one?"), seen.indexOf("Lunch at noon or one?") + 3))
    }

    @Test
    fun imagePickedOnTheDeviceIsUploadedAndShownInTheFeed() {
        val (main, create) = CreateFeedPostTest.openComposer()
        type(create, "Our booth")
        create.findViewById<View>(R.id.ib_create_feed_gallery).performClick()
        // The gallery button first offers a choice, and its option text must be on screen before
        // it can be tapped.
        awaitSeen(create, create.getString(R.string.choose_existing))
        tap(create, create.getString(R.string.choose_existing))
        // the picker's answer: a photo on the device, under the key the picker puts it
        val picker = shadowOf(create).nextStartedActivityForResult
        assertEquals(MediaSelectActivity::class.java.name, picker.intent.component!!.className)
        // A real 40 x 30 JPEG in app storage gives the upload decodable bytes; its short side is
        // 30.
        val photo = File(create.filesDir, "booth.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val item = MediaItem().apply { path = photo.path; type = MediaItem.Type.IMAGE }
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(MediaSelectActivity.RESULT_IMAGES, arrayListOf(item)))
        send(main, create)
        // the upload, cropped square, is what the stored post's image path serves
        val stored = records("FeedThreads").last()
        assertEquals("Image", stored["ActivityFeedAttachmentType"].asString)
        val image = URL(stored["ImagePath"].asString).openStream().use { BitmapFactory.decodeStream(it) }
        // Cropping 40 x 30 to a square keeps the shorter side, which gives 30 x 30.
        assertEquals(30 to 30, image.width to image.height)
        awaitSeen(main, "Our booth")
        // The rows are searched again on each try, because the post's row must be bound and its
        // pager visible before the pager can be checked.
        val pager = ProgramRun.await {
            val list = main.findViewById<RecyclerView>(R.id.recycler)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> "Our booth" in seen(row) }
                ?.findViewById<ViewPager2>(R.id.vp_feed_content_pager)?.takeIf { it.isShown }
        }
        // One picked image gives one page.
        assertEquals(1, pager.adapter!!.itemCount)
        // the picture itself comes in on its page
        ProgramRun.await { pager.findViewById<ImageView>(R.id.iv_list_image_attachment_image)?.drawable as? BitmapDrawable }
    }
}
