package com.solviria.eventsthatflow.ui.component.login

import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity
import com.solviria.eventsthatflow.ui.component.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Registration through its screens, the e-mailed confirmation, then the new account's login; the
 * app runs without SSO log-in (app.enable.sso.login), whose start screen offers registration.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationScreensTest {

    @Before
    fun start() { System.setProperty("app.enable.sso.login", "false") }

    @After
    fun end() {
        val store = ProgramRun.backend.store()
        synchronized(store) { store.arr("Users").removeAll { it.asJsonObject["Email"].asString == "dora@example.com" } }
        ProgramRun.end()
        System.clearProperty("app.enable.sso.login")
    }

    @Test
    fun aWeakPasswordAndATakenEmailAreRefused() {
        val form = ProgramRun.open(RegistrationActivity::class.java).get()
        mapOf(R.id.first_name to "Anna", R.id.last_name to "Again", R.id.email to "anna@example.com",
            R.id.password to "secret", R.id.confirmPassword to "secret")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.create).performClick()
        // The short password fails the form's rules and is refused with this message before the
        // address is ever checked.
        awaitSeen(form, "Password is required")

        listOf(R.id.password, R.id.confirmPassword).forEach { form.findViewById<EditText>(it).setText("Secret-99") }
        form.findViewById<View>(R.id.create).performClick()
        awaitSeen(form, "A user with this email already exists.")
        // Exactly one account with that address remains, so the refused attempt created none.
        assertEquals(1, ProgramRun.backend.store().arr("Users").count { it.asJsonObject["Email"].asString == "anna@example.com" })
    }

    @Test
    fun aRegisteredUserConfirmsTheMailAndLogsIn() {
        val start = ProgramRun.open(SplashActivity::class.java).let { ProgramRun.next() }.get()
        start.findViewById<View>(R.id.signUp).performClick()
        val form = ProgramRun.next().get() as RegistrationActivity
        mapOf(R.id.first_name to "Dora", R.id.last_name to "Diaz", R.id.email to "dora@example.com",
            R.id.password to "Secret-99", R.id.confirmPassword to "Secret-99")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<View>(R.id.create).performClick()

        val confirm = ProgramRun.next().get()
        awaitSeen(confirm, "Welcome, Dora!")
        val dora = ProgramRun.backend.store().userByLogin("dora@example.com")
        // The account exists but stays unverified until the mailed link is opened.
        assertFalse(dora["EmailVerified"].asBoolean)

        // the user opens the mailed link, then signs in from the confirmation screen
        val mail = ProgramRun.backend.store().mails.last { it.startsWith("dora@example.com: verify ") }
        // Fetching the link's address does what opening it in a browser would; the reply body is
        // ignored.
        URL(mail.substringAfter("verify ")).readBytes()
        confirm.findViewById<View>(R.id.sign_in).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity takes each started intent off the queue, so intents for other
        // screens are dropped while polling; the login screen is then opened by hand from the
        // intent found.
        val intent = ProgramRun.await { app.nextStartedActivity?.takeIf { it.component!!.className == LoginActivity::class.java.name } }
        val login = ProgramRun.open(LoginActivity::class.java, intent).get()
        login.findViewById<EditText>(R.id.loginInput).setText("dora@example.com")
        login.findViewById<EditText>(R.id.passwordInput).setText("Secret-99")
        login.findViewById<View>(R.id.sign_in).performClick()

        ProgramRun.await { app.nextStartedActivity?.takeIf { it.component!!.className == OnboardingActivity::class.java.name } }
    }
}
