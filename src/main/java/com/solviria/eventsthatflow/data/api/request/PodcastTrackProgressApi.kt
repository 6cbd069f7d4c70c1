/*
 * Podcast track progress request body. Every field defaults to null, so callers may fill only
 * some, and default Gson settings omit the rest.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class PodcastTrackProgressApi(
    @SerializedName("ActionType")
    var actionType: String? = null,
    @SerializedName("PodcastId")
    var podcastId: Long? = null,
    @SerializedName("TrackNumber")
    var trackNumber: Long? = null,
    @SerializedName("Progress")
    var progress: Double? = null,
    )
