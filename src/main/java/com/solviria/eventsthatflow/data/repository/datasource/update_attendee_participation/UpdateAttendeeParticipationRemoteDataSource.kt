/*
 * Sends an attendee's participation status and opt-in/out type to the server, with an optional
 * signature image, as a multipart request. The response is reduced to a Boolean. The signature
 * part is built only when args holds a file; otherwise null is passed to the service. Success
 * means the response result code equals the value of WebApiResultCode.SUCCESS, and the result is
 * logged.
 */
package com.solviria.eventsthatflow.data.repository.datasource.update_attendee_participation

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.service.SeminarLocationApiService
import com.solviria.eventsthatflow.domain.model.RoomReservationUpdateParticipationStatusArgs
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UpdateAttendeeParticipationRemoteDataSource constructor(
    private val apiService: SeminarLocationApiService
) {

    fun updateAttendeeParticipationStatus(args: RoomReservationUpdateParticipationStatusArgs): Observable<Boolean> {
        // Every signature file is sent with the image/png media type, whatever its name or
        // extension.
        val mediaType = "image/png".toMediaTypeOrNull()

        var fileSignature: MultipartBody.Part? = null
        if (args.signatureFile != null) {
            // Sent under form field SignatureImage with the fixed file name user_signature.
            fileSignature = MultipartBody.Part
                .createFormData(
                    "SignatureImage",
                    "user_signature",
                    args.signatureFile.asRequestBody(mediaType)
                )
        }

        return apiService.updateRoomReservationAttendeeParticipationStatus(
            roomReservationUserId = args.roomReservationUserId,
            userId = args.attendeeUserId,
            participationStatus = args.participationStatus,
            signatureFile = fileSignature,
            optInOutType = args.optInOutType
        )
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
            .doOnNext {
                L.d("SYNC_QUEUE: update attendee(id=${args.attendeeUserId}) status remote result=$it")
            }
    }
}
