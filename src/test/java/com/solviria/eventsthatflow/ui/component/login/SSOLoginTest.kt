/*
 * Runs the SSO log-in from the splash screen through SSOLoginActivity's web view. The shadow
 * WebView records the last loaded URL and the last evaluated-script callback. The test reads both
 * and plays the browser's part: it posts the credentials to the portal, resolves the redirect to
 * the success page, calls the "success" bridge's onUrlChange, and answers the callback. A real
 * credential must lead to MainDrawerActivity with the backend's UserID stored. A JSON null must
 * leave the user ID at -1 and show the try-again text.
 */
package com.solviria.eventsthatflow.ui.component.login

import android.webkit.WebView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.splash.SplashActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * SSO log-in from the start screen. Robolectric's WebView runs no page, so the test does what the
 * browser would: posts the portal's form, and hands the success page's address and its
 * GetApiLogin() value to the screen's script bridge.
 */
@RunWith(RobolectricTestRunner::class)
class SSOLoginTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun signingInOnThePortalOpensTheMainScreen() {
        // open() starts the splash screen, and next() takes the screen it forwards to; the sign-up
        // button there opens the SSO screen.
        val start = ProgramRun.open(SplashActivity::class.java).let { ProgramRun.next() }.get()
        start.findViewById<android.view.View>(R.id.signUp).performClick()
        val sso = ProgramRun.next().get() as SSOLoginActivity
        val web = shadowOf(sso.findViewById<WebView>(R.id.webViewSsoWebView))
        // The first URL the web view loads must equal the app.sso.url system property.
        val portal = ProgramRun.await { web.lastLoadedUrl }
        assertEquals(System.getProperty("app.sso.url"), portal)

        val post = URL(portal).openConnection() as HttpURLConnection
        // Redirects are not followed, so the portal's Location header can be read and resolved
        // against the portal URL. A relative "/ok" on the portal's host becomes an absolute
        // address on that host.
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.outputStream.use { it.write("UserName=clara%40example.com&Password=secret3".toByteArray()) }
        val success = URL(URL(portal), post.getHeaderField("Location")).toString()
        val page = URL(success).readText()
        sso.findViewById<WebView>(R.id.webViewSsoWebView).loadUrl(success)
        (web.getJavascriptInterface("success") as SSOLoginActivity.SuccessJavaScriptInterface).onUrlChange(success)
        val getApiLogin = ProgramRun.await { web.lastEvaluatedJavascriptCallback }
        // The regex takes the first word token after `return "` in the success page's source. It
        // is quoted again because evaluateJavascript callbacks receive JSON, where a string
        // arrives in quotes. `!!` fails the test if the page holds no such return.
        getApiLogin.onReceiveValue(Regex("return \"(\\w+)\"").find(page)!!.groupValues[1].let { "\"$it\"" })

        assertEquals(MainDrawerActivity::class.java, ProgramRun.next().get().javaClass)
        // AuthUtils must hold the same UserID that the backend store has for clara.
        assertEquals(ProgramRun.backend.store().userByLogin("clara@example.com")["UserID"].asLong, AuthUtils.getUserId())
    }

    /** The success page's GetApiLogin() gives no value (JSON null): no log-in is tried, the screen offers to try again. */
    @Test
    fun aSuccessPageWithoutACredentialOffersToTryAgain() {
        val start = ProgramRun.open(SplashActivity::class.java).let { ProgramRun.next() }.get()
        start.findViewById<android.view.View>(R.id.signUp).performClick()
        val sso = ProgramRun.next().get() as SSOLoginActivity
        val web = shadowOf(sso.findViewById<WebView>(R.id.webViewSsoWebView))
        // The "#cmdAuthSuccess" address is only loaded into the shadow web view and handed to the
        // bridge; no request is made for it.
        val success = ProgramRun.await { web.lastLoadedUrl } + "#cmdAuthSuccess"
        sso.findViewById<WebView>(R.id.webViewSsoWebView).loadUrl(success)
        (web.getJavascriptInterface("success") as SSOLoginActivity.SuccessJavaScriptInterface).onUrlChange(success)
        ProgramRun.await { web.lastEvaluatedJavascriptCallback }.onReceiveValue("null")

        awaitSeen(sso, sso.getString(R.string.try_again))
        // -1 from getUserId means no user is stored.
        assertEquals(-1L, AuthUtils.getUserId())
    }
}
