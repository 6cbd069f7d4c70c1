/*
 * Converts domain podcast track progress into the request object sent to the API, copying action
 * type, podcast ID, track number and progress one to one.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.request.PodcastTrackProgressApi
import com.solviria.eventsthatflow.domain.model.PodcastTrackProgress

object PodcastTrackProgressMapper {

    fun map(params: PodcastTrackProgress): PodcastTrackProgressApi =
        PodcastTrackProgressApi(
            actionType = params.actionType,
            podcastId = params.podcastId,
            trackNumber = params.trackNumber,
            progress = params.progress
        )

}
