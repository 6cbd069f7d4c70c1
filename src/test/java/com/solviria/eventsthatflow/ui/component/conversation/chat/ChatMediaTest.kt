/*
 * Drives the chat screen with Robolectric through its non-text message kinds: a gallery video, a
 * sound recording, a shared location and a searched GIF. Each test stands in for the device part
 * the screen depends on, such as the media store provider, the metadata retriever, the recorder
 * activity, the location fix or the compression dialog's callback. It then checks the stored
 * message under messages/d1 through `sent` and the rendered row through `row`. `@After` clears the
 * chat data before ending the program run, so each test starts from the same seeded conversation.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.video_compression.VideoCompressionFragment
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.chatWithBen
import com.solviria.eventsthatflow.ui.widget.filterview.search.FilterSearchView
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.google.firebase.storage.FirebaseStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

/** The chat's other message kinds: each is stored with its type and shows as its own kind of row. */
@RunWith(RobolectricTestRunner::class)
class ChatMediaTest {

    /**
     * The test application; its cache dir holds the files the tests hand to the app, and its
     * shadow grants permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * `ProgramRun.end` sits in `finally`, so it still runs when `ChatScreens.clear()` throws, and
     * the next test does not start inside a leftover run.
     */
    @After
    fun end() = try { ChatScreens.clear() } finally { ProgramRun.end() }

    @Test
    fun videoPickedFromTheGalleryIsStoredAndShowsAsAVideo() {
        // the device's gallery holds one clip, and the app may read it
        val clip = File(app.cacheDir, "keynote.mp4")
        // The retriever is given a 64×48 bitmap for the clip's path, so the app can draw a frame
        // for a file that holds no video data.
        val frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        ShadowMediaMetadataRetriever.addFrame(app, Uri.parse(clip.absolutePath), -1, frame)
        // Media store queries from the app now reach `Gallery`, which lists this one clip.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Gallery(clip))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val chat = chatWithBen()
        // The photo button opens the media panel, which lists the gallery's videos too.
        chat.findViewById<View>(R.id.btn_get_photo).performClick()
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView_chat_media_list)
        // Position 0 is the camera/gallery header, so position 1 is the clip; the await block
        // stays null until that row is bound.
        ProgramRun.await { ChatScreens.texts(chat); list.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        // the clip is made smaller on the device's video codec (none here): the compression
        // dialog hands back its file as it would
        val compression = ProgramRun.await {
            ChatScreens.texts(chat)
            fragments((chat as FragmentActivity).supportFragmentManager).filterIsInstance<VideoCompressionFragment>().firstOrNull()
        }
        // 2048 bytes (0..127, -128..127, … as `it.toByte()` wraps), so the upload can be checked
        // by its length.
        val compressed = File(app.cacheDir, "keynote-small.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        compression.delegate!!.returnFilePath(compressed.absolutePath)
        val video = sent("video")
        assertEquals("1001", video["senderId"])
        // The video is stored under its `binaryContent` key plus ".mp4"; the download URL's path
        // is read as a local file, and its length must be the 2048 bytes handed back.
        val stored = ChatScreens.await(FirebaseHelper.Storage.getVideo("${video["binaryContent"]}.mp4").downloadUrl)!!
        assertEquals(compressed.length(), File(stored.path!!).length())
        row(chat, "VideoViewHolder")
    }

    @Test
    fun recordingIsStoredAndShowsAsAudio() {
        // The recorder's file goes to external storage, so the test reports it as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val chat = chatWithBen()
        chat.findViewById<View>(R.id.btn_get_audio).performClick()
        // the device's sound recorder records and hands back its file
        val recorder = ProgramRun.await {
            ChatScreens.texts(chat)
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == MediaStore.Audio.Media.RECORD_SOUND_ACTION }
        }
        // The recording's bytes are read from the fixture file, relative to the working directory.
        val recording = File(app.cacheDir, "recording.wav").apply { writeBytes(File("stubs/backend/files/episode-1.wav").readBytes()) }
        // The sound recorder's result is delivered to the chat with RESULT_OK and the recording's
        // file URI as data, as the recorder would return it.
        shadowOf(chat).receiveResult(recorder, Activity.RESULT_OK, Intent().setData(Uri.fromFile(recording)))
        val audio = sent("audio")
        assertEquals("1001", audio["senderId"])
        // Audio is stored under "audio" with the bare `binaryContent` key and no extension, unlike
        // the video.
        val stored = ChatScreens.await(FirebaseStorage.getInstance().getReference("audio").child(audio["binaryContent"] as String).downloadUrl)!!
        assertEquals(recording.length(), File(stored.path!!).length())
        row(chat, "AudioViewHolder")
    }

