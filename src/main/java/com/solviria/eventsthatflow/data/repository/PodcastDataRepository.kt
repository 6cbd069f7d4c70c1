/*
 * Supplies a podcast by id from the remote data source alone: its result is turned into an
 * Observable and each emitted entity is mapped through PodcastMapper into the domain Podcast, with
 * no local caching or fallback.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.mapper.PodcastMapper
import com.solviria.eventsthatflow.data.repository.datasource.podcast.PodcastRemoteDataSource
import com.solviria.eventsthatflow.domain.model.Podcast
import com.solviria.eventsthatflow.domain.repository.PodcastRepository
import io.reactivex.Observable

class PodcastDataRepository(private val remoteDataStore: PodcastRemoteDataSource) : PodcastRepository {

    override fun getPodcast(id: Long, activityId: Long?): Observable<Podcast> {
        return remoteDataStore.getPodcast(id)
                .toObservable()
                .map {
                    PodcastMapper.map(it)
                }
    }

}
