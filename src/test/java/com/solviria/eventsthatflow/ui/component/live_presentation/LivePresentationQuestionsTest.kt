package com.solviria.eventsthatflow.ui.component.live_presentation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live presentation's questions: an attendee asks one while the speaker presents. */
@RunWith(RobolectricTestRunner::class)
class LivePresentationQuestionsTest {

    @After
    fun end() = ProgramRun.end()

    /** The live keynote, opened by Anna on its questions tab. */
    private fun questionsOfTheKeynote(): LivePresentationActivity {
        signIn("anna@example.com", "secret1")
        // the presenter's console opened the keynote's slides and shows the first one
        val p = records("Presentations").single { it["SeminarPresentationID"].asLong == 1201L }
        // The API base's /api/ segment is swapped for /slides/ and the ID is appended, so a base
        // ending in /api/ gives one ending in /slides/1201.
        val slides = ProgramRun.backend.baseUrl().replace("/api/", "/slides/") + 1201
        // The write is awaited before the screen opens, so the screen reads a node that is already
        // set.
        ChatScreens.await(FirebaseHelper.database.getReference("sync/501/seminareventpresentation/1201").setValue(mapOf(
            "SeminarPresentationID" to 1201L, "SeminarID" to 501L, "Name" to p["Name"].asString, "EventID" to 3001L,
            "EventName" to p["EventName"].asString, "OpenedDate" to p["OpenedDate"].asString, "SupportAskQuestion" to true,
            "PresentationUrl" to "$slides/index.html", "PresentationZipUrl" to "$slides.zip", "CurrentSlideNumber" to 1)))
        // The link's seminar and presentation IDs, 501 and 1201, match the sync node's path, and
        // setClass pins the intent to the main screen.
        ProgramRun.open(MainDrawerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("eventsthatflow://seminareventpresentation/501/1201"))
            .setClass(RuntimeEnvironment.getApplication(), MainDrawerActivity::class.java))
        val live = ChatScreens.opened(LivePresentationActivity::class.java) as LivePresentationActivity
        val tabs = live.findViewById<BottomNavigationView>(R.id.presentation_navigation_bar)
        ProgramRun.await { tabs.menu.findItem(R.id.item_questions).takeIf { it.isVisible } }
        tabs.selectedItemId = R.id.item_questions
        awaitSeen(live, "Will the slides be shared?")
        return live
    }

    @Test
    fun askedQuestionIsSavedAndListed() {
        val live = questionsOfTheKeynote()
        live.findViewById<View>(R.id.write_note_button_text).performClick()
        // The write button shows a dialog fragment tagged add_note_dialog; the await yields null
        // until its window has a decor view, and the editor is then looked up inside that view.
        val editor = ProgramRun.await { (live.supportFragmentManager.findFragmentByTag("add_note_dialog") as? DialogFragment)?.dialog?.window?.decorView }
        editor.findViewById<RichEditor>(R.id.pdf_note_editor).html = "Is there a recording?"
        editor.findViewById<View>(R.id.ib_pdf_send_note).performClick()
        awaitSeen(live, "Is there a recording?")
        // single also fails if the question was stored twice; 3001 is the EventID written to the
        // sync node above.
        val asked = records("AskedQuestions").single { it["QuestionBody"].asString == "Is there a recording?" }
        assertEquals(3001L, asked["EventID"].asLong)
        assertEquals(1001L, asked["UserID"].asLong)
    }

    @Test
    fun voteIsTakenBack() {
        val live = questionsOfTheKeynote()
        // Anna voted for Ben's question before; the like icon takes her vote back
        val row = ChatScreens.find(live.findViewById(R.id.items)) { it.parent is RecyclerView && it.findViewById<TextView>(R.id.text_question)?.text?.toString() == "Will the slides be shared?" }!!
        // no display time zone applies: the time has none
        val time = row.findViewById<TextView>(R.id.text_date_time).text.toString()
        // The shown time must read like 09:30 AM, with a two-digit hour and minutes followed by AM
        // or PM.
        assertTrue(time, Regex("\\d\\d:\\d\\d [AP]M").matches(time))
        row.findViewById<View>(R.id.image_like).performClick()
        // The stored question 7001 is polled until its VoteUserIDs array is empty.
        ProgramRun.await { records("AskedQuestions").single { it["EventInstanceAskedQuestionID"].asLong == 7001L }.takeIf { it["VoteUserIDs"].asJsonArray.size() == 0 } }
    }
}
