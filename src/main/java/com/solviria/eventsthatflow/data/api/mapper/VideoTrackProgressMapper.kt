package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.VideoTrackProgressApi
import com.solviria.eventsthatflow.domain.model.VideoTrackProgress

object VideoTrackProgressMapper {

    /**
     * interactiveVideoId goes into podcastId and addTotalSeconds into trackNumber, the properties
     * written as "InteractiveVideoId" and "AddTotalSeconds"; the other fields pass through unchanged.
     */
    fun map(params: VideoTrackProgress): VideoTrackProgressApi =
        VideoTrackProgressApi(
            actionType = params.actionType,
            podcastId = params.interactiveVideoId,
            progress = params.progress,
            actionUserId = params.actionUserId,
            trackNumber = params.addTotalSeconds
        )

}
