/*
 * Wraps InteractiveVideoApiService to load one video as an entity and to post watch progress.
 */
package com.solviria.eventsthatflow.data.repository.datasource.interactivevideo

import com.solviria.eventsthatflow.data.api.mapper.InteractiveVideoApiMapper
import com.solviria.eventsthatflow.data.api.VideoTrackProgressApi
import com.solviria.eventsthatflow.data.api.service.InteractiveVideoApiService
import com.solviria.eventsthatflow.data.entity.InteractiveVideoEntity

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interactive videos from the server, and the progress the user made watching one.
 */
class InteractiveVideoRemoteDataStore(private val service: InteractiveVideoApiService) {

    /**
     * A null returnValue or interactiveVideo is passed on to the mapper. If the mapper yields
     * null, !! fails the stream.
     */
    fun video(id: Long, activityId: Long?): Observable<InteractiveVideoEntity> =
        service.getInteractiveVideo(id, activityId)
            .map { InteractiveVideoApiMapper.map(it.returnValue?.interactiveVideo)!! }
            .toObservable()

    /**
     * The API takes a list, so the single record is wrapped in one. The reply is dropped and Unit
     * is emitted.
     */
    fun saveVideoProgress(progress: VideoTrackProgressApi): Single<Unit> =
        service.saveVideoProgress(listOf(progress))
            .map { }
}
