/*
 * Mutable, all-optional Gson-mapped progress report; podcastId serializes as InteractiveVideoId
 * and trackNumber as AddTotalSeconds, so its JSON keys differ from property names.
 */
package com.solviria.eventsthatflow.data.api

import com.google.gson.annotations.SerializedName

data class VideoTrackProgressApi(
    @SerializedName("ActionType")
    var actionType: String? = null,
    @SerializedName("InteractiveVideoId")
    var podcastId: Long? = null,
    @SerializedName("AddTotalSeconds")
    var trackNumber: Long? = null,
    @SerializedName("Progress")
    var progress: Double? = null,
    @SerializedName("ActionUserId")
    var actionUserId: Long? = null,
)
