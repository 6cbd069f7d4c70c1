/*
 * Covers three ways the app starts from the splash: with nobody logged in, on a first login, and
 * with a session already stored. Each test prints the visible texts and saves a screenshot under
 * target/screens, so the screens can be checked by eye.
 */
package com.solviria.eventsthatflow

import android.os.Looper
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens
import com.solviria.eventsthatflow.ui.component.login.StartActivity
import com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import com.solviria.eventsthatflow.ui.component.splash.SplashActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun withNobodyLoggedInTheSplashOpensTheStartScreen() {
        ProgramRun.open(SplashActivity::class.java)
        // next() opens whatever the splash started, waiting if the splash starts it later.
        val start = ProgramRun.next().get()

        assertEquals(StartActivity::class.java, start.javaClass)
        println(ProgramRun.texts(start))
        ProgramRun.png(start, "start")
    }

    @Test
    fun onTheFirstLaunchALoggedInUserIsWelcomedByTheOnboarding() {
        // until stops logIn at the onboarding instead of driving through it.
        val onboarding = ProgramRun.logIn("anna@example.com", "secret1", until = "OnboardingActivity").get()

        assertEquals(OnboardingActivity::class.java, onboarding.javaClass)
        println(ProgramRun.texts(onboarding))
        ProgramRun.png(onboarding, "onboarding")
    }

    @Test
    fun withAStoredSessionTheSplashOpensTheMainScreen() {
        ProgramRun.logIn("anna@example.com", "secret1")
        // The app is started again: what the first run still had queued goes with it
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        ProgramRun.open(SplashActivity::class.java)
        val main = ProgramRun.next().get()

        assertEquals(MainDrawerActivity::class.java, main.javaClass)
        // anna's event has a company menu: the company home shows first, then the menu's event tab
        // opens the event's home
        val seen = ProgramRun.await {
            // idleFor moves the looper clock 50 ms per poll, so work posted with a delay runs;
            // await's own idle would never reach it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Done once the event's name is among the seen texts and the main content holder shows
            // HomeFragment.
            PeopleScreens.seen(main).takeIf { it.contains("Product Summit") && (main as MainDrawerActivity).supportFragmentManager.findFragmentById(R.id.main_content) is HomeFragment }
        }
        println(seen)
        ProgramRun.png(main, "home")
    }
}
