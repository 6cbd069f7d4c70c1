package com.solviria.eventsthatflow.data.api.service

import com.google.gson.JsonObject
import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.CertifyCompletionStatusModelApi
import com.solviria.eventsthatflow.data.api.model.MentionModelApi
import com.solviria.eventsthatflow.data.api.request.PodcastTrackProgressApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Mentions, catalog activities and podcasts against the backend stand-in. */
class ContentApiTest : StandInApiTest() {

    @Test
    fun mentionsFindPeopleAndSessionsOfTheEvent() {
        loginAs("anna@example.com", "secret1")
        fun mentions(query: String) = get<MentionModelApi>("Catalog/GetMentions", "Query" to query, "Top" to "5",
            "SeminarID" to "501", "ConversationKey" to "").returnValue!!
        assertEquals(listOf("Ben"), mentions("oka").users.map { it.firstName })
        assertEquals(listOf("Workshop: roadmaps"), mentions("ROAD").events.map { it.name })
        assertEquals(0, mentions("road").users.size)
    }

    @Test
    fun signedCertificationCompletesTheActivity() {
        loginAs("anna@example.com", "secret1")
        fun status() = get<CertifyCompletionStatusModelApi>("Catalog/GetActivityUserCertifyStatus", "ActivityID" to "2402").returnValue!!
        assertFalse(status().isCertified)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("ActivityID", "2402")
            .addFormDataPart("signatureFile", "signature.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))
            .build()
        client.newCall(request("Catalog/SetActivityCertify", null).newBuilder().post(body).build()).execute()
            .use { assertEquals(0, gson.fromJson(it.body!!.string(), ApiResult::class.java).resultCode) }
        assertTrue(status().isCertified)
        val items = get<JsonObject>("Catalog/GetProgramItems", "Id" to "2301").returnValue!!["CatalogItems"].asJsonObject["Activities"].asJsonArray
        assertEquals(listOf(0.0, 100.0), items.map { it.asJsonObject["ActivityItem"].asJsonObject["Progress"].asDouble })
    }

    @Test
    fun podcastPositionIsKeptPerUser() {
        loginAs("ben@example.com", "secret2")
        val podcasts = retrofit().create(PodcastsApiService::class.java)
        podcasts.saveTrackProgress(listOf(PodcastTrackProgressApi("Progress", 2500, 2, 310.5))).blockingGet()
        fun positions() = retrofit().create(PodcastsApiService::class.java).getTracks(2500).blockingGet().returnValue!!.map { it.track!!.position }
        assertEquals(listOf(0.0, 310.5), positions())
        loginAs("anna@example.com", "secret1")
        assertEquals(listOf(0.0, 0.0), positions())
    }
}
