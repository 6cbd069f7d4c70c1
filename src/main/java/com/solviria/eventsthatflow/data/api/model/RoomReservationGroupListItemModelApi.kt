/*
 * Gson model for one reservation group entry that maps each capitalized JSON key to a property.
 * The group and seminar IDs are required, and all other fields are nullable.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class RoomReservationGroupListItemModelApi(
    @SerializedName("RoomReservationGroupID")
    val roomReservationGroupID: Long,
    @SerializedName("SeminarID")
    val seminarID: Long,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("ImagePath")
    val imagePath: String?,
    @SerializedName("IPadImagePath")
    val iPadImagePath: String?,
    @SerializedName("Ordinal")
    val ordinal: Int?
)
