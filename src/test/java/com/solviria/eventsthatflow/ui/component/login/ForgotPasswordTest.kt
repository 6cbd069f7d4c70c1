package com.solviria.eventsthatflow.ui.component.login

import com.solviria.eventsthatflow.ProgramRun
import org.robolectric.RobolectricTestRunner
import com.solviria.eventsthatflow.ui.component.login.presenter.ForgotPasswordPresenter
import com.solviria.eventsthatflow.ui.component.login.view.ForgotPasswordView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    private class View : ForgotPasswordView {
        val events = mutableListOf<String>()
        override fun showError(message: String) { events += "error: $message" }
        override fun showProgress(isShow: Boolean) {}
        override fun resetSuccess() { events += "sent" }
        override fun showTryAgain(isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) { events += "try again" }
    }

    private val view = View()
    /**
     * Lazy creation matters for the no-answer test: Koin is restarted with a dead address before
     * the presenter first resolves its services.
     */
    private val presenter by lazy { ForgotPasswordPresenter(view) }

    @Before
    fun start() = LoginStandIn.startKoin()

    @After
    fun stop() {
        presenter.onDestroy()
        ProgramRun.end()
    }

    @Test
    fun aKnownAddressIsMailedALoginLink() {
        presenter.resetPassword("ben@example.com")
        LoginStandIn.await { view.events.isNotEmpty() }

        assertEquals(listOf("sent"), view.events)
        assertTrue(LoginStandIn.mailsTo("ben@example.com").last().contains("login link /"))
    }

    @Test
    fun anInvalidOrUnknownAddressIsRefused() {
        presenter.resetPassword("not an address")
        presenter.resetPassword("nobody@example.com")
        // Both calls run before the wait, and the assertion expects the invalid-address error
        // ahead of the unknown-address one.
        LoginStandIn.await { view.events.size == 2 }

        assertEquals(listOf("error: Invalid email", "error: We cannot find this email address."), view.events)
        assertTrue(LoginStandIn.mailsTo("nobody@example.com").isEmpty())
    }

    @Test
    fun withoutAnAnswerTheScreenOffersToTryAgain() {
        // Port 0 makes the system pick a free port; the socket is closed at once, so nothing
        // listens on that port.
        val closed = ServerSocket(0).use { it.localPort }
        LoginStandIn.startKoin("http://127.0.0.1:$closed/api/")
        presenter.resetPassword("ben@example.com")
        LoginStandIn.await { view.events.isNotEmpty() }

        assertEquals(listOf("try again"), view.events)
    }
}
