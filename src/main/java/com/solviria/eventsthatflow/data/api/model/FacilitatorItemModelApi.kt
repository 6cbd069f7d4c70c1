/*
 * Gson-mapped short facilitator record for lists, holding id, names, title and an icon path.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable; names, title and iconPath may be null.
 */
data class FacilitatorItemModelApi(
    @SerializedName("FacilitatorID")
    val id: Long,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("IconPath")
    val iconPath: String?
)