    @Test
    fun sharedLocationShowsAsALocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With the GPS provider enabled, the share button's location path can go ahead.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val chat = chatWithBen()
        chat.findViewById<View>(R.id.btn_get_location).performClick()
        // Runs pending main-thread work so the location panel is shown before its share button is
        // tapped.
        ProgramRun.idle()
        chat.findViewById<View>(R.id.button_chat_media_share_location).performClick()
        // the device's location client (no location service here) hands its fix to the chat as it would
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.71; longitude = -9.14 }
        // The fix is handed straight to the one `ChatFragment`, in the spot where the location
        // client's callback would deliver it.
        fragments((chat as FragmentActivity).supportFragmentManager).filterIsInstance<ChatFragment>().single().sendLocationMessage(fix)
        val location = sent("location")
        // The location is stored as "latitude longitude" joined by a space: 38.71 and -9.14 give
        // "38.71 -9.14".
        assertEquals("38.71 -9.14", location["binaryContent"])
        ChatScreens.awaitSeen(chat, "Anna's location")
        row(chat, "LocationViewHolder")
    }

    @Test
    fun gifFoundInTheSearchIsSentAsAGif() {
        // Ben wrote again: his two messages fill the list above the open panel
        ChatScreens.await(FirebaseHelper.database.getReference("messages/d1/m2").setValue(mapOf("senderId" to "1002",
            "conversationId" to "d1", "type" to "text", "text" to "Saved you a seat", "date" to System.currentTimeMillis() - 3_000_000)))
        val chat = chatWithBen()
        chat.findViewById<View>(R.id.btn_get_gif).performClick()
        chat.findViewById<FilterSearchView>(R.id.editText_chat_gif_search).setSearchText("cheer")
        chat.findViewById<View>(R.id.button_chat_gif_search).performClick()
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView_chat_media_list)
        // the first GIF found, once its picture has loaded
        ProgramRun.await {
            ChatScreens.texts(chat)
            list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<View>(R.id.progressBar_chat_gif_progress).visibility != View.VISIBLE }
        }.performClick()
        // the user sees the GIF picked, then taps Send
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        chat.findViewById<View>(R.id.send_button).performClick()
        val gif = sent("gif")
        // the panel closes and the GIF's row comes in, both animated, as the screen draws its frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE, chat.findViewById<View>(R.id.constraintLayout_chat_media_container).visibility)
        val attributes = gif["attributes"] as Map<*, *>
        // The search may return either fixture GIF first, so both keys are accepted.
        assertTrue(attributes.toString(), attributes["gifKey"] in setOf("gf-9102", "gf-9103"))
        assertTrue(attributes.toString(), (attributes["gifUrl"] as String).contains("/files/gif-"))
        row(chat, "GifViewHolder")
    }

    /** The message of [type] Anna sent into her chat with Ben. */
    private fun sent(type: String): Map<*, *> = ProgramRun.await {
        (ChatScreens.value("messages/d1") as Map<*, *>).values.map { it as Map<*, *> }.firstOrNull { it["type"] == type }
    }

    /** Waits until the chat shows a row of the [holder] kind (its type adapter's view holder). */
    private fun row(chat: Activity, holder: String) = ProgramRun.await {
        ChatScreens.texts(chat)
        val list = chat.findViewById<RecyclerView>(R.id.chat)
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it.javaClass.simpleName == holder }
    }

    /**
     * Flattens the fragment tree depth-first, with each fragment ahead of its children.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The device's media store: one video, no photos. */
    private class Gallery(private val clip: File) : ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor keeps the columns the app asks for; `addRow` throws if the column count
         * differs, so the app's video projection must have exactly the four values given. Any
         * other URI, such as images, gets an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply {
                if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) addRow(arrayOf(clip.absolutePath, System.currentTimeMillis(), 4000, 0))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
