package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.VideoTrackProgressApi
import com.solviria.eventsthatflow.domain.model.VideoTrackProgress

object VideoTrackProgressMapper {

    /**
     * interactiveVideoId is sent under the field name versionHash; the other fields pass through
     * unchanged.
     */
    fun map(params: VideoTrackProgress): VideoTrackProgressApi =
        VideoTrackProgressApi(
            actionType = params.actionType,
            versionHash = params.interactiveVideoId,
            progress = params.progress,
            actionUserId = params.actionUserId,
            addTotalSeconds = params.addTotalSeconds
        )

}
