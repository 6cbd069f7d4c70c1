/*
 * Reaches the login screen the way a user does: the splash screen leads to the start screen, whose
 * log-in button opens the login screen. Three paths are checked. A wrong password leaves the user
 * signed out on the same screen. The forgot-password mail's link signs the user in and leads to
 * onboarding. An empty email and a link with an unknown key are both refused. Signed-out state is
 * read through AuthUtils.getUserId, which the tests expect to be -1.
 */
package com.solviria.eventsthatflow.ui.component.login

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity
import com.solviria.eventsthatflow.ui.component.splash.SplashActivity
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The login screen as the start screen opens it: by password, and by the e-mailed link. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @After
    fun end() = ProgramRun.end()

    private fun loginScreen(): LoginActivity {
        // The splash screen is only a passage; the screen it starts next is the start screen,
        // whose log-in button starts the login screen.
        val start = ProgramRun.open(SplashActivity::class.java).let { ProgramRun.next() }.get()
        start.findViewById<View>(R.id.logIn).performClick()
        return ProgramRun.next().get() as LoginActivity
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStaysOnTheLoginScreen() {
        val login = loginScreen()
        login.findViewById<EditText>(R.id.loginInput).setText("anna@example.com")
        login.findViewById<EditText>(R.id.passwordInput).setText("wrong")
        login.findViewById<View>(R.id.sign_in).performClick()

        awaitSeen(login, "Incorrect username or password")
        assertFalse(login.isFinishing)
        // No activity was started, so the user was not sent on to another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(-1L, AuthUtils.getUserId())
    }

    @Test
    fun theLinkMailedForAForgottenPasswordLogsTheUserIn() {
        // the device is online (the forgot-password screen checks it before sending)
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The shadow's active network gets the INTERNET capability, so the online check passes.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val login = loginScreen()
        login.findViewById<EditText>(R.id.loginInput).setText("ben@example.com")
        login.findViewById<View>(R.id.help).performClick()
        // The reset is sent without typing an address on this screen, so the address entered on
        // the login screen must reach it.
        val forgot = ProgramRun.next().get()
        forgot.findViewById<View>(R.id.reset).performClick()
        val mail = ProgramRun.await { ProgramRun.backend.store().mails.lastOrNull { it.startsWith("ben@example.com: login link /") } }
        ProgramRun.await { forgot.isFinishing.takeIf { it } }

        // The mail's text after "login link " is a path, so a mail ending in login link /abc gives
        // the app's login deep link with path /abc.
        val link = Uri.parse("eventsthatflow://login" + mail.substringAfter("login link "))
        ProgramRun.open(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, link))

        assertEquals(OnboardingActivity::class.java, ProgramRun.next().get().javaClass)
        val ben = ProgramRun.backend.store().userByLogin("ben@example.com")
        assertEquals(ben["UserID"].asLong, AuthUtils.getUserId())
    }

    @Test
    fun anEmptyEmailIsRefusedByTheFormAndAnUnknownLinkHasExpired() {
        val login = loginScreen()
        login.findViewById<EditText>(R.id.passwordInput).setText("secret1")
        login.findViewById<View>(R.id.sign_in).performClick()
        awaitSeen(login, "Please enter your email and password.")

        val link = ProgramRun.open(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("eventsthatflow://login/nosuchkey"))).get()
        awaitSeen(link, "This link has expired. Please request a new one.")
        assertEquals(-1L, AuthUtils.getUserId())
    }
}
