/*
 * Holds one responsibility from the JSON list that a job carries under JobResponsibilities.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * displayOrder, description and imagePath may all be null.
 */
data class JobResponsibilityApi(
    @SerializedName("JobResponsibilityID") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("ImagePath") val imagePath: String? = null,
    @SerializedName("DisplayOrder") val displayOrder: Int? = null
)
