package com.solviria.eventsthatflow.ui.common

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import jp.wasabeef.richeditor.RichEditor
import com.solviria.eventsthatflow.ui.component.session_create.NewSessionTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URLEncoder

/**
 * The rich text editor, as an admin writes a new session's description with it. The editor is a
 * web page in a WebView, whose script engine the test run has not: the test plays the page's part
 * (it tells the editor it has loaded, and reports the text typed as the page does, URI-encoded on
 * its callback address); the commands the editor's buttons send to the page are read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class RichTextEditorTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun boldDescriptionWrittenInTheEditorIsSavedWithTheSession() {
        // The form for a new session with this name; the first value of the pair is not needed
        // here.
        val (_, form) = NewSessionTest.newSessionForm("Harbour walk")
        val fields = form.findViewById<RecyclerView>(R.id.list_fields)

        // the description row opens the editor
        fields.findViewById<View>(R.id.state_description_empty).performClick()
        val editorScreen = ChatScreens.opened(RichEditorActivity::class.java)
        val editor = ProgramRun.await { editorScreen.findViewById<RichEditor>(R.id.re_editor_editor) }
        val page = shadowOf(editor)
        // Reported as loaded, as the WebView would after loading the editor's asset page.
        page.webViewClient.onPageFinished(editor, "file:///android_asset/editor.html")
        editorScreen.findViewById<View>(R.id.ib_editor_bold).performClick()
        ProgramRun.idle()
        // lastEvaluatedJavascript holds the last script sent to the page, so this shows the bold
        // button turned into a setBold command.
        assertEquals("javascript:RE.setBold();", page.lastEvaluatedJavascript)
        val html = "<b>Bring water</b> and good shoes"
        // URLEncoder writes spaces as plus signs; they become %20 so the editor decodes them back
        // to spaces, e.g. "<b>Bring water</b>" is sent as "%3Cb%3EBring%20water%3C%2Fb%3E".
        page.webViewClient.shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode(html, "UTF-8").replace("+", "%20"))
        ProgramRun.idle()
        ok(editorScreen)
        ProgramRun.await { editorScreen.isFinishing.takeIf { it } }
        val result = shadowOf(editorScreen)
        // The form is cast to Activity for shadowOf; the editor's result is not routed by
        // Robolectric, so it is delivered to the form exactly as the editor left it.
        shadowOf(form as Activity).receiveResult(editorScreen.intent, result.resultCode, result.resultIntent)
        // the row shows the text as written, the bold as bold
        awaitSeen(form, "Bring water and good shoes")

        // Saving is confirmed by the well-done text; the stored Description must be the HTML with
        // its bold tags, not the plain text the row shows, and single fails unless exactly one
        // record has this name.
        ok(form)
        awaitSeen(form, form.getString(R.string.all_well_done))
        assertEquals(html, records("Events").single { it["Name"]?.asString == "Harbour walk" }["Description"].asString)
    }
}
