package com.solviria.eventsthatflow.ui.component.login

import com.solviria.eventsthatflow.ProgramRun
import org.robolectric.RobolectricTestRunner
import com.solviria.eventsthatflow.ui.component.login.model.Registration
import com.solviria.eventsthatflow.ui.component.login.presenter.RegistrationPresenter
import com.solviria.eventsthatflow.ui.component.login.view.RegistrationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private class View : RegistrationView {
        val events = mutableListOf<String>()
        override fun showErrorMessage(errorMessage: String) { events += "error: $errorMessage" }
        override fun showProgress(show: Boolean) {}
        override fun successCheckEmail() { events += "email free" }
        override fun registerSuccess() { events += "registered" }
    }

    private val view = View()
    private val presenter by lazy { RegistrationPresenter(view) }

    @Before
    fun start() = LoginStandIn.startKoin()

    @After
    fun stop() {
        presenter.onDestroy()
        ProgramRun.end()
    }

    @Test
    fun aNewAddressIsRegisteredAndGetsTheVerificationMail() {
        presenter.checkIfEmailRegister("erin@example.com")
        LoginStandIn.await { view.events.isNotEmpty() }
        presenter.register(Registration("Erin", "Ek", "erin@example.com", "erin@example.com", "Secret#123"))
        // The wait needs a second event, since the first is the free-address answer already
        // recorded.
        LoginStandIn.await { view.events.size == 2 }

        assertEquals(listOf("email free", "registered"), view.events)
        // single fails unless exactly one mail went to the new address.
        assertTrue(LoginStandIn.mailsTo("erin@example.com").single().contains("PromoSite/VerifyEmail"))
    }

    @Test
    fun anAddressThatHasAnAccountIsRefusedBeforeRegistering() {
        presenter.checkIfEmailRegister("anna@example.com")
        LoginStandIn.await { view.events.isNotEmpty() }

        assertEquals(listOf("error: A user with this email already exists."), view.events)
    }

    @Test
    fun aRegistrationTheServerRefusesIsNotReportedAsDone() {
        // The address already has an account, and no check precedes this call, so only the
        // server's answer decides the outcome.
        presenter.register(Registration("Anna", "Again", "anna@example.com", "Acme", "Secret#123"))
        LoginStandIn.await { view.events.isNotEmpty() }

        assertEquals(listOf("error: Try again"), view.events)
    }
}
