package com.solviria.eventsthatflow.ui.component.event.change_dialog

import com.solviria.eventsthatflow.ProgramRun
import android.os.Looper
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.api.service.StandInApiTest
import com.solviria.eventsthatflow.di.AppExecutors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Switching the event: the change dialog asks the stand-in whether the user may open the event. */
@RunWith(RobolectricTestRunner::class)
class ChangeEventDialogPresenterTest : StandInApiTest() {

    /**
     * Records the progress flags in call order, and whether the dialog was shown and with what
     * name; the other callbacks do nothing.
     */
    private class View : ChangeEventDialogView {
        val progress = mutableListOf<Boolean>()
        var dialogShown = false
        var eventName: String? = null
        override fun showProgress(isShow: Boolean) {
            progress += isShow
        }
        override fun showTryAgainDialog() = Unit
        override fun showDialog(eventName: String?) {
            dialogShown = true
            this.eventName = eventName
        }
        override fun executeDeepLink(deepLink: TaskStackBuilder) = Unit
    }

    @Before
    fun koin() {
        loginAs("anna@example.com", "secret1")
        // startKoin fails while a Koin context is already running, so any earlier context is
        // stopped first.
        stopKoin()
        startKoin {
            modules(module {
                single { AppExecutors() }
                single { retrofit().create(SeminarApiService::class.java) }
            })
        }
    }

    @After
    fun stopIt() {
        ProgramRun.end()
    }

    private fun switchTo(seminarId: Long): View {
        val view = View()
        ChangeEventDialogPresenter(view).loadSeminar(seminarId)
        // The deadline is five seconds ahead, measured with nanoTime, which does not follow
        // wall-clock changes.
        val until = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (!view.dialogShown && System.nanoTime() < until) {
            // Runs the main looper's queued tasks, where the presenter's results land; the 5 ms
            // sleep gives background work time between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return view
    }

    @Test
    fun anEventOfTheUserIsOfferedByName() {
        val view = switchTo(502)
        assertEquals(true, view.dialogShown)
        assertEquals("Partner Day", view.eventName)
        // Progress is shown once and then hidden once, in that order.
        assertEquals(listOf(true, false), view.progress)
    }

    @Test
    fun anEventTheUserDoesNotBelongToIsShownAsUnavailable() {
        val view = switchTo(999)
        assertEquals(true, view.dialogShown)
        // For event 999 the dialog still shows, but with no name.
        assertEquals(null, view.eventName)
        assertEquals(listOf(true, false), view.progress)
    }
}
