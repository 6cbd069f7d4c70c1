/*
 * Mutable holder where only actionUserId and progress must be passed, though both may be null.
 */
package com.solviria.eventsthatflow.domain.model

data class VideoTrackProgress(
    var actionType: String? = null,
    var interactiveVideoId: Long? = null,
    var addTotalSeconds: Long? = null,
    var actionUserId: Long?,
    var progress: Double?
)
