/*
 * Checks mention search, activity certification and podcast progress through the catalog and
 * podcast services. The token set by loginAs decides whose certification status or track positions
 * the calls see.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.request.PodcastTrackProgressApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Mentions, catalog activities and podcasts, through the app's services, against the backend stand-in. */
class ContentApiTest : StandInApiTest() {

    @Test
    fun mentionsFindPeopleAndSessionsOfTheEvent() {
        loginAs("anna@example.com", "secret1")
        // Searches mentions in seminar 501 with a limit of 5 and an empty last argument.
        fun mentions(query: String) = retrofit().create(CatalogApiService::class.java).getMentions(query, 5, 501, "").blockingGet().returnValue!!
        assertEquals(listOf("Ben"), mentions("oka").users.map { it.firstName })
        assertEquals(listOf("Workshop: roadmaps"), mentions("ROAD").events.map { it.name })
        assertEquals(0, mentions("road").users.size)
    }

    @Test
    fun signedCertificationCompletesTheActivity() {
        loginAs("anna@example.com", "secret1")
        val catalog = retrofit().create(CatalogApiService::class.java)
        fun status() = catalog.getActivityUserCertifyStatus(2402).blockingGet().returnValue!!
        assertFalse(status().isCertified)
        // The signature is sent as a multipart part named signatureFile. Its bytes are arbitrary,
        // because only the certified status is checked.
        val signature = MultipartBody.Part.createFormData("signatureFile", "signature.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))
        assertEquals(0, catalog.setActivityCertify(2402, signature).blockingGet().resultCode)
        assertTrue(status().isCertified)
        val items = catalog.getProgramItems(2301).blockingGet().returnValue!!.catalogItems!!.activities
        // Certifying activity 2402 sets its progress in program 2301 to 100.0, while the other
        // activity stays at 0.0.
        assertEquals(listOf(0.0, 100.0), items.map { it.activityItem!!.progress })
    }

    @Test
    fun podcastPositionIsKeptPerUser() {
        loginAs("ben@example.com", "secret2")
        val podcasts = retrofit().create(PodcastsApiService::class.java)
        // Saves position 310.5 for track 2502 of podcast 2500 for the logged-in user.
        podcasts.saveTrackProgress(listOf(PodcastTrackProgressApi("Progress", 2500, 2502, 310.5))).blockingGet()
        fun positions() = retrofit().create(PodcastsApiService::class.java).getTracks(2500).blockingGet().returnValue!!.map { it.track!!.position }
        assertEquals(listOf(0.0, 310.5), positions())
        loginAs("anna@example.com", "secret1")
        // After switching user both tracks read 0.0, so a saved position belongs only to the user
        // who saved it.
        assertEquals(listOf(0.0, 0.0), positions())
    }
}
