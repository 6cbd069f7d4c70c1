/*
 * Fetches an interactive video from the remote data store and converts each emitted entity into
 * the domain model through InteractiveVideoDataMapper.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.interactivevideo.InteractiveVideoRemoteDataStore
import com.solviria.eventsthatflow.domain.model.InteractiveVideo
import com.solviria.eventsthatflow.domain.repository.InteractiveVideoRepository

import io.reactivex.Observable

import com.solviria.eventsthatflow.data.entity.mapper.InteractiveVideoDataMapper

class InteractiveVideoDataRepository(
    private val remoteDataStore: InteractiveVideoRemoteDataStore
) : InteractiveVideoRepository {
    /**
     * The !! fails the stream with a NullPointerException whenever the mapper returns null, so
     * subscribers never receive a null video.
     */
    override fun getInteractiveVideo(id: Long, activityId: Long?): Observable<InteractiveVideo> = remoteDataStore
        .video(id, activityId).map { InteractiveVideoDataMapper.map(it)!! }
}
