/*
 * Fetches content attached to materials: interactive videos from one remote store and podcasts
 * from another. Each result is mapped to its domain model and exposed as an Observable.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.mapper.PodcastMapper
import com.solviria.eventsthatflow.data.repository.datasource.interactivevideo.InteractiveVideoRemoteDataStore
import com.solviria.eventsthatflow.data.repository.datasource.podcast.PodcastRemoteDataSource
import com.solviria.eventsthatflow.data.entity.mapper.InteractiveVideoDataMapper
import com.solviria.eventsthatflow.domain.model.InteractiveVideo
import com.solviria.eventsthatflow.domain.model.Podcast
import com.solviria.eventsthatflow.domain.repository.MaterialAttachmentRepository
import io.reactivex.Observable

class MaterialAttachmentDataRepository(private val remoteDataStore: InteractiveVideoRemoteDataStore, private val remotePodcastRemoteDataSource: PodcastRemoteDataSource) : MaterialAttachmentRepository {

    override fun getVideoById(videoId: Long, activityId: Long?): Observable<InteractiveVideo> {
        // activityId may be null and is passed on as it is. The !! turns a null from the mapper
        // into a NullPointerException, which ends the stream with an error.
        return remoteDataStore.video(videoId, activityId).map { InteractiveVideoDataMapper.map(it)!! }
    }

    override fun getPodcastById(podcastId: Long): Observable<Podcast> {
        // toObservable converts the podcast source's result into the Observable type the interface
        // requires.
        return remotePodcastRemoteDataSource.getPodcast(podcastId).map { PodcastMapper.map(it) }.toObservable()
    }
}
