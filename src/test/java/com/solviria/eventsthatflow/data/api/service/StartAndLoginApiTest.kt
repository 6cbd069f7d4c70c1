package com.solviria.eventsthatflow.data.api.service

import com.google.gson.JsonObject
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.SeminarRecentCountersModelApi
import com.solviria.eventsthatflow.data.api.model.UserModelApi
import com.solviria.eventsthatflow.data.api.model.UserProfileModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarModelApi
import com.solviria.eventsthatflow.data.api.model.login.RegisterDeviceResultModel
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceArgs
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceLogonArgs
import com.solviria.eventsthatflow.data.api.response.EmailVerifiJson
import com.solviria.eventsthatflow.data.api.response.TokenWithLoginRetrieveModel
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The start and login calls against the backend stand-in (stubs/backend), read with the app's
 * own API models and Gson set-up (di/module/ApiModule).
 */
class StartAndLoginApiTest : StandInApiTest() {

    @Test
    fun passwordLoginStartsASessionWithProfileAndSeminar() {
        val login = post<RegisterDeviceResultModel>("IpadData/RegisterDevice",
            RegisterDeviceLogonArgs("anna@example.com", "secret1", null, "push-1", "app", null, null))
        assertEquals(WebApiResultCode.SUCCESS, login.resultCodeName)
        token = login.returnValue!!.tokenData!!.token
        assertEquals(1001L, login.returnValue!!.registerDeviceResult.userProfile.userID)

        val profile = get<UserProfileModelApi>("Users/Profile")
        assertEquals("Anna", profile.returnValue!!.userProfileEntity!!.firstName)

        val seminar = get<SeminarModelApi>("Seminar/GetSeminar", "DeviceType" to "iPhoneApp", "IncludeOverallData" to "true")
            .returnValue!!.seminar!!
        assertEquals(501L, seminar.seminarId)
        assertNotNull(seminar.startDateTime)
        assertEquals("HOME_IPHONE", seminar.seminarWheels!![0].seminarWheel.code)
        assertTrue(seminar.overallData != null)
    }

    @Test
    fun wrongPasswordAndMissingTokenAreRefusedWith401() {
        assertEquals(401, status("IpadData/RegisterDevice", RegisterDeviceLogonArgs("anna@example.com", "wrong", null, null, "app", null, null)))
        assertEquals(401, status("IpadData/RegisterDevice", RegisterDeviceLogonArgs("nobody@example.com", "secret1", null, null, "app", null, null)))
        assertEquals(401, status("Users/Profile", null))
        token = "not-issued"
        assertEquals(401, status("Users/Profile", null))
    }

    @Test
    fun loginLinkGivesATokenOnceAndTheTokenLogsIn() {
        assertEquals(WebApiResultCode.ENTITY_NOT_FOUND,
            post<Any>("IpadData/SendAutoLoginLink", mapOf("Email" to "nobody@example.com")).resultCodeName)
        assertEquals(0, post<Any>("IpadData/SendAutoLoginLink", mapOf("Email" to "ben@example.com")).resultCode)
        val linkId = backend.store().mails.last().substringAfter("login link /").substringBefore("/")

        val link = get<TokenWithLoginRetrieveModel>("IpadData/RetrieveTokenByLink", "LinkID" to linkId).returnValue!!
        assertEquals(1002L, link.userId)
        assertEquals(501L, link.seminarId)
        assertNull(get<TokenWithLoginRetrieveModel>("IpadData/RetrieveTokenByLink", "LinkID" to linkId).returnValue)

        token = link.tokenData.token
        val session = post<RegisterDeviceResultModel>("IpadData/RegisterDeviceV2", RegisterDeviceArgs().apply { bundleId = "app" })
        assertEquals("Ben", session.returnValue!!.registerDeviceResult.userProfile.firstName)
        assertEquals(token, session.returnValue!!.tokenData!!.token)
    }

