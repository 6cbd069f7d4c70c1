/*
 * Checks the app's start and login calls end to end, using the app's own Retrofit service
 * interfaces against the running test backend. Each test logs in first, by password, one-time
 * link, registration or sign-on page, and then calls authenticated endpoints. A login stores its
 * returned token in the inherited `token` property, and later calls in the same test depend on
 * that. Logins that are refused surface as an `HttpException`, and `refusal` reads its HTTP code.
 * Data answers instead carry a result code or name in their JSON body.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.GetSeminarRecentCountersByCategoriesArgs
import com.solviria.eventsthatflow.data.api.model.GetSeminarRecentCountersByCategoryArgs
import com.solviria.eventsthatflow.data.api.request.ForgotPasswordJson
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceArgs
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceLogonArgs
import com.solviria.eventsthatflow.data.api.request.RegistrationJson
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/**
 * The start and login calls, made through the app's own Retrofit services (data/api/service)
 * against the backend stand-in (stubs/backend).
 */
class StartAndLoginApiTest : StandInApiTest() {

    /**
     * Each property is a getter that calls `retrofit()` and creates the service again on every
     * read, rather than holding one instance for the whole test.
     */
    private val ipadData get() = retrofit().create(IpadDataApiService::class.java)
    private val users get() = retrofit().create(UsersApiService::class.java)
    private val seminars get() = retrofit().create(SeminarApiService::class.java)
    private val promoSite get() = retrofit().create(PromoSiteApiService::class.java)

    /**
     * Builds device-logon arguments from the login and password only, and keeps every other
     * argument fixed, so the outcome of a login depends on the credentials alone.
     */
    private fun logon(login: String, password: String) = RegisterDeviceLogonArgs(login, password, null, "push-1", "app", null, null)

    /** The code LoginPresenter.processResponseError reads from a refused login. */
    private fun refusal(login: String, password: String) =
        (runCatching { ipadData.registerDevice(logon(login, password)).blockingGet() }.exceptionOrNull() as HttpException).code()

    /**
     * A password login returns a token, and that token opens the profile, the current seminar and
     * its preloaded schedule.
     */
    @Test
    fun passwordLoginStartsASessionWithProfileSeminarAndSchedule() {
        val login = ipadData.registerDevice(logon("anna@example.com", "secret1")).blockingGet()
        assertEquals(WebApiResultCode.SUCCESS, login.resultCodeName)
        // Later calls in this test are accepted only once this token is set, and the profile read
        // just below is the first such call.
        token = login.returnValue!!.tokenData!!.token
        assertEquals(1001L, login.returnValue!!.registerDeviceResult.userProfile.userID)

        assertEquals("Anna", users.profile().blockingGet().returnValue!!.userProfileEntity!!.firstName)
        // A null seminar id makes the backend answer with the logged-in user's own seminar, which
        // here is 501.
        val seminar = seminars.getSeminar(null, "iPhoneApp", true).blockingGet().returnValue!!.seminar!!
        assertEquals(501L, seminar.seminarId)
        assertNotNull(seminar.startDateTime)
        assertEquals("HOME_IPHONE", seminar.seminarWheels!![0].seminarWheel.code)
        assertTrue(seminar.overallData != null)

        // `getPreLoadEntityEvents` is an Observable, unlike the Single calls above, so it is read
        // with `blockingFirst`. The events must come back in this exact order.
        val preload = seminars.getPreLoadEntityEvents(501).blockingFirst().returnValue!!
        assertEquals(listOf("Opening keynote", "Designing APIs people like", "Lunch", "Workshop: roadmaps",
            "Meeting: Northwind x Contoso"), preload.events.map { it.event.name })
        assertEquals(3005L, preload.reservations.single().eventID)
    }

    /**
     * Bad credentials, no token and an unknown token are all refused with 401. A real token in the
     * `Authorization_Token` header is accepted.
     */
    @Test
    fun wrongPasswordAndMissingTokenAreRefusedWith401() {
        assertEquals(401, refusal("anna@example.com", "wrong"))
        assertEquals(401, refusal("nobody@example.com", "secret1"))
        // No login has happened in this test yet, so this request carries no token at all.
        assertEquals(401, status("Users/Profile", null))
        // A token the backend never issued is refused in the same way as having no token.
        token = "not-issued"
        assertEquals(401, status("Users/Profile", null))

        // The retry retrofit/TokenAuthenticator makes carries the stored token in Authorization_Token.
        val stored = ipadData.registerDevice(logon("anna@example.com", "secret1")).blockingGet().returnValue!!.tokenData!!.token
        // The header is added by hand to a plain OkHttp request, so the 200 proves that the header
        // alone is enough for the backend to accept the call.
        val retry = request("Users/Profile", null).newBuilder().addHeader("Authorization_Token", stored).build()
        assertEquals(200, client.newCall(retry).execute().use { it.code })
    }

