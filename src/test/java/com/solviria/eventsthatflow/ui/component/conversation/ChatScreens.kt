/*
 * Shared steps for the chat tests, working on the Firebase realtime database that the app reads
 * through FirebaseHelper. The seeding functions write conversation, membership and message nodes
 * in one update. chatDrawer and chatOpenedOn walk the app to an open chat, and opened and
 * awaitSeen wait on activities and their texts. clear wipes the tree after a test. Every step
 * blocks through ProgramRun.await, so it returns only once its write, read or screen state is
 * done.
 */
package com.solviria.eventsthatflow.ui.component.conversation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.platform.app.InstrumentationRegistry
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The chat tests' steps: conversations another member's device wrote into the realtime database,
 * the home's chat button that opens the chat drawer, and the database's state after a test.
 */
object ChatScreens {

    /** Ben wrote to Anna an hour ago (Anna hasn't read it); Clara made a channel of the event. */
    fun benWroteToAnna() {
        // One clock reading puts both timestamps against the same moment: the channel is 7_200_000
        // ms (two hours) old, and Ben's chat and its message are 3_600_000 ms (one hour) old.
        val now = System.currentTimeMillis()
        // updateChildren writes all these paths in one update, so the app never sees the
        // conversation without its membership entries or its message.
        await(FirebaseHelper.database.reference.updateChildren(mapOf(
            "conversations/c1" to mapOf("name" to "Speakers lounge", "type" to "channel", "creatorId" to "1003",
                "seminarId" to 501, "date" to now - 7_200_000, "messagesCount" to 0),
            "conversations/d1" to mapOf("name" to "", "type" to "oneToOne", "creatorId" to "1002", "date" to now - 3_600_000,
                "messagesCount" to 1, "participantUsersId" to mapOf("1001" to 0, "1002" to 1)),
            "users-conversations/1001/conversationsId/d1" to 0,
            "users-conversations/1002/conversationsId/d1" to 0,
            "messages/d1/m1" to mapOf("senderId" to "1002", "conversationId" to "d1", "type" to "text",
                "text" to "See you at the keynote", "date" to now - 3_600_000))))
    }

    /** Anna made a private channel of the event; she is its only member. */
    fun annasGroup() {
        await(FirebaseHelper.database.reference.updateChildren(mapOf(
            "conversations/g1" to mapOf("name" to "Design team", "purpose" to "", "type" to "group", "creatorId" to "1001",
                "seminarId" to 501, "date" to System.currentTimeMillis() - 7_200_000, "messagesCount" to 0,
                "participantUsersId" to mapOf("1001" to 0)),
            "users-conversations/1001/conversationsId/g1" to 501)))
    }

    /** The home (signed in), with the chat drawer opened by its chat button. */
    /** Anna, logged in, in her chat with Ben (who wrote to her). */
    fun chatWithBen(): Activity {
        // Seeds the database before signing in, so the drawer's list can hold Ben's chat when it
        // first loads.
        benWroteToAnna()
        PeopleScreens.signIn("anna@example.com", "secret1")
        val main = chatDrawer()
        awaitSeen(main, "Ben Okafor")
        PeopleScreens.tap(main, "Ben Okafor")
        // Tapping the chat asks the main screen to open it, and chatOpenedOn delivers that request
        // as a new intent.
        val chat = chatOpenedOn(main)
        awaitSeen(chat, "See you at the keynote")
        return chat
    }

    fun chatDrawer(): MainDrawerActivity {
        val main = PeopleScreens.section("HOME_IPHONE")
        PeopleScreens.awaitSeen(main, "Product Summit")
        // the home's chat button (the one laid out on the screen)
        find(main.window.decorView) { it.id == R.id.btn_chat && it.width > 0 }!!.performClick()
        // the drawer slides in as the screen draws its frames
        val frame = Canvas(Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888))
        // Each try advances the main looper by 16 ms, about one frame at 60 frames a second, and
        // draws the whole window into an off-screen bitmap. The wait ends only when the drawer
        // reports itself open.
        ProgramRun.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            main.window.decorView.draw(frame)
            main.drawerLayout.isDrawerOpen(main.chatDrawer).takeIf { it }
        }
        return main
    }

    /**
     * The chat that [main] (or a screen over it) asked the main screen to open: the main screen is
     * a single task (its launch mode), so Android hands that intent to the one open, as a new intent.
     */
    fun chatOpenedOn(main: Activity): Activity {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // nextStartedActivity removes each intent it returns, so intents started before the main
        // screen's one are dropped. generateSequence stops at the first null, and await retries
        // until a match turns up.
        val intent = ProgramRun.await { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == MainDrawerActivity::class.java.name } }
        // Delivers the intent to the main screen that is already open, and the idle after it lets
        // the chat appear.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent)
        ProgramRun.idle()
        return main
    }

    /** Opens the screen of [type] that the program started last (past the ones started before it). */
    fun opened(type: Class<out Activity>): Activity {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // Same search as in chatOpenedOn but by the given class name; ProgramRun.open then starts
        // a new activity of that type with the intent found.
        val intent = ProgramRun.await { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == type.name } }
        return ProgramRun.open(type, intent).get()
    }

    /** Waits until [text] is seen on [activity], letting it draw frames (a list takes its changes in on the next frame). */
    fun awaitSeen(activity: Activity, text: String): List<String> = try {
        ProgramRun.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            PeopleScreens.seen(activity).takeIf { list -> list.any { it.contains(text) } }
        }
    } catch (e: IllegalStateException) {
        throw IllegalStateException("no \"$text\" on " + PeopleScreens.seen(activity), e)
    }

    /** The value at [path] of the realtime database. */
    fun value(path: String): Any? {
        var read: Any? = null
        var done = false
        // The listener fills read and done from its callback; a cancelled read throws from
        // onCancelled instead of leaving the wait to run out.
        FirebaseHelper.database.getReference(path).addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) { read = snapshot.value; done = true }
            override fun onCancelled(error: com.google.firebase.database.DatabaseError) = throw error.toException()
        })
        // Retries until done is true, so read then holds the snapshot's value, which is null when
        // nothing is stored at path.
        ProgramRun.await { done.takeIf { it } }
        return read
    }

    /** The tree goes with the test, as the user's session does. */
    fun clear() {
        // Removing the root deletes every node, both the seeded ones and those the test wrote.
        await(FirebaseHelper.database.reference.removeValue())
    }

    /**
     * Waits until the task completes; result then gives its value and throws if the task failed.
     */
    fun <T> await(task: com.google.android.gms.tasks.Task<T>): T? = ProgramRun.await { task.takeIf { it.isComplete } }.result

    /**
     * Pre-order depth-first search: the view itself is tested before its children, and the first
     * match in child order is returned, or null if none matches.
     */
    fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    fun texts(activity: Activity) = PeopleScreens.seen(activity)
}
