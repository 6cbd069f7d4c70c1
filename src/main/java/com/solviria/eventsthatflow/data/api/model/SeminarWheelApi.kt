/*
 * Gson model of one wheel item. Only color is a var, so callers can change it after parsing.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class SeminarWheelApi (
    @SerializedName("Code")
    val code: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("NavigationData")
    val navigationData: String?,
    @SerializedName("IconUrl")
    val iconUrl: String?,
    @SerializedName("IconCode")
    val iconCode: String?,
    @SerializedName("Ordinal")
    val ordinal: Int?,
    @SerializedName("ParentCode")
    val parentCode: String?,
    @SerializedName("Color")
    var color: String = ""
)
