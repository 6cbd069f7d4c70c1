/*
 * Domain contract that streams one Podcast by id, with a nullable activity id.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.Podcast

import io.reactivex.Observable

interface PodcastRepository {
    fun getPodcast(id: Long, activityId: Long?) : Observable<Podcast>
}
