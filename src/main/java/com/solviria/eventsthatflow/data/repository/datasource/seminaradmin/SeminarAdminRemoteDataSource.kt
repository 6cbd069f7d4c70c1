/*
 * Forwards seminar admin requests for facilitators, events, event instances and event images to
 * SeminarAdminApiService and unwraps each response envelope. The methods share no state and can be
 * called in any order. Most of them unwrap returnValue with !!, so a missing payload surfaces as a
 * NullPointerException error on the returned Single. The image upload sends one file under two
 * form fields, and the delete and upload calls discard the response body.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminaradmin

import com.solviria.eventsthatflow.data.api.model.EditEventApiResult
import com.solviria.eventsthatflow.data.api.model.FacilitatorModelApi
import com.solviria.eventsthatflow.data.api.model.SaveSuccessModelApi
import com.solviria.eventsthatflow.data.api.model.event.EventInstanceAdminModelApi
import com.solviria.eventsthatflow.data.api.request.EventApiModel
import com.solviria.eventsthatflow.data.api.request.EventInstanceApiModel
import com.solviria.eventsthatflow.data.api.service.SeminarAdminApiService
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SeminarAdminRemoteDataSource(
        private val seminarAdminApiService: SeminarAdminApiService) {


    fun getFacilitators(seminarId:Long):Single<List<FacilitatorModelApi>>{
      // A null returnValue becomes a NullPointerException error; the result code is not inspected.
      return  seminarAdminApiService.getFacilitators(seminarId).map{res -> res.returnValue!!.facilitators}
    }

    fun editEvent(args:EventApiModel): Single<EditEventApiResult> {
        return seminarAdminApiService.editEvent(args)
                .doOnError { it.toString() }
                .doOnSuccess { eventEdited -> eventEdited.toString() }
                .map{r -> r.returnValue!!}
    }

    fun editEventInstance(args:EventInstanceApiModel):Single<SaveSuccessModelApi> {
        return seminarAdminApiService.editEventInstance(args)
                .doOnError { it.toString() }
                .doOnSuccess{ eventEdited -> eventEdited.toString() }
                .map { r -> r.returnValue!!}
    }

    fun updateEventImages(eventId:Long, imageFile: File): Single<Unit> {
        // Each form field gets its own request body over the same file. The file is read when a
        // body is written, not when it is created here.
        val eventImageRequest = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
        // The part is sent under the image file's own name.
        val phoneImagePart = MultipartBody.Part.createFormData("EventIphoneMediumImage.File", imageFile.name, eventImageRequest)

        val ipadImageRequest = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
        val ipadImagePart = MultipartBody.Part.createFormData("EventIpadDetailImage.File", imageFile.name, ipadImageRequest)
        val emptyValue = ""
        // The response body is replaced by Unit, so callers learn only whether the call succeeded
        // or failed.
        return seminarAdminApiService.updateEventImages(eventId,phoneImagePart,emptyValue,ipadImagePart,emptyValue)
                .doOnError{ it.toString() }
                .map { Unit }

    }

    fun deleteEventImage(eventID: Long): Single<Unit> {
        return seminarAdminApiService.deleteEventImage(eventID)
                .doOnError { L.e(Throwable(it.message)) }
                .map{Unit}

    }

    fun getEventInstance(eventId: Long): Single<EventInstanceAdminModelApi> {
            return seminarAdminApiService.getEventInstance(eventId)
                    .doOnError { L.e(it.message) }
                    .map { it.returnValue }

    }





}
