/*
 * Gson model of a sponsor group, with a required id and name and an optional description and image
 * URL.
 */
package com.solviria.eventsthatflow.data.api.model.companies

import com.google.gson.annotations.SerializedName

data class SponsorGroupModelApi(
        @SerializedName("SponsorGroupID") val sponsorGroupId: Long,
        @SerializedName("Name") val name: String,
        @SerializedName("Description") val description: String?,
        @SerializedName("ImageUrl") val imageUrl: String?
)