    /**
     * Asking for a login link fails for an unknown address. For a known address, the link's id can
     * be exchanged for a token exactly once, and that token starts a session.
     */
    @Test
    fun loginLinkGivesATokenOnceAndTheTokenLogsIn() {
        assertEquals(WebApiResultCode.ENTITY_NOT_FOUND,
            promoSite.sendAutoLoginLink(ForgotPasswordJson("nobody@example.com")).blockingFirst().resultCodeName)
        // A `resultCode` of 0 is the success answer, and it is read here as a number rather than
        // as a name.
        assertEquals(0, promoSite.sendAutoLoginLink(ForgotPasswordJson("ben@example.com")).blockingFirst().resultCode)
        // The link id is the part of the last sent mail that lies between "login link /" and the
        // next "/".
        val linkId = backend.store().mails.last().substringAfter("login link /").substringBefore("/")

        val link = ipadData.retrieveTokenByLink(linkId).blockingFirst().returnValue!!
        assertEquals(1002L, link.userId)
        assertEquals(501L, link.seminarId)
        // Exchanging the same link id a second time gives no value, so each link works only once.
        assertNull(ipadData.retrieveTokenByLink(linkId).blockingFirst().returnValue)

        // LoginUseCase.startUserSession(token) builds this header itself.
        val session = ipadData.registerDevice("Token token=\"${link.tokenData.token}\"", RegisterDeviceArgs().apply { bundleId = "app" })
            .blockingGet().returnValue!!
        assertEquals("Ben", session.registerDeviceResult.userProfile.firstName)
        assertEquals(link.tokenData.token, session.tokenData!!.token)
    }

    /**
     * A new account can be registered only once. It is visible by email straight away, but it
     * cannot log in until the mailed verify URL has been opened.
     */
    @Test
    fun registrationNeedsAVerifiedEmailBeforeLogin() {
        assertNull(promoSite.getUserByEmail("eve@example.com").blockingFirst().returnValue)
        val eve = RegistrationJson("Eve", "Stone", "eve@example.com", "pw", "Acme")
        // `registerNewUser` takes a full URL, so it is built from the backend's base URL rather
        // than resolved by Retrofit.
        val register = backend.baseUrl() + "User/Register"
        assertEquals(0, users.registerNewUser(register, eve).blockingFirst().resultCode)
        // Registering the same email a second time fails with argument validation, not with an
        // HTTP error.
        assertEquals(WebApiResultCode.ARGUMENT_VALIDATION_FAILED, users.registerNewUser(register, eve).blockingFirst().resultCodeName)
        assertEquals("Eve", promoSite.getUserByEmail("eve@example.com").blockingFirst().returnValue!!.user.firstName)
        assertFalse(promoSite.isEmailVerified("eve@example.com").blockingFirst().returnValue!!.isVerify)
        // Login is refused with 401 while the email is unverified, even though the password is
        // right.
        assertEquals(401, refusal("eve@example.com", "pw"))

        // The verify URL is everything after "verify " in the last mail, and a plain GET request
        // to it marks the email as verified.
        val verify = backend.store().mails.last().substringAfter("verify ")
        // Only the side effect of this request matters, so the response is closed without being
        // read.
        client.newCall(Request.Builder().url(verify).build()).execute().close()
        assertTrue(promoSite.isEmailVerified("eve@example.com").blockingFirst().returnValue!!.isVerify)
        assertEquals(0, ipadData.registerDevice(logon("eve@example.com", "pw")).blockingGet().resultCode)
    }

