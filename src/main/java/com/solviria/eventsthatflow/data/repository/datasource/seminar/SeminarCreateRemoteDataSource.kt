/*
 * Calls the seminar-creation server API to fetch menu items and image metadata, to create a
 * seminar and get its id, and to upload three background images for a seminar id. The upload wraps
 * each image file in a counting request body. Each body's callback writes its count into one
 * shared CreateSeminarProgressModel and emits that model, so subscribers can compare written bytes
 * against totals for each image. The upload takes the seminar id as a parameter, such as the id
 * that createSeminar returns.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminar

import com.solviria.eventsthatflow.data.api.model.MenuWheelModelApi
import com.solviria.eventsthatflow.data.api.model.event.CreateSeminarProgressModel
import com.solviria.eventsthatflow.data.api.model.event.ImagesMetadataModelApi
import com.solviria.eventsthatflow.data.api.request.CountingRequestBody
import com.solviria.eventsthatflow.data.api.request.CreateSeminarArgs
import com.solviria.eventsthatflow.data.api.service.SeminarCreateApiService

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class SeminarCreateRemoteDataSource(private val api: SeminarCreateApiService) {

    fun getMenuItems(): Single<List<MenuWheelModelApi>> = api.getMenuItems().map { it.returnValue?.items }

    /**
     * The !! makes a response without returnValue fail the Single with a NullPointerException
     * instead of emitting null.
     */
    fun getImagesMetadata(): Single<ImagesMetadataModelApi> = api.getImagesMetadata().map { it.returnValue!! }

    /**
     * Emits only the new seminar's id from the response, with the same !! rule as
     * getImagesMetadata.
     */
    fun createSeminar(json: CreateSeminarArgs): Single<Long> = api.createSeminar(json).map { it.returnValue!!.seminarId }

    fun uploadSeminarImages(
            seminarId: Long,
            imagePhonePath: String,
            imageTabletPath: String,
            imageWebPath: String
    ): Flowable<CreateSeminarProgressModel> {
        // These File objects only wrap the paths; nothing is read until a request body is written
        // or its length is asked for.
        val imagePhoneFile = File(imagePhonePath)
        val imageTabletFile = File(imageTabletPath)
        val imageWebFile = File(imageWebPath)
        // The API call below blocks inside this lambda, so the upload runs on whatever thread
        // subscribes. LATEST keeps only the newest progress event when the subscriber falls
        // behind.
        return Flowable.create({ emitter ->
            try {
                // All three callbacks share one mutable model, and every onNext emits this same
                // instance, so a subscriber holding it sees later updates.
                val model = CreateSeminarProgressModel()
                val imageMobileRequestBody = getFileRequestBody(imagePhoneFile) {
                    model.imageMobile.writtenCount = it
                    emitter.onNext(model)
                }
                val imageTabletRequestBody = getFileRequestBody(imageTabletFile) {
                    model.imageTablet.writtenCount = it
                    emitter.onNext(model)
                }
                val imageWebRequestBody = getFileRequestBody(imageWebFile) {
                    model.imageWeb.writtenCount = it
                    emitter.onNext(model)
                }

                // Totals are set before the upload starts, so the first progress event already
                // carries them. For a file body, contentLength is the file size in bytes, for
                // example 204800 for a 200 KB image.
                model.imageMobile.totalCount = imageMobileRequestBody.contentLength()
                model.imageTablet.totalCount = imageTabletRequestBody.contentLength()
                model.imageWeb.totalCount = imageWebRequestBody.contentLength()

                // Each part pairs a fixed form-field name for its image slot with the file's own
                // name as the part's filename.
                val imageMobile = MultipartBody.Part.createFormData(
                        "PromoSiteIphoneBackgroundImage",
                        imagePhoneFile.name,
                        imageMobileRequestBody
                )
                val imageTablet = MultipartBody.Part.createFormData(
                        "PromoSiteIpadBackgroundImage",
                        imageTabletFile.name,
                        imageTabletRequestBody
                )
                val imageWeb = MultipartBody.Part.createFormData(
                        "PromoSiteBackgroundImage",
                        imageWebFile.name,
                        imageWebRequestBody
                )

                // blockingGet waits for the server response. A failed call throws here and reaches
                // tryOnError, so onComplete fires only after success.
                api.uploadSeminarImages(imageMobile, imageTablet, imageWeb, seminarId).blockingGet()
                emitter.onComplete()
            } catch (e: Exception) {
                // If the subscriber has already disposed, tryOnError drops the error instead of
                // sending it to RxJava's global error handler.
                emitter.tryOnError(e)
            }
        }, BackpressureStrategy.LATEST)
    }

    private fun getFileRequestBody(file: File, progressListener: (Long) -> Unit): RequestBody =
            CountingRequestBody(getFileSimpleRequestBody(file), progressListener)

    private fun getFileSimpleRequestBody(file: File) =
            file.asRequestBody("image/*".toMediaTypeOrNull())
}
