package com.solviria.eventsthatflow.data.api.service

import com.google.gson.JsonObject
import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.gallery.SeminarUserPhotosApi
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
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 1, 2)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("userPhoto", "stage.png", png.toRequestBody("image/png".toMediaType()))
            .addFormDataPart("SeminarVersionID", "501")
            .build()
        val saved = client.newCall(request("Users/SaveUserPhoto", null).newBuilder().post(body).build()).execute()
            .use { gson.fromJson(it.body!!.string(), ApiResult::class.java) }
        assertEquals(0, saved.resultCode)

        loginAs("anna@example.com", "secret1")
        val photos = get<SeminarUserPhotosApi>("Seminar/GetSeminarPhotos", "SeminarID" to "501").returnValue!!.photos
        assertEquals(1, photos.size)
        assertEquals("Ben", photos[0].userInfo.user.firstName)
        val served = client.newCall(Request.Builder().url(photos[0].userPhotoImagePath).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(png, served)
    }

    @Test
    fun aSponsorIsEditedByItsPeopleButCreatedOnlyByAdmins() {
        loginAs("ben@example.com", "secret2")
        assertEquals(0, post<Any>("SeminarAdmin/EditSponsor", mapOf("SponsorID" to 1401, "SeminarID" to 501, "Name" to "Contoso Ltd")).resultCode)
        assertNotEquals(0, post<Any>("SeminarAdmin/EditSponsor", mapOf("SeminarID" to 501, "Name" to "Initech")).resultCode)
        assertNotEquals(0, post<Any>("SeminarAdmin/EditSponsor", mapOf("SponsorID" to 1402, "SeminarID" to 501, "Name" to "X")).resultCode)

        val sponsors = get<JsonObject>("Seminar/GetSeminarSponsors", "Id" to "501").returnValue!!
        assertEquals(listOf("Contoso Ltd", "Fabrikam"), sponsors["Sponsors"].asJsonArray.map { it.asJsonObject["Name"].asString })
        assertEquals(listOf(1401L), sponsors["AllowedToEditSponsorIds"].asJsonArray.map { it.asLong })
    }
}
