/*
 * Wraps the public and admin seminar API services as RxJava streams for reading, saving and
 * deleting sponsors and uploading a sponsor image. Reads go through seminarApiService, and every
 * write goes through seminarAdminApiService. Each method unwraps the API result envelope in its
 * own way: reads assert that returnValue is present, a save yields the saved id, a delete turns a
 * non-success code into an error, and an upload discards the body. The class holds no state beyond
 * the two services, so calls can be made in any order.
 */
package com.solviria.eventsthatflow.data.repository.datasource.companies

import android.webkit.MimeTypeMap

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.companies.SeminarSponsorExtendedModelApi
import com.solviria.eventsthatflow.data.api.model.companies.SeminarSponsorWithGroupsModelApi
import com.solviria.eventsthatflow.data.api.request.GetByLongId
import com.solviria.eventsthatflow.data.api.request.SponsorEditApiModel
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService
import com.solviria.eventsthatflow.data.api.service.SeminarApiService

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class CompaniesRemoteDataStore(
    private val seminarApiService: SeminarApiService,
    private val seminarAdminApiService: SeminarAdminApiService
) {

    /**
     * The !! throws when the response carries no returnValue, and the Single then ends with that
     * error instead of emitting.
     */
    fun getSeminarSponsorsWithGroups(seminarId: Long): Single<SeminarSponsorWithGroupsModelApi> = seminarApiService.getSeminarSponsors(seminarId)
        .map { it.returnValue!! }

    fun getSeminarSponsor(sponsorId: Long): Single<SeminarSponsorExtendedModelApi> = seminarApiService.getSeminarSponsor(sponsorId)
        .map { it.returnValue!! }

    /**
     * Emits the id from the saveSuccess part of the response, read through safe calls on
     * returnValue and saveSuccess.
     */
    fun createEditSponsor(sponsorEditApiModel: SponsorEditApiModel) =
        seminarAdminApiService.editSponsor(sponsorEditApiModel).map { it.returnValue?.saveSuccess?.id }

    /**
     * Subscribers get Unit only on a success code; any other code becomes an error carrying the
     * server's errorMessage.
     */
    fun deleteSponsor(sponsorId: Long) =
        seminarAdminApiService.deleteSponsor(GetByLongId(sponsorId))
            .flatMap { apiResult ->
                if (apiResult.resultCode != WebApiResultCode.SUCCESS.value) {
                    Single.error(Throwable(apiResult.errorMessage))
                } else {
                    Single.just(Unit)
                }
            }

    fun setSponsorImage(sponsorId: Long, path: String): Observable<Unit> {
        // The path is passed on as given
        val file = File(path)
        // The extension comes from the path string alone, so "/x/logo.png" gives "png" no matter
        // what the file holds.
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.path)
        // An unknown extension gives an empty string, which toMediaTypeOrNull cannot parse, so the
        // part is sent without a content type.
        val mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) ?: ""
        val requestFile: RequestBody = file.asRequestBody(mediaType.toMediaTypeOrNull())
        // The server receives the file under the form field "Image", keeping its local file name.
        val fileToUpload = MultipartBody.Part.createFormData("Image", file.name, requestFile)

        // The response body is mapped to Unit and converted to an Observable for callers that
        // expect one.
        return seminarAdminApiService.setSponsorImage(fileToUpload, sponsorId)
            .map {  }.toObservable()
    }
}
