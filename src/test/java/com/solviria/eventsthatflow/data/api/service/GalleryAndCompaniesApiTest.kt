/*
 * Checks that an uploaded photo joins the event gallery and is served back byte for byte, and
 * which sponsors a user may create or edit. The photo goes up as a multipart part, is listed as
 * another user, and is then fetched by its image path with the plain OkHttp client.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.request.SponsorEditApiModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** Photo uploads (multipart) and companies against the backend stand-in. */
class GalleryAndCompaniesApiTest : StandInApiTest() {

    @Test
    fun uploadedPhotoIsInTheEventGalleryAndServedBack() {
        loginAs("ben@example.com", "secret2")
        // Arbitrary bytes; the test only compares them with what the server returns.
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 1, 2)
        val part = MultipartBody.Part.createFormData("userPhoto", "stage.png", png.toRequestBody("image/png".toMediaType()))
        assertEquals(0, retrofit().create(UsersApiService::class.java).saveUserPhoto(part, 501).blockingGet().resultCode)

        loginAs("anna@example.com", "secret1")
        val photos = retrofit().create(SeminarApiService::class.java).getSeminarPhotos(501).blockingGet().returnValue!!.photos
        assertEquals(3, photos.size)
        assertEquals("Ben", photos[0].userInfo.user.firstName)
        // The image path must be a full URL, because Request.Builder needs one. The fetch goes
        // through the plain client, without the token header, and must return exactly the uploaded
        // bytes.
        val served = client.newCall(Request.Builder().url(photos[0].userPhotoImagePath).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(png, served)
    }

    @Test
    fun aSponsorIsEditedByItsPeopleButCreatedOnlyByAdmins() {
        loginAs("ben@example.com", "secret2")
        val admin = retrofit().create(SeminarAdminApiService::class.java)
        // Saves a sponsor of seminar 501 with lists 1002 and 1301 and returns the result code. A
        // null id asks for a new sponsor.
        fun edit(id: Long?, name: String) = admin.editSponsor(SponsorEditApiModel(id, 501, name, null, null, null, null, null, null, null,
            listOf(1002), listOf(1301))).blockingGet().resultCode
        assertEquals(0, edit(1401, "Contoso Ltd"))
        // This user is refused when creating a sponsor with a null id, and when editing 1402.
        assertNotEquals(0, edit(null, "Initech"))
        assertNotEquals(0, edit(1402, "X"))

        val sponsors = retrofit().create(SeminarApiService::class.java).getSeminarSponsors(501).blockingGet().returnValue!!
        assertEquals(listOf("Contoso Ltd", "Fabrikam"), sponsors.sponsors!!.map { it.name })
        // Only 1401 is editable by this user, and the name saved for it is kept.
        assertEquals(listOf(1401L), sponsors.allowedToEditSponsorIds)
    }
}
