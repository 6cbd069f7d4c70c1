/*
 * Wraps SeminarApiService calls in RxJava streams and unwraps the API result envelope for each. A
 * seminar fetch is checked for success and a present seminar, then mapped to a SeminarEntity by
 * SeminarApiMapper using the resource provider. A meetup confirm or decline is reduced to a
 * success flag, and a track request is unwrapped to its item list.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminar

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.mapper.SeminarApiMapper
import com.solviria.eventsthatflow.data.api.model.SeminarTrackModelApi
import com.solviria.eventsthatflow.data.api.request.MeetupConfirmDeclineModel
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.entity.SeminarEntity
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.user.NoSeminarException

import io.reactivex.Observable
import io.reactivex.Single

class SeminarRemoteDataStore(
        private val seminarApiService: SeminarApiService,
        private val resProvider: ResProviderImpl
    ) {


    fun seminarEntity(seminarId: Long?): Single<SeminarEntity> {
        // The client string and the boolean argument are the same on every call; only the seminar
        // id varies, and it may be null.
        return seminarApiService.getSeminar(seminarId, "iPhoneApp", true)
                .map {
                    // A failing result code and a success response without a seminar both throw
                    // NoSeminarException inside map, so the Single ends in an error instead of
                    // emitting.
                    if (it.resultCode == WebApiResultCode.SUCCESS.value && it.returnValue?.seminar != null) {
                        it.returnValue!!.seminar
                    } else {
                        throw NoSeminarException()
                    }
                }
            .map {seminarApiModel ->  SeminarApiMapper.map(seminarApiModel, resProvider)}
    }


    fun meetUpConfirmDecline(id: Long, confirm: Boolean): Observable<Boolean> {
        // Only the result code is checked, so a failing code emits false rather than an error, and
        // callers must inspect the value.
        val isSuccess = {model: ApiResult<Void> -> model.resultCode == WebApiResultCode.SUCCESS.value}
        return  seminarApiService.meetUpConfirmDecline(MeetupConfirmDeclineModel(id,confirm))
                .map{isSuccess(it)}
    }

    fun getSeminarTracks(seminarId:Long):Single<List<SeminarTrackModelApi>> {
        // The result code is not checked here; a null returnValue throws NullPointerException,
        // which the Single delivers as an error.
        return seminarApiService.getTracks(seminarId).map{t -> t.returnValue!!.items}
    }


}
