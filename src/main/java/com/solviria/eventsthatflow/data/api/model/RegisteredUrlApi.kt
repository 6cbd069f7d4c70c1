/*
 * Describes one registered web page from the API: its URL and name, whether extended navigation
 * buttons show, and two type strings, all nullable.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class RegisteredUrlApi(
    @SerializedName("Url")
    val url: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("ShowExtendedNavigationButtons")
    val showExtendedNavigationButtons: Boolean?,
    @SerializedName("ApplyAdditionalLogicType")
    val applyAdditionalLogicType: String?,
    @SerializedName("WebsiteType")
    val websiteType: String?,
)
