/*
 * Holds one interactive video's details from JSON, with every field nullable, so any key the
 * server omits reads as null, and Progress is parsed as a Float.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class InteractiveVideoApi(
    @SerializedName("InteractiveVideoID")   val interactiveVideoId: Long?,
    @SerializedName("Name")                 val name: String?,
    @SerializedName("Path")                 val path: String?,
    @SerializedName("InteractiveRulesText") val interactiveRulesText: String?,
    @SerializedName("Progress")             val progress: Float?,
    @SerializedName("IsAbleToShare")        val isAbleToShare: Boolean?,
    @SerializedName("Disclaimer")           val disclaimer: String?
)
