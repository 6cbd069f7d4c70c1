/*
 * Wraps PodcastsApiService calls in RxJava Singles. getPodcast unwraps the result envelope into
 * one track and turns a non-success result code into an error. savePodcastProgress puts one
 * progress record in a list and returns the API result unchanged.
 */
package com.solviria.eventsthatflow.data.repository.datasource.podcast

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.TrackJson
import com.solviria.eventsthatflow.data.api.request.PodcastTrackProgressApi
import com.solviria.eventsthatflow.data.api.service.PodcastsApiService

import io.reactivex.Single

class PodcastRemoteDataSource(private val api: PodcastsApiService) {

    fun getPodcast(id: Long): Single<TrackJson> {
        return api.getTracks(id).map { result ->
            if (result.resultCode != null && result.resultCode == WebApiResultCode.SUCCESS.value) {
                // Uses only the first entry of returnValue. A null or empty list, or a null track,
                // throws inside map, so the Single errors instead of emitting.
                result.returnValue!![0].track!!
            } else {
                throw RuntimeException(result.errorMessage)
            }
        }
    }

    fun savePodcastProgress(json: PodcastTrackProgressApi): Single<ApiResult<Unit>> {
        return api.saveTrackProgress(listOf(json))
    }
}
