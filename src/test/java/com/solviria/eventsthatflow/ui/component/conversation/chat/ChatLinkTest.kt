/*
 * Robolectric test that Anna sends a link in Ben's chat and sees the page's preview. A local HTTP
 * server, started for each test instance, serves a page with an Open Graph title and description.
 * The test checks that both show and that the stored message has type link.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** A link sent in a chat is stored as a link message and shows the preview of the page it names. */
@RunWith(RobolectricTestRunner::class)
class ChatLinkTest {

    /**
     * Port 0 lets the system pick a free port, which is read back later through page.address.
     */
    private val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/agenda") { ex ->
            val body = ("<html><head><title>Agenda</title><meta property=\"og:title\" content=\"Summit agenda\">" +
                "<meta property=\"og:description\" content=\"Two days of talks\"></head><body></body></html>").toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            // The length given is the body's byte count, so the client reads exactly that many
            // bytes.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun end() = try { page.stop(0); ChatScreens.clear() } finally { ProgramRun.end() }

    @Test
    fun linkIsSentAsALinkAndShowsThePagePreview() {
        ChatScreens.benWroteToAnna()
        signIn("anna@example.com", "secret1")
        val main = ChatScreens.chatDrawer()
        awaitSeen(main, "Ben Okafor")
        tap(main, "Ben Okafor")
        val chat = ChatScreens.chatOpenedOn(main)
        awaitSeen(chat, "See you at the keynote")
        val url = "http://127.0.0.1:${page.address.port}/agenda"
        chat.findViewById<EditText>(R.id.message_input).setText(url)
        chat.findViewById<View>(R.id.send_button).performClick()
        awaitSeen(chat, "Summit agenda")
        awaitSeen(chat, "Two days of talks")
        // Reads all of d1's messages and takes the one whose text is the sent URL; single fails if
        // none or several match.
        val sent = (ChatScreens.value("messages/d1") as Map<*, *>).values.map { it as Map<*, *> }.single { it["text"] == url }
        assertEquals("link", sent["type"])
    }
}