    /**
     * Posting the sign-on form with the right password redirects to a page whose script returns a
     * token. That token then logs in through the `Token token="..."` header.
     */
    @Test
    fun signOnPageGivesATokenThatLogsIn() {
        // Redirects are switched off so that the `Location` header of the success answer can be
        // read.
        val noRedirect = client.newBuilder().followRedirects(false).build()
        fun signIn(password: String) = noRedirect.newCall(Request.Builder().url(backend.ssoUrl())
            .post(FormBody.Builder().add("UserName", "clara@example.com").add("Password", password).build()).build()).execute()
        // A wrong password gets 200, which is the form page again, and not a redirect.
        signIn("wrong").use { assertEquals(200, it.code) }
        val location = signIn("secret3").use { it.header("Location")!! }
        assertTrue(location.endsWith("#cmdAuthSuccess"))
        // `Location` is a path, so it is joined to the part of the sign-on URL that comes before
        // "/account".
        val page = client.newCall(Request.Builder().url(backend.ssoUrl().substringBefore("/account") + location).build()).execute()
            .use { it.body!!.string() }
        // The token is the first double-quoted string after `return "` in the page's text.
        val sso = page.substringAfter("return \"").substringBefore("\"")
        val session = ipadData.registerDevice("Token token=\"$sso\"", RegisterDeviceArgs().apply { bundleId = "app" }).blockingGet()
        assertEquals("Clara", session.returnValue!!.registerDeviceResult.userProfile.firstName)
    }

    /**
     * An upgrade notice of type "Warning" comes back for the first version string and none comes
     * back for the second, so the check depends on the version the app sends.
     */
    @Test
    fun upgradeNoticeOnlyForAnOlderAppVersion() {
        loginAs("anna@example.com", "secret1")
        assertEquals("Warning", ipadData.checkUpgradeInfo("2.4.900-6800").blockingGet().returnValue!!.upgradeNotification!!.type)
        assertNull(ipadData.checkUpgradeInfo("2.5.000-6909").blockingGet().returnValue!!.upgradeNotification)
    }

    /**
     * Asking for seminar 502 while logged in as user 1002 gives ENTITY_NOT_FOUND with a null
     * value, not an HTTP error.
     */
    @Test
    fun seminarOutsideTheUsersEventsIsNotFound() {
        loginAs("ben@example.com", "secret2")
        val other = seminars.getSeminar(502, "iPhoneApp", null).blockingGet()
        assertEquals(WebApiResultCode.ENTITY_NOT_FOUND, other.resultCodeName)
        assertNull(other.returnValue)
    }

    /**
     * Without a date, seminar 501 counts 2 feed posts, 1 of them company posts. With the first
     * stored thread's `StartedDate`, the count drops to 1, both overall and for the null category.
     */
    @Test
    fun recentCountersCountOthersPostsSinceTheDate() {
        loginAs("anna@example.com", "secret1")
        val all = seminars.getFeedOffset(501).blockingGet().returnValue!!
        assertEquals(2, all.feedCount)
        assertEquals(1, all.companyFeedCount)
        // The date is read from the backend's own stored thread, so the test does not hard-code a
        // timestamp.
        val since = backend.store().arr("FeedThreads")[0].asJsonObject["StartedDate"].asString
        assertEquals(1, seminars.getFeedOffset(501, since).blockingGet().returnValue!!.feedCount)
        // The per-category form takes a list of category and date pairs. A null category id is
        // answered with one counter.
        val byCategory = seminars.getFeedOffset(GetSeminarRecentCountersByCategoriesArgs(501,
            listOf(GetSeminarRecentCountersByCategoryArgs(null, since)))).blockingGet().returnValue!!
        assertEquals(1, byCategory.evetnCategories.single().count)
    }

    /**
     * The home screen lists its sections in a fixed order and returns one presentation, the latest
     * question set id, and the venue's location with a three-day forecast.
     */
    @Test
    fun homeScreenListsTheSectionsInOrderWithTheVenueWeather() {
        loginAs("anna@example.com", "secret1")
        val home = retrofit().create(HomeSectionApiService::class.java).getHomeScreen(501).blockingGet().returnValue!!
        assertEquals(listOf("Welcome", "Sponsors", "Materials"), home.homeSections!!.map { it.homeSection!!.title })
        assertEquals(1, home.presentations!!.size)
        assertEquals(1801L, retrofit().create(HomeSectionApiService::class.java).getLatestArs(501).blockingGet().returnValue!!.questionSetID)
        val weather = seminars.getWeatherDarkSky(501).blockingGet().returnValue!!
        // The latitude is a Float, so it is compared with a tolerance of 0.0001.
        assertEquals(38.7071f, weather.latitude!!, 0.0001f)
        assertEquals(listOf("Sunny", "Partly cloudy", "Light rain"), weather.daily!!.data!!.map { it.summary })
    }
}
