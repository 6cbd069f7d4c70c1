/*
 * Domain contract that loads a material's attachments: an interactive video, which takes a
 * nullable activity id, or a podcast by id.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.InteractiveVideo
import com.solviria.eventsthatflow.domain.model.Podcast

import io.reactivex.Observable

interface MaterialAttachmentRepository {
  fun getVideoById(videoId: Long, activityId: Long?): Observable<InteractiveVideo>

  fun getPodcastById(podcastId: Long): Observable<Podcast>
}
