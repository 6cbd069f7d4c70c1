/*
 * Holds three Gson-mapped lists of users, materials and events read from one JSON object.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key absent from the JSON leaves an empty list.
 */
data class MentionModelApi(
    @SerializedName("Users")
    val users: List<UserApi> = emptyList(),

    @SerializedName("Materials")
    val materials: List<SeminarModalityModelApi> = emptyList(),

    @SerializedName("Events")
    val events: List<EventShortInfoApi> = emptyList(),
)
