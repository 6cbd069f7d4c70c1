/*
 * Gson model of one skill's percent share with a bold flag. Every field is nullable, so absent
 * keys come through as null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SkillPercentShareApi(
    @SerializedName("SkillID")
    val skillId: Long?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("PercentShare")
    val percentShare: Float?,
    @SerializedName("IsBold")
    val isBold: Boolean?
)
