package com.solviria.eventsthatflow.ui.main

import android.content.Intent
import android.net.Uri
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.live_presentation.LivePresentationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** App links reach the main drawer, which opens the screen of the link's host. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun presentationLinkOpensTheLivePresentation() {
        signIn("anna@example.com", "secret1")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eventsthatflow://seminareventpresentation/501/1201"))
            .setClass(RuntimeEnvironment.getApplication(), MainDrawerActivity::class.java)
        ProgramRun.open(MainDrawerActivity::class.java, link)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = ProgramRun.await {
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == LivePresentationActivity::class.java.name }
        }
        assertEquals(1201L, started.getLongExtra(LivePresentationActivity.KEY_EXTRA_PRESENTATION_ID, -1))
    }
}
