/*
 * Gson wrapper for a single SkillPercentShareApi under "SkillPercentShare", possibly null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SkillPercentShareModelApi(
    @SerializedName("SkillPercentShare")
    val skillPercentShare: SkillPercentShareApi?
)