    @Test
    fun registrationNeedsAVerifiedEmailBeforeLogin() {
        assertNull(get<UserModelApi>("PromoSite/GetUserByEmail", "Email" to "eve@example.com").returnValue)
        post<Any>("User/Register", mapOf("FirstName" to "Eve", "LastName" to "Stone", "Email" to "eve@example.com",
            "Password" to "pw", "Company" to "Acme"))
        assertEquals(WebApiResultCode.ARGUMENT_VALIDATION_FAILED,
            post<Any>("User/Register", mapOf("Email" to "eve@example.com", "Password" to "pw")).resultCodeName)
        assertEquals("Eve", get<UserModelApi>("PromoSite/GetUserByEmail", "Email" to "eve@example.com").returnValue!!.user.firstName)
        assertFalse(get<EmailVerifiJson>("PromoSite/IsEmailVerified", "UserEmail" to "eve@example.com").returnValue!!.isVerify)
        val eve = RegisterDeviceLogonArgs("eve@example.com", "pw", null, null, "app", null, null)
        assertEquals(401, status("IpadData/RegisterDevice", eve))

        val verify = backend.store().mails.last().substringAfter("verify ")
        client.newCall(Request.Builder().url(verify).build()).execute().close()
        assertTrue(get<EmailVerifiJson>("PromoSite/IsEmailVerified", "UserEmail" to "eve@example.com").returnValue!!.isVerify)
        assertEquals(200, status("IpadData/RegisterDevice", eve))
    }

    @Test
    fun signOnPageGivesATokenThatLogsIn() {
        val noRedirect = client.newBuilder().followRedirects(false).build()
        fun signIn(password: String) = noRedirect.newCall(Request.Builder().url(backend.ssoUrl())
            .post(FormBody.Builder().add("UserName", "clara@example.com").add("Password", password).build()).build()).execute()
        signIn("wrong").use { assertEquals(200, it.code) }
        val location = signIn("secret3").use { it.header("Location")!! }
        assertTrue(location.endsWith("#cmdAuthSuccess"))
        val page = client.newCall(Request.Builder().url(backend.ssoUrl().substringBefore("/account") + location).build()).execute()
            .use { it.body!!.string() }
        token = page.substringAfter("return \"").substringBefore("\"")
        val session = post<RegisterDeviceResultModel>("IpadData/RegisterDeviceV2", RegisterDeviceArgs().apply { bundleId = "app" })
        assertEquals("Clara", session.returnValue!!.registerDeviceResult.userProfile.firstName)
    }

    @Test
    fun seminarOutsideTheUsersEventsIsNotFound() {
        loginAs("ben@example.com", "secret2")
        val other = get<SeminarModelApi>("Seminar/GetSeminar", "SeminarId" to "502", "DeviceType" to "iPhoneApp")
        assertEquals(WebApiResultCode.ENTITY_NOT_FOUND, other.resultCodeName)
        assertNull(other.returnValue)
    }

    @Test
    fun recentCountersCountOthersPostsSinceTheDate() {
        loginAs("anna@example.com", "secret1")
        val all = get<SeminarRecentCountersModelApi>("Seminar/GetRecentCounters", "SeminarID" to "501").returnValue!!
        assertEquals(2, all.feedCount)
        assertEquals(1, all.companyFeedCount)
        val recent = get<SeminarRecentCountersModelApi>("Seminar/GetRecentCounters", "SeminarID" to "501",
            "FromDate" to backend.store().arr("FeedThreads")[0].asJsonObject["StartedDate"].asString).returnValue!!
        assertEquals(1, recent.feedCount)
    }

    @Test
    fun homeScreenThroughTheAppsServiceListsTheSectionsInOrder() {
        loginAs("anna@example.com", "secret1")
        val home = retrofit().create(HomeSectionApiService::class.java).getHomeScreen(501).blockingGet().returnValue!!
        assertEquals(listOf("Welcome", "Sponsors", "Materials"), home.homeSections!!.map { it.homeSection!!.title })
        assertEquals(1, home.presentations!!.size)
        val weather = get<JsonObject>("Seminar/GetWeatherDarkSky", "SeminarId" to "501").returnValue!!
        assertEquals(38.7071, weather["latitude"].asDouble, 0.0001)
        assertEquals(3, weather["daily"].asJsonObject["data"].asJsonArray.size())
    }
}
