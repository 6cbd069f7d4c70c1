package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.chatWithBen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/** A chat opened from the chat drawer: what the user writes is shown and stored. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @After
    fun end() = try { ChatScreens.clear() } finally { ProgramRun.end() }

    /**
     * Puts `text` in the input and taps Send, as a user would.
     */
    private fun send(chat: Activity, text: String) {
        chat.findViewById<EditText>(R.id.message_input).setText(text)
        chat.findViewById<android.view.View>(R.id.send_button).performClick()
    }

    @Test
    fun sentMessageShowsInTheChatAndIsStoredAsRead() {
        val chat = chatWithBen()
        send(chat, "Hello Ben")
        awaitSeen(chat, "Hello Ben")
        val messages = ChatScreens.value("messages/d1") as Map<*, *>
        // The texts are compared as a set, so map key order and message keys do not matter; the
        // seeded message plus the new one give exactly these two.
        assertEquals(messages.toString(), setOf("See you at the keynote", "Hello Ben"), messages.values.map { (it as Map<*, *>)["text"] }.toSet())
        // the count went up, and Anna has read both
        ProgramRun.await { ChatScreens.value("conversations/d1/participantUsersId/1001").takeIf { it == 2L } }
        assertEquals(2L, ChatScreens.value("conversations/d1/messagesCount"))
    }

    @Test
    fun emptyMessageIsNotSent() {
        val chat = chatWithBen()
        // Blank text first, then a real message; the test waits for the real one to show before it
        // counts.
        send(chat, "")
        send(chat, "Hello Ben")
        awaitSeen(chat, "Hello Ben")
        // Two means the seeded message and "Hello Ben" only; the empty send added nothing.
        assertEquals(2, (ChatScreens.value("messages/d1") as Map<*, *>).size)
    }

    @Test
    fun photoPickedFromTheGalleryIsStoredAndSentAsAnImage() {
        // the device's gallery holds one photo, and the app may read it
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "terrace.jpg")
        // Writes a real 64×48 JPEG at quality 90, so the app can decode the picked file.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Gallery(photo))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val chat = chatWithBen()
        chat.findViewById<android.view.View>(R.id.btn_get_photo).performClick()
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView_chat_media_list)
        // the gallery's first photo (after the camera/gallery header)
        ProgramRun.await { ChatScreens.texts(chat); list.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        val image = ProgramRun.await {
            (ChatScreens.value("messages/d1") as Map<*, *>).values.map { it as Map<*, *> }.firstOrNull { it["type"] == "image" }
        }
        assertEquals("1001", image["senderId"])
        // The upload is checked as a file under the app's files dir at this storage path, named by
        // the message's `binaryContent`.
        assertEquals(true, File(app.filesDir, "firebase-storage/your-project-id.appspot.com/image/" + image["binaryContent"]).isFile)
    }

    /** The device's media store: one photo, no videos. */
    private class Gallery(private val photo: File) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Only the images content URI gets a row, of two values (path and current time), so the
         * app's image projection must have two columns; videos come back empty.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply {
                if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) addRow(arrayOf(photo.absolutePath, System.currentTimeMillis()))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
