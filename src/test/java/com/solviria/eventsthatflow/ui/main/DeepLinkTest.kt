/*
 * Sends deep links to the main drawer and checks which screen each one opens. Links go in through
 * newIntent on the running drawer, and success is judged by a fragment that was not there before.
 * Screens that start as separate activities are checked through the application shadow's queue of
 * started intents. started drains that queue until it finds a match, so each call also drops the
 * intents it passes over. Unknown hosts, and known hosts without a path, must leave only a home
 * screen and start nothing.
 */
package com.solviria.eventsthatflow.ui.main

import android.content.Intent
import android.net.Uri
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.collections.CollectionsDetailFragment
import com.solviria.eventsthatflow.ui.component.collections.CollectionsFragment
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment
import com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment
import com.solviria.eventsthatflow.ui.component.home.company.CompanyHomeFragment
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import com.solviria.eventsthatflow.ui.component.live_presentation.LivePresentationActivity
import com.solviria.eventsthatflow.ui.component.material.assessment.AssessmentFragment
import com.solviria.eventsthatflow.ui.component.material.livepolling.LivePollingAssessmentFragment
import com.solviria.eventsthatflow.ui.component.material.pdf.PdfViewerActivity
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        // This link opens the drawer itself, rather than reaching one that is already running.
        ProgramRun.open(MainDrawerActivity::class.java, view("eventsthatflow://seminareventpresentation/501/1201"))
        val started = ProgramRun.await { started(LivePresentationActivity::class.java.name) }
        // The last path segment, 1201, must arrive as the presentation id. -1 would mean the extra
        // is missing.
        assertEquals(1201L, started.getLongExtra(LivePresentationActivity.KEY_EXTRA_PRESENTATION_ID, -1))
    }

    /** Each host the handler knows opens its screen in the main drawer (or starts its own); others open nothing. */
    @Test
    fun eachLinkOpensTheScreenOfItsHost() {
        signIn("anna@example.com", "secret1")
        val main = ProgramRun.open(MainDrawerActivity::class.java)
        // a host the app doesn't know opens nothing, nor goes to the browser: only a home screen shows
        // (the company home, which the event's home follows once the menu's tab is known)
        val homes = listOf(HomeFragment::class.java, CompanyHomeFragment::class.java)
        // The starting fragments are recorded once a home shows, so later checks look only at what
        // was added on top of them.
        val home = ProgramRun.await { shown(main.get()).takeIf { s -> s.any { f -> homes.any { it.isInstance(f) } } } }
        main.newIntent(view("eventsthatflow://nosuchplace/1"))
        ProgramRun.idle()
        // Anything added by the unknown link must itself be a home screen, so no other screen
        // opened.
        assertTrue((shown(main.get()) - home).all { f -> homes.any { it.isInstance(f) } })
        // a known host without a path opens nothing either
        main.newIntent(view("eventsthatflow://companyWheel"))
        main.newIntent(view("eventsthatflow://seminareventpresentation"))
        ProgramRun.idle()
        assertTrue((shown(main.get()) - home).all { f -> homes.any { it.isInstance(f) } })
        // A null name matches intents with no component, such as a browser view, and none may have
        // started.
        assertNull(started(null))
        val screens = listOf(
            "eventsthatflow://profile/1002" to ProfileFragment::class.java,
            "eventsthatflow://seminarActivityFeedThread/501/5001" to FeedsFragment::class.java,
            "eventsthatflow://roomReservation/4001?seminarID=501" to AppointmentDetailFragment::class.java,
            "eventsthatflow://eventmaterialquestionset/501/3001/1801" to AssessmentFragment::class.java,
            "eventsthatflow://ars_eventmaterialquestionset/501/3001/1801/1" to LivePollingAssessmentFragment::class.java,
            "eventsthatflow://program/2301?seminarID=501" to CollectionsDetailFragment::class.java,
            "eventsthatflow://specifiedPrograms/1?seminarID=501" to CollectionsFragment::class.java,
            "eventsthatflow://event/3001/501" to SessionDetailFragment::class.java,
            "eventsthatflow://eventchat/3002/501" to ChatFragment::class.java,
            "eventsthatflow://communityActivityFeedThread/0/5003" to FeedsFragment::class.java,
            "eventsthatflow://companyWheel/COMPANY_PEOPLE" to AttendeesFragment::class.java,
            "eventsthatflow:///" to HomeFragment::class.java,
            // a web link of the app's site is the app link after /dl/
            "https://app.example.org/dl/profile/1003" to ProfileFragment::class.java,
        )
        // Each link is judged against the fragments present just before it, so a screen left open
        // by an earlier link does not count.
        for ((link, screen) in screens) {
            val before = shown(main.get())
            main.newIntent(view(link))
            try {
                // (a thread's link may open the thread itself over its feed)
                ProgramRun.await { shown(main.get()).firstOrNull { it !in before && screen.isInstance(it) } }
            } catch (e: IllegalStateException) {
                // A timeout is rethrown with the link and the fragments it did add, which shows
                // what opened instead.
                throw AssertionError("$link opened ${shown(main.get()) - before}", e)
            }
        }
        // a material that opens in its own screen, and a web address, which the browser opens
        main.newIntent(view("eventsthatflow://contentLink/DigitalPrint/2551?seminarID=501"))
        // The material id, 2551, from the link's path must arrive as the viewer's extra.
        assertEquals(2551L, ProgramRun.await { started(PdfViewerActivity::class.java.name) }.getLongExtra(PdfViewerActivity.EXTRA_MATERIAL_ID, -1))
        main.newIntent(view("https://example.org/agenda"))
        // A web address outside the app's /dl/ paths is passed on as an implicit view intent
        // carrying the same URI.
        ProgramRun.await { started(null)?.takeIf { it.data == Uri.parse("https://example.org/agenda") } }
    }

    /**
     * Each intent is aimed at MainDrawerActivity, so it reaches the drawer and not some other
     * handler.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .setClass(RuntimeEnvironment.getApplication(), MainDrawerActivity::class.java)

    /**
     * A copy is taken, so a snapshot stays fixed while the manager's list changes.
     */
    private fun shown(main: MainDrawerActivity) = main.supportFragmentManager.fragments.toList()

    /** The next screen the program started, of the class [name] (null: one the app doesn't name). */
    private fun started(name: String?): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The queue is polled until it returns null. Intents before the first match are consumed
        // and are lost to later calls, and null is returned when none matches.
        return generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == name }
    }
}
